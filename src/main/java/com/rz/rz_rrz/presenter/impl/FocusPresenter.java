/*
 * Fetches a banner list from the red packet service and passes it to the attached view. attachView
 * must run first to set the view, context and service, and there is no cache. A non-empty list is
 * delivered through updateView with no loading or success status. After the request, every failed
 * or empty outcome reports status 302 with an empty message.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.MineFragItemModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FocusPresenter extends GeneralPresenter
{
    private IViewController mView;
    private Context mContext;
    private APIService mRedService;

    @Override
    public Object getCacheData() {
        return null;
    }

    @Override
    public void attachView(IViewController iview)
    {
        this.mView = iview;
        this.mContext = getContext(this.mView);
        this.mRedService = Http.getRedPacketService(this.mContext);
    }

    @Override
    public void detachView()
    {
    }

    /**
     * Takes no direction argument, unlike the paged presenters, and each call sends the same fixed
     * request.
     */
    @Override
    public void loadData()
    {

        if (!NetUtils.isNetworkConnected(this.mContext))
        {
            // With no network, status 301 is reported with the no_net_work text and no request is
            // sent.
            this.mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
        }
        else
        {
            Call<ResponseData<List<MineFragItemModel>>> call = this.mRedService.getFocusBanners(9010,0);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<MineFragItemModel>>>()
            {
                @Override
                public void onResponse(Call<ResponseData<List<MineFragItemModel>>> call, Response<ResponseData<List<MineFragItemModel>>> response)
                {
                    super.onResponse(call, response);
                    if (response.isSuccessful())
                    {
                        ResponseData<List<MineFragItemModel>> res = response.body();
                        if (res.getRet() == 1)
                        {
                            List<MineFragItemModel> banners = res.getData();
                            // A null or empty list is treated like a failure rather than passed
                            // on.
                            if (banners != null && !banners.isEmpty())
                            {
                               mView.updateView(banners);
                            }
                            else
                            {
                                mView.onLoadingStatus(302, "");
                            }
                        }
                        else
                        {
                            mView.onLoadingStatus(302, "");
                        }
                    }
                    else
                    {
                        mView.onLoadingStatus(302, "");
                    }
                }
                @Override
                public void onFailure(Call<ResponseData<List<MineFragItemModel>>> call, Throwable t)
                {
                    super.onFailure(call, t);
                    // Transport failures are reported the same way as error codes and empty lists.
                    mView.onLoadingStatus(302, "");
                }
            });
        }
    }
}
