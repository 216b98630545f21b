/*
 * Loads one user's circle posts page by page for a view, plus a forward-income figure and an
 * invite-to-forward action, all through the circle API service, and reports results to the
 * attached IViewController. attachView must run first, since it sets the context, entity cache and
 * service that every other method uses. loadData keeps an offset that moves in steps of 20 and a
 * flag from the last result, so a failed or empty page is asked for again at the same offset.
 * Accepted items collect in mCircles, which getCacheData can seed from the cache. Each request is
 * registered with CallManager before it is enqueued.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CircleListModel;
import com.rz.rz_rrz.model.ForwardIncomeModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CircleForwardPresenter  extends GeneralPresenter<List<CircleListModel>>  {

    private EntityCache<CircleListModel> mCirclesCache;
    /**
     * Offset sent with the next page request; reset to 0 on refresh and moved by 20 on load-more.
     */
    private int start;
    /**
     * Offset of the last load-more request, reused when the previous page gave nothing usable.
     */
    private int remark_start = 0;
    /**
     * True after a failed, errored or empty page, and it makes the next load-more retry
     * remark_start instead of advancing. Example: a load-more at 20 fails, the flag is set, and
     * the next load-more asks for 20 again rather than 40.
     */
    private boolean isNoData = false;
    private APIService mCircleService;
    private IViewController mView;
    private Context mContext;
    /**
     * Owner of the circles requested; set through setCustId before loadData, since it is sent with
     * each page request.
     */
    private String custId;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Must precede every other call, because the fields set here are used elsewhere without null
     * checks.
     */
    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        mCirclesCache = new EntityCache<>(mContext, CircleListModel.class);
        mCircleService = Http.getCircleService(mContext);

    }

    /**
     * Every item shown so far, in page order; replaced on refresh and appended on load-more.
     */
    private List<CircleListModel> mCircles = new ArrayList<>();

    @Override
    public void loadData(final boolean loadMore) {
        // When offline, only status 301 is reported and the paging offsets are left untouched.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
        } else {
            mView.onLoadingStatus(300, loadMore);
            // A refresh always restarts at offset 0 and leaves remark_start as it was.
            if (!loadMore) {
                start = 0;
            } else {
                // Load-more either repeats the last offset after a failure or advances one page of
                // 20; in both cases the offset is recorded for a later retry.
                if (isNoData)
                    start = remark_start;
                else
                    start += 20;
                remark_start = start;
            }
            // The page size of 20 here matches the step used to advance start.
            Call<ResponseData<List<CircleListModel>>> call = mCircleService.getPersonCircles(2106, custId, Session.getUserId(), start, 20);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<CircleListModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<CircleListModel>>> call, Response<ResponseData<List<CircleListModel>>> response) {
                    super.onResponse(call, response);

                    if (response.isSuccessful()) {
                        ResponseData<List<CircleListModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<CircleListModel> circles = res.getData();
                            // A null or empty page is treated as the end of the list and handled
                            // by the branch further down.
                            if (circles != null && !circles.isEmpty()) {
                                List<CircleListModel> mCircleList = new ArrayList<>();
                                Iterator iter = circles.iterator();

                                // Whichever branch runs, only models whose audit status is "3" are
                                // kept, so a page can hold items yet yield an empty filtered list.
                                if (TextUtils.equals(custId, Session.getUserId())) {
                                    while (iter.hasNext()) {
                                        CircleListModel model = (CircleListModel) iter.next();
                                        if (TextUtils.equals("3", model.getAuditStatus())) {
                                            mCircleList.add(model);
                                        }

                                    }
                                } else {
                                    while (iter.hasNext()) {
                                        CircleListModel model = (CircleListModel) iter.next();
                                        if (TextUtils.equals("3", model.getAuditStatus())) {
                                            mCircleList.add(model);
                                        }

                                    }

                                }

                                // Only the filtered items of this page go to the view, together
                                // with loadMore so it can append or replace; mCircles is cleared
                                // first on refresh.
                                if (!mCircleList.isEmpty()) {
                                    isNoData = false;
                                    if (!loadMore)
                                        mCircles.clear();
                                    mCircles.addAll(mCircleList);
                                    mView.onLoadingStatus(303, loadMore);
                                    mView.updateViewWithLoadMore(mCircleList, loadMore);
                                    return;
                                } else {
                                    // Status 304 means there are no more items to show. The page
                                    // itself had items, so the next load-more moves past it.
                                    mView.onLoadingStatus(304, loadMore);
                                    isNoData = false;
                                    return;
                                }

                            } else {
                                // No items came back, so isNoData is set and the next load-more
                                // asks for the same offset again.
                                mView.onLoadingStatus(304, loadMore);
                                isNoData = true;
                                return;
                            }
                        }
                    }
                    // Reached on a non-2xx response or a ret other than 1; reports 302 and flags a
                    // retry of the same offset.
                    isNoData = true;
                    mView.onLoadingStatus(302, loadMore);
                }

                // A failed call reports 302 and flags a retry, the same as a bad response.
                @Override
                public void onFailure(Call<ResponseData<List<CircleListModel>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, loadMore);
                    isNoData = true;
                }
            });
        }
    }

    /**
     * Fetches the income for the given id; the view gets updateView only when the HTTP call
     * succeeds with ret 1, and no status is reported in any other case.
     */
    public void getForwardIncome(String mCustId) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
        } else {
            Call<ResponseData<ForwardIncomeModel>> call = mCircleService.getForwardIncome(2117, mCustId);

            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<ForwardIncomeModel>>() {
                @Override
                public void onResponse(Call<ResponseData<ForwardIncomeModel>> call, Response<ResponseData<ForwardIncomeModel>> response) {
                    super.onResponse(call, response);

                    if (response.isSuccessful()) {
                        ResponseData<ForwardIncomeModel> res = response.body();
                        if (res.getRet() == 1) {
                            ForwardIncomeModel income = res.getData();
                            mView.updateView(income);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<ForwardIncomeModel>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });

        }
    }



    /**
     * Sends an invite to forward; on success other components learn of it through an EventBus
     * BaseEvent keyed "inviteSuccess" rather than through the view.
     */
    public void inviteForward(String toCustId,String fromCustId,String type,String infoId) {
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
        } else {
            Call<ResponseData<String>> call = mCircleService.inviteForward(2116, toCustId,fromCustId,type,infoId);

            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<String>>() {
                @Override
                public void onResponse(Call<ResponseData<String>> call, Response<ResponseData<String>> response) {
                    super.onResponse(call, response);

                    if (response.isSuccessful()) {
                        ResponseData<String> res = response.body();
                        if (res.getRet() == 1) {
                            String income = res.getData();

                            // A ret of 1 with null data falls through to the 302 status below; a
                            // ret other than 1 first goes to HandleRetCode, then also reports 302.
                            if ( income!= null){

                                BaseEvent event = new BaseEvent();
                                event.key = "inviteSuccess";
                                EventBus.getDefault().post(event);
                                return;

                            }
                        }
                         else {
                            HandleRetCode.handler(getContext(mView), res);
                        }

                    }
                    // Status calls in this method pass a message string instead of the loadMore
                    // flag used in loadData.
                    mView.onLoadingStatus(302, "");
                }

                @Override
                public void onFailure(Call<ResponseData<String>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, "");
                }
            });

        }
    }
    @Override
    public void detachView() {

    }

    /**
     * Copies cached circles into mCircles only when the cache holds at least one item; the
     * returned list may be null or empty, and then mCircles keeps its contents.
     */
    @Override
    public List<CircleListModel> getCacheData() {
        List<CircleListModel> lists = mCirclesCache.getListEntity(CircleListModel.class);
        if (lists != null && !lists.isEmpty()) {
            mCircles.clear();
            mCircles.addAll(lists);
        }
        return lists;
    }
}
