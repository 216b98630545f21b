/*
 * Collects the server endpoint strings for the HTTP layer: a few full base addresses for different
 * hosts, and many relative paths that each start with a v2 or v3 version segment and have no
 * leading slash. Every field is a public static final String, so these are compile-time constants
 * with no shared mutable state and no call order to respect. Nothing here joins a base to a path,
 * so code that sends a request must supply the host for each path. The voucher, home, lottery,
 * reward and shine paths live in separate classes with the same layout.
 */
package com.rz.rz_rrz.http;

/**
 * Has no instances or methods and acts only as a namespace for constants, so a new endpoint is
 * added as another static final field.
 */
public class API {
    /**
     * This base has no trailing slash, while the user-service bases below end with one; because
     * the paths start without a slash, code joining a path to this base must add the separator
     * itself.
     */
    public static final String URL_CIRCLE_BASE = "http://www-dev.app.example";// 圈子接口

    /**
     * Debug base is a private-network host with an explicit port over plain http, and it ends with
     * a slash so a relative path can be appended directly.
     */
    public static final String URL_DEBUG = "http://192.168.30.15:8090/";

    /**
     * These four user-service bases differ only in host and scheme: the first two use http, the
     * last two use https, and all four end with a slash.
     */
    public static final String URL_APP_USER_17 = "http://192.168.30.17:8093/";
    public static final String URL_APP_USER_TEST = "http://aute.test.example/";
    public static final String URL_APP_USER_MO = "https://moau.app.example/";
    public static final String URL_APP_USER_RELEASE = "https://au.app.example/";

    /**
     * 频道列表
     */
    public static final String CHANNEL_LIST = "v2/channel/list";
    /**
     * 评论列表
     */
    public static final String V3_COMMENT_LIST = "v3/comment/commentList";
    /**
     * The three ranking paths share the v2/rank prefix and differ only in the last segment, which
     * names the entity being ranked.
     */
    public static final String AUTHORRANK = "v2/rank/getAuthorRank";
    public static final String CLUBRANK = "v2/rank/getClubRank";
    public static final String CUSTRANK = "v2/rank/getCustRank";
    /**
     * 查询首页热门作品推荐Banner
     */
    public static final String HOME_BANNER = "v2/other/getBannerList";
    /**
     * 频道下文章接口
     */
    public static final String OPUS_SEARCH = "v3/search/transfer";
    /**
     * 投放内容v列表接口
     */
    public static final String ARTICLE_LIST = "v2/opus/getInfoRankByList";
    /**
     * 搜索标签栏内容
     */
    public static final String OPUS_TAGINFO_LIST = "v2/opus/getTagsInfoByList";
    /**
     * 查询文章回顾Banner
     */
    public static final String FOCUS_BANNERS = "v2/other/getRecoverBanners";
    /**
     * 文章回顾列表接口
     */
    public static final String OPUS_LIST = "v2/opus/list";
    /**
     * 文章获取标签接口
     */
    public static final String OPUS_TAG = "v2/opus/getTags";
    /**
     * 文章举报
     */
    public static final String REPORT = "v2/reported/save";
    /**
     * 发布内容
     */
    public static final String PUBLISH_OPUS = "v2/opus/save";
    /**
     * 点赞文章接口
     */
    public static final String OPUS_LIKE_IT = "v2/opus/like";
    /**
     * 评论文章接口
     */
    public static final String OPUS_PUSH_COMMENT = "v2/opus/comment";
    /**
     * 回复文章评论接口
     */
    public static final String OPUS_PUSH_REPLY = "v2/opus/reply";
    /**
     * 收藏文章接口
     */
    public static final String OPUS_COLLECT_IT = "v2/opus/collect";//v2

    /**
     * 计算文章价格
     */
    public static final String OPUS_FORWARD_MONEY = "v2/opus/getForwardPrice";

    /*
     * 更新文章的阅读状态
     */
    public static final String OPUS_READ_STATUS = "v2/opus/setInfoReadStatus";
    /**
     * 查询文章点赞列表
     */
    public static final String OPUS_LIKE_LIST = "v2/opus/getLikeList";
    /**
     * 查询文章评论列表和回复列表
     */
    public static final String COMMENT_LIST = "v2/opus/getCommentList";
    /**
     * 删除文章评论接口
     */
    public static final String OPUS_DELETE_COMMENT = "v2/opus/deleteComment";

    /**
     * 查询好友列表
     */
    public static final String FRIEND_LIST = "v2/relation/listAll";
    /**
     * 查询粉丝列表
     */
    public static final String FANS_LIST = "v2/relation/listFans";
    /**
     * 获取用户关注统计
     */
    public static final String FRIEND_STARTS = "v2/relation/stats";
    /**
     * 保存好友关系
     */
    public static final String SAVE_FRIEND = "v2/relation/save";
    /**
     * 推荐好友
     */
    public static final String SAVE_FRIEND_BY_PHOME = "v2/relation/saveByPhone";
    /**
     * 根据电话号码添加好友，并信息
     */
    public static final String ADD_FRIEND_BY_PHONE = "v2/relation/saveByPhone";
    /**
     * This is the only path in this class under the v2/user segment.
     */
    public static final String MY_PROMOTION = "v2/user/myPromotion";
    /**
     * 获取历史的圈子流
     */
    public static final String HISTRY_CIRCLE_LIST = "v2/collection/upList";

