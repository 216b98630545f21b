/*
 * Loads pages of likes for one item id and hands them to the view with loading status codes. Which
 * endpoint is called depends on isAd and isCircle, with isAd checked first. The caller sets id and
 * the flags before loadData. start is reset to 0 on a fresh load but is otherwise changed only
 * through setStart, so the caller moves the offset for load-more. handleData fills userId from
 * userid so entries carry userId whichever of the two fields the server filled.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ZanModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ZanPresenter extends GeneralPresenter<List<ZanModel>> {
    private IViewController iViewController;
    private Context mContext;
    private APIService mCircleService;
    private String id;
    private boolean isAd;
    /**
     * Offset sent with each request; nothing in this class advances it after a page arrives.
     */
    private int start;
    private boolean isCircle;

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setIsCircle(boolean iscircle) {
        this.isCircle = iscircle;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Sent as the request limit; the end-of-list check below compares with a fixed 20, not this
     * field.
     */
    public int requestPageSize = 20;

    @Override
    public void attachView(IViewController iViewController) {
        this.iViewController = iViewController;
        mContext = getContext(iViewController);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void detachView() {

    }

    @Override
    public List<ZanModel> getCacheData() {
        return null;
    }


    /**
     * Changes the entries in place; a null list is skipped, and an entry with a non-empty userId
     * keeps it.
     */
    private void handleData(List<ZanModel> zanModels) {
        if (zanModels != null) {
            for (int i = 0; i < zanModels.size(); i++) {
                ZanModel zanModel = zanModels.get(i);
                if (TextUtils.isEmpty(zanModel.userId)) {
                    zanModel.userId = zanModel.userid;
                }
            }
        }
    }

    @Override
    public void loadData(final boolean loadMore) {
        // When offline, 301 is reported and no request is built.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            iViewController.onLoadingStatus(301, loadMore);
        } else {
            if (!loadMore) {
                start = 0;
            }
            Call<ResponseData<List<ZanModel>>> idHomeCall;


            // isAd wins over isCircle; with both false the opus endpoint is used. The first
            // argument is passed as a fixed code.
            if (isAd) {
                idHomeCall = mCircleService.getAdLikeList("6025", id, Session.getUserId(), start, requestPageSize);
            } else if (isCircle) {
                idHomeCall = mCircleService.getCircleLikeList("2012", id, Session.getUserId(), start, requestPageSize);
            } else {
                idHomeCall = mCircleService.getOpusLikeList("2012", id, Session.getUserId(), start, requestPageSize);
            }
            // 300 is reported after the call is built but before it is sent.
            iViewController.onLoadingStatus(300, loadMore);
            CallManager.add(idHomeCall);
            idHomeCall.enqueue(new BaseCallback<ResponseData<List<ZanModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<ZanModel>>> call, Response<ResponseData<List<ZanModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<ZanModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<ZanModel> zanModels = res.getData();
                            // 暂时用zanModels.size() < 20 判断是否还有更多数据
                            if (zanModels != null && zanModels.size() > 0) {
                                handleData(zanModels);
                                iViewController.onLoadingStatus(303, loadMore);
                                // E.g. a page of 12 reports 303 and then 310, while a full page of
                                // 20 reports only 303.
                                if (zanModels.size() < 20) {
                                    iViewController.onLoadingStatus(310, loadMore);
                                }
                            } else {
                                iViewController.onLoadingStatus(304, loadMore);
                            }
                            // The view receives the list even when it is null or empty, after 304
                            // has been reported.
                            iViewController.updateViewWithLoadMore(zanModels, loadMore);
                        } else {
                            // When ret is not 1, 302 is reported and the view's list is not
                            // updated.
                            iViewController.onLoadingStatus(302, loadMore);
                        }
                    } else {
                        iViewController.onLoadingStatus(302, loadMore);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<ZanModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(302, loadMore);
                }
            });
        }

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
