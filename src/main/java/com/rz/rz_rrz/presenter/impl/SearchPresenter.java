/*
 * Runs keyword searches for circles, works, circle posts and users. Each runs as an asynchronous
 * Retrofit call whose outcome goes to the view as a numeric onLoadingStatus code together with the
 * loadMore flag. attachView must be called first, to set the view, the context, and the user and
 * circle services. The work, V3 circle and user searches share one offset state made of start,
 * record_start and isNoData. That offset advances by 20 on each load-more and repeats after an
 * empty or failed page. Because all three share it, switching search type between load-more calls
 * carries the offset over from one to the other.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.SearchData;
import com.rz.rz_rrz.model.SearchOpusData;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Function: 搜索
 */
public class SearchPresenter extends GeneralPresenter {

    private Context mContext;
    private IViewController mView;
    private APIService mUserService;
    private APIService mCircleService;

    /**
     * Offset sent with the next paginated search; a fresh load (loadMore false) resets it to 0.
     */
    private int start = 0;
    /**
     * Offset of the latest load-more request, which is sent again when that page came back empty
     * or failed.
     */
    private int record_start = 0;
    /**
     * Each paginated callback sets it to false after a non-empty page, and to true after an empty
     * page, a ret other than 1, an HTTP error or a failure.
     */
    private boolean isNoData;
    /**
     * Only the untyped work search sends this, and an empty or null category is sent as null.
     */
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        mUserService = Http.getUserService(mContext);
        mCircleService = Http.getCircleService(mContext);
    }

    @Override
    public void detachView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public Object getCacheData() {
        return null;
    }

    /**
     * 获取搜索圈子列表
     *
     * @param keyword
     */
    public void getCircleSearchList(String keyword, final boolean loadMore) {
        // This search does not page. It always sends offset 0 and the fixed values 2001 and 3, and
        // loadMore is only echoed back to the view with each status. A null data body reports 302,
        // not 304.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
        } else {
            mView.onLoadingStatus(300, loadMore);
            Call<ResponseData<SearchData>> call = mCircleService.searchCircle(2001,
                    keyword,
                    0,
                    Session.getUserId(),
                    3
            );
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<SearchData>>() {
                @Override
                public void onResponse(Call<ResponseData<SearchData>> call, Response<ResponseData<SearchData>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<SearchData> res = response.body();
                        if (res.getRet() == 1) {
                            SearchData mCircleData = res.getData();
                            if (mCircleData != null) {
                                mView.onLoadingStatus(303, loadMore);
                                mView.updateView(mCircleData);
                            } else {
                                mView.onLoadingStatus(302, loadMore);
                            }
                        } else {
                            mView.onLoadingStatus(302, loadMore);
                        }
                    } else {
                        mView.onLoadingStatus(302, loadMore);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<SearchData>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, loadMore);
                }
            });
        }
    }

    /**
     * 获取作品列表
     * @param keyword
     * @param type 类型，-1 为不带类型的搜索
     */
    public void getOpusSearchList(final String keyword, final int type, final boolean loadMore) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
        } else {
            mView.onLoadingStatus(300, loadMore);

            // Worked example: a fresh load sends 0. A load-more after a non-empty page sends 20,
            // then 40. If the page at 40 comes back empty, isNoData becomes true, and the next
            // load-more sends 40 again instead of 60.
            if (!loadMore) {
                start = 0;
            } else {
                if(isNoData)
                    start = record_start;
                else
                    start += 20;
                record_start = start;
            }

            Call<ResponseData<List<SearchOpusData>>> call = null;
            // A type of -1 selects the untyped endpoint, which also carries category; any other
            // type goes to the typed endpoint, which sends no category.
            if(type == -1){
                call = mCircleService.getOpusNoTypeList(2001,
                        keyword,
                        start,
                        Session.getUserId(),
                        20,
                        (TextUtils.isEmpty(category)) ? null : category
                );
            } else {
                call = mCircleService.getHadTypeOpusList(2001,
                        type,
                        keyword,
                        start,
                        Session.getUserId(),
                        20
                );
            }

            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<SearchOpusData>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<SearchOpusData>>> call, Response<ResponseData<List<SearchOpusData>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<SearchOpusData>> res = response.body();
                        if (res.getRet() == 1) {
                            List<SearchOpusData> mOpusData = res.getData();
                            // An empty result here reports 304 without calling
                            // updateViewWithLoadMore, whereas the V3 and user searches still pass
                            // the list to the view.
                            if (mOpusData != null  && !mOpusData.isEmpty()) {
                                isNoData = false;
                                mView.onLoadingStatus(303, loadMore);
                                mView.updateViewWithLoadMore(mOpusData, loadMore);
                            } else {
                                mView.onLoadingStatus(304, loadMore);
                                // Marking no data makes the next load-more retry this same offset.
                                isNoData = true;
                            }
                        } else {
                            mView.onLoadingStatus(302, loadMore);
                            isNoData = true;
                        }
                    } else {
                        mView.onLoadingStatus(302, loadMore);
                        isNoData = true;
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<SearchOpusData>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, loadMore);
                    isNoData = true;
                }
            });
        }
    }

    /**
     * V3 圈子类 搜索
     * @param keyword
     * @param type
     * @param loadMore
     */
    public void getV3CircleSearchList(String keyword, int type, final boolean loadMore){
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
        } else {
            mView.onLoadingStatus(300, loadMore);

            if (!loadMore) {
                start = 0;
            } else {
                if(isNoData)
                    start = record_start;
                else
                    start += 20;
                record_start = start;
            }

            Call<ResponseData<List<V3CircleTransfer>>> call = null;
            // Type 1 goes to searchCircle and any other type goes to searchDymanic, and both
            // return the same list type. The keyword, offset, user id and page size of 20 are sent
            // the same way to either one.
            if(type == 1){
                call = mCircleService.searchCircle(2001,
                        type,
                        keyword,
                        start,
                        Session.getUserId(),
                        20
                );
            } else {
                call = mCircleService.searchDymanic(2001,
                        type,
                        keyword,
                        start,
                        Session.getUserId(),
                        20
                );
            }

            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<V3CircleTransfer>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<V3CircleTransfer>>> call, Response<ResponseData<List<V3CircleTransfer>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<V3CircleTransfer>> res = response.body();
                        if (res.getRet() == 1) {
                            List<V3CircleTransfer> mOpusData = res.getData();
                            if (mOpusData != null  && !mOpusData.isEmpty()) {
                                isNoData = false;
                                // Here the view receives the list before the status, and for a
                                // null or empty page it still receives that list, followed by 304.
                                mView.updateViewWithLoadMore(mOpusData, loadMore);
                                mView.onLoadingStatus(303, loadMore);
                            } else {
                                mView.updateViewWithLoadMore(mOpusData, loadMore);
                                mView.onLoadingStatus(304, loadMore);
                                isNoData = true;
                            }
                        } else {
                            mView.onLoadingStatus(302, loadMore);
                            isNoData = true;
                        }
                    } else {
                        mView.onLoadingStatus(302, loadMore);
                        isNoData = true;
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<V3CircleTransfer>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, loadMore);
                    isNoData = true;
                }
            });
        }
    }

    /**
     * 获取用户(好友)列表
     *
     * @param keyword
     */
    public void getUserList(String keyword, final boolean loadMore) {
        // Pages through the user service's friend search with the same shared offset rules,
        // sending the session user id, the keyword, the offset and 20.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
        } else {
            mView.onLoadingStatus(300, loadMore);

            if (!loadMore) {
                start = 0;
            } else {
                if(isNoData)
                    start = record_start;
                else
                    start += 20;
                record_start = start;
            }

            Call<ResponseData<List<BaseInfo>>> call = mUserService.searchFriend(
                    Session.getUserId(),
                    keyword,
                    start,
                    20
            );
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<BaseInfo>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<BaseInfo>>> call, Response<ResponseData<List<BaseInfo>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<BaseInfo>> res = response.body();
                        if (res.getRet() == 1) {
                            List<BaseInfo> mUserInfo = res.getData();
                            if (mUserInfo != null  && !mUserInfo.isEmpty()) {
                                isNoData = false;
                                mView.updateViewWithLoadMore(mUserInfo, loadMore);
                                mView.onLoadingStatus(303, loadMore);
                            } else {
                                mView.updateViewWithLoadMore(mUserInfo, loadMore);
                                mView.onLoadingStatus(304, loadMore);
                                isNoData = true;
                            }
                        } else {
                            // When HandleRetCode handles a ret other than 1, the 302 is posted
                            // 2000 ms later on a Handler bound to this callback thread's looper.
                            // isNoData is set at once, so a load-more made before then repeats the
                            // offset.
                            boolean handled = HandleRetCode.handler(mContext, res);
                            if (handled) {
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.onLoadingStatus(302, loadMore);
                                    }
                                }, 2000);
                                isNoData = true;
                                return;
                            }
                            // A ret other than 1 that HandleRetCode does not handle reports 302
                            // straight away.
                            mView.onLoadingStatus(302, loadMore);
                            isNoData = true;
                        }
                    } else {
                        mView.onLoadingStatus(302, loadMore);
                        isNoData = true;
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<BaseInfo>>> call, Throwable t) {
                    super.onFailure(call, t);
                    // A transport failure is treated like an empty page for paging, so the next
                    // load-more retries the current offset.
                    mView.onLoadingStatus(302, loadMore);
                    isNoData = true;
                }
            });
        }
    }
}
