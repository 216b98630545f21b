/*
 * Loads the forward statistics of one club and hands the resulting ClubStats to the attached view.
 * attachView must run first, since it sets the view, the context and the circle service that
 * getTransferBound uses. Network and load failures end in a toast only, so the view gets no
 * loading status and no update.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ClubStats;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for a circle's forward earnings (club statistics), shown by TransformerBoundAty.
 */
public class OpusGeneralPresenter extends GeneralPresenter<ClubStats> {
    private IViewController mView;
    private Context mContext;
    private APIService mCircleService;

    /**
     * Until this runs, mContext and mCircleService are null and getTransferBound cannot be called.
     */
    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void detachView() {

    }

    /**
     * Nothing is cached, so this always returns null.
     */
    @Override
    public ClubStats getCacheData() {
        return null;
    }

    /**
     * Loads the forward statistics of the club of custId; the ClubStats goes to updateView.
     */
    public void getTransferBound(String custId, String clubId) {
        // When offline, no request is made; the user sees only the network-error toast.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        // Besides the custId whose club is queried, the signed-in user's id from Session is sent.
        Call<ResponseData<ClubStats>> call = mCircleService.getClubStats("1", custId, clubId, Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<ClubStats>>() {
            @Override
            public void onResponse(Call<ResponseData<ClubStats>> call, Response<ResponseData<ClubStats>> response) {
                // Lets BaseCallback do its shared handling before this method reads the answer.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<ClubStats> res = response.body();
                    // A ret of 1 means success, and the ClubStats goes straight to the view; any
                    // other ret goes to HandleRetCode.
                    if (res.getRet() == 1) {
                        mView.updateView(res.getData());
                    } else {
                        HandleRetCode.handler(mContext, res);
                    }
                } else {
                    // An HTTP error status gets the same load-fail toast as a transport failure.
                    ToastUtil.showToast(mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ClubStats>> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtil.showToast(mContext.getString(R.string.load_fail));
            }
        });
    }
}
