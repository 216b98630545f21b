/*
 * Loads the user's promotion list page by page and passes each PromotionModel to the view. The
 * constructor uses the Activity as both context and view, so the Activity must implement
 * IViewController or the cast throws ClassCastException. attachView does nothing. start moves by
 * limit before a load-more request and is moved back if the request fails.
 */
package com.rz.rz_rrz.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CustDetail;
import com.rz.rz_rrz.model.PromotionModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyExpandPresenter extends GeneralPresenter {
    private APIService mService;
    private Context mContext;
    private IViewController mView;
    int start = 0;
    int limit = 20;
    private List<CustDetail> mMyPromotions = new ArrayList<>();

    public MyExpandPresenter(Activity aty) {
        mContext = aty;
        mView = (IViewController) aty;
        mService = Http.getUserService(mContext);
    }

    @Override
    public void attachView(IViewController view) {
    }

    @Override
    public void detachView() {

    }

    @Override
    public Object getCacheData() {
        return null;
    }

    public void getMyPromotion(String custid, final boolean loadMore) {
        // Example: with limit 20, a load-more from start 20 requests 40, and onFailure returns
        // start to 20 so the next attempt asks for 40 again. A refresh clears mMyPromotions and
        // restarts at 0.
        if (loadMore) {
            start += limit;
        } else {
            mMyPromotions.clear();
            start = 0;
        }
        // The session user id and the constant 1706 are sent with the current offset and limit.
        Call<ResponseData<PromotionModel>> call = mService.getMyPromotion(Session.getUserId(), 1706, start, limit);
        CallManager.add(call);
        call.enqueue(new Callback<ResponseData<PromotionModel>>() {
            @Override
            public void onResponse(Call<ResponseData<PromotionModel>> call, Response<ResponseData<PromotionModel>> response) {
                Log.e("expand_tag", "onResponse: response" + response);
                // A non-2xx response sends no status to the view.
                if (response.isSuccessful()) {
                    ResponseData<PromotionModel> res = response.body();
                    if (res.getRet() == 1) {
                        PromotionModel data = res.getData();
                        if (data != null) {
                            mView.updateView(data);
                        }
                    } else if (res.getRet() == 3) {
                        mView.onLoadingStatus(302, res.getMsg());
                    } else {
                        mView.onLoadingStatus(302, "加载失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData<PromotionModel>> call, Throwable t) {
                Log.e("expand_tag", "onResponse: response" + 0);
                if (loadMore) {
                    start -= limit;
                }
                mView.onLoadingStatus(302, "加载失败");
            }
        });
    }
}
