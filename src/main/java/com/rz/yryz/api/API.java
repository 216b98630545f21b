package com.rz.yryz.api;

public class API {
    /**
     * Stands alone. Each other environment group defines one base per service, while this defines
     * a single host and port.
     */
    public static final String URL_DEBUG = "http://192.168.30.15:8090/";

    /**
     * The MO group uses HTTPS with one host per service. When switching environment, keep all four
     * bases in the same group, or different services would point at different deployments.
     */
    public static final String URL_APP_USER_MO = "https://moau.service.example/";

    public static final String URL_APP_CIRCLE_MO = "https://moac.service.example/";

    public static final String URL_APP_REDPACKET_MO = "https://moar.service.example/";

    public static final String URL_APP_SHINE_MO = "https://moas.service.example/";

    /**
     * The TEST group uses plain HTTP rather than HTTPS, unlike the MO and RELEASE groups.
     */
    public static final String URL_APP_USER_TEST = "http://aute.staging.example/";

    public static final String URL_APP_CIRCLE_TEST = "http://acte.staging.example/";

    public static final String URL_APP_REDPACKET_TEST = "http://arte.staging.example/";

    public static final String URL_APP_SHINE_TEST = "http://aste.staging.example/";

    /**
     * 17.
     */

    public static final String URL_APP_CIRCLE_17 = "http://192.168.30.17:8090/";

    /**
     * The 17 group shares one host and tells services apart only by port: circle 8090, red packet
     * 8091, shine 8092, user 8093.
     */
    public static final String URL_APP_REDPACKET_17 = "http://192.168.30.17:8091/";

    public static final String URL_APP_SHINE_17 = "http://192.168.30.17:8092/";

    public static final String URL_APP_USER_17 = "http://192.168.30.17:8093/";

    /**
     * The RELEASE group uses HTTPS on hosts distinct from the MO group.
     */
    public static final String URL_APP_USER_RELEASE = "https://au.service.example/";

    public static final String URL_APP_CIRCLE_RELEASE = "https://ac.service.example/";

    public static final String URL_APP_REDPACKET_RELEASE = "https://ar.service.example/";
    public static final String URL_APP_SHINE_RELEASE = "https://as.service.example/";

    public static final String ALL_SHOW_LIKE_LIST = "v2/friendsCircle/likeListAll";//获取动态点赞列表 不带参数为查询所有，加ReplyId为查询该动态点赞

    //点赞列表
    /**
     * 获取该文章的所有人的点赞列表：参数不用传
     * <p>
     * 备注：SHOW_LIKE_LIST  为获取自己关注的人 返回的是自己关注的人的头像
     */
    public static final String SHOW_LIKE_LIST = "v2/friendsCircle/likeList";
    //评论列表
    public static final String SHOW_COMMENT_LIST = "v2/friendsCircle/commentList";
    /**
     * 与我关系
     */
    public static final String FRIEND_STARTS = "v2/relation/stats";

    public static final String MY_PROMOTION = "v2/user/myPromotion";

    /**
     * Same v2/relation prefix as FANS_LIST below, but it targets the listAll operation.
     */
    public static final String FRIEND_LIST = "v2/relation/listAll";

    //粉丝列表 typeId 的使用  1为 时评  2 为博文 3 为圆圈 4 为悦读  5为用户
    public static final String FANS_LIST = "v2/relation/listFans";

    /**
     * The three ranking paths share the v2/rank prefix and differ only in the get...Rank suffix.
     */
    public static final String CUSTRANK = "v2/rank/getCustRank";

    public static final String AUTHORRANK = "v2/rank/getAuthorRank";

    public static final String CLUBRANK = "v2/rank/getClubRank";

    //开始广告
    public static final String HOME_START_ADV = "v2/config/getIndexAdvertConfig";
    //首页Banner
    public static final String HOME_BANNER = "v2/other/getBannerList";
    //首页公告
    public static final String HOME_NOTICELIST = "v2/other/getNoticeList";
    //首页跑马灯 获取当前各区域在开奖的彩种最高期次的中奖结果和代码
    public static final String HOME_MARQUEE = "v2/lottery/getAllMaxLottoStageInfo";

    //冥想日记
    public static final String SHOW_PUBLISH = "v2/friendsCircle/save";
    /**
     * All the SHOW_ paths and COMMENT_DELETE sit under v2/friendsCircle. SHOW_RATE maps to the
     * like operation even though its name says rate.
     */
    public static final String SHOW_DELETE = "v2/friendsCircle/delete";
    /**
     * Targets listFeed, a different operation from the plain list used by SHOW_SPECIFIED_LIST.
     */
    public static final String SHOW_LIST = "v2/friendsCircle/listFeed";
    public static final String SHOW_RATE = "v2/friendsCircle/like";
    public static final String SHOW_COMMENT = "v2/friendsCircle/comment";
    /**
     * OPUS_DELETE_COMMENT, CIRCLE_DELETE_COMMENT and AD_DELETE_COMMENT fill the same role for the
     * other path families.
     */
    public static final String COMMENT_DELETE = "v2/friendsCircle/commentDelete";
    //新版冥想日记列表
    public static final String SHOW_SPECIFIED_LIST = "v2/friendsCircle/list";


