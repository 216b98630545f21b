/*
 * Holds a detail entry's id, its isCircle flag and an optional clubId for a view, mirroring
 * OpusDetailPresenter. It also sends a read-status request, and on acceptance posts a "read"
 * NotifyEvent with the entry id on the default EventBus. loadData here only checks connectivity
 * and reports status 301 or 300 to the view; it sends no request and never calls updateView.
 * attachView must run first.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class OpusDetailPresenter1 extends GeneralPresenter {
    private IViewController iViewController;
    private Context mContext;
    private APIService mCircleService;
    private String id;
    private String clubId;

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    private boolean isCircle;

    @Override
    public Object getCacheData() {
        return null;
    }

    public OpusDetailPresenter1(String id, boolean isCircle) {
        this.id = id;
        this.isCircle = isCircle;
    }

    @Override
    public void attachView(IViewController view) {
        this.iViewController = view;
        mContext = getContext(this.iViewController);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void loadData() {
        // Casts the view to Context, so this presenter must be attached to an Activity-style view.
        if (!NetUtils.isNetworkConnected((Context) iViewController)) {
            iViewController.onLoadingStatus(301, false);
        } else {
            Log.d("net", "this is channel request loadData clubId is  " + clubId);
            iViewController.onLoadingStatus(300, false);
        }
    }

    @Override
    public void detachView() {
    }

    /**
     * 置读过请求.
     */
    public void setOpusReadStatus(final String infoId, String custId, int infoType) {
        // Silently skipped when offline; no status is sent to the view either way.
        if (NetUtils.isNetworkConnected(App.getContext())) {
            Call<ResponseData> call = mCircleService.setOpusRead(2013, infoId, custId, infoType);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    if (response.isSuccessful()) {
                        ResponseData res = response.body();
                        // The event is posted only when the HTTP call succeeds and ret is 1; every
                        // other outcome is passed only to BaseCallback.
                        if (res.getRet() == 1) {
                            NotifyEvent notifyEvent = new NotifyEvent("read", null, false);
                            notifyEvent.id = infoId;
                            EventBus.getDefault().post(notifyEvent);
                        }
                    }
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }


}
