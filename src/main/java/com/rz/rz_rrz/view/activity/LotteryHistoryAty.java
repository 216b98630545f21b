/*
 * Shows past draws for one lottery area, each row listing its winning codes in a nested
 * MyListView. The area id comes from the "area" intent extra, and initData and onRefresh pass it
 * to LotteryPresenter. Pages return through updateViewWithLoadMore into lottrryList, which the
 * inner ListAdapter reads directly. The title and an optional header button depend on the intent
 * extras and the stored area count, and tapping a winner opens FriendInfoAty for that winner.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.LotteryHistoryAwardeesAdapter1;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.LotteryWinnerModel;
import com.rz.rz_rrz.presenter.impl.LotteryPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class LotteryHistoryAty extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    ListAdapter adapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;

    List<LotteryWinnerModel> lottrryList = new ArrayList<>();

    @Override
    public View loadView(LayoutInflater inflater) {
        return LayoutInflater.from(this).inflate(R.layout.activity_lottery_history, null, false);
    }

    @Override
    public void initPresenter() {
        presenter = new LotteryPresenter();
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        // With a "desc" extra and a stored area count of 1 the title is fixed; with any other
        // count it is the "price" extra followed by "desc". Without "desc", the header also gets a
        // button to the code history.
        if (getIntent().hasExtra("desc")) {
            if(Session.getLottery_area_num()==1){
                setTitleText("往期开奖");
            }else{
                setTitleText(getIntent().getExtras().getString("price") + getIntent().getExtras().getString("desc"));
            }
        } else {
            setTitleText("往期开奖");
            TextView tv = getRigthTextView();
            // Styles the header's right-side text before setTitleRight sets its text and click
            // handler.
            tv.setPadding(30, 0, 30, 0);
            tv.setText("我的抽奖码");
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setTextSize(16);
            setTitleRight("我的抽奖码", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the code history only when isLogin() returns true.
                    if (LotteryHistoryAty.this.isLogin()) {
                        LotteryHistoryAty.this.jump(LotteryCodeHistoryAty.class);
                    }
                }
            });
        }
        // The adapter is given lottrryList itself, so later changes to it show after
        // notifyDataSetChanged.
        adapter = new ListAdapter(this, R.layout.adp_lottery_history1, lottrryList);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean hasDataInPage() {
        return lottrryList != null && !lottrryList.isEmpty();
    }

    private String areaId;

    @Override
    public void initData() {
        // Without an "area" extra nothing is requested and areaId stays null, so a pull only stops
        // the indicator.
        if (getIntent().hasExtra("area")) {
            areaId = getIntent().getExtras().getString("area");
            ((LotteryPresenter) presenter).getLotteryHistory1(false, areaId);
        }
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        super.updateViewWithLoadMore(t, loadMore);
        List<LotteryWinnerModel> infos = (List<LotteryWinnerModel>) t;
        // A first page replaces the rows and a next page is appended.
        if (!loadMore) {
            lottrryList.clear();
        }
        lottrryList.addAll(infos);
        adapter.notifyDataSetChanged();
        mRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // With rows shown, any pull other than from the top loads the next page for the intent's
        // area; with no rows, a first page is requested if an area is known.
        if (hasDataInPage()) {

            ((LotteryPresenter) presenter).getLotteryHistory1(direction != SwipyRefreshLayoutDirection.TOP,getIntent().getExtras().getString("area"));
        } else if (!TextUtils.isEmpty(areaId)) {
            ((LotteryPresenter) presenter).getLotteryHistory1(false, areaId);
        } else {
            // No area to load, so only the refresh indicator is stopped.
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Caches a row's views in its tag so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        MyListView mLvAwards;
        TextView no, time;
    }

    /**
     * getItem and getCount read lottrryList directly; getItem returns null for a position outside
     * it.
     */
    private class ListAdapter extends ArrayAdapter<LotteryWinnerModel> {
        private int res;

        public ListAdapter(Context ctx, int res, List<LotteryWinnerModel> lst) {
            super(ctx, res, lst);
            this.res = res;
        }

        @Override
        public View getView(int pos, View cv, ViewGroup parent) {
            ViewHolder holder = null;
            if (cv == null) {
                holder = new ViewHolder();
                // Inflated with the application context and no parent.
                cv = LayoutInflater.from(LotteryHistoryAty.this.getApplication()).inflate(res, null);

                holder.no = (TextView) cv.findViewById(R.id.no);
                holder.time = (TextView) cv.findViewById(R.id.time);
                holder.mLvAwards = (MyListView) cv.findViewById(R.id.lv_awards);
                cv.setTag(holder);
            } else {
                holder = (ViewHolder) cv.getTag();
            }
            LotteryWinnerModel info = getItem(pos);
            holder.no.setText(info.getStageText());
            holder.time.setText("开奖时间：" + StringUtils.stampToDate(String.valueOf(info.getTime()),"yyyy-MM-dd HH:mm:ss"));

            // one entry per winning code, carrying its award level
            final List<LotteryWinnerModel.LotteryAwards> mListAwards = new ArrayList<>();
            // Flattens levels into one entry per code. For example, a level with 2 codes and one
            // with 1 gives 3 entries; the first two carry the first level's value, count, text and
            // amount next to their own code's winner, number and award fields.
            for (int i = 0; i < info.getLevelVos().size(); i++) {
                for (int j = 0; j < info.getLevelVos().get(i).getCodes().size(); j++) {
                    LotteryWinnerModel.LotteryAwards award = info.getLevelVos().get(i);
                    LotteryWinnerModel.LotteryAwards.LotteryCode code = award.getCodes().get(j);
                    LotteryWinnerModel winnerModel = new LotteryWinnerModel();
                    LotteryWinnerModel.LotteryAwards mAwards = winnerModel.new LotteryAwards(award.getLevelValue(), award.getLevelCount(), award.getLevelText(), award.getAmount(),award.getCodes(), code.getCustId(), code.getNickName(), code.getLotteryBounds(), code.getNumber(), code.getAwardCount(), code.getAwardType(), code.getAwardStatus(), code.getExpireDate(), code.getAwardName());
                    mListAwards.add(mAwards);
                }
            }
            // A new nested adapter is set on each getView, including for recycled rows.
            holder.mLvAwards.setAdapter(new LotteryHistoryAwardeesAdapter1(getContext(), mListAwards));

            // A recycled row already holds the footer, so this count check stops a second one
            // being added.
            if (holder.mLvAwards.getFooterViewsCount() != 1) {
                View inflate = View.inflate(getContext(), R.layout.sss, null);
                holder.mLvAwards.addFooterView(inflate);
            }
            holder.mLvAwards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions at or past the award count belong to the footer and are ignored.
                    if (position < mListAwards.size()) {
                        FriendInfoAty.newFrindInfo(LotteryHistoryAty.this, mListAwards.get(position).getCustId());
                    }
                }
            });
            return cv;
        }

        @Override
        public LotteryWinnerModel getItem(int pos) {
            if (pos >= 0 && pos < lottrryList.size()) {
                return lottrryList.get(pos);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public int getCount() {
            return lottrryList.size();
        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from request code 1131 reloads the first page when an area is known.
        if (requestCode == 1131 && !TextUtils.isEmpty(areaId)) {

            ((LotteryPresenter) presenter).getLotteryHistory1(false,areaId);

        }
    }

    @Override
    protected void onDestroy() {
        // No extra teardown is done here.
        super.onDestroy();
    }
}
