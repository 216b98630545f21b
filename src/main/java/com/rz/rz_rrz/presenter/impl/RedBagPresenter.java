/*
 * Loads the user's red-packet ad lists page by page, ad detail and counts, and asks for refunds,
 * keeping loaded pages in memory and in per-tag entity caches. attachView sets up the context,
 * service and both caches, so it must run before any other method. The two list requests share
 * start, remark_start and isNoData: a fresh load starts at 0, while load-more moves forward by 20
 * or, after an empty or failed page, retries the last offset. getCacheData and getMyAdvsHis return
 * the accumulated lists, filled from the cache when it holds entries. The type and categroy
 * setters choose the list tag and category sent to the server.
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
import com.rz.rz_rrz.model.AdvDetailCount;
import com.rz.rz_rrz.model.AdvModel;
import com.rz.rz_rrz.model.AdvModelDetail;
import com.rz.rz_rrz.model.MyAdvModel;
import com.rz.rz_rrz.model.MyBagAdvModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RedBagPresenter extends GeneralPresenter {
    private IViewController mView;
    private Context mContext;
    private EntityCache<AdvModel> mRedPacketCache;
    private EntityCache<MyBagAdvModel.BagAdvModel> mBagAdvCache;
    private APIService mRedPacketService;
    /**
     * Offset of the current page. Both list requests change it, and requestMyAdvDetail sends it
     * unchanged.
     */
    int start = 0;
    /**
     * The offset used by the last load-more, retried when the previous page came back empty or
     * failed.
     */
    private int remark_start = 0;
    /**
     * True after an empty page, an error ret or a failure; false after a non-empty page. It
     * decides whether load-more moves forward.
     */
    private boolean isNoData = false;
    private String type;
    /**
     * Every AdvModel page loaded since the last fresh load; cached under the type tag.
     */
    private List<AdvModel> mSaveBagAdvs = new ArrayList<>();
    /**
     * Every BagAdvModel page loaded since the last fresh getMyAdvList.
     */
    private List<MyBagAdvModel.BagAdvModel> mBagAdvs = new ArrayList<>();
    /**
     * Sent to the server as a string and used as the cache tag in getMyAdvsHis.
     */
    private int categroy;

    /**
     * The next load-more adds 20 to this value unless isNoData is set.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategroy(int categroy) {
        this.categroy = categroy;
    }


    /**
     * Replaces the in-memory list only when the cache under the type tag has entries; otherwise it
     * returns the current list, which may be empty. The same list instance is later changed by
     * responses.
     */
    @Override
    public Object getCacheData() {
        List<AdvModel> advs = mRedPacketCache.getListEntityAddTag(AdvModel.class, type);
        if (advs != null && !advs.isEmpty()) {
            mSaveBagAdvs.clear();
            mSaveBagAdvs.addAll(advs);
        }
        return mSaveBagAdvs;
    }

    @Override
    public void attachView(IViewController view) {
        mView = view;
        // The context comes from the view; the service and both caches are built from it.
        mContext = getContext(mView);
        mRedPacketService = Http.getRedPacketService(mContext);
        mRedPacketCache = new EntityCache<AdvModel>(mContext, AdvModel.class);
        mBagAdvCache = new EntityCache<>(mContext, MyBagAdvModel.BagAdvModel.class);
    }

    /**
     * Example: a fresh load uses start 0; load-more then uses 20 and records it; if that page is
     * empty, isNoData is set, so the next load-more retries 20 rather than 40.
     */
    public void requestMyAdvList(final boolean loadMore) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
            return;
        }
        if (!loadMore) {
            start = 0;

        } else {
            if (isNoData) {
                start = remark_start;
            } else {
                start += 20;
            }
            remark_start = start;
        }

        // Action code 6006 with a page size of 20, filtered by the current type.
        final Call<ResponseData<List<AdvModel>>> call = mRedPacketService.getAdvsList(6006, type, Session.getUserId(),
                start, 20);
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData<List<AdvModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<AdvModel>>> call, Response<ResponseData<List<AdvModel>>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<List<AdvModel>> res = response.body();
                    if (res.getRet() == 1) {
                        List<AdvModel> dataList = res.getData();
                        if (dataList != null && !dataList.isEmpty()) {

                            isNoData = false;
                            // A fresh load replaces the list and load-more appends to it, so the
                            // list always holds every page fetched since offset 0.
                            if (!loadMore) {
                                mSaveBagAdvs.clear();
                            }
                            mSaveBagAdvs.addAll(dataList);
                            mView.onLoadingStatus(303, loadMore);
                            mView.updateViewWithLoadMore(dataList, loadMore);
                            try {
                                // The whole accumulated list is cached, not just this page; a
                                // cache write error is only printed, after the view has already
                                // been updated.
                                mRedPacketCache.putListEntityAddTag(mSaveBagAdvs, type);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // ret 1 with no items reports 304 (no more data), not a failure.
                            mView.onLoadingStatus(304, loadMore);
                            isNoData = true;
                        }
                        // Returning here skips the failure report below, which is reached only on
                        // an HTTP error or a ret other than 1.
                        return;
                    }
                }
                mView.onLoadingStatus(302, loadMore);
                isNoData = true;

            }

            @Override
            public void onFailure(Call<ResponseData<List<AdvModel>>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
                isNoData = true;
            }
        });
    }

    /**
     * Requests detail for one ad under action code 1070, sending the list's current start offset
     * and a page size of 20.
     */
    public void requestMyAdvDetail(String adsId) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, false);
            return;
        }
        mView.onLoadingStatus(300, false);
        final Call<ResponseData<AdvModelDetail>> call = mRedPacketService.getAdvDetail(1070, Session.getUserId(), adsId, start, 20);
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData<AdvModelDetail>>() {
            @Override
            public void onResponse(Call<ResponseData<AdvModelDetail>> call, Response<ResponseData<AdvModelDetail>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // 303 is sent before ret is checked, so ret 2 reports 303 and then 302, and
                    // any other ret leaves only the 303.
                    mView.onLoadingStatus(303, false);
                    ResponseData<AdvModelDetail> res = response.body();
                    if (res.getRet() == 1) {
                        AdvModelDetail data = res.getData();
                        mView.updateView(data);
                    } else if (res.getRet() == 2) {
                        mView.onLoadingStatus(302, false);
                    }

                } else {
                    mView.onLoadingStatus(302, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<AdvModelDetail>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, false);
            }
        });
    }

    /**
     * Uses the circle service instead of the red-packet service and stays silent when offline,
     * when the request fails and on any ret other than 1.
     */
    public void requestMyAdvCount(String adsId) {
        if (NetUtils.isNetworkConnected(mContext)) {
            Call<ResponseData<AdvDetailCount>> call = Http.getCircleService(getContext(mView)).getAdvDetailCount(6024, adsId, Session.getUserId());
            CallManager.add(call);

            call.enqueue(new BaseCallback<ResponseData<AdvDetailCount>>() {
                @Override
                public void onResponse(Call<ResponseData<AdvDetailCount>> call, Response<ResponseData<AdvDetailCount>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        mView.onLoadingStatus(303);
                        ResponseData<AdvDetailCount> res = response.body();
                        if (res.getRet() == 1) {
                            AdvDetailCount data = res.getData();
                            mView.updateView(data);

                        } else if (res.getRet() == 2) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseData<AdvDetailCount>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });

        }
    }

    @Override
    public void detachView() {

    }
    /**
     * Same as getCacheData but reads the BagAdvModel cache, tagged with the category as a string.
     */
    public List<MyBagAdvModel.BagAdvModel> getMyAdvsHis() {
        List<MyBagAdvModel.BagAdvModel> bagAdvs = mBagAdvCache.getListEntityAddTag(MyBagAdvModel.BagAdvModel.class, categroy + "");
        if (bagAdvs != null && !bagAdvs.isEmpty()) {
            mBagAdvs.clear();
            mBagAdvs.addAll(bagAdvs);
        }
        return mBagAdvs;
    }

    /**
     * Pages the given customer's ads for the current category under action code 6005, with the
     * same offset rules as requestMyAdvList.
     */
    public void getMyAdvList(final boolean loadMore, String custId) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, loadMore);
            return;
        }

        if (!loadMore) {
            start = 0;

        } else {
            if (isNoData) {
                start = remark_start;
            } else {
                start += 20;
            }
            remark_start = start;
        }


        final Call<ResponseData<MyBagAdvModel>> call = mRedPacketService.getMyAdvsList(6005, custId, categroy + "",
                start, 20);
        CallManager.add(call);

        call.enqueue(new BaseCallback<ResponseData<MyBagAdvModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MyBagAdvModel>> call, Response<ResponseData<MyBagAdvModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<MyBagAdvModel> res = response.body();
                    if (res.getRet() == 1) {
                        MyBagAdvModel data = res.getData();
                        if (data != null) {
                            List<MyBagAdvModel.BagAdvModel> advs = data.details;
                            if (advs != null && !advs.isEmpty()) {

                                mView.onLoadingStatus(303, loadMore);
                                isNoData = false;
                                if (!loadMore) {
                                    mBagAdvs.clear();
                                }
                                mBagAdvs.addAll(advs);
                                // The category is passed with each page so the view can tell which
                                // category the rows belong to.
                                mView.updateViewWithDirection(advs, loadMore, categroy);
                            } else {
                                mView.onLoadingStatus(304, loadMore);
                                // When ret is 1 but there are no rows, the string "1" is passed in
                                // place of a list.
                                mView.updateViewWithDirection("1", loadMore, categroy);
                                isNoData = true;
                            }
                            return;
                        }
                    } else if (HandleRetCode.handler(mContext, res)) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 2000);
                        isNoData = true;
                        return;
                    }
                }
                // Reached on an HTTP error, on ret 1 with null data, or on a ret that
                // HandleRetCode.handler does not take.
                mView.onLoadingStatus(302, loadMore);
                isNoData = true;

            }

            @Override
            public void onFailure(Call<ResponseData<MyBagAdvModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, loadMore);
                isNoData = true;
            }
        });

    }

    /**
     * Asks for a refund of one ad under action code 6004. Offline is reported as 302 with a
     * message here, not 301.
     */
    public void requestBackMoney(String adsId) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(302, mContext.getString(R.string.no_net_work));
            return;
        }
        mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        Call<ResponseData<MyAdvModel>> call = mRedPacketService.requestBackMoney(6004, adsId, Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<MyAdvModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MyAdvModel>> call, Response<ResponseData<MyAdvModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<MyAdvModel> res = response.body();
                    if (res.getRet() == 1) {
                        MyAdvModel data = res.getData();
                        // ret 1 with null data falls through to the refund-failure report below.
                        if (data != null) {
                            mView.onLoadingStatus(303, "");
                            mView.updateView(data);
                            return;
                        }
                    } else if (HandleRetCode.handler(mContext, res)) {
                        // After HandleRetCode.handler takes the code, 302 with an empty message is
                        // sent two seconds later instead of the failure text.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mView.onLoadingStatus(302, "");
                            }
                        }, 2000);
                        return;
                    }
                }
                mView.onLoadingStatus(302, "退款失败");

            }

            @Override
            public void onFailure(Call<ResponseData<MyAdvModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "退款失败");
            }
        });

    }

}
