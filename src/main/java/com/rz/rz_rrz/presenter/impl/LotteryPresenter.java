/*
 * Sends lottery-related requests (notice details, notice areas, winner history, the user's own
 * code history and winner push details) and hands the results to one IViewController. attachView
 * must run first to set the view and context. Every request method follows the same path: when
 * offline it reports 3002, otherwise it registers the Call with CallManager, enqueues it, and on a
 * successful HTTP response delivers the data; a transport failure reports 3001. The three paged
 * methods share one start offset: each resets it on a fresh load and advances it by the page size
 * of 20 after every successful response. getCacheData provides no cached data and returns null.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.LotteryAreaModel;
import com.rz.rz_rrz.model.LotteryCodeModel;
import com.rz.rz_rrz.model.LotteryDetailModel;
import com.rz.rz_rrz.model.LotteryDetailModel1;
import com.rz.rz_rrz.model.LotteryModel;
import com.rz.rz_rrz.model.LotteryPushInfo;
import com.rz.rz_rrz.model.LotteryWinnerModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *描述：取号相关接口
 **/
public class LotteryPresenter extends GeneralPresenter<ShowListModel> {
    /**
     * Set by attachView; every callback below calls into it.
     */
    private IViewController iViewController;
    private Context mContext;
    /**
     * Page offset shared by getLotteryHistory, getLotteryHistory1 and getLotteryMyCodeHistory.
     * Example: a fresh load requests offset 0 with size 20, the response moves start to 20, and
     * the next loadMore call requests offset 20. Paging one list therefore moves the offset for
     * the other two as well.
     */
    private int start = 0;
    private String actionCode;
    @Override
    public void attachView(IViewController iView) {
        // The check passes for any non-null argument; with null, both fields keep their previous
        // values.
        if (iView instanceof IViewController) {
            iViewController = (IViewController) iView;
            mContext = getContext(iViewController);
        }
    }

    @Override
    public void detachView() {

    }

