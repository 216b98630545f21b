/*
 * Presenter for the circle screens that turns view requests into Retrofit calls and turns the
 * replies into view updates. Each request method takes its service from attachView, or in a few
 * cases from a fresh Http.getCircleService call, builds one call, registers it with CallManager
 * and enqueues it. The callback then checks the HTTP status and the ResponseData ret code and
 * reports back through the attached IViewController using updateView, updateViewWithLoadMore,
 * updateViewWithFlag and onLoadingStatus. attachView must run before any request method, because
 * it sets the view, the context, the dynamic-list cache and both services. Paging state lives in
 * fields shared between methods: offset counters, plus a cursor taken from the id of the last
 * transfer item received.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.litesuits.common.utils.HexUtil;
import com.litesuits.common.utils.MD5Util;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.BannerAddSubjectModel;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.model.CircleStatsModel;
import com.rz.rz_rrz.model.FamousModel;
import com.rz.rz_rrz.model.HotSubjectModel;
import com.rz.rz_rrz.model.OpusData;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.RewardGiftModel;
import com.rz.rz_rrz.model.RewardModel;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3CommentModel;
import com.rz.rz_rrz.model.V3CommentRootModel;
import com.rz.rz_rrz.model.V3CommentStatusModel;
import com.rz.rz_rrz.model.V3RewardModel;
import com.rz.rz_rrz.model.V3SearchData;
import com.rz.rz_rrz.model.V3TransferDetail;
import com.rz.rz_rrz.model.V3TransferResult;
import com.rz.rz_rrz.model.V3ZanModel;
import com.rz.rz_rrz.model.V3ZanStatusModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.ACache;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;
import com.rz.rz_rrz.widget.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 圈子
 */
public class V3CirclePresenter extends GeneralPresenter<List<CircleDynamic>> {
    /**
     * Offset for getCircleDynamicList paging. A fresh load starts at 0 and each successful HTTP
     * reply adds 50. The transfer-list methods below also reset this field and add 20 to it, so it
     * is shared state, not private to one list.
     */
    private int dynamicPos = 0;
    /**
     * Offset for getCircleCollection paging. A fresh load resets it to 0 and each successful HTTP
     * reply adds 20, so the second page starts at 20.
     */
    private int collectPos = 0;
    /**
     * Offset for getCircleTransferCust paging. It is reset only by the loadMore overload and grows
     * by the page limit only when ret is 1.
     */
    private int custPos = 0;
    /**
     * Context taken from the view in attachView. It is used for string resources, network checks
     * and the local caches.
     */
    private Context mContext;
    private IViewController mView;
    /**
     * Running copy of every dynamic item loaded so far. A fresh load replaces it and a load-more
     * appends to it, and the whole list is then written to mCirclesCache.
     */
    private List<CircleDynamic> currentData = new ArrayList<>();
    /**
     * Cache of CircleDynamic entities built in attachView. getCircleDynamicList writes to it after
     * each successful page.
     */
    private EntityCache<CircleDynamic> mCirclesCache;
    /**
     * Circle service from Http.getCircleService. Only loadRewardGiftList and homeSearch use this
     * field; requestComment, requestReply and requestLike fetch the service again at call time.
     */
    private APIService mCircleService;
    /**
     * 当前圈子内容的id，用于分页
     */
    public int currentCircleId;
    /**
     * User service from Http.getUserService. It serves most requests here, including the circle
     * lists, comments, stats and transfers.
     */
    private APIService mUserService;
    /**
     * Flags passed to updateViewWithFlag so one view callback can tell which result arrived.
     * TAG_ZAN_LIST, TAG_REWARD_LIST, TAG_ZAN and TAG_DELETE_COMMENT are sent by the methods below.
     */
    public static final int TAG_ZAN_LIST = 1005;
    public static final int TAG_REWARD_LIST = 1004;
    public static final int TAG_ZAN = 1002;
    public static final int TAG_COMMENT_LIST = 1001;
    public static final int TAG_DELETE_COMMENT = 1003;
    public static final String TAG_REWARD = "tag_reward";
    public static final String TAG_FORWARD = "tag_forward";
    public static final String TAG_COMMENT = "tag_comment";
    public static final String TAG_LIKE = "tag_like";
    /**
     * Returns null whatever getCircleDynamicList has stored in mCirclesCache. Nothing is loaded
     * from the cache through this method.
     */
    @Override
    public List<CircleDynamic> getCacheData() {
        return null;
    }

    /**
     * Sets every field the request methods dereference. Any request made before this runs meets
     * null services or a null view.
     */
    @Override
    public void attachView(IViewController view) {
        // The view is stored before getContext is called, because the context is read from it and
        // then used to build the cache and both services.
        mView = view;
        mContext = getContext(mView);
        mCirclesCache = new EntityCache<>(mContext, CircleDynamic.class);
        mCircleService = Http.getCircleService(mContext);
        mUserService = Http.getUserService(mContext);
    }

    /**
     * Does no work. The view, context and services set in attachView stay in their fields.
     */
    @Override
    public void detachView() {
    }





