/*
 * Loads the current user's collection list page by page and toggles the collected state of one
 * entry, reporting progress to the attached view through numeric status codes. attachView must run
 * first, because it sets the view, context, circle service and cache that every other method uses.
 * loadData keeps one running list across pages, clears it on refresh, and writes the whole list to
 * the entity cache after each non-empty page. getCacheData seeds that same list from the cache.
 * The start, remark_start and isNoData fields carry the paging offset between calls, so a failed
 * load-more repeats its offset instead of skipping ahead.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CollectionModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionPresenter extends GeneralPresenter
{
    private IViewController mView;
    private Context mContext;
    private APIService mCircleservice;
    private EntityCache<CollectionModel> mCollectCache;
    /**
     * Shared by getCacheData and loadData: it holds every page loaded so far and is the exact list
     * written to the cache, so clearing or appending here changes what the next cache write
     * stores.
     */
    private List<CollectionModel> mSaveCollections = new ArrayList<>();
    /**
     * Offset sent with each list request; it steps by 20, which matches the page size passed to
     * getCollectionList.
     */
    private int start = 0;
    /**
     * Last offset used by a load-more, kept so a retry after a failed or empty page asks for it
     * again.
     */
    private int remark_start = 0;
    /**
     * Set when the network is down, a request fails, an error code comes back or a page is empty;
     * only a non-empty page clears it.
     */
    private boolean isNoData = false;

    @Override
    public void attachView(IViewController iview)
    {
        this.mView = iview;
        this.mContext = this.getContext(this.mView);
        this.mCircleservice = Http.getCircleService(this.mContext);
        mCollectCache = new EntityCache<>(this.mContext, CollectionModel.class);
    }

    @Override
    public void detachView()
    {
    }

    @Override
    public Object getCacheData()
    {
        // Cached entries are appended, not substituted, so the result also holds anything already
        // in mSaveCollections.
        List<CollectionModel> mCollects = mCollectCache.getListEntity(CollectionModel.class);
        if(mCollects != null && !mCollects.isEmpty())
        {
            mSaveCollections.addAll(mCollects);
        }
        return mSaveCollections;
    }

    /**
     * direction false refreshes from offset 0 and true loads the next page. Trace: a refresh uses
     * 0. A load-more with isNoData false moves to 20 and records remark_start 20. If that request
     * fails, the next load-more asks for 20 again, and once it succeeds the following one moves to
     * 40.
     */
    @Override
    public void loadData(final boolean direction)
    {
        if (!NetUtils.isNetworkConnected(this.mContext))
        {
            this.mView.onLoadingStatus(301, direction);
            // Marks the attempt as failed, so the next load-more reuses remark_start rather than
            // advancing.
            isNoData = true;
        }
        else
        {
            this.mView.onLoadingStatus(300, direction);
            if (!direction)
            {
                start = 0;
            }
            else
            {
                if(isNoData)
                {
                    start = remark_start;
                }
                else
                {
                    start += 20;
                }
                remark_start = start;
            }
            // The user id fills two request arguments; the page size 20 must stay equal to the
            // step used above.
            Call<ResponseData<List<CollectionModel>>> call = this.mCircleservice.getCollectionList(2301,Session.getUserId(), Session.getUserId(), start, 20);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<CollectionModel>>>()
            {
                @Override
                public void onResponse(Call<ResponseData<List<CollectionModel>>> call, Response<ResponseData<List<CollectionModel>>> response)
                {
                    super.onResponse(call, response);
                    if (response.isSuccessful())
                    {
                        ResponseData<List<CollectionModel>> res = response.body();
                        if (res.getRet() == 1)
                        {
                            List<CollectionModel> dataList = res.getData();
                            // Only a non-empty page resets isNoData and touches the stored list.
                            if (dataList != null && !dataList.isEmpty())
                            {
                                isNoData = false;
                                mView.onLoadingStatus(303, direction);
                                if(!direction)
                                {
                                    // A refresh replaces the held list, while a load-more appends
                                    // after the pages already held.
                                    mSaveCollections.clear();
                                }
                                mSaveCollections.addAll(dataList);
                                // Only the new page goes to the view, together with direction.
                                mView.updateViewWithLoadMore(dataList, direction);

                                // A failed cache write is printed and ignored, so the view update
                                // above still stands.
                                try
                                {
                                    mCollectCache.putListEntity(mSaveCollections);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                mView.onLoadingStatus(304, direction);
                                isNoData = true;
                            }
                        }
                        else
                        {
                            mView.onLoadingStatus(302, direction);
                            isNoData = true;
                        }
                    }
                    else
                    {
                        mView.onLoadingStatus(302, direction);
                        isNoData = true;
                    }
                }
                @Override
                public void onFailure(Call<ResponseData<List<CollectionModel>>> call, Throwable t)
                {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, direction);
                    isNoData = true;
                }
            });
        }
    }

    /**
     * collect is sent to the server unchanged and also picks the failure text: 0 gives
     * action_fail, and any other value gives collect_fail. On success, position is handed back
     * unchanged with the updated model.
     */
    public void requestCollect(final CollectionModel model, final int collect, final int position)
    {
        if (!NetUtils.isNetworkConnected(this.mContext))
        {
            this.mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
        }
        else
        {
            this.mView.onLoadingStatus(300, "");
            Call<ResponseData> call = null;
            // sysType 1 calls opusCollectIt with the info id; sysType 2 calls circleCollectIt with
            // the club id.
            if(model.getSysType() == 1) //作品
            {
                call = this.mCircleservice.opusCollectIt(2012, model.getInfoId(), Session.getUserId(), collect);
            }
            else if(model.getSysType() == 2) //光圈
            {
                call = this.mCircleservice.circleCollectIt(2108, model.getClubId(), Session.getUserId(), collect);
            }
            CallManager.add(call);
            assert call != null;
            call.enqueue(new BaseCallback<ResponseData>()
            {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response)
                {
                    super.onResponse(call, response);
                    if (response.isSuccessful())
                    {
                        ResponseData res = response.body();
                        if (res.getRet() == 1)
                        {
                            mView.onLoadingStatus(303, "");
                            // The local flag is flipped only after the server accepts the change;
                            // the same model is then pushed back for its position.
                            model.setCollected(!model.isCollected());
                            mView.updateViewWithDirection(model, false, position);
                            return;
                        }
                        // When HandleRetCode.handler returns true, the failure status is posted
                        // later and the method returns, skipping the failure text below.
                        if (HandleRetCode.handler(CollectionPresenter.this.mContext, res))
                        {
                            //延迟2秒加载 让吐丝提示完
                            new Handler().postDelayed(new Runnable()
                            {
                                public void run()
                                {
                                    mView.onLoadingStatus(302, "");
                                }
                            }, 2000);
                            return;
                        }
                    }
                    // Reached on a non-successful HTTP response, or on a code other than 1 that
                    // HandleRetCode did not handle.
                    if (collect == 0)
                    {
                        mView.onLoadingStatus(302, CollectionPresenter.this.mContext.getString(R.string.action_fail));
                    }

                    else
                    {
                        mView.onLoadingStatus(302, CollectionPresenter.this.mContext.getString(R.string.collect_fail));
                    }
                }
                @Override
                public void onFailure(Call<ResponseData> call, Throwable t)
                {
                    super.onFailure(call, t);
                    if (collect == 0)
                    {
                        mView.onLoadingStatus(302, CollectionPresenter.this.mContext.getString(R.string.action_fail));
                    }

                    else
                    {
                        mView.onLoadingStatus(302, CollectionPresenter.this.mContext.getString(R.string.collect_fail));
                    }
                }
            });
        }
    }
}
