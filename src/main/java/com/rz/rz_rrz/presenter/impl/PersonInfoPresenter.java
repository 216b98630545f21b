/*
 * Sends a report about a user or a piece of content and shows the result as a progress-HUD
 * message. attachView must run before report, since it sets the view, the context and the circle
 * service. The view hears only of success, through updateView with the server's message, and of
 * being offline, through status 301. Server rejections and failures are shown to the user but not
 * passed to the view.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for actions on another user's profile: reporting it.
 */
public class PersonInfoPresenter extends GeneralPresenter {
    private IViewController mView;
    private Context mContext;
    private APIService mCircleService;

    /**
     * Until this runs, mContext and mCircleService are null and report cannot be used.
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
    public Object getCacheData() {
        return null;
    }

    /**
     * Reports the source (user or content of the given type) with the reason; on success the
     * view gets updateView with the server message.
     */
    public void report(String sourceId, String custId, int type, String content) {
        // When offline, no request is made; the view gets status 301 with the no-network text and
        // no loading status is sent before it.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        }
        // The service takes its arguments in the order custId, type, sourceId, content, which is
        // not the parameter order of report. The raw ResponseData is used because only ret and msg
        // are read.
        final Call<ResponseData> call = mCircleService.report(custId, type, sourceId, content);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData res = response.body();
                    // Only ret 1 counts as success: the user sees a success HUD, then the server
                    // message goes to the view.
                    if (res.getRet() == 1) {
                        SVProgressHUD.showSuccessWithStatus(mContext, "举报成功");
                        mView.updateView(res.getMsg());
                    } else {
                        // A rejection shows the server's own msg; the view is not told.
                        SVProgressHUD.showErrorWithStatus(mContext, res.getMsg());
                    }
                } else {
                    SVProgressHUD.showErrorWithStatus(mContext, "举报失败");
                }
            }

            // Transport failures show the same failure text as an HTTP error status.
            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                super.onFailure(call, t);
                SVProgressHUD.showErrorWithStatus(mContext, "举报失败");
            }
        });
    }
}