    /**
     * 内容模块
     */
    public static final String PUBLISH_OPUS = "v2/opus/save";

    /**
     * Points at getInfoRankByList under v2/opus, a different operation from OPUS_LIST's plain
     * list.
     */
    public static final String ARTICLE_LIST = "v2/opus/getInfoRankByList";

    /**
     * The only path under v2/channel.
     */
    public static final String CHANNEL_LIST = "v2/channel/list";

    /**
     * Plain list under v2/opus, separate from ARTICLE_LIST and OPUS_TAGINFO_LIST.
     */
    public static final String OPUS_LIST = "v2/opus/list";

    //转发列表数据
    public static final String CIRCLE_ZHUANFA_LIST = "v2/collection/getClubLevel1";
    /**
     * Sits under v2/collection, not v2/opus, even though its name starts with OPUS.
     */
    public static final String OPUS_ZHUANFA_LIST = "v2/collection/getClubTransferList";
    public static final String HISTRY_CIRCLE_LIST = "v2/collection/upList";
    /**
     * Targets the operation named nextListV2, which carries its own V2 suffix inside the v2
     * prefix.
     */
    public static final String NEXT_CIRCLE_LIST = "v2/collection/nextListV2";
    //作品详情
    public static final String OPUS_DETAIL = "v2/opus/detail";

    //删除评论
    public static final String OPUS_DELETE_COMMENT = "v2/opus/deleteComment";

    //用户收藏列表
    public static final String USER_COLLECTION_LIST = "v2/opus/getCollectList";

    //点赞列表
    public static final String OPUS_LIKE_LIST = "v2/opus/getLikeList";

    //推内容后的点赞、关注和转发统计
    public static final String USER_FORWARD_COUNT = "v2/collection/getUserStatistics";

    //评论列表
    public static final String COMMENT_LIST = "v2/opus/getCommentList";

    //圆圈收入
    public static final String CIRCLE_INCOME = "v2/collection/getClubBonud";

    //我的圆圈收入一级和二级列表
    public static final String MY_CIRCLE_INCOME = "v2/collection/getMyClubBonud";

    //转换成该级别的圆圈
    public static final String TRANSFER_CLUB_DETAIL = "v2/collection/transferClubDetail";


    //推荐标签列表
    public static final String OPUS_TAG = "v2/opus/getTags";

    //按标签获取文章列表
    public static final String OPUS_TAGINFO_LIST = "v2/opus/getTagsInfoByList";

    //文章转发的金额查询
    public static final String OPUS_FORWARD_MONEY = "v2/opus/getForwardPrice";

    //更新悦读收藏状态
    public static final String OPUS_READ_STATUS = "v2/opus/setInfoReadStatus";

    //推内容
    public static final String CIRCLE_TRANSFER = "v2/opus/transferDetail";

    //分享推内容的详情，没有登录校验
    public static final String CIRCLE_DETAIL = "v2/collection/detail";
    //推内容对话框点赞接口
    public static final String CIRCLE_LIKE_IT = "v2/collection/like";
    //推内容对话框评论
    public static final String CIRCLE_PUSH_COMMENT = "v2/collection/comment";
    /**
     * CIRCLE_PUSH_REPLY through CIRCLE_LIKE_LIST mirror the OPUS_ and AD_ comment, reply and like
     * paths. The three families share operation names and differ only in prefix, so getCommentList
     * appears under v2/collection, v2/opus and v2/advertcommentlike.
     */
    public static final String CIRCLE_PUSH_REPLY = "v2/collection/reply";
    public static final String CIRCLE_COMMENT_LIST = "v2/collection/getCommentList";
    public static final String CIRCLE_IMGS = "v2/collection/getCustImg";
    public static final String CIRCLE_LIKE_LIST = "v2/collection/getLikeList";

    //转发
    public static final String CIRCLE_FORWARD = "v2/collection/transfer";
    /**
     * getTransferList shares its prefix with the transfer operation in CIRCLE_FORWARD.
     */
    public static final String CIRCLE_FORWARD_LIST = "v2/collection/getTransferList";

    //收藏文章接口
    public static final String CIRCLE_COLLECT_IT = "v2/collection/collect";
    //删除评论
    public static final String CIRCLE_DELETE_COMMENT = "v2/collection/deleteComment";

    //转推的数据统计
    public static final String CLUB_STATS = "v2/collection/getClubStatistics";


    //悦读点赞接口
    public static final String OPUS_LIKE_IT = "v2/opus/like";
    /**
     * Comment and reply under v2/opus, the counterparts of CIRCLE_PUSH_COMMENT and
     * CIRCLE_PUSH_REPLY.
     */
    public static final String OPUS_PUSH_COMMENT = "v2/opus/comment";
    public static final String OPUS_PUSH_REPLY = "v2/opus/reply";

    /**
     * Collect under v2/opus. CIRCLE_COLLECT_IT is the v2/collection counterpart.
     */
    public static final String OPUS_COLLECT_IT = "v2/opus/collect";

