/*
 * Loads the signed-in user's vouchers of the kind in the public status field, 20 at a time, and
 * reports status codes to the view: 301 offline, 300 before sending, 303 or 304 for data or an
 * empty page, 302 for any failure. Every page since the last fresh load is gathered in
 * mSaveAllTicket and written to EntityCache under the status as tag, which is what getCacheData
 * reads back. isLoadError and record_start together make a load-more after a failure resend the
 * failed offset rather than skip past it. status must be set and attachView called before loadData
 * or getCacheData.
 */
package com.rz.rz_rrz.presenter.impl;

import android.content.Context;

import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TicketPresenter extends GeneralPresenter<List<Ticket>> {

    private Context mContext;
    private IViewController mView;
    private APIService mUserService;
    private EntityCache<Ticket> mTicketCache;
    private List<Ticket> mSaveAllTicket = new ArrayList<>();
    /**
     * Sent to the server as the voucher filter and also used, as text, for the cache tag.
     */
    public int status;
    /**
     * Item offset of the next request; it moves by 20, the page size sent with each call.
     */
    private int start_page = 0;
    /**
     * Offset of the most recent request, kept so a retry can resend it.
     */
    private int record_start = 0;
    private boolean isLoadError = false;

    @Override
    public List<Ticket> getCacheData() {
        // The tag is the status turned to text, e.g. status 2 reads the list stored under "2".
        return mTicketCache.getListEntityAddTag(Ticket.class, status + "");
    }

    @Override
    public void attachView(IViewController iViewController) {
        mView = iViewController;
        mContext = getContext(iViewController);
        mTicketCache = new EntityCache<>(mContext, Ticket.class);
        mUserService = Http.getUserService(mContext);
    }

    @Override
    public void detachView() {

    }

    @Override
    public void loadData(final boolean isLoadMore) {
        super.loadData(isLoadMore);
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, isLoadMore);
        } else {
            mView.onLoadingStatus(300, isLoadMore);
            if (!isLoadMore) {
                start_page = 0;
                isLoadError = false;
            } else {
                // after a failed load, retry the same page
                if (isLoadError) {
                    start_page = record_start;
                } else {
                    // With no error in between, successive load-more offsets run 0, 20, 40.
                    start_page += 20;
                }
            }
            // E.g. a request at offset 40 fails; the next load-more restores 40 from here instead
            // of moving to 60.
            record_start = start_page;
            Call<ResponseData<List<Ticket>>> call = mUserService.getMyVoucher(status,
                    Session.getUserId(),
                    start_page,
                    20);
            CallManager.add(call);
            call.enqueue(new BaseCallback<ResponseData<List<Ticket>>>() {
                @Override
                public void onResponse(Call<ResponseData<List<Ticket>>> call,
                                       Response<ResponseData<List<Ticket>>> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        ResponseData<List<Ticket>> res = response.body();
                        if (res.getRet() == 1) {
                            List<Ticket> mTickets = res.getData();
                            if (mTickets != null && !mTickets.isEmpty()) {
                                mView.onLoadingStatus(303, isLoadMore);
                                // A fresh load replaces the gathered list; a load-more appends to
                                // it.
                                if (!isLoadMore) mSaveAllTicket.clear();
                                mSaveAllTicket.addAll(mTickets);
                                isLoadError = false;
                                mView.updateViewWithLoadMore(mTickets, isLoadMore);
                                try {
                                    // The cache receives the whole gathered list, not just this
                                    // page; a failed write is only printed, so the view update
                                    // just made still stands.
                                    mTicketCache.putListEntityAddTag(mSaveAllTicket, status + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mView.onLoadingStatus(304, isLoadMore);
                            }
                            // Returning here skips the error path for every ret == 1 response, so
                            // an empty page neither sets nor clears isLoadError.
                            return;
                        }
                    }
                    // Reached when the HTTP call was unsuccessful or ret is not 1.
                    mView.onLoadingStatus(302, isLoadMore);
                    isLoadError = true;
                }

                @Override
                public void onFailure(Call<ResponseData<List<Ticket>>> call, Throwable t) {
                    super.onFailure(call, t);
                    mView.onLoadingStatus(302, isLoadMore);
                    isLoadError = true;
                }
            });
        }
    }

}
