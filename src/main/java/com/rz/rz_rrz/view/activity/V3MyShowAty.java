/*
 * Lists one user's shows, cached rows first and then fresh pages from the server. initData shows
 * the presenter's cache for the user, then asks for the first page. Pulling down reloads and
 * pulling up loads the next page. updateViewWithLoadMore replaces or extends mShows to match, and
 * onLoadingStatus stops the refresh spinner once a load ends.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.V3MyShowAdapter;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.impl.MyShowListPresenter;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈秀: one user's shows as a timeline (MyShowListPresenter, V3MyShowAdapter), cached rows first,
 * then loaded page by page.
 */
public class V3MyShowAty extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener {

    private final List<ShowListModel> mShows = new ArrayList<>();
    private V3MyShowAdapter mAdapter;
    private SwipyRefreshLayout mRefresh;
    /**
     * The user whose shows are listed, taken from "key_id" and passed to every presenter call.
     */
    private String custId;

    /**
     * The image extra is put in the intent but is not read by this screen.
     */
    public static void startPersonShowAty(Context context, String custId, String custNname, String custImg) {
        Intent intent = new Intent(context, V3MyShowAty.class);
        intent.putExtra("key_id", custId);
        intent.putExtra("key_name", custNname);
        intent.putExtra("key_img", custImg);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.comm_listv_refresh_layout, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new MyShowListPresenter();
    }

    @Override
    public void initView() {
        custId = getIntent().getStringExtra("key_id");
        String name = getIntent().getStringExtra("key_name");
        // A missing name is formatted as an empty string instead of "null".
        setTitleText(getString(R.string.screens_my_show_title, name == null ? "" : name));
        mRefresh = (SwipyRefreshLayout) findViewById(R.id.id_comm_refresh_ll);
        // Both pull directions are enabled: top to refresh, bottom to load more.
        mRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mRefresh.setOnRefreshListener(this);
        ListView listView = (ListView) findViewById(R.id.id_comm_listview);
        mAdapter = new V3MyShowAdapter(aty, mShows, R.layout.item_my_show);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        MyShowListPresenter showPresenter = (MyShowListPresenter) presenter;
        // The cached rows are shown at once, before the network answers.
        mShows.addAll(showPresenter.getCacheData(custId));
        mAdapter.notifyDataSetChanged();
        // false asks for the first page, whose result replaces the cached rows.
        showPresenter.loadData(custId, false);
    }

    /**
     * Only a pull at the bottom loads more; any other direction reloads from the first page.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((MyShowListPresenter) presenter).loadData(custId, direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean loadMore) {
        super.updateViewWithLoadMore(data, loadMore);
        // A first-page result clears the list, so cached or old rows are not shown twice.
        if (!loadMore) {
            mShows.clear();
        }
        mShows.addAll((List<ShowListModel>) data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingStatus(int status, boolean loadMore) {
        // Status 300 keeps the spinner running; any other status ends it, before the base class
        // handles the status.
        if (status != 300) {
            mRefresh.setRefreshing(false);
        }
        super.onLoadingStatus(status, loadMore);
    }

    @Override
    public boolean hasDataInPage() {
        // The page counts as empty only while no show, cached or loaded, is held.
        return !mShows.isEmpty();
    }
}