    /**
     * 根据用户id获取圈子相关数据
     * @param userId
     * @param showLoadingStatus
     */
    public void getV3CircleByCust(String userId, final boolean showLoadingStatus) {
        // An empty user id is sent as null rather than as an empty string. For example, "" becomes
        // null and "42" is sent unchanged.
        if (TextUtils.isEmpty(userId)) {
            userId = null;
        }

        // Registering the call with CallManager before enqueue keeps a reference to the in-flight
        // request outside this method.
        Call<ResponseData<List<CircleEntrModle>>> call = mUserService.v3CircleByCust(userId);
        CallManager.add(call);
        // The BaseCallback handling runs first in both callbacks, then this method's own checks
        // follow.
        call.enqueue(new BaseCallback<ResponseData<List<CircleEntrModle>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<CircleEntrModle>>> call, Response<ResponseData<List<CircleEntrModle>>> response) {
                super.onResponse(call, response);
                // updateView runs for any non-empty list, but loading statuses reach the view only
                // when showLoadingStatus is true. A silent refresh therefore still updates the
                // data.
                if (response.isSuccessful()) {
                    ResponseData<List<CircleEntrModle>> res = response.body();
                    // Only ret 1 reads the payload. Ret 2, any other ret, a non-2xx reply and a
                    // network failure all report 302 with the load_fail text.
                    if (res.getRet() == 1) {
                        List<CircleEntrModle> model = res.getData();
                        if (model != null && model.size() != 0) {
                            mView.updateView(model);
                            if (showLoadingStatus) {
                                mView.onLoadingStatus(303, "");
                            }
                        } else {
                            if (showLoadingStatus) {
                                // No data
                                mView.onLoadingStatus(304, "");
                            }
                        }
                    }else if(res.getRet() == 2){
                        if (showLoadingStatus) {
                            mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                        }
                    } else {
                        if (showLoadingStatus) {
                            mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                        }
                    }
                }else {
                    if (showLoadingStatus) {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                }
            }

            // A transport failure reports the same 302 load_fail status, and only when
            // showLoadingStatus is set.
            @Override
            public void onFailure(Call<ResponseData<List<CircleEntrModle>>> call, Throwable t) {
                super.onFailure(call, t);
                if (showLoadingStatus) {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }
        });
    }

    /**
     * 获取动态列表数据
     * @param loadMore
     */
    public void getCircleDynamicList(final boolean loadMore) {
        // The logged-in id comes from Session, and an empty id is sent as null.
        String userid = Session.getUserId();
        if (TextUtils.isEmpty(userid)) {
            userid = null;
        }
        // A fresh load always asks for offset 0; a load-more asks for dynamicPos, 50 items at a
        // time. Example: a fresh load sends 0 and leaves dynamicPos at 50, and the next load-more
        // sends 50 and leaves it at 100.
        Call<ResponseData<List<CircleDynamic>>> call = mUserService.getCircleDynamic(userid, loadMore ? dynamicPos : 0, 50);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<CircleDynamic>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<CircleDynamic>>> call, Response<ResponseData<List<CircleDynamic>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<CircleDynamic>> res = response.body();
                    // The reset and the increment happen once an HTTP reply succeeds and before
                    // ret is checked. Any 2xx reply therefore advances the offset, including one
                    // with ret 2 or an empty list.
                    if (!loadMore) {
                        dynamicPos = 0;
                    }
                    dynamicPos +=50;
                    // Ret 1 with data hands the list to the view with the loadMore flag, followed
                    // by 303. Ret 1 with no data sends 304 instead.
                    if (res.getRet() == 1) {
                        List<CircleDynamic> model = res.getData();
                        if (model != null && model.size() != 0) {
                            mView.updateViewWithLoadMore(model, loadMore);
                            mView.onLoadingStatus(303, loadMore);
                        } else {
                            //没有更多数据
                            mView.onLoadingStatus(304, loadMore);
                        }
                        // cache data
                        try {
                            // A fresh load replaces currentData with a copy and caches just that
                            // page. A load-more appends and caches the whole accumulated list, so
                            // the cache holds every page seen since the last fresh load.
                            if (loadMore) {
                                currentData.addAll(model);
                            } else {
                                currentData = new ArrayList<>(model);
                            }
                            // If the data is null, the copy or addAll throws and the catch below
                            // logs it. The cache and currentData then stay as they were, and the
                            // view has already been told 304.
                            if (!loadMore) {
                                mCirclesCache.putListEntity(model);
                            } else {
                                // 更新currentData 到本地缓存
                                mCirclesCache.putListEntity(currentData);
                            }
                        }  catch (Exception e) {
                            // Caching runs after the view update, so a failure here is only logged
                            // under the "test" tag and doesn't change what the user sees.
                            e.printStackTrace();
                            Log.d("test", "cacheData failed " + e.getMessage());
                        }
                    }else if(res.getRet() == 2){
                        mView.onLoadingStatus(302, loadMore);
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                } else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<CircleDynamic>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
            }
        });
    }

    /**
     * 获取圈子入口列表
     */
    public void getCircleEntranceList(final int status) {
        // status goes to the server and comes back to the view as the flag of updateViewWithFlag,
        // so the view can tell the entrance lists apart.
        Call<ResponseData<List<CircleEntrModle>>> call = mUserService.getCircleEntrList(status);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<CircleEntrModle>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<CircleEntrModle>>> call, Response<ResponseData<List<CircleEntrModle>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<CircleEntrModle>> res = response.body();
                    if (res.getRet() == 1) {
                        List<CircleEntrModle> model = res.getData();
                        if (model != null && model.size() != 0) {
                            mView.updateViewWithFlag(model, status);
                            // Only the status 0 list is stored in ACache, under the key "cache".
                            // The cast requires the list the converter built to be Serializable at
                            // runtime.
                            if(status == 0) {
                                ACache mCache = ACache.get(mContext);
                                mCache.put("cache", (Serializable) model);
                            }
                            mView.onLoadingStatus(303, "");
                        } else {
                            //没有更多数据
                            mView.onLoadingStatus(304, "");
                        }
                    }else if(res.getRet() == 2){
                        mView.onLoadingStatus(302, res.getMsg());
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                }else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<CircleEntrModle>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }

    /**
     * 获取banner列表
     */
    public void getBannerList(final int stats) {
        // Without a network connection nothing is requested and the view gets no status at all.
        if (NetUtils.isNetworkConnected(mContext)) {
            // The fixed argument is passed to getBanner as it stands, and stats is echoed back as
            // the view flag.
            Call<ResponseData<List<BannerAddSubjectModel>>> call = mUserService.getBanner(520);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<BannerAddSubjectModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<BannerAddSubjectModel>>> call,
                                       Response<ResponseData<List<BannerAddSubjectModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<BannerAddSubjectModel>> res = response.body();
                        // Only ret 1 reaches the view, and the data is passed on even when it is
                        // null or empty. Every other outcome, including failure, is silent.
                        if (res.getRet() == 1) {
                            List<BannerAddSubjectModel> model = res.getData();
                            mView.updateViewWithFlag(model, stats);
                        }
                    }
                }

                // A failure only runs the base callback handling; the view hears nothing.
                @Override
                public void onFailure(Call<ResponseData<List<BannerAddSubjectModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }


