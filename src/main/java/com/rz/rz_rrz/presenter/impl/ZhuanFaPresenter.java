/*
 * Loads pages of reposts and hands them to the view with loading status codes. The request targets
 * either an opus, using the id given to the constructor, or a circle discussion, using clubId,
 * depending on isCircle. Offset and page size are sent as strings. start resets to 0 on a fresh
 * load and is otherwise set only by setStart, so the caller moves it for load-more. attachView
 * must run before loadData, since it supplies the view and the service.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.OpusZhuanModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ZhuanFaPresenter extends GeneralPresenter<List<OpusZhuanModel>> {
    private IViewController iViewController;
    private Context mContext;
    private APIService mCircleService;
    private String id;

    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Offset sent with each request; no response handling here advances it.
     */
    private int start;

    private boolean isCircle;


    /**
     * id is fixed at construction; it is used only on the non-circle path.
     */
    public ZhuanFaPresenter(String id) {
        this.id = id;
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    /**
     * Read only when isCircle is true; if never set, the circle request is sent with a null
     * clubId.
     */
    private String clubId; // 只有圈子杂谈才需要

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    /**
     * Sent as the request limit, as text; the end-of-list check below uses a fixed 20 instead.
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
    public List<OpusZhuanModel> getCacheData() {
        return null;
    }

    private List<OpusZhuanModel> genTestData() {
        List<OpusZhuanModel> list = new ArrayList<>();
        OpusZhuanModel opusZhuanModel;
        for (int i = 0; i < 10; i++) {
            opusZhuanModel = new OpusZhuanModel();
            list.add(opusZhuanModel);
        }
        return list;
    }

    private void handleData(List<OpusZhuanModel> opusCommentModels) {
        if (opusCommentModels != null) {
            for (int i = 0; i < opusCommentModels.size(); i++) {
                OpusZhuanModel opusCommentModel = opusCommentModels.get(i);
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
            // 300 is reported before the call is even built.
            iViewController.onLoadingStatus(300, loadMore);
            Call<ResponseData<List<OpusZhuanModel>>> idHomeCall;
            if (isCircle) {
                // Numbers are joined with "" to make strings, e.g. start 40 and page size 20 are
                // sent as "40" and "20".
                idHomeCall = mCircleService.getCircleZhuanList("2030", clubId, start + "", requestPageSize + "", Session.getUserId());
            } else {
                idHomeCall = mCircleService.getOpusZhuanList("2025", id + "", start + "", requestPageSize + "", Session.getUserId());
            }
            CallManager.add(idHomeCall);
            idHomeCall.enqueue(new BaseCallback<ResponseData<List<OpusZhuanModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<OpusZhuanModel>>> call, Response<ResponseData<List<OpusZhuanModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<OpusZhuanModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<OpusZhuanModel> opusCommentModels = res.getData();
                            // 暂时用opusCommentModels.size() < 20 判断是否还有更多数据
                            if (opusCommentModels != null && opusCommentModels.size() > 0) {
                                iViewController.onLoadingStatus(303, loadMore);
                                // E.g. 7 reposts report 303 then 310; a full page of 20 reports
                                // only 303.
                                if (opusCommentModels.size() < 20) {
                                    iViewController.onLoadingStatus(310, loadMore);
                                }
                            } else {
                                iViewController.onLoadingStatus(304, loadMore);
                            }
                            // The view receives the list even when it is null or empty, after 304.
                            iViewController.updateViewWithLoadMore(opusCommentModels, loadMore);
                        } else {
                            // When ret is not 1, 302 is reported and the view's list is left as it
                            // was.
                            iViewController.onLoadingStatus(302, loadMore);
                        }
                    } else {
                        iViewController.onLoadingStatus(302, loadMore);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<OpusZhuanModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    iViewController.onLoadingStatus(302, loadMore);
                }
            });
        }

    }

}
