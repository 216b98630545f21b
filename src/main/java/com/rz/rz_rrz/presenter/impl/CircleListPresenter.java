/*
 * Loads, filters, caches and pages a list of circle entries for one numeric type, and also sends
 * forward, club-id batch, detail and voucher-matching requests through the circle and user
 * services. attachView must run first, because it sets the view, context, cache and both services
 * that every other method uses. Each request checks the network, reports a status code to the
 * view, registers the Retrofit call with CallManager and enqueues it. The callback then reports
 * the result back to the view. getCacheData and loadCircleData share the list state in
 * circleCaches, down_start and up_indexId, and that state is persisted with the type as a tag.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.CircleListModel;
import com.rz.rz_rrz.model.ForwardModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Typed on the list of CircleListModel that getCacheData returns; one instance serves the single
 * type value fixed at construction.
 */
public class CircleListPresenter extends GeneralPresenter<List<CircleListModel>> {
    private IViewController mView;
    private Context mContext;
    private APIService mCircleService;
    private APIService mUserService;
    /**
     * Mirrors the rows currently shown; before any page is fetched its size is the offset when
     * paging down, and it is what gets written back to the cache.
     */
    private List<CircleListModel> circleCaches = new ArrayList<>();
    /**
     * Preference-backed entity cache; lists are stored and read with the type as a string tag, so
     * type 2 uses tag "2".
     */
    private EntityCache<CircleListModel> mCirclesCache;
    /**
     * Server offset for the next downward page. A successful refresh resets it to 0, and each page
     * advances it by the raw number of rows the server returned, counted before filtering.
     */
    private int down_start = 0;
    /**
     * Sent with every list request and used as the cache tag, so presenters with different types
     * keep separate caches.
     */
    private int type;
    /**
     * Index id of the first cached row, set by getCacheData; it is null until a non-empty cache is
     * read.
     */
    private String up_indexId;