    /**
     *  抽奖
     */
    public static final String LOTTERY_DETAIL = "v2/lottery/detail";
    /**
     * These v2 lottery paths are separate from the v3 ones in lotteryAPI, whose similar names
     * LOTTERY_DETAIL1 and LOTTERY_HISTORY1 carry a 1 suffix; choosing the constant from the wrong
     * class changes the API version and path.
     */
    public static final String LOTTERY_HISTORY = "v2/lottery/list";

    /*
     * 圈子相关的接口 s
     * ************************************************************************************************
     */
    /**
     * 获取下一个待转发的信息
     */
    public static final String NEXT_CIRCLE_LIST = "v2/collection/nextListV2";
    /**
     * 点赞信息
     */
    public static final String CIRCLE_LIKE_IT = "v2/collection/like";
    /**
     * 评论信息
     */
    public static final String CIRCLE_PUSH_COMMENT = "v2/collection/comment";

    /**
     * Circle comment and like lists reuse the getCommentList and getLikeList endings of the opus
     * and advert groups, but sit under v2/collection, so the prefix alone decides which kind of
     * item is queried.
     */
    public static final String CIRCLE_COMMENT_LIST = "v2/collection/getCommentList";
    public static final String CIRCLE_LIKE_LIST = "v2/collection/getLikeList";//查询点赞列表
    /**
     * Despite the CIRCLE prefix, this path is under v2/opus rather than v2/collection, so it
     * reaches a different server module than its neighbours.
     */
    public static final String CIRCLE_TRANSFER = "v2/opus/transferDetail";//获取信息篇数 收益 观看量
    public static final String CIRCLE_IMGS = "v2/collection/getCustImg";//获取头像列表
    /**
     * This is the only entry in the circle block on v3, and it uses a circle segment instead of
     * collection.
     */
    public static final String CIRCLE_MEMBER = "v3/circle/getCircleMember";
    /**
     * 回复信息
     */
    public static final String CIRCLE_PUSH_REPLY = "v2/collection/reply";
    /**
     * 收藏信息
     */
    public static final String CIRCLE_COLLECT_IT = "v2/collection/collect";
    /**
     * DELETE
     * 删除评论
     */
    public static final String CIRCLE_DELETE_COMMENT = "v2/collection/deleteComment";
    /**
     * 查看转发到自己分身列表接口
     */
    public static final String CIRCLE_FORWARD_LIST = "v2/collection/getTransferList";
    /**
     * 转发接口
     */
    public static final String CIRCLE_FORWARD = "v2/collection/transfer";
    /**
     * 邀请好友转发信息
     */
    public static final String INVITE_FORWARD = "v2/collection/inviteTransfer";
    /**
     * 转发明细 没有转发到圈子的简单统计
     */
    public static final String CIRCLE_ZHUANFA_LIST = "v2/collection/getClubLevel1";

    /**
     * Club statistics sits under v2/collection, the same segment as CIRCLE_ZHUANFA_LIST and the
     * club income paths below it.
     */
    public static final String CLUB_STATS = "v2/collection/getClubStatistics";
    /*
    圈子收益
     */
    public static final String CIRCLE_INCOME = "v2/collection/getClubBonud";
    /*
    我的圈中收入
     */
    public static final String MY_CIRCLE_INCOME = "v2/collection/getMyClubBonud";
    /**
     * 获取转发中转发给用户的列表
     */
    public static final String USER_FORWARD_COUNT = "v2/collection/getUserStatistics";
    /**
     * These three detail and list paths all use v2/collection; OPUS_ZHUANFA_LIST and
     * TRANSFER_CLUB_DETAIL both name club transfers but are distinct server paths, not aliases.
     */
    public static final String CIRCLE_DETAIL = "v2/collection/detail";
    public static final String OPUS_ZHUANFA_LIST = "v2/collection/getClubTransferList";
    public static final String TRANSFER_CLUB_DETAIL = "v2/collection/transferClubDetail";

    /*
     * 圈子相关的接口 e
     * ************************************************************************************************
     */
    public static final String USER_COLLECTION_LIST = "v2/opus/getCollectList";

    /*
    投放广告详情接口
     */
    public static final String REDAD_DETAIL_COUNT = "v2/advertcommentlike/getAdvertCount";
    /*
    点赞广告
     */
    public static final String AD_LIKE_IT = "v2/advertcommentlike/like";
    /*
    点赞广告列表
     */
    public static final String AD_LIKE_LIST = "v2/advertcommentlike/getLikeList";
    /*
    评论广告
     */
    public static final String AD_PUSH_COMMENT = "v2/advertcommentlike/comment";
    /*
   回复广告评论
    */
    public static final String AD_PUSH_REPLY = "v2/advertcommentlike/reply";
    /*
   获取广告评论列表
    */
    public static final String AD_COMMENT_LIST = "v2/advertcommentlike/getCommentList";

    /*
   删除广告评论
    */
    public static final String AD_DELETE_COMMENT = "v2/advertcommentlike/deleteComment";
}
