/*
 * Shows the signed-in user's bill list for one type in pages of LIMIT rows. The first load or a
 * top pull fetches from offset 0 and replaces the list. A bottom pull fetches from start, the
 * count already held, and appends. Each request and its outcome are reported through
 * onLoadingStatus codes 300 to 304.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.BillDetailModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 账户明细: pages through the user's bills of one fund type (the "type" extra, 1 or 2) with
 * APIService.getBillList, showing description, amount and time per row.
 */
public class AccountDetailAty extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener {

    private static final int LIMIT = 20;
    private SwipyRefreshLayout mRefresh;
    private CommonAdapter<BillDetailModel> mAdapter;
    private final List<BillDetailModel> mBills = new ArrayList<>();
    private int type;
    /**
     * Offset for the next load-more request; after every successful response it equals
     * mBills.size().
     */
    private int start;

    public static void startAccountDetail(Context context, int type) {
        Intent intent = new Intent(context, AccountDetailAty.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.comm_listv_refresh_layout, null, false));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_account_detail_title));
        // A missing extra falls back to type 1.
        type = getIntent().getIntExtra("type", 1);
        mRefresh = (SwipyRefreshLayout) findViewById(R.id.id_comm_refresh_ll);
        // BOTH lets onRefresh fire from the top and bottom edges; onRefresh tells them apart by
        // direction.
        mRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mRefresh.setOnRefreshListener(this);
        ListView listView = (ListView) findViewById(R.id.id_comm_listview);
        mAdapter = new CommonAdapter<BillDetailModel>(aty, mBills, R.layout.item_account_detail) {
            @Override
            public void convert(ViewHolder helper, BillDetailModel item) {
                // Uses orderDesc, or productDesc when orderDesc is null.
                helper.setText(R.id.id_bill_desc, item.orderDesc != null ? item.orderDesc : item.productDesc);
                helper.setText(R.id.id_bill_cost, Currency.returnDollar(item.cost));
                helper.setText(R.id.id_bill_time, item.createTime);
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        loadBills(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a bottom pull loads more; any other direction reloads from the first page.
        loadBills(direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    private void loadBills(final boolean loadMore) {
        // With no network, the spinner stops, status 301 is reported and no request is made.
        if (!NetUtils.isNetworkConnected(aty)) {
            mRefresh.setRefreshing(false);
            onLoadingStatus(301, loadMore);
            return;
        }
        // Example: after two pages of 20, start is 40, so a bottom pull asks for rows from 40.
        final int from = loadMore ? start : 0;
        onLoadingStatus(300, loadMore);
        Call<ResponseData<List<BillDetailModel>>> call = Http.getUserService(aty)
                .getBillList(1, Session.getUserId(), "", type, from, LIMIT);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<List<BillDetailModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<BillDetailModel>>> call, Response<ResponseData<List<BillDetailModel>>> response) {
                super.onResponse(call, response);
                mRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().getRet() == 1) {
                    List<BillDetailModel> bills = response.body().getData();
                    // A reload clears the list only once its response is in, so the old rows stay
                    // visible if the reload fails.
                    if (!loadMore) {
                        mBills.clear();
                    }
                    if (bills != null) {
                        mBills.addAll(bills);
                    }
                    // The offset is taken from the list size rather than added to, so short or
                    // empty pages keep it right: 40 rows plus 7 gives 47.
                    start = mBills.size();
                    mAdapter.notifyDataSetChanged();
                    // 304 marks an empty or missing page and 303 a page with rows. A ret other
                    // than 1, an HTTP error or a failed call gives 302.
                    onLoadingStatus(bills == null || bills.isEmpty() ? 304 : 303, loadMore);
                } else {
                    onLoadingStatus(302, loadMore);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<BillDetailModel>>> call, Throwable t) {
                super.onFailure(call, t);
                mRefresh.setRefreshing(false);
                onLoadingStatus(302, loadMore);
            }
        });
    }

    @Override
    public boolean hasDataInPage() {
        return !mBills.isEmpty();
    }
}