    /**
     *获取布告详情
     */
    public void getLotteryDetail() {
        // With no connection, 3002 is reported and no request is sent.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus", "this is channel request loadData ");
            // The user id from Session is sent with the request. A successful response with null
            // data, or a non-successful HTTP code, makes no call on the view.
            Call<ResponseData<LotteryDetailModel>> opusCall = Http.getRedPacketService(mContext).getLotteryDetail(7001, Session.getUserId());
            CallManager.add(opusCall);
            opusCall.enqueue(new BaseCallback<ResponseData<LotteryDetailModel>>() {
                @Override
                public void onResponse(Call<ResponseData<LotteryDetailModel>> call, Response<ResponseData<LotteryDetailModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<LotteryDetailModel> res = response.body();
                        LotteryDetailModel infos = res.getData();
                        Log.d("opus", "request" + res.toString());
                        if (infos != null){
                            iViewController.updateView(infos);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<LotteryDetailModel>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }
    /**
     *获取布告详情
     */
    public void getLotteryDetail1(final String areaId) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus", "this is channel request loadData ");
            // The user id and the given areaId are both sent.
            Call<ResponseData<LotteryDetailModel1>> opusCall = Http.getTestService(mContext).getLotteryDetail1(7018, Session.getUserId(),areaId);
            CallManager.add(opusCall);
            opusCall.enqueue(new BaseCallback<ResponseData<LotteryDetailModel1>>() {
                @Override
                public void onResponse(Call<ResponseData<LotteryDetailModel1>> call, Response<ResponseData<LotteryDetailModel1>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<LotteryDetailModel1> res = response.body();
                        LotteryDetailModel1 infos = res.getData();
                        Log.d("opus", "request" + res.toString());
                        if (infos != null){
                            // The requested areaId is stamped onto the result so the view knows
                            // which area this detail belongs to; areaId is final so the callback
                            // can capture it.
                            infos.setAreaId(areaId);
                            iViewController.updateView(infos);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<LotteryDetailModel1>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }


    /**
     *获取布告栏目信息
     */
    public void getLotteryArea() {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus", "this is channel request loadData ");
            // The service is built for each call from Http.getTestService; a non-null list goes to
            // the plain updateView.
            Call<ResponseData<List<LotteryAreaModel>>> channelCall = Http.getTestService(mContext).getLotteryArea(7023);
            CallManager.add(channelCall);
            channelCall.enqueue(new BaseCallback<ResponseData<List<LotteryAreaModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<LotteryAreaModel>>> call, Response<ResponseData<List<LotteryAreaModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<LotteryAreaModel>> res = response.body();
                        List<LotteryAreaModel> infos = res.getData();
                        Log.d("opus", "request" + res.toString());
                        if (infos != null){
                            iViewController.updateView(infos);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<LotteryAreaModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }


    /**
     * 获取中奖历史
     */
    public void getLotteryHistory(boolean loadMore) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            // A fresh load resets the shared offset before the call is built, so the request asks
            // for the first page.
            if (!loadMore) {
                start = 0;
            }
            Log.d("opus", "this is channel request loadData ");
            // The offset and the page size of 20 are fixed into the call when it is built; start
            // changes only later, in the callback.
            Call<ResponseData<List<LotteryModel>>> opusCall = Http.getRedPacketService(mContext).getLotteryHistory(7002, start, 20);
            CallManager.add(opusCall);
            opusCall.enqueue(new BaseCallback<ResponseData<List<LotteryModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<LotteryModel>>> call, Response<ResponseData<List<LotteryModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<LotteryModel>> res = response.body();
                        List<LotteryModel> infos = res.getData();
                        // The offset advances after any successful HTTP response, whatever the
                        // list size. Example: after the second page loads, start goes from 20 to
                        // 40.
                        start += 20;
                        Log.d("opus", "request" + res.toString());
                        // infos is passed even when null, together with loadMore, so the view can
                        // choose between replacing and appending.
                        iViewController.updateViewWithLoadMore(infos, loadMore);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<LotteryModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }

    /**
     * 获取中奖历史
     *
     * @param area  布告区域
     */
    public void getLotteryHistory1(boolean loadMore, String area) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            if (!loadMore) {
                start = 0;
            }
            Log.d("opus", "this is channel request loadData ");
            // The area and a trailing 0 are sent along with the shared offset and the page size of
            // 20.
            Call<ResponseData<List<LotteryWinnerModel>>> opusCall = Http.getTestService(mContext).getLotteryHistory1(7020, start, 20, area,0);
            CallManager.add(opusCall);
            opusCall.enqueue(new BaseCallback<ResponseData<List<LotteryWinnerModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<LotteryWinnerModel>>> call, Response<ResponseData<List<LotteryWinnerModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<LotteryWinnerModel>> res = response.body();
                        List<LotteryWinnerModel> infos = res.getData();
                        // The offset advances before the null check, so a response with null data
                        // still moves it by 20, even though the view is not updated.
                        start += 20;
                        Log.d("opus", "request" + res.toString());
                        if (infos != null){
                            // Unlike getLotteryHistory, only non-null lists reach the view.
                            iViewController.updateViewWithLoadMore(infos, loadMore);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<LotteryWinnerModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }
    /**
     *获取我的取号历史
     */
    public void getLotteryMyCodeHistory(boolean loadMore) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            if (!loadMore) {
                start = 0;
            }
            Log.d("opus", "this is channel request loadData ");
            // The user id from Session is sent, so this page holds only the current user's codes.
            Call<ResponseData<List<LotteryCodeModel>>> opusCall = Http.getTestService(mContext).getLotteryMyCodeHistory(7017, Session.getUserId(),start, 20);
            CallManager.add(opusCall);
            opusCall.enqueue(new BaseCallback<ResponseData<List<LotteryCodeModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<LotteryCodeModel>>> call, Response<ResponseData<List<LotteryCodeModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<LotteryCodeModel>> res = response.body();
                        List<LotteryCodeModel> infos = res.getData();
                        // Advanced by 20 on every successful response, as in the other paged
                        // methods.
                        start += 20;
                        Log.d("opus", "request" + res.toString());
                        iViewController.updateViewWithLoadMore(infos, loadMore);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<LotteryCodeModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }

    /**
     * 获取中奖详情推送模块
     */
    public void getLotteryWinnerDetails(int pushModule,String ext) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(3002);
        } else {
            Log.d("opus", "this is channel request loadData ");
            // pushModule and ext are sent with a fixed "1" argument; this request is not paged and
            // does not touch start.
            Call<ResponseData<List<LotteryPushInfo>>> opusCall = Http.getTestService(mContext).getLotteryWinnerDetails(7024,pushModule,ext,"1");
            CallManager.add(opusCall);
            opusCall.enqueue(new BaseCallback<ResponseData<List<LotteryPushInfo>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<LotteryPushInfo>>> call, Response<ResponseData<List<LotteryPushInfo>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<LotteryPushInfo>> res = response.body();
                        List<LotteryPushInfo> infos = res.getData();
                        if (infos != null){
                            iViewController.updateView(infos);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<LotteryPushInfo>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(3001);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }
    /**
     * Returns null, so any caller must handle a null result.
     */
    @Override
    public ShowListModel getCacheData(){
        return null;
    }
}
