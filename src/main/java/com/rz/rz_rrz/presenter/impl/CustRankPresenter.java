/*
 * Fetches a short customer rank list for the current user and hands it to the attached view.
 * attachView must run before getCustRankList, which is the only loader here: loadData is empty and
 * getCacheData returns null. Loading, success and failure are reported to the view through status
 * codes, with a toast instead when there is no network.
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
import com.rz.rz_rrz.model.CustRankModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CustRankPresenter extends GeneralPresenter<List<CustRankModel>>
{
    private IViewController mView;
    private APIService mCircleService;
    private Context mContext;

    @Override
    public void attachView(IViewController iview)
    {
        this.mView = iview;
        this.mContext = this.getContext(this.mView);
        this.mCircleService = Http.getCircleService(this.mContext);
    }
    @Override
    public void detachView()
    {
    }
    @Override
    public List<CustRankModel> getCacheData() {
        return null;
    }

    /**
     * Empty, so paging requests through loadData have no effect; callers must use getCustRankList.
     */
    @Override
    public void loadData(boolean direction) {

    }

    public void getCustRankList()
    {
        if(!NetUtils.isNetworkConnected(mContext))
        {
            // When offline, the toast is the only feedback; the view gets no status call.
            ToastUtil.showToast(mContext.getString(R.string.net_error));
        }
        else
        {
            mView.onLoadingStatus(300, "加载中");
            // The arguments 0 and 5 are fixed, so every call sends the same request for the
            // current user.
            Call<ResponseData<List<CustRankModel>>> call = mCircleService.getCustRank(2601, Session.getUserId(), 0, 5);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<CustRankModel>>>()
            {
                @Override
                public void onResponse(Call<ResponseData<List<CustRankModel>>> call, Response<ResponseData<List<CustRankModel>>> response)
                {
                    super.onResponse(call, response);
                    if (response.isSuccessful())
                    {
                        ResponseData<List<CustRankModel>> res = response.body();
                        if (res.getRet() == 1)
                        {
                            List<CustRankModel> model = res.getData();
                            // A null list counts as a failure, while an empty list still goes to
                            // updateView after status 303.
                            if (model != null)
                            {
                                mView.onLoadingStatus(303);
                                mView.updateView(model);
                            }
                            else
                            {
                                mView.onLoadingStatus(302, "加载失败");
                            }
                        }
                        else
                        {
                            // Status 302 is sent 2000 ms later only when HandleRetCode.handler
                            // returns true; otherwise this branch sends no status.
                            if (HandleRetCode.handler(mContext, res))
                            {
                                //延迟2秒加载 让吐丝提示完
                                new Handler().postDelayed(new Runnable()
                                {
                                    public void run()
                                    {
                                        mView.onLoadingStatus(302);
                                    }
                                }, 2000);
                            }
                        }
                    }
                    else
                    {
                        mView.onLoadingStatus(302, "加载失败");
                    }
                }
                @Override
                public void onFailure(Call<ResponseData<List<CustRankModel>>> call, Throwable t)
                {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, "加载失败");
                }
            });
        }
    }
}
