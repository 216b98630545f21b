/*
 * Loads one customer's opus list page by page (20 items per request) from the circle service and
 * keeps every loaded page in an in-memory list. After each non-empty page the whole list is
 * written to a preference-backed entity cache, and progress goes to the attached view as numeric
 * status codes. attachView must run before loadData or getCacheData, because it creates the cache
 * and the service, and setCustId must run before loadData. The paging fields start, remark_start
 * and isNoData are shared between loadData and its asynchronous callbacks.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.OpusData;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OriginalWorkPresenter extends GeneralPresenter<List<OpusData>> {

    private IViewController mView;
    EntityCache<OpusData> opusDataEntityCache; // 我的原创作品列表缓存
    private Context mContext;
    private APIService mCircleService;
    private String custId;
    private int start = 0;
    /**
     * Offset of the last load-more request, kept so a failed or empty page can be requested again;
     * a refresh sets it to the end of the list already shown.
     */
    private int remark_start = 0;
    private boolean isNoData = false;

    /**
     * Holds every page loaded since the last refresh, or whatever getCacheData restored; it is the
     * list written to the cache.
     */
    private List<OpusData> mOpusDatas = new ArrayList<>();

    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(this.mView);
        opusDataEntityCache = new EntityCache<>(mContext, OpusData.class);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void detachView() {

    }

    @Override
    public void loadData(final boolean loadMore) {
        // With no network no request is sent and the view only gets status 301, so the offsets
        // stay unchanged.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            mView.onLoadingStatus(301,loadMore);
        } else {

            mView.onLoadingStatus(300,loadMore);
            if (!loadMore) {
                // A refresh always starts from offset 0; if it fails, the next load-more continues
                // after the list still shown.
                start = 0;
                remark_start = mOpusDatas.size();
            } else {
                // after a failed or empty load, retry the same page instead of advancing
                if (isNoData) {
                    start = remark_start;
                } else {
                    // Example: pages at 0 and 20 loaded, the page at 40 fails, so the next
                    // load-more asks for 40 again instead of 60.
                    start += 20;
                }
                remark_start = start;
            }

            Call<ResponseData<List<OpusData>>> call = mCircleService.getMyOpusList(2003, custId,Session.getUserId(), start, 20);
            // The call is registered with CallManager before it is enqueued.
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<OpusData>>>(){
                @Override
                public void onResponse(Call<ResponseData<List<OpusData>>> call, Response<ResponseData<List<OpusData>>> response){
                    super.onResponse(call,response);
                    if (response.isSuccessful()) {
                        ResponseData<List<OpusData>> res = response.body();
                        if (res.getRet() == 1) {
                            List<OpusData> opusDatas = res.getData();
                            // An empty or null page is treated as the end of data (status 304) and
                            // sets isNoData, so the next load-more repeats this offset.
                            if (opusDatas != null && !opusDatas.isEmpty()) {
                                isNoData = false;
                                if (!loadMore) {
                                    mOpusDatas.clear();
                                }
                                mOpusDatas.addAll(opusDatas);
                                mView.onLoadingStatus(303, loadMore);
                                // The view receives only the new page, while the cache below
                                // receives the full accumulated list.
                                mView.updateViewWithLoadMore(opusDatas, loadMore);
                                // A cache write failure is only printed, so the loaded data still
                                // reaches the view.
                                try{
                                    opusDataEntityCache.putListEntity(mOpusDatas);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                mView.onLoadingStatus(304, loadMore);
                                isNoData = true;
                            }
                            // Returning here keeps a successful response from falling through to
                            // the error status at the end.
                            return;
                        } else {
                            if(HandleRetCode.handler(mContext, res)){
                                isNoData = true;
                                // When HandleRetCode.handler returns true, status 302 is posted
                                // two seconds later with an empty string instead of the loadMore
                                // flag.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.onLoadingStatus(302, "");
                                    }
                                }, 2000L);
                                return;
                            }
                        }
                    }
                    // Reached when the HTTP response is unsuccessful, or when ret is not 1 and
                    // HandleRetCode.handler returns false.
                    mView.onLoadingStatus(302, loadMore);
                    isNoData = true;
                }

                @Override
                public void onFailure(Call<ResponseData<List<OpusData>>> call, Throwable t){
                    super.onFailure(call,t);
                    mView.onLoadingStatus(302, loadMore);
                    isNoData = true;
                }
            });
        }
    }

    @Override
    public List<OpusData> getCacheData() {
       // The in-memory list is replaced only when the cache holds items; the cached value,
       // possibly null or empty, is returned as is.
       List<OpusData> datas = opusDataEntityCache.getListEntity(OpusData.class);
        if(null != datas && !datas.isEmpty()){
            mOpusDatas.clear();
            mOpusDatas.addAll(datas);
        }
        return datas;
    }
}
