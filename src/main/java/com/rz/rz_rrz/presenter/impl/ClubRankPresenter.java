/*
 * Fetches a club ranking list through the circle service and hands it to the view, reporting
 * status codes before and after the request. attachView must run first, because it sets the view,
 * context and service that getClubRankList uses. Nothing is cached: getCacheData returns null and
 * loadData does nothing.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ClubRankModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ClubRankPresenter extends GeneralPresenter<List<ClubRankModel>> {
    private IViewController mView;
    private Context mContext;
    private APIService mCircleService;

    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void detachView() {

    }

    @Override
    public List<ClubRankModel> getCacheData() {
        return null;
    }

    @Override
    public void loadData(boolean direction) {

    }

    /**
     * 获取俱乐部排行榜
     */
    public void getClubRankList() {
        // With no network only a toast is shown; the view gets no status.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        mView.onLoadingStatus(300, "加载中");
        // The fixed arguments 0 and 5 are sent with the user id. Session.getUserId() is passed as
        // is, without the empty-string fallback that the circle list request uses.
        Call<ResponseData<List<ClubRankModel>>> call = mCircleService.getClubRank(2601,
                Session.getUserId(), 0, 5);
        // The call is registered with CallManager before it is enqueued, as the other requests
        // are.
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<ClubRankModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<ClubRankModel>>> call, Response<ResponseData<List<ClubRankModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<ClubRankModel>> res = response.body();
                    if (res.getRet() == 1) {
                        List<ClubRankModel> model = res.getData();
                        // Only a non-null list ends with 303 and updateView, and an empty list
                        // still counts as a success. ret 1 with null data falls through to the
                        // failure message below.
                        if (model != null) {
                            mView.onLoadingStatus(303);
                            mView.updateView(model);
                            return;
                        }
                    } else {
                        // A non-success ret ends here only when the code is handled, and 302 with
                        // no message follows two seconds later; otherwise the failure is reported
                        // below.
                        if (HandleRetCode.handler(mContext, res)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(302);
                                }
                            }, 2000);
                            return;
                        }
                    }
                }
                mView.onLoadingStatus(302, "加载失败");
            }

            @Override
            public void onFailure(Call<ResponseData<List<ClubRankModel>>> call,
                                  Throwable t) {
                super.onFailure(call, t);
                // Network or conversion failures report the same 302 message as a rejected
                // response.
                mView.onLoadingStatus(302, "加载失败");
            }
        });
    }
}
