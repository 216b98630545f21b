/*
 * Declares the app's HTTP contract with its backend as a Retrofit service interface. Each method
 * binds one relative POST path and turns its arguments into URL-encoded form fields named by
 * @Field. It returns a Call that sends nothing until the caller runs execute or enqueue. The reply
 * body is read as ResponseData, typed with a payload class where one is given. Methods share no
 * state, and each Call can run only once, so a retry needs clone. Several paths are bound by more
 * than one method with different fields or payload types, so the chosen method decides both the
 * body and how the reply is parsed.
 */
package com.rz.rz_rrz.http.request;

import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.model.AccountModel;
import com.rz.rz_rrz.model.AdDaysPrice;
import com.rz.rz_rrz.model.AdvDetailCount;
import com.rz.rz_rrz.model.AdvModel;
import com.rz.rz_rrz.model.AdvModelDetail;
import com.rz.rz_rrz.model.AuthorRankModel;
import com.rz.rz_rrz.model.BankCardModel;
import com.rz.rz_rrz.model.BannerAddSubjectModel;
import com.rz.rz_rrz.model.BannerModel;
import com.rz.rz_rrz.model.BillDetailModel;
import com.rz.rz_rrz.model.CashModel;
import com.rz.rz_rrz.model.ChannelMode;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.model.CircleListModel;
import com.rz.rz_rrz.model.CircleMemberModel;
import com.rz.rz_rrz.model.CircleStatsModel;
import com.rz.rz_rrz.model.ClubRankModel;
import com.rz.rz_rrz.model.ClubStats;
import com.rz.rz_rrz.model.CollectionModel;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.CustRankModel;
import com.rz.rz_rrz.model.CustormServiceModel;
import com.rz.rz_rrz.model.DetailRewardGiftModel;
import com.rz.rz_rrz.model.FamousModel;
import com.rz.rz_rrz.model.ForwardIncomeModel;
import com.rz.rz_rrz.model.ForwardModel;
import com.rz.rz_rrz.model.FriendInfoModel;
import com.rz.rz_rrz.model.FriendRelationModel;
import com.rz.rz_rrz.model.FriendRequireModel;
import com.rz.rz_rrz.model.FriendStatsModel;
import com.rz.rz_rrz.model.HotSubjectModel;
import com.rz.rz_rrz.model.LoginWayModel;
import com.rz.rz_rrz.model.LotteryAreaModel;
import com.rz.rz_rrz.model.LotteryCodeModel;
import com.rz.rz_rrz.model.LotteryDetailModel;
import com.rz.rz_rrz.model.LotteryDetailModel1;
import com.rz.rz_rrz.model.LotteryModel;
import com.rz.rz_rrz.model.LotteryPushInfo;
import com.rz.rz_rrz.model.LotteryWinnerModel;
import com.rz.rz_rrz.model.LuckyMoneyRecord;
import com.rz.rz_rrz.model.LuckySendModel;
import com.rz.rz_rrz.model.MarqueeModel;
import com.rz.rz_rrz.model.MinAmountModel;
import com.rz.rz_rrz.model.MineFragItemModel;
import com.rz.rz_rrz.model.MyAdvModel;
import com.rz.rz_rrz.model.MyBagAdvModel;
import com.rz.rz_rrz.model.NoticeModel;
import com.rz.rz_rrz.model.OpusCommentModel;
import com.rz.rz_rrz.model.OpusData;
import com.rz.rz_rrz.model.OpusDetail;
import com.rz.rz_rrz.model.OpusPriceModel;
import com.rz.rz_rrz.model.OpusTag;
import com.rz.rz_rrz.model.OpusZhuanModel;
import com.rz.rz_rrz.model.PaySignModel;
import com.rz.rz_rrz.model.PromotionModel;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.model.RedBagDetailModel;
import com.rz.rz_rrz.model.RedBagStatusModel;
import com.rz.rz_rrz.model.RegisterModel;
import com.rz.rz_rrz.model.RequireFriendByPhoneModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.RewardGiftModel;
import com.rz.rz_rrz.model.RewardModel;
import com.rz.rz_rrz.model.SearchData;
import com.rz.rz_rrz.model.SearchOpusData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.model.StartAdvModel;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3CommentRootModel;
import com.rz.rz_rrz.model.V3CommentStatusModel;
import com.rz.rz_rrz.model.V3RewardModel;
import com.rz.rz_rrz.model.V3SearchData;
import com.rz.rz_rrz.model.V3TransferDetail;
import com.rz.rz_rrz.model.V3TransferResult;
import com.rz.rz_rrz.model.V3ZanModel;
import com.rz.rz_rrz.model.V3ZanStatusModel;
import com.rz.rz_rrz.model.ZanModel;
import com.rz.rz_rrz.model.sendRewardModel;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations alone, so a
 * new endpoint is just a new annotated method. No path has a leading slash, so each is resolved
 * against the path of the base URL the Retrofit instance was built with. Primitive int and long
 * arguments are written as their decimal text and can never be left out of the body. A String or
 * Integer argument that is null is left out of the form entirely. An empty String is still sent as
 * a key with no value, so null and "" reach the server differently.
 */
public interface APIService {

    /**
     * 第三方授权登录
     *
     * @param act         1
     * @param openId
     * @param accessToken
     * @param type        1 微信 2 qq
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/thirdLogin")
    public Call<ResponseData<UserInfoModel>> otherLogin(@Field("act") int act,
                                                        @Field("openId") String openId,
                                                        @Field("accessToken") String accessToken,
                                                        @Field("type") int type,
                                                        @Field("channel") String channel);


    /**
     * 绑定银行卡
     *
     * @param custId
     * @param act              1
     * @param bankCardNo
     * @param accountHolder
     * @param withdrawalPasswd
     * @return
     */
    @FormUrlEncoded
    @POST("v3/pay/bindBankCard")
    public Call<ResponseData> bandCard(@Field("act") int act,
                                       @Field("custId") String custId,
                                       @Field("bankCardNo") String bankCardNo,
                                       @Field("name") String accountHolder,
                                       @Field("password") String withdrawalPasswd);


    /**
     * 用户登录
     *
     * @param act
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/login")
    public Call<ResponseData<UserInfoModel>> login(@Field("act") int act,
                                                   @Field("phone") String phone,
                                                   @Field("password") String psw);

    /**
     * 用户的登录方式
     */
    @FormUrlEncoded
    @POST("v3/user/loginMethod")
    public Call<ResponseData<List<LoginWayModel>>> getLoginMethod(@Field("act") int act,
                                                                  @Field("custId") String custId);


    /***
     * 作品评论
     *
     * "custId": "用户id",
     "act": 1,
     "infoId": "作品id",
     "content": "评论内容",
     * @return
     */
    @FormUrlEncoded
    @POST("v2/opus/comment")
    public Call<ResponseData> opusPushComment(@Field("act") String act,
                                              @Field("infoId") String id,
                                              @Field("custId") String custId,
                                              @Field("content") String content);
    /**
     * Posts a reply under a work's comments. It sends the same act, infoId, custId and content
     * fields as opusPushComment, plus replyBy and replyId in that argument order. act is a String
     * here, so the caller supplies its text directly: "1" yields act=1 in the body, exactly as an
     * int 1 would in the int-typed methods. Passing null for replyBy or replyId drops that field
     * from the form instead of sending an empty value. The reply is declared as raw ResponseData,
     * so the caller gets no typed payload back.
     */
    @FormUrlEncoded
    @POST("v2/opus/reply")
    public Call<ResponseData> opusPushReply(@Field("act") String act,
                                              @Field("infoId") String id,
                                              @Field("custId") String custId,
                                              @Field("content") String content,
                                         @Field("replyBy") String replyBy,
                                         @Field("replyId") String replyId);

    /**
     * 删除作品评论
     */
    @FormUrlEncoded
    @POST("v2/opus/deleteComment")
    public Call<ResponseData> opusDeleteComment(@Field("act") String act,
                                                @Field("id") String id,
                                                @Field("custId") String custId,
                                                @Field("infoId") String infoId);

    /**
     * Loads one page of comments on a circle entry from the v2 collection path. start and limit
     * are primitive ints and so are always sent; for example, start 0 and limit 20 put
     * start=0&limit=20 at the end of the body. The entry goes in the id field, while the v2 opus
     * comment list sends infoId, so changing only the path would not move a call between them. The
     * name is overloaded by a four-parameter v3 method, and Java picks between them by argument
     * list: a call whose first argument is the String act lands here.
     */
    @FormUrlEncoded
    @POST("v2/collection/getCommentList")
    public Call<ResponseData<List<OpusCommentModel>>> getCircleCommentList(@Field("act") String act,
                                                                           @Field("id") String id,
                                                                           @Field("custId") String custId,
                                                                           @Field("start") int start,
                                                                           @Field("limit") int limit);


    /**
     * Sets the like state of a circle entry for a user. like is a primitive int written as decimal
     * text, so a negative value such as -1 arrives as like=-1. act is a String here but an int in
     * circleCollectIt just below, so callers of the two pass different argument types for the same
     * field name. The reply is raw ResponseData with no typed payload.
     */
    @FormUrlEncoded
    @POST("v2/collection/like")
    public Call<ResponseData> circleLikeIt(@Field("act") String act,
                                           @Field("id") String id,
                                           @Field("custId") String custId,
                                           @Field("like") int like);


    /**
     * Sets the collect state of a circle entry. It mirrors circleLikeIt on the same v2 collection
     * path, but sends collect instead of like and takes act as an int. Both int fields are always
     * present, so collect cannot be left out by passing null. The four fields go out in parameter
     * order: act, id, custId, collect.
     */
    @FormUrlEncoded
    @POST("v2/collection/collect")
    public Call<ResponseData> circleCollectIt(@Field("act") int act,
                                              @Field("id") String id,
                                              @Field("custId") String custId,
                                              @Field("collect") int collect);


