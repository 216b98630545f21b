/*
 * Loads the list of reward gifts, pages through the rewards given to an item or a circle, and
 * sends a gift. Each of these runs as an asynchronous Retrofit call on the service obtained in
 * attachView. attachView must run first, because it sets the view, context, gift cache and service
 * that every other method dereferences. Each call is registered with CallManager before it is
 * enqueued, and its callback maps the outcome onto numeric onLoadingStatus codes and, on success,
 * hands the data to the view. A non-empty gift list is also written to the EntityCache, so
 * getCacheData can return it later.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.RewardGiftModel;
import com.rz.rz_rrz.model.RewardModel;
import com.rz.rz_rrz.model.sendRewardModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The generic argument is the type getCacheData returns, which is the cached gift list.
 */
public class RewardPresenter extends GeneralPresenter<List<RewardGiftModel>> {
    private Context mContext;
    private IViewController mView;
    private APIService mGiftService;
    /**
     * Page size that loadRewardList sends to the server; it is public so callers can change it.
     */
    public int requestPageSize = 20;
    private EntityCache<RewardGiftModel> mGiftsCache;
    /**
     * Used by loadRewardList only while isCircle is true, in which case it replaces the id
     * argument.
     */
    private String clubId;
    /**
     * When true, loadRewardList queries by clubId and sends 0 as the third request value; when
     * false, it uses its id argument and sends 2.
     */
    private boolean isCircle;
    public void setIsCircle(boolean iscircle) {
        isCircle = iscircle;
    }

