/*
 * Loads one detail entry, identified by the constructor id, through one of two service calls
 * chosen by isCircle, and reports status codes and the result to the view. It also sends a
 * read-status request, and when the server accepts it, posts a "read" NotifyEvent carrying the
 * entry id on the default EventBus. attachView must come first. When isCircle is true, setClubId
 * should be called before loadData, since clubId is set only there. Nothing is cached, and
 * getCacheData returns null.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.OpusDetail;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class OpusDetailPresenter extends GeneralPresenter {
    private IViewController iViewController;
    private Context mContext;
    private APIService mCircleService;
    private String id;
    /**
     * Sent only in the circle request and written to logs; it stays null until setClubId is
     * called.
     */
    private String clubId;

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * Fixed at construction; true selects the circle-detail request and false the plain detail
     * request in loadData.
     */
    private boolean isCircle;

    @Override
    public Object getCacheData() {
        return null;
    }

    public OpusDetailPresenter(String id, boolean isCircle) {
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
        // Casts the view to Context, so loadData needs an Activity-style view and does not accept
        // a Fragment the way the channel presenter does.
        if (!NetUtils.isNetworkConnected((Context) iViewController)) {
            iViewController.onLoadingStatus(301, false);
        } else {
            Log.d("net", "this is channel request loadData clubId is  " + clubId);
            iViewController.onLoadingStatus(300, false);
            Call<ResponseData<OpusDetail>> call;
            if (isCircle) {
                // The circle request also carries the club id and two fixed string arguments,
                // while the plain request carries only the action code, the session user id and
                // the entry id.
                call = mCircleService.getCircleDetail(2033, Session.getUserId(), clubId, id, "0", "15");
            } else {
                call = mCircleService.getOpusDetail(2005, Session.getUserId(), id);
            }
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<OpusDetail>>() {
                @Override
                public void onResponse(Call<ResponseData<OpusDetail>> call, Response<ResponseData<OpusDetail>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        //Success
                        ResponseData<OpusDetail> res = response.body();
                        if (res.getRet() == 1) {
                            OpusDetail opusDetail = res.getData();
                            // Sets 303 or 304 depending on whether data came back, but calls
                            // updateView in both cases, so the view must accept null.
                            if (opusDetail != null) {
                                iViewController.onLoadingStatus(303, false);
                            } else {
                                iViewController.onLoadingStatus(304, false);
                            }
                            iViewController.updateView(opusDetail);
                        } else {
                            iViewController.onLoadingStatus(302, false);
                        }
                    } else {
                        //接口错误
                        iViewController.onLoadingStatus(302, false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<OpusDetail>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(302, false);
                    Log.d("net", "this is channel request resut is ---- " + t.getMessage());
                }
            });
        }
    }

    public void loadData4He1() {
        if (!NetUtils.isNetworkConnected((Context) iViewController)) {
            iViewController.onLoadingStatus(301, false);
        } else {
            Log.d("net", "this is channel request loadData clubId is  " + clubId);
            iViewController.onLoadingStatus(300, false);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    return null;
                }
            }.execute();
        }
    }

    @Override
    public void detachView() {
    }

    /**
     * 置读过请求.
     */
    public void setOpusReadStatus(final String infoId, String custId, int infoType) {
        // When offline, this does nothing and tells neither the view nor EventBus.
        if (NetUtils.isNetworkConnected(App.getContext())) {
            Call<ResponseData> call = mCircleService.setOpusRead(2013, infoId, custId, infoType);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    // The outcome goes only to EventBus subscribers, never to the view. Here
                    // BaseCallback's handling runs after the event is posted, the reverse of the
                    // other callbacks.
                    if (response.isSuccessful()) {
                        ResponseData res = response.body();
                        if (res.getRet() == 1) {
                            // The id is set on the event after construction, so subscribers can
                            // match it against the infoId passed in.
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