    /**
     * Fetches one page of the forwarding list. Two user ids go in separate fields, custId and
     * loginUserId, and both are Strings, so a swapped call compiles and sends each id under the
     * other name. A null loginUserId is dropped from the body while start and limit are always
     * present. The data is read as a list of CircleListModel, the same item type several v2
     * collection list calls return.
     */
    @FormUrlEncoded
    @POST("v2/collection/getTransferList")
    public Call<ResponseData<List<CircleListModel>>> getPersonCircles(@Field("act") int act,
                                                                      @Field("custId") String custId,
                                                                      @Field("loginUserId") String loginUserId,
                                                                      @Field("start") int start,
                                                                      @Field("limit") int limit);


    /**
     * Reads one page of the users who liked a circle entry, parsed as a list of ZanModel. Its
     * fields match the v2 getCircleCommentList exactly: act as String, then id, custId, start and
     * limit. Both can therefore be driven by the same paging values; only the path and payload
     * type differ. getOpusLikeList returns the same ZanModel list for works but names the item
     * infoId.
     */
    @FormUrlEncoded
    @POST("v2/collection/getLikeList")
    public Call<ResponseData<List<ZanModel>>> getCircleLikeList(@Field("act") String act,
                                                                 @Field("id") String id,
                                                                 @Field("custId") String custId,
                                                                 @Field("start") int start,
                                                                 @Field("limit") int limit);

    /**
     * 作品详情
     *
     * @param act         1
     * @param loginUserId
     * @param infoId
     * @return
     */
    @FormUrlEncoded
    @POST("v2/opus/detail")
    public Call<ResponseData<OpusDetail>> getOpusDetail(@Field("act") int act,
                                                        @Field("loginUserId") String loginUserId,
                                                        @Field("infoId") String infoId);


    /**
     * Sets the collect state of a work on the v2 opus path. It matches circleCollectIt except that
     * the item goes in infoId instead of id, so moving a call between the two means minding the
     * field name, not only the argument. act and collect are ints and always present in the body.
     */
    @FormUrlEncoded
    @POST("v2/opus/collect")
    public Call<ResponseData> opusCollectIt(@Field("act") int act,
                                            @Field("infoId") String infoId,
                                            @Field("custId") String custId,
                                            @Field("collect") int collect);


    /**
     * Sets the like state of a work. Like circleLikeIt, it takes act as a String and like as an
     * int, but it names the item infoId. infoId and custId are adjacent String parameters, so
     * callers must keep the infoId-then-custId order; a swap compiles and sends the wrong ids.
     */
    @FormUrlEncoded
    @POST("v2/opus/like")
    public Call<ResponseData> opusLikeIt(@Field("act") String act,
                                         @Field("infoId") String infoId,
                                         @Field("custId") String custId,
                                         @Field("like") int like);


    /**
     * Pages through the users who liked a work, read as a list of ZanModel. The circle and advert
     * like lists return the same type, so one list adapter can show all three. After the String
     * act, the arguments go infoId, custId, start, limit; start and limit are ints and always
     * sent.
     */
    @FormUrlEncoded
    @POST("v2/opus/getLikeList")
    public Call<ResponseData<List<ZanModel>>> getOpusLikeList(@Field("act") String act,
                                                              @Field("infoId") String infoId,
                                                              @Field("custId") String custId,
                                                              @Field("start") int start,
                                                              @Field("limit") int limit);

    /**
     * 作品转发价格
     */
    @FormUrlEncoded
    @POST("v2/opus/getForwardPrice")
    public Call<ResponseData<List<OpusPriceModel>>> getOpusForwardPrice(@Field("act") int act);

    /***
     * 发布作品
     *
     * "custId": "用户id",
     "act": 1,
     "tags": "标签",
     "infoIntroduction": "简介",
     "infoThumbnail": "缩略图 如果是图集 里面取一张",
     "content": "图文信息",

     * @return
     */
    @FormUrlEncoded
    @POST("v2/opus/save")
    public Call<ResponseData<OpusData>> publishOpus(@Field("act") String act,
                                                    @Field("custId") String custId,
                                                    @Field("tags") String tags,
                                                    @Field("infoIntroduction") String infoIntroduction,
                                                    @Field("infoThumbnail") String infoThumbnail,
                                                    @Field("title") String title,
                                                    @Field("type") int type,
                                                    @Field("urls") String urls,
                                                    @Field("infoCategory") String infoCategory,
                                                    @Field("content") String content,
                                                    @Field("infoTime") String infoTime);

    /***
     "infoId": "作品ID",
     "formCustId": "邀请人id",
     "act": 1,
     "toCustId": "被请人id",
     "type": "bt",
     * @return
     */
    @FormUrlEncoded
    @POST("v2/collection/inviteTransfer")
    public Call<ResponseData<String>> inviteForward(@Field("act") int act,
                                                    @Field("toCustId") String toCustId,
                                                    @Field("formCustId") String formCustId,
                                                    @Field("type") String type,
                                                    @Field("infoId") String infoId);

    /**
     * 横幅列表
     *
     * @param act
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("v2/other/getRecoverBanners")
    public Call<ResponseData<List<MineFragItemModel>>> getFocusBanners(@Field("act") int act,
                                                                       @Field("type") int type);

    /**
     * 横幅列表
     */
    @FormUrlEncoded
    @POST("v2/other/getBannerList")
    public Call<ResponseData<List<BannerModel>>> getBanners(@Field("act") int act,
                                                            @Field("type") int type);

    /**
     * 戳一戳推荐公告
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/recommend/banner")
    public Call<ResponseData<List<BannerAddSubjectModel>>> getBanner(@Field("act") int act);


    /**
     * [戳一戳明星]
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v3/recommend/star")
    public Call<ResponseData<List<FamousModel>>> getFamous(@Field("appIds") String appIds);

    /**
     * [戳一戳话题]
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v3/recommend/topic")
    public Call<ResponseData<List<HotSubjectModel>>> getHotSubject(@Field("appIds") String appIds);

    /**
     * [添加好友]
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v2/relation/saveByPhone")
    public Call<ResponseData<BaseInfo>> saveFriendByPhone(@Field("act") int act,
                                                          @Field("custId") String custId,
                                                          @Field("Phone") String friendPhone);

    /**
     * 查看转发详情
     */
    @FormUrlEncoded
    @POST("v2/opus/transferDetail")
    public Call<ResponseData<CircleListModel>> lookTransferDetail(@Field("act") int act,
                                                                  @Field("loginUserId") String loginId,
                                                                  @Field("infoId") String infoId);

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("v2/relation/saveByPhone")
    public Call<ResponseData<FriendRelationModel>> saveFriendByFriend(@Field("act") int act,
                                                                      @Field("custId") String custId,
                                                                      @Field("phone") String friendPhone);

    /**
     * 我的推广
     */
    @FormUrlEncoded
    @POST("v2/user/myPromotion")
    public Call<ResponseData<PromotionModel>> getMyPromotion(@Field("custId") String custId,
                                                             @Field("act") int act,
                                                             @Field("start") int start,
                                                             @Field("limit") int limit);


    /**
     * 获取红包列表
     */
    @FormUrlEncoded
    @POST("v3/redbag/list")
    public Call<ResponseData<LuckyMoneyRecord>> receiveBagList(@Field("act") int act,
                                                               @Field("custId") String custId,
                                                               @Field("type") int type,
                                                               @Field("start") int start,
                                                               @Field("limit") int limit);

    /**
     * 发红包
     */
    @FormUrlEncoded
    @POST("v3/redbag/sendRedpacket")
    public Call<ResponseData<LuckySendModel>> sendRedBag(@Field("act") int act,
                                                         @Field("packetScene") int packetScene,
                                                         @Field("custId") String custId,
                                                         @Field("packetType") int packetType,
                                                         @Field("message") String message,
                                                         @Field("packetNum") int packetNum,
                                                         @Field("packetAmount") long packetAmount,
                                                         @Field("payword") String payword);

    /**
     * 抢红包
     */
    @FormUrlEncoded
    @POST("v3/redbag/grab")
    public Call<ResponseData<RedBagStatusModel>> robRedBag(@Field("act") int act,
                                                           @Field("redpacketId") String redpacketId,
                                                           @Field("custId") String custId);

    /**
     * 拆红包
     */
    @FormUrlEncoded
    @POST("v3/redbag/open")
    public Call<ResponseData<RedBagStatusModel>> openRedBag(@Field("act") int act,
                                                            @Field("redpacketId") String redpacketId,
                                                            @Field("custId") String custId,
                                                            @Field("friendStatus") int friendStatus);

    /**
     * Sends a gift to another user on the v3 reward path and reads the reply as sendRewardModel.
     * Several parameters fill fields with other names: itemId becomes infoId, nums becomes
     * giftNum, text becomes infoTitle and payPsw becomes password. A search by field name must
     * therefore look at the annotation, not the parameter. The int fields act, type, infoType and
     * giftNum are always sent; for instance, nums 3 writes giftNum=3. Null String arguments such
     * as pId are dropped from the body.
     */
    @FormUrlEncoded
    @POST("v3/reward/sendReward")
    public Call<ResponseData<sendRewardModel>> sendReward(@Field("act") int act,
                                                          @Field("giftId") String giftId,
                                                          @Field("custId") String custId,
                                                          @Field("tocustId") String tocustId,
                                                          @Field("type") int type,
                                                          @Field("infoId") String itemId,
                                                          @Field("pId") String pId,
                                                          @Field("infoType") int infoType,
                                                          @Field("giftNum") int nums,
                                                          @Field("infoTitle") String text,
                                                          @Field("password") String payPsw);

