/*
 * Shows one lottery draw's results for a system message passed in the intent under "info".
 * initView reads the message and sets the title, the stage text and a right-hand button that opens
 * past draws. initData then asks the presenter for that stage's winner details, and the result
 * comes back through updateView, which builds one block per prize level. Both steps do nothing
 * when no message was passed, and onNewIntent runs them again for a new message.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.LotterWinningAdapter;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.LotteryPushInfo;
import com.rz.rz_rrz.presenter.impl.LotteryPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.MyListView;

import java.util.List;

public class LotteryIngAty1 extends BaseActivity {
    @BindView(R.id.tv_lottery_num)
    TextView tvLotteryNum;
    @BindView(R.id.layout_awards)
    LinearLayout layoutAwards;

    /**
     * Set by initView and read by initData and the history button, so initView must run before
     * them.
     */
    SystemMessageInfo info;
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_lottery_ing1, null, false);
    }

    @Override
    public void initPresenter() {
        presenter = new LotteryPresenter();
    }

    @Override
    public void initView() {
        info = (SystemMessageInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            setTitleText("趣味抽奖");
            // The message's own name replaces the default title only when it is non-empty and the
            // session reports exactly one lottery area.
            if (!TextUtils.isEmpty(info.getLotteryName()) && Session.getLottery_area_num() == 1){
                setTitleText(info.getLotteryName());
            }
            setTitleRight("往期开奖", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("area",info.getClientKey());
                    bundle.putString("desc",info.getLotteryName());
                    jump(LotteryHistoryAty.class,bundle);
                }
            });
            tvLotteryNum.setText(info.getStageText());
            // setTitleRight has already set the button's text and click handler, so this only
            // changes its look: padding, background, colour and size.
            TextView tv = getRigthTextView();
            tv.setPadding(30, 0, 30, 0);
            tv.setText("往期开奖");
            tv.setBackgroundResource(R.drawable.bg_default_btn_press);
            tv.setTextColor(Color.parseColor("#16b1a8"));
            tv.setTextSize(16);
        }
    }
    @Override
    public void initData() {
        if (info != null) {
            ((LotteryPresenter) presenter).getLotteryWinnerDetails(Integer.valueOf(info.getStage()),info.getClientKey());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, and initView re-reads info
        // from it, so this reload queries the new message's stage.
        setIntent(intent);
        initView();
        initData();
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        // Unchecked cast: the presenter's result is taken to be the per-level winner list from
        // getLotteryWinnerDetails.
        List<LotteryPushInfo> data = (List<LotteryPushInfo>) t;
        // Clearing first stops a reload, for example after onNewIntent, from stacking new blocks
        // under the old ones.
        layoutAwards.removeAllViews();
        // One block per prize level, each with its own winner list
        for (LotteryPushInfo item : data){
            View item_awards = LayoutInflater.from(aty).inflate(R.layout.adp_lottery_ing_awards,null,false);
            TextView mTvPrize = item_awards.findViewById(R.id.tv_prize_first);
            MyListView mLvWinner = item_awards.findViewById(R.id.lv_prize_first);

            mTvPrize.setText(item.getLevel());
            // The heading uses only the first detail entry: award type 0 appends a
            // currency-formatted amount, and any other type appends the award name. An empty
            // detail list makes get(0) throw IndexOutOfBoundsException.
            if (item.getLottoDetails().get(0).getAwardType() == 0){
                mTvPrize.append(" "+ Currency.returnDollar(item.getLottoDetails().get(0).getAmount()));
            }else{
                mTvPrize.append(" "+item.getLottoDetails().get(0).getAwardName());
            }
            // Only the level whose text equals this literal is marked selected, so its heading can
            // be styled differently.
            if (TextUtils.equals("一等奖", item.getLevel())){
                mTvPrize.setSelected(true);
            }
            mLvWinner.setAdapter(new LotterWinningAdapter(aty, item.getLottoDetails()));
            layoutAwards.addView(item_awards);
        }
    }
}
