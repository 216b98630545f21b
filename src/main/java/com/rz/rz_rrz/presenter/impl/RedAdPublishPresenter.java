/*
 * Publishes and renews red-packet ads and fetches the per-day ad price, reporting each outcome to
 * the attached view. Every request uses the view and service that attachView stores, so attachView
 * must run first, and loadData also needs initData to have stored the request parameters. Each
 * request checks connectivity, registers its call with CallManager, enqueues it, and reports
 * status codes: 301 when offline, 300 before the price request, 303 when the server returns ret 1,
 * and 302 otherwise.
 */
package com.rz.rz_rrz.presenter.impl;

import android.util.Log;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.AdDaysPrice;
import com.rz.rz_rrz.model.OpusData;
import com.rz.rz_rrz.model.RedAdPublishRequestParams;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.AbsPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import retrofit2.Call;
import retrofit2.Response;

public class RedAdPublishPresenter extends AbsPresenter {
    private IViewController iViewController;
    private APIService mRedPacketService;
    /**
     * Set only by initData and read only by loadData; it stays null until initData is called.
     */
    private RedAdPublishRequestParams redAdPublishRequestParams;

    @Override
    public void attachView(IViewController view) {
        super.attachView(view);
        iViewController = view;
        iViewController = view;
        // Built from the inherited activity field; every request method goes through this service.
        mRedPacketService = Http.getRedPacketService(activity);
    }

    @Override
    public void detachView() {

    }

    /**
     * Sends a renewal under action code "6002" for the current session user, sending the packet
     * amount as a whole-number string.
     */
    public void renewAd(String adsId, int payDays, String wishUpDate, int packetType, double packetAmount, int packetNum, String pw){
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301,
                    App.getContext().getString(R.string.net_error));
            return;
        }

        // packetAmount is in fen; rounding keeps 256.03 yuan (25602.999999999996 fen) at 25603,
        // where a cast would send 25602.
        long amount = Math.round(packetAmount);
        // The rounded amount is sent as text, so 25603 goes out as "25603".
        Call<ResponseData> call = mRedPacketService.goAdvRenew("6002", adsId, payDays, wishUpDate, Session.getUserId(),packetType, (amount) + "", packetNum, pw);
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The raw ResponseData body is read as ResponseData<OpusData>; only getRet,
                    // getMsg and toString are used, so the data type never matters here.
                    ResponseData<OpusData> res = response.body();
                    Log.d("opus", "request" + res.toString());

                    // A ret of 1 counts as success with an empty message; any other ret passes the
                    // server's own message to the view with 302.
                    if (res.getRet() == 1) {

                        iViewController.onLoadingStatus(303, "");
                    } else {
                        iViewController.onLoadingStatus(302,
                                res.getMsg());
                    }
                    // The view gets the ret code whether it succeeded or not, and -1 when the HTTP
                    // response itself failed.
                    iViewController.updateView(res.getRet());
                } else {
                    iViewController.updateView(-1);
                    iViewController.onLoadingStatus(302, "发布失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure only reports 302 and does not call updateView, unlike the
                // unsuccessful-HTTP branch.
                iViewController.onLoadingStatus(302, "发布失败");
                Log.d("opus", "this is channel request resut is ---- " + t.getMessage());
            }
        });
    }


    /**
     * Fetches the ad price per day under action code "6001", using boolean status arguments
     * instead of messages.
     */
    public void getAdDaysPay() {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301, false);
            return;
        }

        iViewController.onLoadingStatus(300, false);

        Call<ResponseData<AdDaysPrice>> call = mRedPacketService.getAdDayPrice("6001", Session.getUserId());
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData<AdDaysPrice>>() {
            @Override
            public void onResponse(Call<ResponseData<AdDaysPrice>> call, Response<ResponseData<AdDaysPrice>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<AdDaysPrice> res = response.body();
                    Log.d("opus", "request" + res.toString());

                    if (res.getRet() == 1) {

                        iViewController.onLoadingStatus(303, false);
                    } else {
                        iViewController.onLoadingStatus(302, false);
                    }

                    // The price is passed on whenever data is present, even if ret was not 1 and
                    // 302 was already reported.
                    AdDaysPrice adDaysPrice = res.getData();
                    if (adDaysPrice != null) {
                        iViewController.updateViewWithLoadMore(res.getData().advertPrice, false);
                    }
                } else {
                    // -1 in place of a price tells the view the request failed.
                    iViewController.updateViewWithLoadMore(-1, false);
                    iViewController.onLoadingStatus(302, false);
                }

            }

            @Override
            public void onFailure(Call<ResponseData<AdDaysPrice>> call, Throwable t) {
                super.onFailure(call, t);
                iViewController.onLoadingStatus(302, false);
                iViewController.updateViewWithLoadMore(-1, false);
                Log.d("opus", "this is channel request resut is ---- " + t.getMessage());
            }
        });
    }

    /**
     * Publishes a new ad from the parameters stored by initData, under action code "6001".
     */
    @Override
    public void loadData() {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301,
                    App.getContext().getString(R.string.net_error));
            return;
        }

        Log.d("opus", "this is channel request loadData content is" + redAdPublishRequestParams.toString());


        // Each field of the stored parameters is passed in the order the service method expects;
        // packetAmount is passed as stored, with no rounding.
        Call<ResponseData> call = mRedPacketService.publishRedAd("6001",
                redAdPublishRequestParams.adsTitle, redAdPublishRequestParams.adsSmallPic, redAdPublishRequestParams.picCount,
                redAdPublishRequestParams.content, redAdPublishRequestParams.adsInfoPath, redAdPublishRequestParams.adsType,
                redAdPublishRequestParams.payDays, redAdPublishRequestParams.wishUpDate, redAdPublishRequestParams.phone,
                redAdPublishRequestParams.custId, redAdPublishRequestParams.packetType, redAdPublishRequestParams.packetAmount,
                redAdPublishRequestParams.packetNum, redAdPublishRequestParams.password, redAdPublishRequestParams.adsDesc);
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<OpusData> res = response.body();
                    Log.d("opus", "request" + res.toString());

                    if (res.getRet() == 1) {

                        iViewController.onLoadingStatus(303, "发布成功");
                    } else {
                        iViewController.onLoadingStatus(302,
                                res.getMsg());
                    }
                    // As in renewAd, the view receives the ret code on any successful HTTP
                    // response and -1 otherwise.
                    iViewController.updateView(res.getRet());
                } else {
                    iViewController.updateView(-1);
                    iViewController.onLoadingStatus(302, "发布失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                iViewController.onLoadingStatus(302, "发布失败");
                Log.d("opus", "this is channel request resut is ---- " + t.getMessage());
            }
        });
    }

    /**
     * Must be called before loadData; the presenter keeps the reference rather than a copy.
     */
    public void initData(RedAdPublishRequestParams redAdPublishRequestParams) {
        this.redAdPublishRequestParams = redAdPublishRequestParams;
    }
}
