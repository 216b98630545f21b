/*
 * Loads a given user's show list in pages of 20, keeps only entries whose status is 0, and hands
 * each filtered page to the view with the loadMore flag. Pages are collected in circleCaches,
 * which a refresh clears. The whole collected list is written to EntityCache under actCode plus
 * the user id. The getCacheData methods read that cache back into circleCaches and return that
 * same list object, so later loads change what callers hold. attachView must run before loadData
 * because it creates the view, context, service and cache.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyShowListPresenter extends GeneralPresenter<List<ShowListModel>> {

    private Context mContext;
    /**
     * Prefix of the cache tag: loadData appends the user id, while the no-argument getCacheData
     * uses the prefix alone.
     */
    public static int actCode = 3003;
    private EntityCache<ShowListModel> mShowInfoCache;
    private IViewController mView;
    private APIService service;
    /**
     * Server offset for the next page. It moves by 20 only after a non-empty page, so failures and
     * empty pages leave it unchanged and the same offset is asked for again.
     */
    private int startPos;
    private int sid = 0;
    private List<ShowListModel> circleCaches = new ArrayList<>();

    public void setSid(int sid) {
        this.sid = sid;
    }

    @Override
    public void attachView(IViewController view) {
        mShowInfoCache = new EntityCache<>(getContext(view), ShowListModel.class);
        mView = view;
        mContext = getContext(mView);
        service = Http.getTestService(mContext);
    }

    @Override
    public void detachView() {}

    //获取指定用户的秀列表，只保留 status 为 0 的条目
    public void loadData(String userid, final boolean loadMore) {
        // Statuses here carry the loadMore flag instead of a message: 301 offline, 300 before the
        // request, 303 on data, 304 on an empty list, 302 on failure.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            mView.onLoadingStatus(301, loadMore);
        } else {
            if (!loadMore) {
                startPos = 0;
            }
            mView.onLoadingStatus(300, loadMore);
            Call<ResponseData<List<ShowListModel>>> call = service.getSpecifiedShowList(Session.getUserId(),
                    userid, startPos, 20, "2002");
            Log.d("id",Session.getUserId());
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<ShowListModel>>>() {

                @Override
                public void onResponse(Call<ResponseData<List<ShowListModel>>> call, Response<ResponseData<List<ShowListModel>>> response) {
                    super.onResponse(call, response);

                    if (response.isSuccessful()) {
                        ResponseData<List<ShowListModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<ShowListModel> mShowInfo = res.getData();
                            if (mShowInfo != null && !mShowInfo.isEmpty()) {
                                List<ShowListModel> result = new ArrayList<>();
                                // Filtering runs after server paging, so a page of 20 with 5
                                // non-zero statuses shows 15 entries while startPos still advances
                                // by 20 to match the server's offset.
                                for (int i = 0; i < mShowInfo.size(); i++) {
                                    ShowListModel showListModel = mShowInfo.get(i);
                                    if (showListModel.status == 0) {
                                        result.add(showListModel);
                                    }
                                }
                                mShowInfo = result;
                                if (loadMore) {
                                    circleCaches.addAll(mShowInfo);
                                } else {
                                    circleCaches.clear();
                                    circleCaches.addAll(mShowInfo);
                                }

                                startPos += 20;
                                mView.onLoadingStatus(303, loadMore);
                                mView.updateViewWithLoadMore(mShowInfo, loadMore);
                                // A cache write failure is only printed, so the view update
                                // already made stands.
                                try {
                                    mShowInfoCache.putListEntityAddTag(circleCaches, actCode + userid);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            } else {
                                // A null or empty list ends with 304 and keeps startPos, so
                                // another load-more asks for the same offset.
                                mView.onLoadingStatus(304, loadMore);
                                return;
                            }
                        }
                    }
                    // Non-2xx responses and ret codes other than 1 end here with status 302.
                    refreshFail(loadMore);
                }

                @Override
                public void onFailure(Call<ResponseData<List<ShowListModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    refreshFail(loadMore);
                }
            });
        }
    }

    public void refreshFail(boolean loadMore) {
        mView.onLoadingStatus(302, loadMore);
    }

    @Override
    public List<ShowListModel> getCacheData() {
        // Reads the entry tagged with actCode alone; a missing or empty cache leaves circleCaches
        // as it was and returns it unchanged.
        List<ShowListModel> circles = mShowInfoCache.getListEntityAddTag(ShowListModel.class, actCode + "");
        if (circles != null && !circles.isEmpty()) {
            circleCaches.clear();
            circleCaches.addAll(circles);
        }
        return circleCaches;
    }
    public List<ShowListModel> getCacheData(String userid) {
        // Uses the same tag that loadData writes for this user; circleCaches is replaced only when
        // the stored list is non-empty.
        List<ShowListModel> circles = mShowInfoCache.getListEntityAddTag(ShowListModel.class, actCode + userid);
        if (circles != null && !circles.isEmpty()) {
            circleCaches.clear();
            circleCaches.addAll(circles);
        }
        return circleCaches;
    }
}