    /**
     * Pages through rewards on an item, read as a list of RewardModel. It shares v3/reward/list
     * with getShowDetailRewardList, which takes act as an int and reads the data as
     * DetailRewardGiftModel; here act is a String. The argument order puts type, start and limit
     * before custId, while getShowDetailRewardList takes custId third. Moving a call between them
     * means reordering arguments, not just renaming the method.
     */
    @FormUrlEncoded
    @POST("v3/reward/list")
    public Call<ResponseData<List<RewardModel>>> getRewardList(@Field("act") String act,
                                                               @Field("infoId") String infoId,
                                                               @Field("type") int type,
                                                               @Field("start") int start,
                                                               @Field("limit") int limit,
                                                               @Field("custId") String custId);

    /**
     * Reads the same v3/reward/list endpoint as getRewardList but parses the data as
     * DetailRewardGiftModel items. Fields are named, so the different argument order still yields
     * the same set of keys. With act 1, type 2, start 0 and limit 10, the body holds act=1,
     * infoId, custId, type=2, start=0 and limit=10, in that order.
     */
    @FormUrlEncoded
    @POST("v3/reward/list")
    public Call<ResponseData<List<DetailRewardGiftModel>>> getShowDetailRewardList
            (@Field("act") int act,
             @Field("infoId") String infoId,
             @Field("custId") String custId,
             @Field("type") int type,
             @Field("start") int start,
             @Field("limit") int limit);


    /**
     * Pages through the catalogue of gifts, read as RewardGiftModel items. Unlike the other reward
     * calls, it sends no user or item id, only act, start and limit, all ints and so always
     * present. v3CircleGetTransferPrice returns the same RewardGiftModel type from a different
     * path.
     */
    @FormUrlEncoded
    @POST("v3/reward/giftList")
    public Call<ResponseData<List<RewardGiftModel>>> getRewardGiftList(@Field("act") int act,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);


    /**
     * 频道列表
     *
     * @param act
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("v2/channel/list")
    public Call<ResponseData<List<ChannelMode>>> getChannelList(@Field("act") int act,
                                                                @Field("type") int type);

    /**
     * 获取手续费
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/pay/getServiceCharge")
    public Call<ResponseData<List<CashModel>>> getServiceCharge(@Field("act") int act);

    /**
     * 用户账户
     */
    @FormUrlEncoded
    @POST("v3/pay/getUserAccount")
    public Call<ResponseData<AccountModel>> getUserAccount(@Field("act") int act,
                                                           @Field("custId") String custId);

    /***
     * 积分转入账户
     */
    @FormUrlEncoded
    @POST("v3/pay/pointsToAccount")
    public Call<ResponseData> pointsToAccount(@Field("act") int act,
                                              @Field("password") String payPsw,
                                              @Field("custId") String custId,
                                              @Field("cost") String number);

    /***
     * 退出登录
     */
    @FormUrlEncoded
    @POST("v3/user/loginOut")
    public Call<ResponseData> exitAPP(@Field("custId") String custId);


    /**
     * [修改密码]
     *
     * @param password
     * @param custId
     * @return
     */
    @FormUrlEncoded
    @POST("v3/user/editPassword")
    public Call<ResponseData> modifyPw(@Field("custId") String custId,
                                       @Field("password") String password,
                                       @Field("newPassword") String newPassword);


    /**
     * [注册账户]
     */
    @FormUrlEncoded
    @POST("v3/user/register")
    public Call<ResponseData<UserInfoModel>> register(@Field("act") int act,
                                                      @Field("phone") String phone,
                                                      @Field("password") String password,
                                                      @Field("veriCode") String veriCode,
                                                      @Field("inviter") String inviter,
                                                      @Field("channel") String channel);


    /**
     * [忘记修改密码]
     */
    @FormUrlEncoded
    @POST("v3/user/forgotPassword")
    public Call<ResponseData> changePw(@Field("act") int act,
                                       @Field("phone") String phone,
                                       @Field("password") String password,
                                       @Field("veriCode") String veriCode);


    /**
     * Posts commentId and custId to v3/comment/commentList and returns raw ResponseData with no
     * payload type. The v3 getCircleCommentList below uses the same path with infoId and paging
     * fields and a V3CommentRootModel payload. The method chosen decides which fields the server
     * sees and how the reply is typed.
     */
    @FormUrlEncoded
    @POST("v3/comment/commentList")
    public Call<ResponseData> v3CommentList(@Field("commentId") String commentId,
                                            @Field("custId") String custId);

    /**
     * Reads one page of v3 comments on an item as a single V3CommentRootModel, not a list. It
     * overloads the v2 getCircleCommentList, and a four-argument call with infoId first resolves
     * here. Unlike the v2 version, it sends no act field; start and limit are ints and always
     * present.
     */
    @FormUrlEncoded
    @POST("v3/comment/commentList")
    public Call<ResponseData<V3CommentRootModel>> getCircleCommentList(@Field("infoId")
                                                                               String infoId,
                                                                       @Field("custId") String custId,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);

    /**
     * [查询评论是否点赞]
     */
    @FormUrlEncoded
    @POST("v3/good/goodStat")
    public Call<ResponseData<V3ZanStatusModel>> v3ZanStats(@Field("infoId") String infoId,
                                                           @Field("custId") String custId);


    /***
     * 删除收藏
     *
     *         "custId": "用户id",
     *         "cid": "收藏id"

     * @return
     */
    @FormUrlEncoded
    @POST("v3/collection/delete")
    public Call<ResponseData> deleteCircleCollect(@Field("custId") String custId,
                                                  @Field("cid") int cid);

    /***
     * 收藏列表
     *
     *        "custId": "用户id",

     * @return
     */
    @FormUrlEncoded
    @POST("v3/collection/list")
    public Call<ResponseData<List<V3CircleTransfer>>> getCircleCollect(@Field("custId") String custId,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);


    /***
     * 动态列表
     *
     *        "custId": "用户id",

     * @return
     */
    @FormUrlEncoded
    @POST("v3/dynamic/get")
    public Call<ResponseData<List<CircleDynamic>>> getCircleDynamic(@Field("custId") String custId,
                                                                    @Field("start") int start,
                                                                    @Field("limit") int limit);

    /**
     * 圈子列表
     */
    @FormUrlEncoded
    @POST("v3/circle/getCircleList")
    public Call<ResponseData<List<CircleEntrModle>>> getCircleEntrList(@Field("status") int status);

    /**
     * 用户的圈子
     */
    @FormUrlEncoded
    @POST("v3/circle/getCircleByCust")
    public Call<ResponseData<List<CircleEntrModle>>> v3CircleByCust(@Field("custId") String custId);

    /**
     * 圈子成员
     */
    @FormUrlEncoded
    @POST("v3/circle/getCircleMember")
    public Call<ResponseData<List<CircleMemberModel>>> getCircleMember(@Field("appId") String appId,
                                                                       @Field("custId") String custId);

    /**
     * 评论圈子
     * <p>
     * "infoId": 内容id
     * "custId": 用户id
     * "content": 内容
     * "category": 内容的级别:1最高级，2次顶级
     * "replyBy":"回复的id",//第二层自己评论第一层 第一层回复第二层都传第二层id,第一层回复自己此项为空
     * "replyId":"当前楼层的一级id"
     *
     * @param category
     * @return
     */

    @FormUrlEncoded
    @POST("v3/comment/comment")
    public Call<ResponseData<V3CommentStatusModel>> v3Comment(@Field("infoId") String infoId,
                                                              @Field("custId") String custId,
                                                              @Field("content") String content,
                                                              @Field("category") int category);

    /**
     * Replies within a comment thread on the v3 path. It adds replyId and replyBy to the fields
     * v3Comment sends and reads the reply as the same V3CommentStatusModel. Here replyId comes
     * before replyBy in the argument list, while the v2 reply methods take replyBy first. Both are
     * Strings, so a swapped call still compiles and sends each id under the other name. category
     * is a primitive int and always present.
     */
    @FormUrlEncoded
    @POST("v3/comment/reply")
    public Call<ResponseData<V3CommentStatusModel>> v3CommentReply(@Field("infoId") String infoId,
                                                                   @Field("custId") String custId,
                                                                   @Field("content") String content,
                                                                   @Field("category") int category,
                                                                   @Field("replyId") String replyId,
                                                                   @Field("replyBy") String replyBy);

    /**
     * [查询评论总条数]
     */
    @FormUrlEncoded
    @POST("v3/comment/commentStat")
    public Call<ResponseData<V3CommentStatusModel>> v3CommentStats(@Field("infoId") String infoId,
                                                                   @Field("custId") String custId);

    /**
     * This posts to the same path as v3CommentStats, and reads the list as the data of one
     * ResponseData.
     */
    @FormUrlEncoded
    @POST("v3/comment/commentStat")
    public Call<ResponseData<List<V3CircleTransfer>>> v3CircleCommentStatus(@Field("custId") String custId,
                                                                            @Field("start") int start,
                                                                            @Field("limit") int limit);

    /**
     * [赞/取消] 作品交易型，作品阅读型 评论 回复
     *
     * @param type 类型1：点赞，2点踩
     * @param like 类型1：点赞，-1取消点赞
     * @return
     */
    @FormUrlEncoded
    @POST("v3/good/good")
    public Call<ResponseData> v3Zan(@Field("infoId") String infoId,
                                    @Field("custId") String custId,
                                    @Field("type") int type,
                                    @Field("like") int like);

    //v3/good/list--点赞列表 参数与v2 like
    @FormUrlEncoded
    @POST("v3/good/list")
    public Call<ResponseData<List<V3ZanModel>>> v3ZanList(@Field("infoId") String infoId,
                                                          @Field("custId") String custId,
                                                          @Field("start") int start,
                                                          @Field("limit") int limit);

