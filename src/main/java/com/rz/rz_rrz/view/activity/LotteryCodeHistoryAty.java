/*
 * Shows a paged list of lottery codes with pull-to-refresh at both ends. initData requests the
 * first page, and onRefresh picks a fresh or a next page from the pull direction.
 * updateViewWithLoadMore merges each page into lottrryList, the list the adapter draws from.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.LotteryHistoryCodeAdapter;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.LotteryCodeModel;
import com.rz.rz_rrz.presenter.impl.LotteryPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class LotteryCodeHistoryAty extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener{

    LotteryHistoryCodeAdapter adapter;

    @BindView(R.id.listView)
    ListView listView;
    
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;

    @BindView(R.id.layout_null)
    LinearLayout layoutNull;

    /**
     * Shared by reference with the adapter; it is changed in place and then notifyDataSetChanged
     * is called.
     */
    List<LotteryCodeModel> lottrryList = new ArrayList<>();
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_lottery_code_history, null, false);
    }
    @Override
    public void initPresenter() {
        presenter = new LotteryPresenter();
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        // BOTH lets a top pull reload and a bottom pull load more, as decided in onRefresh.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        setTitleText("我的抽奖码");
        adapter = new LotteryHistoryCodeAdapter(aty, lottrryList);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean hasDataInPage() {
        // Used by onRefresh: with no rows, a pull reloads from the start.
        return lottrryList != null && !lottrryList.isEmpty();
    }

    @Override
    public void initData() {
            ((LotteryPresenter) presenter).getLotteryMyCodeHistory(false);
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        super.updateViewWithLoadMore(t, loadMore);
        // Stopped before the empty check so an early return never leaves the indicator spinning.
        mRefreshLayout.setRefreshing(false);
        List<LotteryCodeModel> infos = (List<LotteryCodeModel>) t;
        // An empty next page changes nothing; an empty first page shows the placeholder and leaves
        // lottrryList as it was.
        if (infos==null||infos.size()==0){
            if (!loadMore) {
                layoutNull.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A first page replaces the rows and a next page appends; for example, 10 rows plus a
        // 10-row next page gives 20.
        if (!loadMore) {
            lottrryList.clear();
        }
        lottrryList.addAll(infos);
        adapter.notifyDataSetChanged();
        layoutNull.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (hasDataInPage()) {
            ((LotteryPresenter) presenter).getLotteryMyCodeHistory(direction != SwipyRefreshLayoutDirection.TOP);
        } else {
            ((LotteryPresenter) presenter).getLotteryMyCodeHistory(false);
        }
    }

}
