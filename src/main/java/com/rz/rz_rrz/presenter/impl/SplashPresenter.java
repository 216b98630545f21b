/*
 * Fetches start-up data over the network through the service built in attachView: the launch
 * advertisement, customer-service details and a notice list loaded 100 at a time. Each request is
 * skipped entirely when no network is connected. Otherwise it is registered with CallManager and
 * handled asynchronously in a BaseCallback. The advert is written into Session and is not shown to
 * the view, the customer-service model goes straight to the view, and notice pages reach the view
 * together with a loading status. attachView must run before any request method, since it sets the
 * context, view and service those methods read.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;

import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CustormServiceModel;
import com.rz.rz_rrz.model.NoticeModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.StartAdvModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SplashPresenter extends GeneralPresenter {

    private IViewController mView;
    private APIService mRedPacket;
    private Context mContext;
    /**
     * Item offset of the notice list, shared by every getNoticList call: a fresh load resets it to
     * 0 and each load-more moves it by the page size of 100.
     */
    private int start = 0;

    @Override
    public void attachView(IViewController iViewController) {
        mView = iViewController;
        mContext = getContext(mView);
        mRedPacket = Http.getRedPacketService(mContext);
    }

    @Override
    public Object getCacheData() {
        // Nothing is cached for this screen, so there is never data to show before a request
        // completes.
        return null;
    }

    @Override
    public void detachView() {

    }

    /**
     * 启动页广告获取
     */

    public void getStartAdv() {
        if (NetUtils.isNetworkConnected(mContext)) {
            Call<ResponseData<StartAdvModel>> call = mRedPacket.getStartAdv(8003);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<StartAdvModel>>() {
                @Override
                public void onResponse(Call<ResponseData<StartAdvModel>> call, Response<ResponseData<StartAdvModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<StartAdvModel> res = response.body();
                        // Only ret == 1 counts as success; any other value leaves the previously
                        // stored advert in Session untouched.
                        if (res.getRet() == 1) {
                            StartAdvModel model = res.getData();
                            // The picture URL, link and the two dates are all taken from the same
                            // response model and kept in Session for later reads rather than
                            // passed to the view.
                            Session.setAdv_pic_url(model.getPicUrl());
                            Session.setAdv_url(model.getUrl());

                            Session.setAdv_upIngDate(model.getUpIngDate());
                            Session.setAdv_expireDate(model.getExpireDate());

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<StartAdvModel>> call, Throwable t) {
                    // Transport failures only reach the base callback; neither the view nor
                    // Session is told.
                    super.onFailure(call, t);
                }
            });
        }
    }

    public void getCustomerService() {
        if (NetUtils.isNetworkConnected(mContext)) {
            Call<ResponseData<CustormServiceModel>> call = mRedPacket.getCustomerService(8004);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<CustormServiceModel>>() {
                @Override
                public void onResponse(Call<ResponseData<CustormServiceModel>> call, Response<ResponseData<CustormServiceModel>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<CustormServiceModel> res = response.body();
                        if (res.getRet() == 1) {
                            CustormServiceModel model = res.getData();
                            // The model is handed to the view whole, with no loading status
                            // reported before or after.
                            mView.updateView(model);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<CustormServiceModel>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * 获取公告通知
     */
    public void getNoticList(final boolean isLoadMore) {
        if (NetUtils.isNetworkConnected(mContext)) {
            if(!isLoadMore){
                start = 0;
            }else{
                // The offset moves before the request is sent and is rolled back on a transport
                // failure, so a retried load-more after an error asks for the same page again.
                start +=100;
            }
            // Asks for 100 notices from the current offset, e.g. the second load-more after a
            // fresh load sends start 200.
            Call<ResponseData<List<NoticeModel>>> call = mRedPacket.getNoticeList(8003, start, 100);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<NoticeModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<NoticeModel>>> call, Response<ResponseData<List<NoticeModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<NoticeModel>> res = response.body();
                        // A page counts as data only when ret is 1 and the list is non-empty; an
                        // empty or null list reports 304 without updating the view's list.
                        if (res.getRet() == 1 && res.getData() != null && res.getData().size() > 0) {
                            mView.updateViewWithLoadMore(res.getData(), isLoadMore);
                            // Status 303 follows the delivery, so the view already holds the new
                            // items when it sees it.
                            mView.onLoadingStatus(303, isLoadMore);
                        } else {
                            mView.onLoadingStatus(304, isLoadMore);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<NoticeModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    if (isLoadMore) {
                        // Undoes the advance made before the request, e.g. start goes 100 → 200,
                        // the call fails, and start returns to 100.
                        start -= 100;
                    }
                    // On failure the view gets a null list with the same load-more flag instead of
                    // a status code.
                    mView.updateViewWithLoadMore(null, isLoadMore);
                }
            });
        }
    }

}
