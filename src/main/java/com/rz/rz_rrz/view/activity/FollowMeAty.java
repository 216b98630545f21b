/*
 * Lists the current user's fans from FriendPresenter, with swipe refresh at both ends. initData
 * loads with false, and onRefresh passes true only for a pull from the bottom. Each result
 * replaces mFans, gets first letters from the presenter, and then shows either the empty state or
 * the list. Both updateView and onLoadingStatus stop the spinner, so it stops whether data or a
 * loading status comes back.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.MyFollowAdp;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注我的: the users who follow the current user, paged from the server
 * (FriendPresenter.requestMyFansFriends); a row opens that user's page.
 */
public class FollowMeAty extends BaseCommonAty implements AdapterView.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {

    private final List<BaseInfo> mFans = new ArrayList<>();
    private MyFollowAdp mAdapter;
    private SwipyRefreshLayout mRefresh;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.comm_listv_refresh_layout, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new FriendPresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_follow_me_title));
        mRefresh = (SwipyRefreshLayout) findViewById(R.id.id_comm_refresh_ll);
        // BOTH lets pulls from the top and the bottom each reach onRefresh.
        mRefresh.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mRefresh.setOnRefreshListener(this);
        ListView listView = (ListView) findViewById(R.id.id_comm_listview);
        // The adapter holds the same mFans list, so refilling it and calling notifyDataSetChanged
        // is enough to redraw.
        mAdapter = new MyFollowAdp(aty, mFans, (FriendPresenter) presenter);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        ((FriendPresenter) presenter).requestMyFansFriends(false);
    }

    /**
     * A BOTTOM pull passes true and a TOP pull passes false; the presenter decides what each value
     * loads.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((FriendPresenter) presenter).requestMyFansFriends(direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        mRefresh.setRefreshing(false);
        // Clearing first means each list that arrives replaces what was shown rather than being
        // appended to it.
        mFans.clear();
        mFans.addAll((List<BaseInfo>) data);
        for (BaseInfo fan : mFans) {
            ((FriendPresenter) presenter).setModelFirstLetter(fan); // the A–Z rows need them
        }
        mAdapter.notifyDataSetChanged();
        // Status 3 is used when the returned list is empty; any other size counts as success.
        if (mFans.isEmpty()) {
            dataStatus(3);
        } else {
            dataSuccess();
        }
    }

    @Override
    public void onLoadingStatus(int status, String desc) {
        mRefresh.setRefreshing(false);
        super.onLoadingStatus(status, desc);
    }

    @Override
    public boolean hasDataInPage() {
        return !mFans.isEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseInfo info = mAdapter.getItem(position);
        // getItem may give null, and only a non-null row opens the user's page.
        if (info != null) {
            FriendInfoAty.newFrindInfo(aty, info.getCustId());
        }
    }
}
