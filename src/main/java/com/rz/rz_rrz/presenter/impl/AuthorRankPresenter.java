/*
 * Fetches the author ranking for the session user and reports loading status and results to the
 * attached view. attachView must run first, because it sets the view, the Context and the API
 * service that getAuthorRankList uses. The request runs asynchronously, and its callback maps each
 * outcome to a view status.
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
import com.rz.rz_rrz.model.AuthorRankModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AuthorRankPresenter extends GeneralPresenter<List<AuthorRankModel>> {
    private Context mContext;
    private IViewController mView;
    private APIService mCircleService;

    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        // The service is built from whatever Context was resolved, including null when the view
        // matched none of the checks.
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void detachView() {
    }

    @Override
    public List<AuthorRankModel> getCacheData() {
        return null;
    }


    @Override
    public void loadData(boolean direction) {

    }


    /**
     * 获取作者排行列表
     */
    public void getAuthorRankList() {
        // Offline, only a toast is shown, and the view receives no loading status.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
        } else {
            mView.onLoadingStatus(300,"加载中");
            Call<ResponseData<List<AuthorRankModel>>> call =
                    mCircleService.getAuthorRank(2601,
                            Session.getUserId(), 0, 5);
            // The call is registered with CallManager before it is enqueued, so it is tracked
            // while in flight.
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<AuthorRankModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<AuthorRankModel>>> call, Response<ResponseData<List<AuthorRankModel>>> response) {
                    super.onResponse(call, response);
                    // A non-successful HTTP response and a transport failure both end with status
                    // 302 and the same failure message.
                    if (response.isSuccessful()) {
                        ResponseData<List<AuthorRankModel>> res = response.body();
                        // A ret of 1 with a non-null list sends status 303 and then hands the list
                        // to updateView; a null list counts as a failure.
                        if (res.getRet() == 1) {
                            List<AuthorRankModel> model = res.getData();
                            if (model != null) {
                                mView.onLoadingStatus(303);
                                mView.updateView(model);
                            } else {
                                mView.onLoadingStatus(302,"加载失败");
                            }
                        } else {
                            // Any other ret goes to HandleRetCode; status 302 is sent only when
                            // that returns true, two seconds later through a Handler created here,
                            // with no message.
                            if (HandleRetCode.handler(mContext, res)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.onLoadingStatus(302);
                                    }
                                }, 2000);
                            }
                        }
                    } else {
                        mView.onLoadingStatus(302,"加载失败");
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<AuthorRankModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302,"加载失败");
                }
            });
        }
    }

}