    public CircleListPresenter(int type) {
        this.type = type;
    }

    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        // The cache is created here, so getCacheData, refreshList and loadCircleData all need
        // attachView to have run.
        mCirclesCache = new EntityCache<>(mContext, CircleListModel.class);
        mCircleService = Http.getCircleService(mContext);
        mUserService = Http.getUserService(mContext);
    }


    /**
     * 刷新缓存数据
     *
     * @param cList
     */
    public void refreshList(List<CircleListModel> cList) {
        try {
            // Replaces the stored list under this type's tag without touching circleCaches. A
            // failing write is only printed, so the caller gets no error.
            mCirclesCache.putListEntityAddTag(cList, type + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {

    }

    @Override
    public List<CircleListModel> getCacheData() {
        // 读取缓存
        List<CircleListModel> circles = mCirclesCache.getListEntityAddTag(CircleListModel.class,
                type + "");
        // A missing or empty cache leaves circleCaches and up_indexId as they were, so the rows
        // already held are returned.
        if (circles != null && !circles.isEmpty()) {
            circleCaches.clear();
            circleCaches.addAll(circles);
            // Only the first cached row's index id is kept.
            up_indexId = circles.get(0).getIndexId();
        }
        return circleCaches;
    }

    @Override
    public void loadData(boolean direction) {

    }

    /**
     * 加载俱乐部列表
     *
     * @param direction
     */
    public void loadCircleData(final boolean direction, final boolean isFirst, String
            transferPrice) {
        // With no network the view gets status 301 and no request is made, so the paging state
        // stays unchanged.
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, isFirst, direction, 0);
            return;
        }
        mView.onLoadingStatus(300, isFirst, direction, 0);

        // Paging down continues from the server offset; before any page is fetched it starts right
        // after the rows already held, e.g. 40 cached rows request offset 40.
        if (!direction && down_start == 0)
            down_start = circleCaches.size();
        else
            up_indexId = "";
        // Every path except the first downward page clears up_indexId. A refresh (direction true)
        // is therefore sent with offset 0 and an empty index id, and a downward page is sent with
        // offset down_start and an empty index id.
        Call<ResponseData<List<CircleListModel>>> call;
        if (direction) {
            // A user without an id sends an empty string instead; 20 rows are asked for per
            // request in both directions.
            call = mCircleService.getCircleNewList(2102, StringUtils.isEmpty
                            (Session.getUserId()) ? "" : Session.getUserId(), type, transferPrice, 0, 20,
                    up_indexId);
        } else {
            call = mCircleService.getCircleNewList(2102, StringUtils.isEmpty
                            (Session.getUserId()) ? "" : Session.getUserId(), type, transferPrice, down_start, 20, "");
        }
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<CircleListModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<CircleListModel
                    >>> call, Response<ResponseData<List<CircleListModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<CircleListModel>> res = response.body();
                    // An HTTP error or any ret other than 1 falls through to refreshFail, which
                    // reports status 302.
                    if (res.getRet() == 1) {
                        List<CircleListModel> mCircles = res.getData();
                        // An empty page ends with 304 and leaves down_start, circleCaches and the
                        // stored cache untouched.
                        if (mCircles == null || mCircles.isEmpty()) {
                            // 无结果
                            mView.onLoadingStatus(304, isFirst, direction,
                                    0);
                            return;
                        }
                        // A refresh restarts the offset, so afterwards down_start equals that
                        // page's size. For example, a refresh returning 20 rows gives 20, and a
                        // following downward page of 20 rows gives 40.
                        if (direction) {
                            down_start = 0;
                        }
                        down_start += mCircles.size();

                        List<CircleListModel> circleList = new ArrayList<>();
                        for (CircleListModel model : mCircles) {
                            // Only rows whose audit status is the string "3" are kept. down_start
                            // was already advanced by the unfiltered count, so 20 returned rows
                            // with 15 kept moves the offset by 20 and shows 15 rows.
                            if (TextUtils.equals("3", model.getAuditStatus())) {
                                circleList.add(model);
                            }
                        }
                        if (!circleList.isEmpty()) {
                            // A refresh replaces the held rows and a downward page appends to
                            // them; both report 303 before the view receives the new rows.
                            if (direction) {
                                circleCaches.clear();
                                circleCaches.addAll(circleList);
                                mView.onLoadingStatus(303, isFirst,
                                        direction, 0);
                            } else {
                                circleCaches.addAll(circleList);
                                mView.onLoadingStatus(303, isFirst,
                                        direction, 0);
                            }
                            // The view gets only this filtered page and its size, not the whole
                            // circleCaches.
                            mView.updateViewWithDirection(circleList, direction, circleList.size());
                        } else {
                            // If filtering leaves nothing, 304 is reported and the cache is not
                            // written, although down_start has already moved past these rows.
                            mView.onLoadingStatus(304, isFirst, direction,
                                    0);
                            return;
                        }
                        try {
                            // The whole held list is written back, not just this page, so the next
                            // getCacheData restores every row shown so far.
                            mCirclesCache.putListEntityAddTag(circleCaches, type + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                refreshFail(direction, isFirst);
            }

            @Override
            public void onFailure(Call<ResponseData<List<CircleListModel>>> call,
                                  Throwable t) {
                super.onFailure(call, t);
                refreshFail(direction, isFirst);
            }
        });
    }

    /**
     * 加载失败
     *
     * @param direction
     */
    public void refreshFail(boolean direction, boolean isFirst) {
        // Shared failure path for HTTP errors, non-1 ret codes and call failures; it leaves the
        // paging state and the held rows unchanged.
        mView.onLoadingStatus(302, isFirst, direction, 0);
    }

    /**
     * 转发俱乐部
     */
    public void ForwardCircle(final int type, String authorId, final String id, final int transferMoney, int
            isSendRedPacket, String voucherId, int packetType, int totalCount, int amount, String payPassword) {
        // Uses the application context for the network check. Unlike loadCircleData, every status
        // here carries a message string.
        if (!NetUtils.isNetworkConnected(App.getContext())) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        }
        mView.onLoadingStatus(300, mContext.getString(R.string.forward_loading));
        Call<ResponseData<ForwardModel>> call;
        // isSendRedPacket 0 selects the call that carries voucherId and no packet fields; any
        // other value sends packetType, totalCount and amount instead of a voucher. The type
        // parameter is sent here, not the field.
        if (isSendRedPacket == 0) {
            call = mCircleService.forwardCircleNoBag(2105, type, Session
                    .getUserId(), 1, authorId, id, transferMoney, isSendRedPacket, payPassword, voucherId);
        } else {
            call = mCircleService.forwardCircle(2105, type, Session
                    .getUserId(), 1, authorId, id, transferMoney, isSendRedPacket, packetType, totalCount, amount, payPassword);
        }
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<ForwardModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ForwardModel>> call, Response<ResponseData<ForwardModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<ForwardModel> res = response.body();
                    if (res.getRet() == 1) {
                        ForwardModel forward = res.getData();
                        // ret 1 with null data returns without sending any further status to the
                        // view.
                        if (forward != null) {
                            mView.onLoadingStatus(303, "");
                            mView.updateView(forward);
                        }
                        return;
                    } else {
                        ForwardModel data = res.getData();
                        // A non-1 ret is passed to HandleRetCode. When it returns true, 302 with
                        // an empty message follows after 2000 ms; otherwise the forward_fail
                        // message is reported below.
                        if (HandleRetCode.handler(getContext(mView), res)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(302, "");
                                }
                            }, 2000);
                            return;
                        }
                    }
                }
                mView.onLoadingStatus(302, mContext.getString(R.string.forward_fail));
            }

            @Override
            public void onFailure(Call<ResponseData<ForwardModel>> call,
                                  Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.forward_fail));
            }
        });
    }

    /**
     * 转发三次
     *
     * @param mCircles
     */
    public void circle3Forward(List<CircleListModel> mCircles) {
        String tag = "";
        // A null or empty list sends no request at all.
        if (mCircles != null && !mCircles.isEmpty()) {
            int count = mCircles.size();
            // At most the first nine club ids are sent; for example, 12 circles give a JSON array
            // of 9 ids.
            if (count >= 9) {
                count = 9;
            }
            try {
                List<String> result = new ArrayList<>();
                for (int i = 0; i < count; ++i) {
                    result.add(mCircles.get(i).getClubId());
                }
                tag = new Gson().toJson(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If building the JSON throws, tag stays empty and the request is still sent.
            Call<ResponseData<List<CircleListModel>>> call = mCircleService.getMyClubForward(2119, tag);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<CircleListModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<CircleListModel>>> call, Response<ResponseData<List<CircleListModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<CircleListModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<CircleListModel> incomes = res.getData();
                            if (incomes != null && !incomes.isEmpty()) {
                                // Results go to the view with flag 1, while CircleIncome passes
                                // its results through the same view method with flag 0.
                                mView.updateViewWithFlag(incomes, 1);
                            } else {
                                // An empty result reports 303. HTTP errors, other ret codes and
                                // call failures update nothing.
                                mView.onLoadingStatus(303);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<CircleListModel>>> call,
                                      Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * 俱乐部收益列表
     *
     * @param mCircles
     */
    public void CircleIncome(List<CircleListModel> mCircles) {
        String tag = "";
        if (mCircles != null && !mCircles.isEmpty()) {
            try {
                List<String> result = new ArrayList<>();
                // Unlike circle3Forward, every club id is sent, with no cap on the count.
                for (int i = 0; i < mCircles.size(); ++i) {
                    result.add(mCircles.get(i).getClubId());
                }
                tag = new Gson().toJson(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<ResponseData<List<CircleListModel>>> call = mCircleService.getClubInCome
                    (2119, tag, Session.getUserId());
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<CircleListModel>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<CircleListModel>>> call, Response<ResponseData<List<CircleListModel>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<CircleListModel>> res = response.body();
                        if (res.getRet() == 1) {
                            List<CircleListModel> incomes = res.getData();
                            // Empty results, other ret codes and failures give the view no status
                            // at all.
                            if (incomes != null && !incomes.isEmpty()) {
                                mView.updateViewWithFlag(incomes, 0);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<List<CircleListModel>>> call,
                                      Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * 查看俱乐部详情
     *
     * @param infoId
     */
    public void lookCircleDetail(String infoId) {
        // With no network only a toast is shown; the view gets no status.
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext.getString(R.string.net_error));
            return;
        }
        mView.onLoadingStatus(300, "加载中");
        Call<ResponseData<CircleListModel>> call = mCircleService.lookTransferDetail(2017, Session
                .getUserId(), infoId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<CircleListModel>>() {
            @Override
            public void onResponse(Call<ResponseData<CircleListModel>> call,
                                   Response<ResponseData<CircleListModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<CircleListModel> res = response.body();
                    if (res.getRet() == 1) {
                        CircleListModel model = res.getData();
                        // ret 1 with null data falls through to the 302 failure message below.
                        if (model != null) {
                            mView.onLoadingStatus(303, "");
                            mView.updateView(model);
                            return;
                        }
                    } else {
                        // A non-success ret returns here only when the handler accepts the code,
                        // after posting a delayed 302; otherwise the failure is reported below.
                        if (HandleRetCode.handler(mContext, res)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mView.onLoadingStatus(302, "");
                                }
                            }, 2000);
                            return;
                        }
                    }
                }
                mView.onLoadingStatus(302, "加载失败");
            }

            @Override
            public void onFailure(Call<ResponseData<CircleListModel>> call,
                                  Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "加载失败");
            }
        });
    }

    /**
     * 匹配俱乐部券
     */
    public void matchVoucher(String money, int type) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.net_error));
            return;
        }
        mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        // The type parameter is sent, not the presenter's type field.
        Call<ResponseData<Ticket>> call = mUserService.MatchVoucher(money, Session.getUserId(), type);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<Ticket>>() {
            @Override
            public void onResponse(Call<ResponseData<Ticket>> call, Response<ResponseData<Ticket>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<Ticket> res = response.body();
                    if (res.getRet() == 1) {
                        Ticket model = res.getData();
                        // A null ticket reports 305 then 304, while a non-1 ret reports 304 then
                        // 305, so the order differs between the two cases.
                        if (model != null) {
                            mView.onLoadingStatus(303, "");
                            mView.updateView(model);
                        } else {
                            mView.onLoadingStatus(305, "");
                            mView.onLoadingStatus(304, "");
                        }
                    } else {
                        mView.onLoadingStatus(304, "");
                        mView.onLoadingStatus(305, "");
                    }
                } else {
                    // Only HTTP errors and call failures report 302; ret codes get no
                    // HandleRetCode check in this method.
                    mView.onLoadingStatus(302, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<Ticket>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "");
            }
        });
    }
}