/**
 * 获取热门话题列表
  */

    public void getSubjectList(final int stats) {
        // Same pattern as getBannerList: the request is made only when connected, with the fixed
        // argument "1", and stats comes back as the flag.
        if (NetUtils.isNetworkConnected(mContext)) {
            Call<ResponseData<List<HotSubjectModel>>> call = mUserService.getHotSubject("1");
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<HotSubjectModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<HotSubjectModel>>> call,
                                       Response<ResponseData<List<HotSubjectModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<HotSubjectModel>> res = response.body();
                        // Only ret 1 updates the view. Other ret codes, non-2xx replies and
                        // failures are ignored.
                        if (res.getRet() == 1) {
                            List<HotSubjectModel> model = res.getData();
                            mView.updateViewWithFlag(model, stats);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<HotSubjectModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

/*
* 获取名人荟萃列表
 */

    public void getFamousList(final int stats) {
        // Same pattern again, with the fixed argument "2". Each of the three list loaders uses its
        // own stats value so updateViewWithFlag can route the result.
        if (NetUtils.isNetworkConnected(mContext)) {
            Call<ResponseData<List<FamousModel>>> call = mUserService.getFamous("2");
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<FamousModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<FamousModel>>> call,
                                       Response<ResponseData<List<FamousModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<FamousModel>> res = response.body();
                        // The list goes straight to the view without a null or empty check.
                        if (res.getRet() == 1) {
                            List<FamousModel> model = res.getData();
                            mView.updateViewWithFlag(model, stats);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<FamousModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }


    /*
      获取转发内容详情
    * */
    public void getCircleTransferDetail(final int transferId) {
        // The numeric id is sent as its decimal string, for example 15 becomes "15", together with
        // the Session user id.
        Call<ResponseData<V3TransferDetail>> call = mUserService.v3CircleTransferDetail(String.valueOf(transferId), Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3TransferDetail>>() {
            @Override
            public void onResponse(Call<ResponseData<V3TransferDetail>> call, Response<ResponseData<V3TransferDetail>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3TransferDetail> res = response.body();
                    // Ret 1 sends the detail to updateView and then 303. Other ret codes and
                    // non-2xx replies use the one-argument onLoadingStatus(302), while a transport
                    // failure sends 302 with the load_fail text.
                    if (res.getRet() == 1) {
                        mView.updateView(res.getData());
                        mView.onLoadingStatus(303, "");
                    }else {
                        mView.onLoadingStatus(302);
                    }
                }else {
                    mView.onLoadingStatus(302);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3TransferDetail>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }

    /**
     * 获取转发广场列表
     *
     * @param loadMore 是否需要加载更多
     */
    public void getCircleSquareList( final boolean loadMore ) {
        // Paging here uses a cursor, not an offset: a load-more sends currentCircleId, the id of
        // the last item already shown, and a fresh load sends 0. Each page holds 20 items.
        Call<ResponseData<List<V3CircleTransfer>>> call = mUserService.getCircleSquareList(Session.getUserId() ,loadMore ? currentCircleId : 0 ,20);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<V3CircleTransfer>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<V3CircleTransfer>>> call, Response<ResponseData<List<V3CircleTransfer>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<V3CircleTransfer>> res = response.body();
                    // dynamicPos is reset and advanced here as well, although the request above
                    // takes its position from currentCircleId.
                    if (!loadMore) {
                        dynamicPos = 0;
                    }
                    dynamicPos +=20;
                    if (res.getRet() == 1) {
                        List<V3CircleTransfer> model = res.getData();
                        if (model != null && model.size() != 0) {
                            mView.updateViewWithLoadMore(model, loadMore);
                            // The cursor moves to the last item of the page. Example: a page
                            // ending with id 79 sets currentCircleId to 79, and the next load-more
                            // sends 79. A null last element leaves the cursor unchanged.
                            if (model.get(model.size() - 1) != null) {
                                // currentCircleId is also written by getTransferListByUser and
                                // getBeTransferList, so loading another of these lists moves the
                                // cursor this list uses.
                                currentCircleId = model.get(model.size() - 1).id;
                            }
                            mView.onLoadingStatus(303, loadMore);
                        } else {
                            mView.onLoadingStatus(304, loadMore);
                        }
                    }else if(res.getRet() == 2){
                        mView.onLoadingStatus(302, loadMore);
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                }else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<V3CircleTransfer>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
            }
        });
    }

    /**
     * 获取收藏列表数据
     *
     * @param loadMore
     */
    public void getCircleCollection(final boolean loadMore) {
        // An offset page of 20 starting at collectPos, or at 0 for a fresh load. Example: fresh
        // load sends 0 and collectPos becomes 20; the next load-more sends 20 and collectPos
        // becomes 40.
        Call<ResponseData<List<V3CircleTransfer>>> call = mUserService.getCircleCollect(Session.getUserId(), loadMore ? collectPos : 0, 20);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<V3CircleTransfer>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<V3CircleTransfer>>> call, Response<ResponseData<List<V3CircleTransfer>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<V3CircleTransfer>> res = response.body();
                    // As in the dynamic list, the offset moves on every 2xx reply before the ret
                    // check.
                    if (!loadMore) {
                        collectPos = 0;
                    }
                    collectPos +=20;
                    if (res.getRet() == 1) {
                        // The raw cast only changes the static type. Each element is still the
                        // V3CircleTransfer the converter built, so the view receives transfer
                        // objects.
                        List<CircleDynamic> model = (List<CircleDynamic>) (List) res.getData();
                        if (model != null && model.size() > 0) {
                            mView.updateViewWithLoadMore(model, loadMore);
                            mView.onLoadingStatus(303, loadMore);
                        }  else {
                            //没有更多数据
                            mView.onLoadingStatus(304, loadMore);
                        }
                    }else if (res.getRet() == 2){
                        mView.onLoadingStatus(302, res.getMsg());
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                } else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }

            }

            @Override
            public void onFailure(Call<ResponseData<List<V3CircleTransfer>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }

    /**
     * 删除收藏
     */
    public void requestDeleteCollected(final V3CircleTransfer circleTransfer) {
        // The record is named by its cid field together with the Session user id.
        Call<ResponseData> call = mUserService.deleteCircleCollect(Session.getUserId(), circleTransfer.cid);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData res = response.body();
                    // On ret 1 the same object is handed back through updateView, so the view can
                    // tell which item to drop. A non-2xx reply reports nothing.
                    if (res.getRet() == 1) {
                        mView.updateView(circleTransfer);
                        mView.onLoadingStatus(303, "取消成功");
                    }else {
                        mView.onLoadingStatus(302, "取消失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "取消失败");
            }
        });
    }



    /**
     * 提交评论
     */
    public void requestComment(String comment, int infoID) {
        // Without a network connection a toast is shown and no request is made. The view gets no
        // status in this case.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToastById(R.string.net_error);
            return;
        }
        // The circle service is fetched again here, not read from mCircleService. infoID is sent
        // as a string and the fourth argument is a fixed 0.
        Call<ResponseData<V3CommentStatusModel>> call = Http.getCircleService(mContext).v3Comment(String.valueOf(infoID), Session.getUserId(), comment , 0);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3CommentStatusModel>>() {

            @Override
            public void onResponse(Call<ResponseData<V3CommentStatusModel>> call, Response<ResponseData<V3CommentStatusModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3CommentStatusModel> res = response.body();
                    // Ret 1 sends the returned status model to the view first and the 303 message
                    // second. Any other ret, or a failure, sends 302 with the failure text; a
                    // non-2xx reply sends nothing.
                    if (res.getRet() == 1) {
                        V3CommentStatusModel statusModel = res.getData();
                        /**
                         * 评论成功
                         */
                        mView.updateView(statusModel);
                        mView.onLoadingStatus(303, "评论成功");
                    }else {
                        mView.onLoadingStatus(302, "评论失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3CommentStatusModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "评论失败");
            }
        });

    }




    /**
     * 评论回复
     */
    public void requestReply(String infoId, String comment, String replyId, String replyUserId ) {
        // Same network guard as requestComment: a toast is shown and the method returns before any
        // call is built.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToastById(R.string.net_error);
            return;
        }
        // The reply carries the target comment id and its author id alongside the content id and
        // the text. The fixed 0 matches the one sent by requestComment.
        Call<ResponseData<V3CommentStatusModel>> call = Http.getCircleService(mContext).v3CommentReply(String.valueOf(infoId), Session.getUserId(), comment , 0 , replyId, replyUserId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3CommentStatusModel>>() {

            @Override
            public void onResponse(Call<ResponseData<V3CommentStatusModel>> call, Response<ResponseData<V3CommentStatusModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3CommentStatusModel> res = response.body();
                    // The order is the reverse of requestComment: the 303 message is sent before
                    // updateView receives the status model.
                    if (res.getRet() == 1) {
                        V3CommentStatusModel statusModel = res.getData();
                        mView.onLoadingStatus(303, "回复成功");
                        mView.updateView(statusModel);
                    }else {
                        mView.onLoadingStatus(302, "回复失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3CommentStatusModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "回复失败");
            }
        });
    }


    /**
     * 点赞
     */
    public void requestLike(boolean isLike, String infoId) {
        // The last argument is 0 when isLike is true and 1 when it is false. For example,
        // requestLike(true, "9") sends 0 for content "9". No network check is made before the
        // call.
        Call<ResponseData> call = Http.getCircleService(mContext).v3Zan(String.valueOf(infoId), Session.getUserId(), 0, isLike ? 0 : 1);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<OpusData>> res = response.body();
                    // The success payload is ignored. The view receives an empty string with
                    // TAG_ZAN and has to refresh its own like state.
                    if (res.getRet() == 1) {
                        mView.updateViewWithFlag("",TAG_ZAN);
                    }else {
                        mView.onLoadingStatus(302, "点赞失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "点赞失败");
            }
        });
    }

    /**
     * 获取打赏礼品列表
     */
    public void loadRewardGiftList() {
        // Without a network connection a toast is shown and the method returns; otherwise status
        // 300 is sent before the request is enqueued.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.no_net_work));
            return;
        }
        mView.onLoadingStatus(300, "");
        Call<ResponseData<List<RewardGiftModel>>> call = mCircleService.v3CircleGetTransferPrice(Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<RewardGiftModel>>>() {

            @Override
            public void onResponse(Call<ResponseData<List<RewardGiftModel>>> call, Response<ResponseData<List<RewardGiftModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<RewardGiftModel>> res = response.body();
                    if (res.getRet() == 1) {
                        List<RewardGiftModel> mGifts = res.getData();
                        // A null or empty gift list ends with 304 and returns early, so nothing is
                        // written to the cache.
                        if (mGifts == null || mGifts.isEmpty()) {
                            mView.onLoadingStatus(304, "");
                            return;
                        }
                        // The view is told 303 and receives the list before it is cached under the
                        // tag "transfer". A cache error is printed and does not undo the update.
                        mView.onLoadingStatus(303, "");
                        mView.updateView(mGifts);
                        //缓存数据
                        try {
                            EntityCache<RewardGiftModel> cache = new EntityCache<>(mContext, RewardGiftModel.class);
                            cache.putListEntityAddTag(mGifts, "transfer");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                } else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<RewardGiftModel>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }


    /**
     * 获取圈子相关统计 作品/素材/丽人堂
     * @param userId
     */
    public void getCircleStats(String userId) {
        // The stats of the given user are fetched without any loading status. Only ret 1 with a
        // non-null model reaches the view.
        Call<ResponseData<CircleStatsModel>> call = mUserService.getCircleStats(userId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<CircleStatsModel>>() {
            @Override
            public void onResponse(Call<ResponseData<CircleStatsModel>> call, Response<ResponseData<CircleStatsModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<CircleStatsModel> res = response.body();
                    if (res.getRet() == 1) {
                        CircleStatsModel model = res.getData();
                        if (model != null ) {
                            mView.updateView(model);
                        }
                    }else if(res.getRet() == 2){
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<CircleStatsModel>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 获取当前用户的圈子相关统计 作品/素材/丽人堂，并缓存到本地
     */
    public void getCircleStats( ) {
        // Fetches stats for the Session user. A result is cached before the view sees it, so a
        // later screen can read it from EntityCache.
        Call<ResponseData<CircleStatsModel>> call = mUserService.getCircleStats(Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<CircleStatsModel>>() {
            @Override
            public void onResponse(Call<ResponseData<CircleStatsModel>> call, Response<ResponseData<CircleStatsModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<CircleStatsModel> res = response.body();
                    // Paths that don't return early all end at the final load_fail report. These
                    // are non-2xx replies, ret codes other than 1 or 2, and ret 1 with null data,
                    // which sends 304 first and then also reaches that report.
                    if (res.getRet() == 1) {
                        CircleStatsModel model = res.getData();
                        if (model != null ) {
                            //cache
                            EntityCache<CircleStatsModel> entityCache = new EntityCache<>(mContext, CircleStatsModel.class);
                            entityCache.putEntity(model);
                            mView.updateView(model);
                            return;
                        }
                        mView.onLoadingStatus(304, "");
                    }else if(res.getRet() == 2){
                        // Ret 2 shows the server message and returns, so the generic failure
                        // status below is skipped.
                        mView.onLoadingStatus(302, res.getMsg());
                        return;
                    }
                }
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }

            @Override
            public void onFailure(Call<ResponseData<CircleStatsModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }

    /**
     * 获取点赞状态
     */
    public void getZanStatus(String infoId) {
        // The like state of one content item for the Session user. Only ret 1 updates the view;
        // every other outcome is silent.
        Call<ResponseData<V3ZanStatusModel>> call = mUserService.v3ZanStats(infoId, Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3ZanStatusModel>>() {
            @Override
            public void onResponse(Call<ResponseData<V3ZanStatusModel>> call, Response<ResponseData<V3ZanStatusModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3ZanStatusModel> res = response.body();
                    if (res.getRet() == 1) {
                        V3ZanStatusModel model = res.getData();
                        mView.updateView(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3ZanStatusModel>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 获取评论列表数据
     */
    public void getCommentListData( String infoId, int start, int limit ,final boolean needMore ) {
        // start and limit go to the server unchanged. needMore is passed on as the view's loadMore
        // flag, so the caller decides whether the page is appended.
        Call<ResponseData<V3CommentRootModel>> call = mUserService.getCircleCommentList(infoId, Session.getUserId(), start, limit);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3CommentRootModel>>() {
            @Override
            public void onResponse(Call<ResponseData<V3CommentRootModel>> call, Response<ResponseData<V3CommentRootModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3CommentRootModel> res = response.body();
                    // Any ret other than 1 shows a "no more data" toast. A non-2xx reply or a
                    // failure shows nothing.
                    if (res.getRet() == 1) {
                        V3CommentRootModel model = res.getData();
                        mView.updateViewWithLoadMore(model, needMore);
                    }else {
                        Toasty.info(mContext, "没有更多数据").show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3CommentRootModel>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 删除评论
     */
    public void requestDeleteComment(final V3CommentModel commentModel) {
        // The network guard shows a toast and returns before the delete is sent.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToastById(R.string.net_error);
            return;
        }
        // The comment is named by getCommentId together with the Session user id.
        Call<ResponseData<V3CommentStatusModel>> call = mUserService.v3DeleteComment(commentModel.getCommentId(), Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3CommentStatusModel>>() {

            @Override
            public void onResponse(Call<ResponseData<V3CommentStatusModel>> call, Response<ResponseData<V3CommentStatusModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3CommentStatusModel> res = response.body();
                    // On ret 1 the same model goes back with TAG_DELETE_COMMENT, so the view can
                    // remove that entry, followed by a 303 success message. Every other outcome
                    // sends 302 with the failure text.
                    if (res.getRet() == 1) {
                        mView.updateViewWithFlag(commentModel, TAG_DELETE_COMMENT);
                        mView.onLoadingStatus(303, "删除成功");
                    }else {
                        mView.onLoadingStatus(302, "删除失败");
                    }
                }else {
                    mView.onLoadingStatus(302, "删除失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3CommentStatusModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "删除失败");
            }
        });
    }

    /**
     * 获取评论状态
     */
    public void getCommentStatus(String infoId, String custId) {
        // Unlike the other status calls, the user id is taken from the caller rather than from
        // Session.
        Call<ResponseData<V3CommentStatusModel>> call = mUserService.v3CommentStats(infoId, custId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3CommentStatusModel>>() {
            @Override
            public void onResponse(Call<ResponseData<V3CommentStatusModel>> call, Response<ResponseData<V3CommentStatusModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3CommentStatusModel> res = response.body();
                    // Only ret 1 updates the view; all other outcomes are silent.
                    if (res.getRet() == 1) {
                        V3CommentStatusModel statusModel = res.getData();
                        mView.updateView(statusModel);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<V3CommentStatusModel>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 获取被打赏列表
     */
    public void getRewardListData( String id, int infoId, int limit) {
        // The first page of rewards for infoId, up to limit entries, is requested with the Session
        // user, an empty string and start 0.
        Call<ResponseData<List<V3RewardModel>>> call = mUserService.v3CircleRewardList(Session.getUserId() , infoId , "" , 0 , limit);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<V3RewardModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<V3RewardModel>>> call,
                                   Response<ResponseData<List<V3RewardModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<V3RewardModel>> res = response.body();
                    if (res.getRet() == 1) {
                        // The raw cast changes only the static type. The elements stay the
                        // V3RewardModel objects the converter produced, and they are sent with
                        // TAG_REWARD_LIST.
                        List<RewardModel> modelList =  (List<RewardModel>) (List) res.getData();
                        mView.updateViewWithFlag(modelList, TAG_REWARD_LIST);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<V3RewardModel>>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 获取赞列表
     */
    public void getZanListData( String infoId, int limit) {
        // The first page of likes for infoId is requested: start is always 0 and limit sets the
        // size.
        Call<ResponseData<List<V3ZanModel>>> call = mUserService.v3ZanList(infoId, Session.getUserId() , 0 , limit);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<V3ZanModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<V3ZanModel>>> call,
                                   Response<ResponseData<List<V3ZanModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<V3ZanModel>> res = response.body();
                    // On ret 1 the list, possibly null, is sent with TAG_ZAN_LIST; other outcomes
                    // are silent.
                    if (res.getRet() == 1) {
                        List<V3ZanModel> modelList =  res.getData();
                        mView.updateViewWithFlag(modelList, TAG_ZAN_LIST);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<V3ZanModel>>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 根据用户编号获取转发所有列表
     *
     * @param loadMore 是否需要加载更多
     */
    public void getTransferListByUser( String custId, final boolean loadMore ) {
        // Cursor paging as in getCircleSquareList, but for the given custId. Load-more sends
        // currentCircleId and a fresh load sends 0, 20 items per page.
        Call<ResponseData<List<V3CircleTransfer>>> call = mUserService.v3CircleTransferOthers(custId,loadMore ? currentCircleId : 0 ,20);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<V3CircleTransfer>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<V3CircleTransfer>>> call, Response<ResponseData<List<V3CircleTransfer>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<V3CircleTransfer>> res = response.body();
                    if (!loadMore) {
                        dynamicPos = 0;
                    }
                    dynamicPos +=20;
                    if (res.getRet() == 1) {
                        List<V3CircleTransfer> model = res.getData();
                        if (model != null && model.size() != 0) {
                            mView.updateViewWithLoadMore(model, loadMore);
                            // Moves the cursor shared with the square list and getBeTransferList
                            // to the id of this page's last item.
                            if (model.get(model.size() - 1) != null) {
                                currentCircleId = model.get(model.size() - 1).id;
                            }
                            mView.onLoadingStatus(303, loadMore);
                        } else {
                            mView.onLoadingStatus(304, loadMore);
                        }
                    }else if(res.getRet() == 2){
                        mView.onLoadingStatus(302, loadMore);
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                }else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<V3CircleTransfer>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
            }
        });
    }


    /**
     * 获取他人转赠给我的列表
     *
     * @param loadMore 是否需要加载更多
     */
    public void getBeTransferList( String custId, final boolean loadMore ) {
        // Same cursor paging for the list of items others sent to custId, again sharing
        // currentCircleId.
        Call<ResponseData<List<V3CircleTransfer>>> call = mUserService.v3CircleOthersTransferMe(custId,loadMore ? currentCircleId : 0 ,20);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<V3CircleTransfer>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<V3CircleTransfer>>> call, Response<ResponseData<List<V3CircleTransfer>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<V3CircleTransfer>> res = response.body();
                    if (!loadMore) {
                        dynamicPos = 0;
                    }
                    dynamicPos +=20;
                    if (res.getRet() == 1) {
                        List<V3CircleTransfer> model = res.getData();
                        if (model != null && model.size() != 0) {
                            mView.updateViewWithLoadMore(model, loadMore);
                            // Example: if the last item has id 305, the next load-more asks for
                            // items after cursor 305.
                            if (model.get(model.size() - 1) != null) {
                                currentCircleId = model.get(model.size() - 1).id;
                            }
                            mView.onLoadingStatus(303, loadMore);
                        } else {
                            mView.onLoadingStatus(304, loadMore);
                        }
                    }else if(res.getRet() == 2){
                        mView.onLoadingStatus(302, loadMore);
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                }else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<V3CircleTransfer>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
            }
        });
    }

    /**
     * 圈子转赠
     *
     * authorId	原转发人ID
     appId	流派
     moduleId	题材（分类名称）
     infoId	作品ID
     infoTitle	标题
     infoDesc	描述信息
     infoThumbnail	作品封面
     infoPic	作品URL
     infoVideo	作品视频
     infoVideoPic	视频封面
     */
    public void circleTransfer( String parentId, String authorId, String appId, String moduleId, String infoId,
                                String infoTitle, String infoDesc, String infoThumbnail, String infoPic, String infoVideo,
                                String infoVideoPic, long price, final String password,String createTime) {
        // Only the part before the first dot is kept as the id. Example: "1234.5" becomes "1234"
        // and "abc" stays "abc". For "." the split returns an empty array, which the length check
        // guards, so the value stays ".".
        if(!TextUtils.isEmpty(infoId)){
            String[] s = infoId.split("\\.");
            if(s.length > 0) {
                infoId = s[0];
            }
        }
        // Each string goes through Protect.toNull before sending, while price and createTime pass
        // as given.
        Call<ResponseData<V3TransferResult>> call = mUserService.v3CircleTransfer(Protect.toNull(Session.getUserId()), Protect.toNull(parentId),
                Protect.toNull(authorId), Protect.toNull(appId), Protect.toNull(moduleId), Protect.toNull(infoId),
                Protect.toNull(infoTitle), Protect.toNull(infoDesc), Protect.toNull(infoThumbnail), Protect.toNull(infoPic),
                Protect.toNull(infoVideo), Protect.toNull(infoVideoPic), price,
                StringUtils.isEmpty(password)?"":HexUtil.encodeHexStr(MD5Util.md5(password)),createTime);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3TransferResult>>() {
            @Override
            public void onResponse(Call<ResponseData<V3TransferResult>> call,
                                   Response<ResponseData<V3TransferResult>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3TransferResult> res = response.body();
                    // A non-zero result id goes to updateView and returns. An id of 0 sends 304
                    // and then also reaches the final load_fail status, and a null result goes
                    // straight to that status.
                    if (res.getRet() == 1) {
                        V3TransferResult result = res.getData();
                        if (result != null) {
                            if (result.id != 0) {
                                mView.updateView(result.id);
                                return;
                            }
                            mView.onLoadingStatus(304, "");
                        }
                    }else if(res.getRet() == 2){
                        mView.onLoadingStatus(302, res.getMsg());
                        return;
                    }
                }
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }

            @Override
            public void onFailure(Call<ResponseData<V3TransferResult>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }

    /**
     * 加载可用优惠券列表
     * @param cost
     * @param type
     */
    public void matchVoucher(String cost,int type) {
        // Without a network connection, status 301 with the net_error text is sent and no request
        // is made. Otherwise 300 with data_loading is sent before the call.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.net_error));
            return;
        }
        mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        // cost and type are passed through unchanged with the Session user id.
        Call<ResponseData<Ticket>> call = mUserService.MatchVoucher(cost, Session.getUserId(), type);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<Ticket>>() {
            @Override
            public void onResponse(Call<ResponseData<Ticket>> call, Response<ResponseData<Ticket>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<Ticket> res = response.body();
                    if (res.getRet() == 1) {
                        Ticket model = res.getData();
                        // A non-null ticket sends 303 and then the ticket. A null ticket sends 305
                        // then 304, and a ret other than 1 sends the same two statuses in the
                        // reverse order.
                        if (model != null) {
                            mView.onLoadingStatus(303, "");
                            mView.updateView(model);
                        }else {
                            mView.onLoadingStatus(305, "");
                            mView.onLoadingStatus(304, "");
                        }
                    }else {
                        mView.onLoadingStatus(304, "");
                        mView.onLoadingStatus(305, "");
                    }
                }else {
                    // Non-2xx replies and transport failures both send 302 with an empty message.
                    mView.onLoadingStatus(302, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<Ticket>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "");
            }
        });
    }

    /**
     * 转赠他人列表
     */
    public void getCircleTransferCust(String custId, String transferId, String infoId, final boolean loadMore) {
        // A fresh load resets custPos so the request starts at 0; a load-more continues from
        // custPos. Both use a page size of 20. Example: fresh load sends 0, success moves custPos
        // to 20, then load-more sends 20.
        if (!loadMore) {
            custPos = 0;
        }
        getCircleTransferCust(custId, transferId, infoId, custPos, 20);
    }

    /**
     * 转赠他人列表
     */
    public void getCircleTransferCust(String custId, String transferId, String infoId, final int start, final int limit) {
        // Every id goes through Protect.toNull. start and limit are final so the callback can use
        // them to set custPos and the load-more flag.
        Call<ResponseData<List<CircleDynamic.User>>> call = mUserService.v3CircleGetCust(
                Protect.toNull(custId), Protect.toNull(transferId), Protect.toNull(infoId), start, limit);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<CircleDynamic.User>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<CircleDynamic.User>>> call,
                                   Response<ResponseData<List<CircleDynamic.User>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<CircleDynamic.User>> res = response.body();
                    if (res.getRet() == 1) {
                        // custPos grows by limit on every ret 1 reply, even an empty one. Calling
                        // this overload directly with other values also moves the counter used by
                        // the loadMore overload.
                        custPos = custPos + limit;
                        List<CircleDynamic.User> result = res.getData();
                        if (result != null && !result.isEmpty()) {
                            // Whether the page is appended follows from start alone: 0 is treated
                            // as a fresh load and any other value as a load-more. Example: start
                            // 20 gives true.
                            mView.updateViewWithLoadMore(result, start == 0 ? false : true);
                            mView.onLoadingStatus(303, start == 0 ? false : true);
                        }else {
                            mView.onLoadingStatus(304, start == 0 ? false : true);
                        }
                    }else if(res.getRet() == 2){
                        // Ret 2, other ret codes, non-2xx replies and failures all report 302 with
                        // the same load-more flag.
                        mView.onLoadingStatus(302, start == 0 ? false : true);
                    } else {
                        mView.onLoadingStatus(302, start == 0 ? false : true);
                    }
                }else {
                    mView.onLoadingStatus(302, start == 0 ? false : true);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<CircleDynamic.User>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, start != 0);
            }
        });
    }

    /**
     * 加载搜索数据
     * @param loadMore
     */
    public void homeSearch(String keyword, final boolean loadMore ) {
        // loadMore is not used for paging here. It is only forwarded with each status: 301 when
        // offline, 300 before the request.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
            return;
        }
        mView.onLoadingStatus(300, loadMore);

        // The keyword is sent as given with the Session user id passed through Protect.toNull, so
        // a repeated search returns the same kind of result.
        Call<ResponseData<V3SearchData>> call = mCircleService.v3HomeSearch(Protect.toNull(Session.getUserId()),keyword );
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<V3SearchData>>() {
            @Override
            public void onResponse(Call<ResponseData<V3SearchData>> call, Response<ResponseData<V3SearchData>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<V3SearchData> res = response.body();
                    // Only ret 1 with non-null data sends 303, hands the data to the view and
                    // returns. Every other reply falls through to the 302 status.
                    if (res.getRet() == 1) {
                        V3SearchData searchData = res.getData();
                        if (searchData != null) {
                            mView.onLoadingStatus(303, loadMore);
                            mView.updateView(searchData);
                            return;
                        }
                    }
                }
                mView.onLoadingStatus(302, loadMore);
            }

            // A transport failure sends the same 302 status with the loadMore flag.
            @Override
            public void onFailure(Call<ResponseData<V3SearchData>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
            }
        });
    }




}