    public void setclubId(String clubId) {
        this.clubId = clubId;
    }
    /**
     * Must be called before any load or send method, since those all use mView, mContext and
     * mGiftService, which are set only here.
     */
    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        mGiftsCache = new EntityCache<>(mContext, RewardGiftModel.class);
        mGiftService = Http.getTestService(mContext);
    }

    @Override
    public void detachView() {}

    @Override
    public List<RewardGiftModel> getCacheData() {
        return mGiftsCache.getListEntity(RewardGiftModel.class);
    }

    /**
     * Without a network it only shows a toast and reports no status to the view. Otherwise it
     * requests gifts with the fixed values 4003, 0 and 1000 and reports 300 first. It then reports
     * 303 with the list, 304 for a null or empty list, or 302 with the load-fail text when ret is
     * not 1, the HTTP call fails, or the request fails.
     */
    public void loadRewardGiftList() {
        if (!NetUtils.isNetworkConnected(mContext)) {
            //没有网络连接
            ToastUtil.showToast(mContext.getString(R.string.no_net_work));
        } else {
            mView.onLoadingStatus(300, "");
            Call<ResponseData<List<RewardGiftModel>>> call = mGiftService.getRewardGiftList(4003, 0, 1000);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<RewardGiftModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<RewardGiftModel>>> call, Response<ResponseData<List<RewardGiftModel>>> response) {
                    // BaseCallback's handling runs before the branching below.
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<RewardGiftModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<RewardGiftModel> mGifts = res.getData();
                            if (mGifts != null && !mGifts.isEmpty()) {
                                mView.onLoadingStatus(303, "");
                                mView.updateView(mGifts);
                                // A failure while writing the cache is only logged, because the
                                // view has already received the list by this point.
                                try {
                                    mGiftsCache.putListEntity(mGifts);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mView.onLoadingStatus(304, "");
                            }
                        } else {
                            mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                        }
                    } else {
                        mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<RewardGiftModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure reports the same 302 as a server-side error.
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            });
        }
    }


    /**
     * Every status is sent with pageNumber != 0, so page 0 counts as a fresh load and any later
     * page counts as a load-more. Offline, it reports 301 and sends no request. The page size sent
     * is requestPageSize, and the user id comes from Session.
     */
    public void loadRewardList(String id, int pageNumber, int pageSize) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            //没有网络连接
            mView.onLoadingStatus(301, pageNumber != 0);
        } else {
            mView.onLoadingStatus(300, pageNumber != 0);
            // The first value is passed here as the string "4002", while the other two requests
            // pass theirs as an int.
            Call<ResponseData<List<RewardModel>>> call = mGiftService.getRewardList(
                    "4002",
                    isCircle ? clubId : id,
                    !isCircle ? 2 : 0,
                    pageNumber,
                    requestPageSize,
                    Session.getUserId()
            );
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<RewardModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<RewardModel>>> call, Response<ResponseData<List<RewardModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<RewardModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<RewardModel> mOpusData = res.getData();
                            if (mOpusData != null && mOpusData.size() > 0) {
                                mView.onLoadingStatus(303, pageNumber != 0);
                                // A page with fewer than 20 items gets the extra status 310 after
                                // 303. For example, 7 items reports 303 and then 310, while
                                // exactly 20 reports only 303.
                                if (mOpusData.size() < 20) {
                                    mView.onLoadingStatus(310, pageNumber != 0);
                                }
                                if (pageNumber != 0){

                                }
                            } else {
                                mView.onLoadingStatus(304, pageNumber != 0);
                            }
                            // This is reached for null and empty data as well, so after status 304
                            // the view still receives that list.
                            mView.updateViewWithLoadMore(mOpusData, pageNumber != 0);
                        } else {
                            mView.onLoadingStatus(302, pageNumber != 0);
                        }
                    } else {
                        mView.onLoadingStatus(302, pageNumber != 0);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<RewardModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, pageNumber != 0);
                }
            });
        }
    }

    /**
     * The sender is always the current session user, and the other arguments go to the server
     * exactly as passed. Offline, it reports 301 with the no-network text and sends nothing.
     */
    public void sendReward(String giftId, String tocustId, int type, String infoId,
                           String pId, int infoType, int giftNum, String title, String password) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            //没有网络连接
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
        } else {
            mView.onLoadingStatus(300, "");
            Call<ResponseData<sendRewardModel>> call = mGiftService.sendReward(
                    4001,
                    giftId,
                    Session.getUserId(),
                    tocustId,
                    type,
                    infoId,
                    pId,
                    infoType,
                    giftNum,
                    title,
                    password
            );

            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<sendRewardModel>>() {
                @Override
                public void onResponse(Call<ResponseData<sendRewardModel>> call, Response<ResponseData<sendRewardModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<sendRewardModel> res = response.body();
                        if (res.getRet() == 1) {
                            sendRewardModel model = res.getData();
                            if (model != null) {
                                int code = model.getCode();

                                // With ret 1, code 1 reports success. Codes 24 and 25 first show
                                // an error popup (insufficient balance or wrong payment password),
                                // and then, like every other code, fall through to a bare 302.
                                if (code == 1){
                                    mView.onLoadingStatus(303, mContext.getString(R.string.send_gift_success));
                                    return;
                                }else if(code == 24){
                                    SVProgressHUD.showErrorWithStatus(mContext, "余额不足");
                                }else if(code == 25){
                                    SVProgressHUD.showErrorWithStatus(mContext, "支付密码错误");
                                }
                                mView.onLoadingStatus(302, "");
                                return;
                            }
                            // A ret of 1 with no data body still counts as a successful send.
                            mView.onLoadingStatus(303, mContext.getString(R.string.send_gift_success));
                        } else {
                            sendRewardModel data = res.getData();
                            // When HandleRetCode deals with the ret itself, the 302 is posted 2000
                            // ms later on a Handler bound to this callback thread's looper, and
                            // the generic send-fail message is skipped.
                            boolean handled = HandleRetCode.handler(mContext, res);
                            if (handled) {
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.onLoadingStatus(302, "");
                                    }
                                }, 2000);
                                return;
                            }
                        }
                    }
                    // This is reached on an HTTP error, and on a ret other than 1 that
                    // HandleRetCode did not handle.
                    mView.onLoadingStatus(302, mContext.getString(R.string.send_gift_fail));
                }

                @Override
                public void onFailure(Call<ResponseData<sendRewardModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, mContext.getString(R.string.send_gift_fail));
                }
            });
        }
    }


}