    /**
     * [删除评论]
     */
    @FormUrlEncoded
    @POST("v3/comment/delete")
    public Call<ResponseData<V3CommentStatusModel>> v3DeleteComment(@Field("commentId") String commentId,
                                                                    @Field("custId") String custId);

    /***
     "custId": "用户ID",
     "parentId":"上级id",
     "authorId":"原创会id 全下传",
     "appId":"子标题",
     "moduleId":"父标题",
     "infoId": "作品id",
     "infoTitle": "标题",
     "infoDesc": "简介",
     "infoThumbnail": "缩略图",
     "infoPic": "图片地址逗号分开",
     "infoVideo": "视频地址",
     "infoVideoPic": "视频封面",
     "price": "金额",
     "infoCreateTime":"信息创建时间",
     "payPasswd":"支付密码"
     * @return
     */
    @FormUrlEncoded
    @POST("v3/transfer/transfer")
    public Call<ResponseData<V3TransferResult>> v3CircleTransfer(@Field("custId") String custId,
                                                                 @Field("parentId") String parentId,
                                                                 @Field("authorId") String authorId,
                                                                 @Field("appId") String appId,
                                                                 @Field("moduleId") String moduleId,
                                                                 @Field("infoId") String infoId,
                                                                 @Field("infoTitle") String infoTitle,
                                                                 @Field("infoDesc") String infoDesc,
                                                                 @Field("infoThumbnail") String infoThumbnail,
                                                                 @Field("infoPic") String infoPic,
                                                                 @Field("infoVideo") String infoVideo,
                                                                 @Field("infoVideoPic") String infoVideoPic,
                                                                 @Field("price") long price,
                                                                 @Field("payPasswd") String payPasswd,
                                                                 @Field("infoCreateTime") String infoCreateTime);

    /**
     * 转发详情
     */
    @FormUrlEncoded
    @POST("v3/transfer/getTransferDetail")
    public Call<ResponseData<V3TransferDetail>> v3CircleTransferDetail(@Field("id") String id,
                                                                       @Field("custId") String custId);

    /**
     * 我转发的作品
     */
    @FormUrlEncoded
    @POST("v3/transfer/getTransferList")
    public Call<ResponseData<List<V3CircleTransfer>>> v3CircleTransferOthers(@Field("custId") String custId,
                                                                             @Field("start") int start,
                                                                             @Field("limit") int limit);

    /**
     * 别人转发我的作品
     */
    @FormUrlEncoded
    @POST("v3/transfer/getOpus")
    public Call<ResponseData<List<V3CircleTransfer>>> v3CircleOthersTransferMe(@Field("custId") String custId,
                                                                               @Field("start") int start,
                                                                               @Field("limit") int limit);

    /**
     * 转发用户列表
     */
    @FormUrlEncoded
    @POST("v3/transfer/getCust")
    public Call<ResponseData<List<CircleDynamic.User>>> v3CircleGetCust(@Field("custId") String custId,
                                                                        @Field("id") String id,
                                                                        @Field("opusId") String opusId,
                                                                        @Field("start") int start,
                                                                        @Field("limit") int limit);

    /**
     * Binds the same v3/transfer/getCust path as v3CircleGetCust, but takes id as an int and reads
     * the data as V3RewardModel items instead of users. An int id is written as decimal text, so
     * id 42 sends id=42, the same text v3CircleGetCust sends for the String "42". Only the
     * declared payload type tells the two calls apart.
     */
    @FormUrlEncoded
    @POST("v3/transfer/getCust")
    public Call<ResponseData<List<V3RewardModel>>> v3CircleRewardList(@Field("custId") String custId,
                                                                      @Field("id") int id,
                                                                      @Field("opusId") String opusId,
                                                                      @Field("start") int start,
                                                                      @Field("limit") int limit);

    /**
     * 转发价格
     */
    @FormUrlEncoded
    @POST("v3/transfer/getPrice")
    public Call<ResponseData<List<RewardGiftModel>>> v3CircleGetTransferPrice(@Field("custId") String custId);

    /**
     * 广场转发列表
     */
    @FormUrlEncoded
    @POST("v3/transfer/getSquareTransfer")
    public Call<ResponseData<List<V3CircleTransfer>>> getCircleSquareList(@Field("custId") String custId,
                                                                          @Field("id") int id,
                                                                          @Field("limit") int limit);

    /**
     * Fetches forwarding statistics as one CircleStatsModel, with custId as the only field. Among
     * the v3/transfer calls, it is the only one that returns a single object rather than a list.
     */
    @FormUrlEncoded
    @POST("v3/transfer/getStats")
    public Call<ResponseData<CircleStatsModel>> getCircleStats(@Field("custId") String custId);

    /**
     * Sends a friend request carrying custId, fid, msg, type and rid. type and rid are boxed
     * Integers, unlike most numeric fields here, so passing null leaves that field out of the
     * body. Any number is sent as its text; for example, rid 7 becomes rid=7. requireDetele also
     * takes rid as an Integer, so one Integer variable can feed both calls.
     */
    @FormUrlEncoded
    @POST("v3/friend/require")
    public Call<ResponseData> requireFriend(@Field("custId") String custId,
                                            @Field("fid") String fid,
                                            @Field("msg") String msg,
                                            @Field("type") Integer type,
                                            @Field("rid") Integer rid);

    /**
     * Posts custId and phone to the v3 friend path and reads the reply as
     * RequireFriendByPhoneModel. It sends no act field, unlike the v2 relation calls that also
     * take a phone number.
     */
    @FormUrlEncoded
    @POST("v3/friend/requireByPhone")
    public Call<ResponseData<RequireFriendByPhoneModel>> requireFriendByPhone(@Field("custId") String custId,
                                                                              @Field("phone") String phone);

    /**
     * Posts custId and rid to the v3 friend delete-request path. rid is an Integer, so a null rid
     * is left out of the body rather than sent as text. The reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("v3/friend/deleteRequire")
    public Call<ResponseData> requireDetele(@Field("custId") String custId,
                                            @Field("rid") Integer rid);

    /**
     * Posts custId and fid to the v3 friend delete path and returns raw ResponseData. Both are
     * Strings, so callers must keep the custId-then-fid order; a swap compiles and sends each id
     * under the other name.
     */
    @FormUrlEncoded
    @POST("v3/friend/deleteFriend")
    public Call<ResponseData> friendDetele(@Field("custId") String custId,
                                           @Field("fid") String fid);

    /**
     * Sends a note name for friend fid in the nameNotes field. Unlike the other v3 friend calls,
     * it also sends act as an int. A null nameNotes drops the field, while an empty String sends
     * nameNotes with no value.
     */
    @FormUrlEncoded
    @POST("v3/friend/modifyfriends")
    public Call<ResponseData> remarkFriend(@Field("act") int act,
                                           @Field("custId") String custId,
                                           @Field("fid") String fid,
                                           @Field("nameNotes") String nameNotes);

    /**
     * Sends a batch of phone numbers in the single phones field and reads the data as a TreeMap
     * from String to String. The field takes one String, so the caller must join the numbers
     * itself before the call. Because the result is a TreeMap, iterating it yields entries in
     * ascending String order of key, whatever the order in the reply. act is an Integer, so
     * passing null leaves it out of the body.
     */
    @FormUrlEncoded
    @POST("v3/user/findPhones")
    public Call<ResponseData<TreeMap<String,String>>> findPhone(@Field("act") Integer act,
                                           @Field("custId") String custId,
                                           @Field("phones") String phones);


    /**
     * 找到是否设置密码
     */
    @FormUrlEncoded
    @POST("v3/pay/getUserPhy")
    public Call<ResponseData<UserInfoModel>> searchUserNews(@Field("act") int act,
                                                            @Field("custId") String custId);


    /**
     * 检测密保问题
     *
     * @param phyName   身份证姓名
     * @param phyCardNo 身份证号码
     */
    @FormUrlEncoded
    @POST("v3/pay/checkSecurityProblem")
    public Call<ResponseData<RegisterModel>> checkProblem(@Field("act") int act,
                                                          @Field("custId") String custId,
                                                          @Field("phone") String phone,
                                                          @Field("veriCode") String smsCode,
                                                          @Field("phyName") String phyName,
                                                          @Field("phyCardNo") String phyCardNo);


    /**
     * type=1注册，4密码找回，7手机绑定，8交易密码找回
     */
    @FormUrlEncoded
    @POST("v3/user/checkVerifyCode")
    public Call<ResponseData<RegisterModel>> checkCode(@Field("act") int act,
                                                       @Field("phone") String phone,
                                                       @Field("code") String type,
                                                       @Field("veriCode") String smsCode);

    /**
     * type=1注册，4密码找回，7手机绑定，8交易密码找回
     */
    @FormUrlEncoded
    @POST("v3/user/sendVerifyCode")
    public Call<ResponseData<RegisterModel>> checkPhone(@Field("act") int act,
                                                        @Field("phone") String phone);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("v3/user/sendVerifyCode")
    public Call<ResponseData<RegisterModel>> sendVeriCode(@Field("act") int act,
                                                          @Field("phone") String phone,
                                                          @Field("type") String type,
                                                          @Field("code") String code);


    /**
     * 设置交易密码
     */
    @FormUrlEncoded
    @POST("v3/pay/setPayPassword")
    public Call<ResponseData> setOrModifyPayPw(@Field("custId") String custId,
                                               @Field("payPassword") String payWord,
                                               @Field("oldPayPassword") String oldWord);


    /**
     * type=1注册，4密码找回，7手机绑定，8交易密码找回
     * "veriCode":"验证码"
     * act	接口标识	1
     * custId	用户Id
     * phone	新的手机号码
     * password	密码
     * veriCode	验证码
     */
    @FormUrlEncoded
    @POST("v3/user/bindPhoneAccount")
    public Call<ResponseData> bindPhone(@Field("act") int act,
                                        @Field("custId") String custId,
                                        @Field("phone") String phone,
                                        @Field("password") String word,
                                        @Field("veriCode") String code);