    //搜索作品
    public static final String OPUS_SEARCH = "v2/opus/searchInfo";

    //标签搜索
    public static final String CIRCLE_USER_OPUS = "v2/opus/search";


    //查询用户账户余额
    public static final String GET_ACCOUNT = "v2/pay/getUserAccount";
    //设置或修改支付密码
    public static final String SETORMODIFY_PAYPW = "v2/pay/setPayPassword";
    //重置支付密码
    public static final String RESET_PAY_PASSWORD = "v2/pay/reSetPayPassword";
    //获取绑定银行卡列表
    public static final String GET_BAND_LIST = "v2/pay/bankCardList";
    //绑定银行卡
    public static final String BAND_CARD = "v2/pay/bindBankCard";
    //解绑银行卡
    public static final String UNBAND_CARD = "v2/pay/unbindBankCard";
    //设置默认银行卡
    public static final String SET_DEFAULT_CARD = "v2/pay/setDefaultBankCard";
    //设置安全问题
    public static final String SET_SECURITY_PROBLEM = "v2/pay/setSecurityProblem";
    //检测安全问题
    public static final String CHECK_SECURITY_PROBLEM = "v2/pay/checkSecurityProblem";
    //设置面相零钱是否免密
    public static final String OPEN_OR_CLOSE_EASY_PAY = "v2/pay/setFreePay";
    //获取支付流水号平台端+支付平台
    public static final String PAY = "v2/pay/getNewPayFlowId";


    //搜索用户信息
    public static final String SEARCH_USER_NEWS = "v2/pay/getUserPhy";

    //赞赏
    public static final String REWARD_LIST = "v2/reward/listGift";

    //扣除芸点
    public static final String POINT_TO_ACCOUNT = "v2/pay/pointsToAccount";

    //积分转账
    public static final String SEND_REWARD = "v2/reward/sendReward";

    //用户是否设置了支付 支付大额转账分布
    public static final String GET_MIN_CHARGE_AMOUNT = "v2/pay/getMinChargeAmount";

    //芸币流水
    public static final String GET_BILL_ORDER = "v2/pay/getOrderList";

    //充值手续费
    public static final String GET_CHARGE = "v2/pay/getServiceCharge";
    //提现手续费
    public static final String GET_CASH = "v2/pay/getCash";
    //赠送礼物选择列表
    public static final String GIFT_LIST = "v2/reward/giftList";

    //圆圈出售
    public static final String INVITE_FORWARD = "v2/collection/inviteTransfer";

    //添加好友接口
    public static final String SAVE_FRIEND = "v2/relation/save";

    //添加好友通过手机号
    public static final String SAVE_FRIEND_BY_PHOME = "v2/relation/saveByPhone";

    //广告评论
    public static final String AD_PUSH_COMMENT = "v2/advertcommentlike/comment";
    //广告的回复
    public static final String AD_PUSH_REPLY = "v2/advertcommentlike/reply";
    //广告点赞接口
    public static final String AD_LIKE_IT = "v2/advertcommentlike/like";
    //获取自己点赞列表
    public static final String AD_LIKE_LIST = "v2/advertcommentlike/getLikeList";
    //广告删除评论
    public static final String AD_DELETE_COMMENT = "v2/advertcommentlike/deleteComment";
    //获取评论列表
    public static final String AD_COMMENT_LIST = "v2/advertcommentlike/getCommentList";
    //根据手机号添加好友
    public static final String ADD_FRIEND_BY_PHONE = "v2/relation/saveByPhone";

    //广告相关数量
    public static final String REDAD_DETAIL_COUNT = "v2/advertcommentlike/getAdvertCount";

    //举报
    public static final String REPORT = "v2/reported/save";

    //聚焦首页Banner
    public static final String FOCUS_BANNERS = "v2/other/getRecoverBanners";

    //查询代金卷信息
    public static final String MATCH_VOUCHER = "v2/voucher/getUseableVoucher";
    //加载用户代金卷信息
    public static final String GET_VOUCHER = "v2/voucher/getMyVoucher";

    //查询中奖开奖记录
    public static final String LOTTERY_HISTORY = "v2/lottery/list";
    /**
     * The separate getOpenList operation, distinct from LOTTERY_HISTORY's list under the same
     * v2/lottery prefix.
     */
    public static final String LOTTERY_HISTORY1 = "v2/lottery/getOpenList";
    //查询中奖详情
    public static final String LOTTERY_DETAIL = "v2/lottery/detail";
    /**
     * Targets getMaxLotteryDetail, a different operation from LOTTERY_DETAIL's detail.
     */
    public static final String LOTTERY_DETAIL1 = "v2/lottery/getMaxLotteryDetail";
    /**
     * 乐透接口
     */
    //查询中奖（获奖代码）列表
    public static final String LOTTERY_WINNER_DETAILS = "v2/lottery/getOpenDetail";
    //查询我的获奖代码
    public static final String LOTTERY_MY_CODE_HISTORY = "v2/lottery/getMyLottoCode";

    //查询各区域在开奖的彩种最高期次的中奖结果和代码
    public static final String LOTTERY_AREA = "v2/lottery/getAllClientKey";


}
