/*
 * Presenter that only wires itself to a view: attachView stores the view, its context and the
 * service from Http.getTestService, detachView does nothing, and getCacheData always returns null.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CircleModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

public class CircleListv3Presenter extends GeneralPresenter {
    private IViewController mView;
    private Context mContext;
    private APIService mService;

    int start = 0;
    int limit = 0;
    private List<CircleModel> circleList = new ArrayList<>();

    @Override
    public void attachView(IViewController view) {
        // Both log calls write at error level under the tag presenter; the second prints the
        // service object obtained below.
        Log.e("presenter", "attachView: ");
        mView = view;
        mContext = getContext(mView);
        mService = Http.getTestService(mContext);
        Log.e("presenter", "mService: "+mService);
    }

    @Override
    public void detachView() {

    }

    @Override
    public Object getCacheData() {
        return null;
    }
}