    /**
     * "type":"类型 1表示绑定 2表示解绑",
     * "openId":"第三方id qq,wx(openid)",
     * "action": "操作的枚举值 是-，否+ 是为-1，否为1",
     * "accessToken":"令牌"
     */
    @FormUrlEncoded
    @POST("v3/user/bindThirdAccount")
    public Call<ResponseData> bindThirdAccount(@Field("act") int act,
                                               @Field("custId") String custId,
                                               @Field("type") int type,
                                               @Field("openId") String openId,
                                               @Field("action") int action,
                                               @Field("accessToken") String veriCode);

    /**
     * 设置密保问题
     */

    @FormUrlEncoded
    @POST("v3/pay/setSecurityProblem")
    public Call<ResponseData> setSecurityProblem(@Field("act") int act,
                                                 @Field("custId") String custId,
                                                 @Field("phyName") String password,
                                                 @Field("phyCardNo") String veriCode);


    /**
     * 解绑银行卡
     * {"act":1,"password":"支付密码","cust2BankId":"银行编号","custId":"用户id"
     */
    @POST("v3/pay/unbindBankCard")
    @FormUrlEncoded
    public Call<ResponseData> unBindCard(@Field("act") int act,
                                         @Field("password") String password,
                                         @Field("custId") String deatils,
                                         @Field("cust2BankId") String id);


    /**
     * [出售点]
     * act	接口标识	1
     * password	支付密码
     * custId	用户Id
     * cost	出售数量
     * cust2BankId 银行卡Id
     */
    @FormUrlEncoded
    @POST("v3/pay/getCash")
    public Call<ResponseData> getCash(@Field("act") int act,
                                      @Field("password") String password,
                                      @Field("custId") String custId,
                                      @Field("cost") String point,
                                      @Field("cust2BankId") String id);

    /**
     * [默认银行卡]
     * act	接口标识	1
     * custId	用户Id
     * cust2BankId
     */
    @FormUrlEncoded
    @POST("v3/pay/setDefaultBankCard")
    public Call<ResponseData> setDefaultCard(@Field("act") int act,
                                             @Field("custId") String custId,
                                             @Field("cust2BankId") String point);


    /**
     * [获取银行列表]
     */
    @FormUrlEncoded
    @POST("v3/pay/bankCardList")
    public Call<ResponseData<List<BankCardModel>>> getBankCardList(@Field("act") int act,
                                                                   @Field("custId") String custId);

    /**
     * [获取最低额度]
     */
    @FormUrlEncoded
    @POST("v3/pay/getMinChargeAmount")
    public Call<ResponseData<MinAmountModel>> getMinAmount(@Field("act") int act,
                                                           @Field("custId") String custId);

    /**
     * act	接口标识	1
     * payWay 支付方式	1
     * orderSrc 金额	1
     * orderAmount  通道
     * custId	用户Id
     * currency 货币单位
     */
    @FormUrlEncoded
    @POST("v3/pay/getNewPayFlowId")
    public Call<ResponseData<PaySignModel>> payProvingSign(@Field("act") int act,
                                                           @Field("custId") String custId,
                                                           @Field("payWay") String channel,
                                                           @Field("orderSrc") String money,
                                                           @Field("orderAmount") String types,
                                                           @Field("currency") String currency);


    /**
     * act	接口标识	1
     * password	支付密码
     * custId	用户Id
     * payType 支付方式(0积分，1会员)--0
     * transferMoney 支付金额
     * ----在打赏的时候多两个参数
     * type 类型，红包：redPacket
     */
    @FormUrlEncoded
    @POST("v2/collection/transfer")
    public Call<ResponseData<ForwardModel>> forwardCircle(@Field("act") int act,
                                                          @Field("type") int type,
                                                          @Field("custId") String custId,
                                                          @Field("payType") int payType,
                                                          @Field("authorId") String authorId,
                                                          @Field("id") String id,
                                                          @Field("transferMoney") int forwardMoney,
                                                          @Field("isSendRedPacket") int isSendRedPacket,
                                                          @Field("packetType") int packetType,
                                                          @Field("totalCount") int totalCount,
                                                          @Field("amount") int amount,
                                                          @Field("payPassword") String password);


    /**
     * Posts to the same v2/collection/transfer path as forwardCircle, but leaves out packetType,
     * totalCount and amount and adds voucherId. isSendRedPacket is still an int and therefore
     * always sent, so the caller must choose its value. A null voucherId is dropped, so a forward
     * can go out with no voucher field at all. payPassword comes before voucherId here; both are
     * Strings, so a swapped call compiles.
     */
    @FormUrlEncoded
    @POST("v2/collection/transfer")
    public Call<ResponseData<ForwardModel>> forwardCircleNoBag(@Field("act") int act,
                                                               @Field("type") int type,
                                                               @Field("custId") String custId,
                                                               @Field("payType") int payType,
                                                               @Field("authorId") String authorId,
                                                               @Field("id") String id,
                                                               @Field("transferMoney") int forwardMoney,
                                                               @Field("isSendRedPacket") int isSendRedPacket,
                                                               @Field("payPassword") String password,
                                                               @Field("voucherId") String voucherId);

    /**
     * 转发收益统计
     */
    @FormUrlEncoded
    @POST("v2/collection/getUserStatistics")
    public Call<ResponseData<ForwardIncomeModel>> getForwardIncome(@Field("act") int act,
                                                                   @Field("custId") String custId);


    /**
     * [修改头像]
     */
    @FormUrlEncoded
    @POST("v3/user/modify")
    public Call<ResponseData> editSaveHeadImg(@Field("act") int act,
                                              @Field("custId") String custId,
                                              @Field("headImg") String imgPath);


    /**
     * 免密支付开关
     */
    @FormUrlEncoded
    @POST("v3/pay/setFreePay")
    public Call<ResponseData> closeOrOpenPay(@Field("act") int act,
                                             @Field("custId") String custId,
                                             @Field("type") int type,//1打开免密支付 0关闭免密支付
                                             @Field("password") String payWord);

    /**
     * 找回交易密码
     * act	接口标识	1
     * custId	用户Id
     * payPassword	支付密码
     * phyName	身份证姓名
     * phyCardNo 身份证号码
     */
    @FormUrlEncoded
    @POST("v3/pay/setPayPassword")
    public Call<ResponseData> forgetPayPw(@Field("act") int act,
                                          @Field("custId") String custId,
                                          @Field("payPassword") String payWord,
                                          @Field("phyName") String name,//实名
                                          @Field("phyCardNo") String id);//身份证号码


    /**
     * [修改昵称]
     */
    @FormUrlEncoded
    @POST("v3/user/modify")
    public Call<ResponseData> editSaveNickName(@Field("act") int act,
                                               @Field("custId") String custId,
                                               @Field("nickName") String nickName);

    /**
     * [修改地址]
     */
    @FormUrlEncoded
    @POST("v3/user/modify")
    public Call<ResponseData> editSaveAress(@Field("act") int act,
                                            @Field("custId") String custId,
                                            @Field("location") String location);

    /**
     * [修改简介]
     */
    @FormUrlEncoded
    @POST("v3/user/modify")
    public Call<ResponseData> editSaveDesc(@Field("act") int act,
                                           @Field("custId") String custId,
                                           @Field("desc") String desc);

    /**
     * [修改签名]
     */
    @FormUrlEncoded
    @POST("v3/user/modify")
    public Call<ResponseData> editSaveSignature(@Field("act") int act,
                                                @Field("custId") String custId,
                                                @Field("signature") String signature);


    /**
     * [修改性别]
     */
    @FormUrlEncoded
    @POST("v3/user/modify")
    public Call<ResponseData> editSaveSex(@Field("act") int act,
                                          @Field("custId") String custId,
                                          @Field("sex") String sex);

    /**
     * 列表页
     * act	接口标识	1
     * clubIds	圈子对象Id
     */
    @FormUrlEncoded
    @POST("v2/collection/getMyClubBonud")
    public Call<ResponseData<List<CircleListModel>>> getMyClubForward(@Field("act") int act,
                                                                      @Field("clubIds") String clubIds);


    /**
     * 点击圈子进行3W和5W的排列
     *
     * @param act    1
     * @param indexId id排序顺位 默认 0
     * @param type   0 3w排行 1 5w排序
     */
    @FormUrlEncoded
    @POST("v2/collection/nextListV2")
    public Call<ResponseData<List<CircleListModel>>> getCircleNewList(@Field("act") int act,
                                                                      @Field("loginUserId") String loginId,
                                                                      @Field("type") int type,
                                                                      @Field("transferPrice") String price,
                                                                      @Field("start") int start,
                                                                      @Field("limit") int limitPage,
                                                                      @Field("indexId") String indexId);


    /**
     * 圈子的排列 默认3w 排序
     *
     * @param act 1
     */
    @FormUrlEncoded
    @POST("v2/collection/upList")
    public Call<ResponseData<List<CircleListModel>>> getCircleHistrys(@Field("act") int act,
                                                                      @Field("loginUserId") String loginId,
                                                                      @Field("type") int type,
                                                                      @Field("minId") int minId,
                                                                      @Field("start") int start,
                                                                      @Field("limit") int limitPage);


    /**
     * 收益
     *
     * @param act
     * @param clubId
     * @param custId
     * @return
     */
    @FormUrlEncoded
    @POST("v2/collection/getClubBonud")
    public Call<ResponseData<List<CircleListModel>>> getClubInCome(@Field("act") int act,
                                                                   @Field("clubId") String clubIds,
                                                                   @Field("custId") String custId);


    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("v2/collection/deleteComment")
    public Call<ResponseData> circleDeleteComment(@Field("act") String act,
                                                  @Field("id") String id,
                                                  @Field("custId") String custId,
                                                  @Field("clubId") String clubId);

    /**
     * 添加关注
     */
    @FormUrlEncoded
    @POST("v2/relation/save")
    public Call<ResponseData<FriendRelationModel>> saveFriend(@Field("act") int act,
                                                              @Field("custId") String custId,
                                                              @Field("type") int friendType,
                                                              @Field("fid") String fid,
                                                              @Field("action") int action);


    /**
     * 好友统计
     */
    @FormUrlEncoded
    @POST("v3/friend/stats")
    public Call<ResponseData<List<FriendStatsModel>>> friendStats(@Field("custId") String custId);


    /**
     * 用户关注点赞数
     */
    @FormUrlEncoded
    @POST("v2/relation/stats")
    public Call<ResponseData<MinAmountModel>> getFriendStars(@Field("act") int act,
                                                             @Field("custId") String custId);


    /**
     * 好友列表
     */
    @FormUrlEncoded
    @POST("v3/friend/listAllFriend")
    public Call<ResponseData<List<BaseInfo>>> friendList(@Field("custId") String custId);

    /**
     * 好友请求列表
     */
    @FormUrlEncoded
    @POST("v3/friend/listRequire")
    public Call<ResponseData<List<FriendRequireModel>>> requireList(@Field("custId") String custId,
                                                                    @Field("limit") int limit,
                                                                    @Field("start") int start);

    /**
     * 用户的关注列表
     */
    @FormUrlEncoded
    @POST("v2/relation/listAll")
    public Call<ResponseData<List<BaseInfo>>> getFriendList(@Field("act") int act,
                                                            @Field("custId") String custId,
                                                            @Field("type") int type);


    /**
     * 用户的粉丝列表
     */
    @FormUrlEncoded
    @POST("v2/relation/listFans")
    public Call<ResponseData<List<BaseInfo>>> getFansList(@Field("act") int act,
                                                          @Field("custId") String custId,
                                                          @Field("start") int start,
                                                          @Field("limit") int limit);

    /**
     * 用户详情页
     */
    @FormUrlEncoded
    @POST("v3/user/find")
    public Call<ResponseData<FriendInfoModel>> getFriendDetail(@Field("act") int act,
                                                               @Field("custId") String custId,
                                                               @Field("fid") String fid);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("v2/reported/save")
    public Call<ResponseData> report(@Field("custId") String custId,
                                     @Field("type") int type,
                                     @Field("sourceId") String sourceId,
                                     @Field("content") String content);


    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/like")
    public Call<ResponseData> adLikeIt(@Field("act") String act,
                                       @Field("adsId") String infoId,
                                       @Field("custId") String custId,
                                       @Field("like") int like);


    /**
     * Deletes a comment on an advert; the parameter named id fills the commentId field. No adsId
     * is sent, unlike adPushComment and adLikeIt, which name the advert with adsId. act is a
     * String, as in the other advert comment calls.
     */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/deleteComment")
    public Call<ResponseData> adDeleteComment(@Field("act") String act,
                                              @Field("commentId") String id,
                                              @Field("custId") String custId);

    /**
     * custId	用户Id
     * date 日期
     * type	资金类型
     * start  当前页数
     * limit	步长
     */
    @FormUrlEncoded
    @POST("v3/pay/getOrderList")
    public Call<ResponseData<List<BillDetailModel>>> getBillList(@Field("act") int act,
                                                                 @Field("custId") String custId,
                                                                 @Field("date") String action,
                                                                 @Field("type") int type,
                                                                 @Field("start") int startTime,
                                                                 @Field("limit") int endTime);

    /**
     * 作品排行列表
     */
    @FormUrlEncoded
    @POST("v2/opus/getInfoRankByList")
    public Call<ResponseData<List<OpusData>>> getOpusArticleList(@Field("act") int act,
                                                                 @Field("rankType") String categroy,
                                                                 @Field("loginUserId") String custId,
                                                                 @Field("start") int page,
                                                                 @Field("limit") int liimt);

    /***
     * 作品搜索
     * @return
     */
    @FormUrlEncoded
    @POST("v2/opus/search")
    public Call<ResponseData<SearchData>> searchCircle(@Field("act") int act,
                                                       @Field("keyword") String type,
                                                       @Field("start") int start,
                                                       @Field("loginUserId") String custId,
                                                       @Field("limit") int limit);

    //类型 -1键盘搜索 0 店主搜索 1个人搜索 2用户搜索 3商品搜索
    @FormUrlEncoded
    @POST("v3/search/dynamic")
    public Call<ResponseData<List<V3CircleTransfer>>> searchDymanic(@Field("act") int act,
                                                                    @Field("type") int type,
                                                                    @Field("keyWord") String cotnent,
                                                                    @Field("start") int start,
                                                                    @Field("loginUserId") String custId,
                                                                    @Field("limit") int limit);

    //搜索用户
    @FormUrlEncoded
    @POST("v3/search/cust")
    public Call<ResponseData<List<BaseInfo>>> searchFriend(@Field("custId") String custId,
                                                           @Field("keyWord") String cotnent,
                                                           @Field("start") int start,
                                                           @Field("limit") int limit);

    //综合搜索
    @FormUrlEncoded
    @POST("v3/search/all")
    public Call<ResponseData<V3SearchData>> v3HomeSearch(@Field("custId") String custId,
                                                         @Field("keyWord") String keyWord);

    /***
     "custId": "用户id",
     "act": 1,
     "start":页码
     "type": "0最新作品 1 点赞，2点赞超过500个 3收藏超过100个，4新人榜，5圈子3.0 6写手榜单 7 排行榜 8 圈子 9 软文",
     * @return
     */
    @FormUrlEncoded
    @POST("v3/search/transfer")
    public Call<ResponseData<List<V3CircleTransfer>>> searchCircle(@Field("act") int act,
                                                                   @Field("type") int type,
                                                                   @Field("keyWord") String cotnent,
                                                                   @Field("start") int start,
                                                                   @Field("custId") String custId,
                                                                   @Field("limit") int limit);


    /***
     "custId": "用户id",
     "act": 1,
     "start":页码
     "type": "0最新作品 1 点赞，2点赞超过500个 3收藏超过100个，4新人榜，5圈子3.0 6写手榜单 7 排行榜 8 圈子 9 软文",
     * @return
     */

    @FormUrlEncoded
    @POST("v3/search/transfer")
    public Call<ResponseData<List<SearchOpusData>>> getHadTypeOpusList(@Field("act") int act,
                                                                       @Field("type") int type,
                                                                       @Field("keyword") String content,
                                                                       @Field("start") int start,
                                                                       @Field("loginUserId") String loginId,
                                                                       @Field("limit") int limit);

    //不限类型搜索
    @FormUrlEncoded
    @POST("v3/search/transfer")
    public Call<ResponseData<List<SearchOpusData>>> getOpusNoTypeList(@Field("act") int act,
                                                                      @Field("keyword") String content,
                                                                      @Field("start") int start,
                                                                      @Field("loginUserId") String loginId,
                                                                      @Field("limit") int limit,
                                                                      @Field("infoCategory") String categroy);

    /**
     * 决定选中类型
     *
     * @param act  1
     * @param type 0 类型 1创作 2 阅读
     */
    @FormUrlEncoded
    @POST("v2/opus/getTags")
    public Call<ResponseData<List<OpusTag>>> getOpusTag(@Field("act") int act,
                                                        @Field("type") String type);

    /**
     * 收藏列表
     *
     * @param act         1
     * @param custId      用户ID
     * @param loginUserId
     * @param start       cs开始
     * @param limit       步长
     */
    @FormUrlEncoded
    @POST("v2/opus/getCollectList")
    public Call<ResponseData<List<CollectionModel>>> getCollectionList(@Field("act") int act,
                                                                       @Field("custId") String custId,
                                                                       @Field("loginUserId") String userId,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);


    /***
     *
     "act": 1,
     "start":页码
     "limit":每页条数
     * @return
     */

    @FormUrlEncoded
    @POST("v2/opus/getTagsInfoByList")
    public Call<ResponseData<List<OpusData>>> searchOpusTagInfoList(@Field("act") int act,
                                                                    @Field("loginUserId") String id,
                                                                    @Field("type") int type,
                                                                    @Field("tag") String tagName,
                                                                    @Field("start") int start,
                                                                    @Field("limit") int limit);

    /**
     * 设置作品已读状态
     *
     * @param act      1
     * @param custId   作品ID
     * @param infoId   用户ID
     * @param infoType 类型code
     */
    @FormUrlEncoded
    @POST("v2/opus/setInfoReadStatus")
    public Call<ResponseData> setOpusRead(@Field("act") int act,
                                          @Field("infoId") String custId,
                                          @Field("custId") String infoId,
                                          @Field("infoType") int infoType);

    /**
     * 圈子转发列表
     *
     * @param act  1
     * @param id   圈子ID
     */
    @FormUrlEncoded
    @POST("v2/collection/getClubTransferList")
    public Call<ResponseData<List<OpusZhuanModel>>> getOpusZhuanList(@Field("act") String act,
                                                                     @Field("id") String id,
                                                                     @Field("start") String pageIndex,
                                                                     @Field("limit") String limit,
                                                                     @Field("loginUserId") String custId);

    /**
     * 圈子一级转发列表
     */
    @FormUrlEncoded
    @POST("v2/collection/getClubLevel1")
    public Call<ResponseData<List<OpusZhuanModel>>> getCircleZhuanList(@Field("act") String act,
                                                                       @Field("clubId") String clubId,
                                                                       @Field("start") String pageIndex,
                                                                       @Field("limit") String limit,
                                                                       @Field("loginUserId") String custId);

    /**
     * 圈子铭细
     *
     * @param act     1
     * @param loginId 登录者ID Id
     * @param clubId  圈子ID
     */
    @FormUrlEncoded
    @POST("v2/collection/transferClubDetail")
    public Call<ResponseData<V3TransferDetail>> transferClubDetail(@Field("act") String act, @Field("loginUserId") String loginId,
                                                                 @Field("clubId") String clubId);

    /**
     * 圈子排行
     *
     * @param act    1
     * @param custId 用户ID
     * @param start  当前页数
     * @param limit  步长
     */
    @FormUrlEncoded
    @POST("v2/rank/getClubRank")
    public Call<ResponseData<List<ClubRankModel>>> getClubRank(@Field("act") int act,
                                                               @Field("custId") String custId,
                                                               @Field("start") int start,
                                                               @Field("limit") int limit);

    /**
     * 作者排行
     */
    @FormUrlEncoded
    @POST("v2/rank/getAuthorRank")
    public Call<ResponseData<List<AuthorRankModel>>> getAuthorRank(@Field("act") int act,
                                                                   @Field("custId") String custId,
                                                                   @Field("start") int start,
                                                                   @Field("limit") int limit);

    /**
     * 用户排行
     */
    @FormUrlEncoded
    @POST("v2/rank/getCustRank")
    public Call<ResponseData<List<CustRankModel>>> getCustRank(@Field("act") int act,
                                                               @Field("custId") String custId,
                                                               @Field("start") int start,
                                                               @Field("limit") int limit);

    /**
     * 圈子统计
     *
     * @param act         1
     * @param custId      用户ID
     * @param clubId      圈子ID
     * @param loginUserId 登录用户ID 点赞收藏使用
     */
    @FormUrlEncoded
    @POST("v2/collection/getClubStatistics")
    public Call<ResponseData<ClubStats>> getClubStats(@Field("act") String act,
                                                      @Field("custId") String custId,
                                                      @Field("clubId") String clubId,
                                                      @Field("loginUserId") String loginUserId);


    /**
     * 圈子详情具体转发
     */
    @FormUrlEncoded
    @POST("v2/collection/detail")
    public Call<ResponseData<OpusDetail>> getCircleDetail(@Field("act") int act,
                                                          @Field("loginUserId") String loginId,
                                                          @Field("clubId") String custId,
                                                          @Field("infoId") String id,
                                                          @Field("start") String pageSize,
                                                          @Field("limit") String start);


    /**
     * 评论列表
     *
     * @param act    1
     * @param id     作品ID
     * @param custId 用户ID
     * @param start  cs开始
     * @param limit  步长
     */
    @FormUrlEncoded
    @POST("v2/opus/getCommentList")
    public Call<ResponseData<List<OpusCommentModel>>> getCommentList(@Field("act") String act,
                                                                     @Field("infoId") String id,
                                                                     @Field("custId") String custId,
                                                                     @Field("start") int start,
                                                                     @Field("limit") int limit);

    /**
     * 评论列表
     *
     * @param act    1
     * @param id     广告ID
     * @param custId 用户ID
     * @param start  cs开始
     * @param limit  步长
     */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/getCommentList")
    public Call<ResponseData<List<OpusCommentModel>>> getAdCommentList(@Field("act") String act,
                                                                       @Field("adsId") String id,
                                                                       @Field("custId") String custId,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);

    /**
     * 点赞
     *
     * @param act    1
     * @param adsId
     * @param custId 用户ID
     * @param start  cs开始
     * @param limit  步长
     */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/getLikeList")
    public Call<ResponseData<List<ZanModel>>> getAdLikeList(@Field("act") String act,
                                                            @Field("adsId") String id,
                                                            @Field("custId") String custId,
                                                            @Field("start") int start,
                                                            @Field("limit") int limit);

    /**
     * [圈子评论]
     * act	接口标识	1
     * id	ID
     * custId	用户ID 写本人
     * content	内容
     */
    @FormUrlEncoded
    @POST("v2/collection/comment")
    public Call<ResponseData> circlePushComment(@Field("act") String act,
                                                @Field("id") String id,
                                                @Field("custId") String custId,
                                                @Field("content") String content);

    /**
     * [圈子的评论回复]
     * act	接口标识	1
     * id	ID （作品交易 评论ID回复）
     * custId	用户ID 写本人
     * replyBy	回复人的Id就是前面内容的id
     * replyId	需要回复的Id，没用了就为空
     * content	内容
     */
    @FormUrlEncoded
    @POST("v2/collection/reply")
    public Call<ResponseData> circlePushReply(@Field("act") String act,
                                              @Field("id") String id,
                                              @Field("custId") String custId,
                                              @Field("content") String content,
                                              @Field("replyBy") String replyBy,
                                              @Field("replyId") String replyId);

    /**
     * 广告评论
     *
     * @param act      1
     * @param id       广告ID
     * @param custId   用户ID 写本人
     * @param content  内容
     */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/comment")
    public Call<ResponseData> adPushComment(@Field("act") String act,
                                            @Field("adsId") String id,
                                            @Field("custId") String custId,
                                            @Field("content") String content);

    /*
    回复
    */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/reply")
    public Call<ResponseData> adPushReply(@Field("act") String act,
                                          @Field("adsId") String id,
                                          @Field("custId") String custId,
                                          @Field("content") String content,
                                          @Field("replyBy") String replyBy,
                                          @Field("replyId") String replyId);

    /**
     * @param act         1
     * @param adsType     1新品推荐，4首页推荐
     * @param loginUserId 用户ID
     * @param pageSize    当前页
     * @param start       步长
     */

    @FormUrlEncoded
    @POST("v3/advert/getAdverts")
    public Call<ResponseData<List<AdvModel>>> getAdvsList(@Field("act") int act,
                                                          @Field("adsType") String adsType,
                                                          @Field("custId") String loginUserId,
                                                          @Field("start") int pageSize,
                                                          @Field("limit") int start);

    /**
     * 广告
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/config/getIndexAdvertConfig")
    public Call<ResponseData<StartAdvModel>> getStartAdv(@Field("act") int act);

    /**
     * 广告
     * "adsType": "1",
     * "payDays": "7",
     * "adsTitle": "title",
     * "adsDesc": "简介",
     * "adsInfoPath": "图文信息",
     * "adsSmallPic": "缩略图",
     * "custId": "用户id",
     * "packetType": "红包类型 0 随机 1普通",
     * "packetAmount": "红包总金额",
     * "password": "密码"
     * "packetNum": "红包个数"
     * "picCount": "1只有1图",
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/advert/save")
    Call<ResponseData> publishRedAd(@Field("act") String act,
                                    @Field("adsTitle") String adsTitle,
                                    @Field("adsSmallPic") String adsSmallPic,
                                    @Field("picCount") int picCount,
                                    @Field("content") String adsTitle2,
                                    @Field("adsInfoPath") String adsInfoPath,
                                    @Field("adsType") int adsType,
                                    @Field("payDays") int payDays,
                                    @Field("wishUpDate") String wishUpDate,
                                    @Field("phone") String phone,
                                    @Field("custId") String custId,
                                    @Field("packetType") int packetType,
                                    @Field("packetAmount") long packetAmount,
                                    @Field("packetNum") long packetNum,
                                    @Field("password") String password,
                                    @Field("adsDesc") String adsDesc);


    /**
     * 广告
     * act: 1
     * adsId：广告ID
     * payDays 续费天数
     * wishUpDate 预期上线时间
     * custId 用户ID
     * packetType": 广告类型：（0随机，1平均）
     * packetAmount": 红包总金额,
     * packetNum": 红包个数
     * password 支付密码
     *
     * @param act adsId payDays wishUpDate custId packetType packetAmount packetNum password
     * @return
     */
    @FormUrlEncoded
    @POST("v3/advert/renew")
    Call<ResponseData> goAdvRenew(@Field("act") String act,
                                  @Field("adsId") String adsType,
                                  @Field("payDays") int title,
                                  @Field("wishUpDate") String desc,
                                  @Field("custId") String views,
                                  @Field("packetType") int goods,
                                  @Field("packetAmount") String adRefUrl,
                                  @Field("packetNum") int custId,
                                  @Field("password") String catalog);


    /**
     * 广告详情内容
     */

    @FormUrlEncoded
    @POST("v3/advert/getAdvertDetail")
    public Call<ResponseData<AdvModelDetail>> getAdvDetail(@Field("act") int act,
                                                           @Field("custId") String customId,
                                                           @Field("adsId") String adType,
                                                           @Field("start") int location,
                                                           @Field("limit") int limit);


    /**
     * 广告详情总数（各种数据）
     *
     * @param act   1
     */
    @FormUrlEncoded
    @POST("v2/advertcommentlike/getAdvertCount")
    public Call<ResponseData<AdvDetailCount>> getAdvDetailCount(@Field("act") int act,
                                                                @Field("adsId") String custId,
                                                                @Field("custId") String adsId);


    /**
     * 我的广告列表
     */

    @FormUrlEncoded
    @POST("v3/advert/getMyAdverts")
    public Call<ResponseData<MyBagAdvModel>> getMyAdvsList(@Field("act") int act,
                                                           @Field("custId") String customId,
                                                           @Field("adsType") String adType,
                                                           @Field("start") int location,
                                                           @Field("limit") int limit);


    /**
     * Fetches advert day pricing as a single AdDaysPrice. The first argument, named customId, is
     * sent as act, and the second, named adType, is sent as custId. Callers must pass the act
     * value first and the user id second, since both are Strings and the compiler accepts either
     * order.
     */
    @FormUrlEncoded
    @POST("v3/advert/getAdvertPrice")
    public Call<ResponseData<AdDaysPrice>> getAdDayPrice(@Field("act") String customId,
                                                         @Field("custId") String adType);


    /**
     * 广告退款
     */

    @FormUrlEncoded
    @POST("v3/advert/returnAds")
    public Call<ResponseData<MyAdvModel>> requestBackMoney(@Field("act") int act,
                                                           @Field("adsId") String customId,
                                                           @Field("custId") String adType);

    /**
     * 客服
     *
     * @param act 1
     * @return
     */
    @FormUrlEncoded
    @POST("v3/config/getCustomConfig")
    public Call<ResponseData<CustormServiceModel>> getCustomerService(@Field("act") int act);

    /**
     * custId
     * limit--步长
     * start _ cs开始
     */
    @FormUrlEncoded
    @POST("v2/opus/list")
    public Call<ResponseData<List<OpusData>>> getOpusList(@Field("act") int act,
                                                          @Field("custId") String customId,
                                                          @Field("category") String type,
                                                          @Field("loginUserId") String loginUserId,
                                                          @Field("type") Integer rankType,
                                                          @Field("start") int page,
                                                          @Field("limit") int liimt);


    /**
     * 我的作品列表
     */
    @FormUrlEncoded
    @POST("v2/opus/list")
    public Call<ResponseData<List<OpusData>>> getMyOpusList(@Field("act") int act,
                                                            @Field("custId") String customId,
                                                            @Field("loginUserId") String loginUserId,
                                                            @Field("start") int start,
                                                            @Field("limit") int page);


    //公告列表
    @FormUrlEncoded
    @POST("v3/notice/getNoticeList")
    public Call<ResponseData<List<NoticeModel>>> getNoticeList(@Field("act") int act,
                                                               @Field("start") int start,
                                                               @Field("limit") int page);

    //红包领取详情
    @FormUrlEncoded
    @POST("v3/redbag/receiveList")
    public Call<ResponseData<RedBagDetailModel>> LookBagDetail(@Field("act") int act,
                                                               @Field("redpacketId") String id,
                                                               @Field("custId") String custId,
                                                               @Field("start") int start,
                                                               @Field("limit") int limit);


    //查询可用抵用卷列表
    @FormUrlEncoded
    @POST("v3/voucher/getUseableVoucher")
    public Call<ResponseData<Ticket>> MatchVoucher(@Field("cost") String cost,
                                                   @Field("custId") String custId,
                                                   @Field("type") int type);


    //抵用卷
    @FormUrlEncoded
    @POST("v3/voucher/getMyVoucher")
    public Call<ResponseData<List<Ticket>>> getMyVoucher(@Field("status") int status,
                                                         @Field("custId") String custId,
                                                         @Field("start") int start,
                                                         @Field("limit") int limit);

    /**
     * 晒一晒列表
     */
    @FormUrlEncoded
    @POST("v3/shine/listFeed")
    public Call<ResponseData<List<ShowListModel>>> getShowList(@Field("custId") String custId,
                                                               @Field("start") int start,
                                                               @Field("limit") int limit);

    /**
     * 指定用户的晒一晒列表
     */
    @FormUrlEncoded
    @POST("v3/shine/list")
    public Call<ResponseData<List<ShowListModel>>> getSpecifiedShowList(@Field("custId") String custId,
                                                                        @Field("fid") String fid,
                                                                        @Field("start") int start,
                                                                        @Field("limit") int limit,
                                                                        @Field("act") String act);

    /**
     * 广场晒一晒列表
     */
    @FormUrlEncoded
    @POST("v3/shine/squareShineList")
    public Call<ResponseData<List<ShowListModel>>> getSquareShowList(@Field("custId") String custId,
                                                                     @Field("sid") int sid,
                                                                     @Field("limit") int limit);

    /**
     * 晒一晒详情
     */
    @FormUrlEncoded
    @POST("v3/shine/detail")
    public Call<ResponseData<ShowListModel>> getShowDetail(@Field("act") int act,
                                                           @Field("sid") int sid,
                                                           @Field("custId") String custId);

    /**
     * 发布晒一晒
     */
    @FormUrlEncoded
    @POST("v3/shine/save")
    public Call<ResponseData<ShowListModel>> publishShow(@Field("custId") String custId,
                                                         @Field("content") String content,
                                                         @Field("videoPic") String videoPic,
                                                         @Field("videoUrl") String videoUrl,
                                                         @Field("pics") String pics,
                                                         @Field("link") String link,
                                                         @Field("title") String title,
                                                         @Field("preContent") String preContent,
                                                         @Field("type") int type,
                                                         @Field("preImg") String preImg);

    /**
     * 删除晒一晒
     */
    @FormUrlEncoded
    @POST("v3/shine/delete")
    public Call<ResponseData> deleteShow(@Field("act") int act,
                                         @Field("sid") int sid,
                                         @Field("custId") String custId);

    /**
     * 晒一晒点赞
     */
    @FormUrlEncoded
    @POST("v3/shine/like")
    public Call<ResponseData> rateShow(@Field("act") int act,
                                       @Field("sid") int sid,
                                       @Field("custId") String custId,
                                       @Field("action") int action);

    /**
     * 晒一晒点赞列表
     */
    @FormUrlEncoded
    @POST("v3/shine/likeList")
    public Call<ResponseData<List<RateModel>>> getShowLikeList(@Field("sid") int sid,
                                                               @Field("custId") String custId,
                                                               @Field("limit") int limit,
                                                               @Field("lid") int lid,
                                                               @Field("act") int act);

    /**
     * 晒一晒全部点赞
     */
    @FormUrlEncoded
    @POST("v3/shine/likeListAll")
    public Call<ResponseData<List<RateModel>>> getAllShowLikeList(@Field("sid") int sid,
                                                                  @Field("custId") String custId,
                                                                  @Field("act") int act);

    /**
     * 晒一晒评论
     */
    @FormUrlEncoded
    @POST("v3/shine/comment")
    public Call<ResponseData<CommentModel>> commentShow(@Field("act") int act,
                                                        @Field("sid") int sid,
                                                        @Field("custId") String custId,
                                                        @Field("authorCustId") String authorCustId,
                                                        @Field("content") String content);

    /**
     * 删除晒一晒评论
     */
    @FormUrlEncoded
    @POST("v3/shine/commentDelete")
    public Call<ResponseData> deleteComment(@Field("sid") int sid,
                                            @Field("cid") String cid,
                                            @Field("custId") String custId,
                                            @Field("act") int act);

    /**
     * 晒一晒评论列表
     */
    @FormUrlEncoded
    @POST("v3/shine/commentList")
    public Call<ResponseData<List<CommentModel>>> getShowCommentList(@Field("act") int act,
                                                                     @Field("sid") int sid,
                                                                     @Field("custId") String custId,
                                                                     @Field("limit") int limit,
                                                                     @Field("cid") int cid);

    /**
     * 晒一晒全部评论
     */
    @FormUrlEncoded
    @POST("v3/shine/commentListAll")
    public Call<ResponseData<List<CommentModel>>> getShowCommentListAll(@Field("sid") int sid,
                                                                        @Field("custId") String custId);

    /**
     * 彩种
     *
     * @param act 1
     * @return
     */
    @FormUrlEncoded
    @POST("v3/lottery/getAllClientKey")
    Call<ResponseData<List<LotteryAreaModel>>> getLotteryArea(@Field("act") int act);


    /**
     * 开奖历史
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v2/lottery/list")
    Call<ResponseData<List<LotteryModel>>> getLotteryHistory(@Field("act") int act,
                                                             @Field("start") int start,
                                                             @Field("limit") int limit);

    /**
     * 彩种详情
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v2/lottery/detail")
    Call<ResponseData<LotteryDetailModel>> getLotteryDetail(@Field("act") int act,
                                                            @Field("custId") String custId);


    /**
     * 开奖列表
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/lottery/getOpenList")
    Call<ResponseData<List<LotteryWinnerModel>>> getLotteryHistory1(@Field("act") int act,
                                                                    @Field("start") int start,
                                                                    @Field("limit") int limit,
                                                                    @Field("clientKey") String lotteryType,
                                                                    @Field("isNeedOld") int isOld);

    /**
     * 开奖详情
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/lottery/getOpenDetail")
    Call<ResponseData<List<LotteryPushInfo>>> getLotteryWinnerDetails(@Field("act") int act,
                                                                      @Field("stage") int stage,
                                                                      @Field("clientKey") String custId,
                                                                      @Field("isNeedOld") String isOld);

    /**
     * 我的彩票号码
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/lottery/getMyLottoCode")
    Call<ResponseData<List<LotteryCodeModel>>> getLotteryMyCodeHistory(@Field("act") int act,
                                                                       @Field("custId") String custId,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);

    /**
     * 彩种详情
     *
     * @param act
     * @return
     */
    @FormUrlEncoded
    @POST("v3/lottery/getMaxLotteryDetail")
    Call<ResponseData<LotteryDetailModel1>> getLotteryDetail1(@Field("act") int act,
                                                              @Field("custId") String custId,
                                                              @Field("clientKey") String clientKey);

    /***
     * 文章图片
     * <p>
     * "custId":"用户id",
     * "limit":"步长"
     * @return
     */
    @FormUrlEncoded
    @POST("v2/collection/getCustImg")
    public Call<ResponseData<String[]>> getCircleImgs(@Field("act") int act,
                                                      @Field("custId") String custId,
                                                      @Field("limit") int limit);

    /**
     * 跑马灯信息
     *
     * @param logged     act
     * @param clientKeys
     * @return
     */
    @FormUrlEncoded
    @POST("v3/lottery/getAllMaxLottoStageInfo")
    Call<ResponseData<MarqueeModel>> getMarqueeText(@Field("act") int logged,
                                                    @Field("clientKeys") String clientKeys);
}
