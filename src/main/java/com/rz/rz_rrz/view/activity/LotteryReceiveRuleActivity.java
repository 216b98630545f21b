/*
 * Shows a static prize-claim rules screen: the layout holds all the content, initView only sets
 * the title, and initData has nothing to load.
 */
package com.rz.rz_rrz.view.activity;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;

public class LotteryReceiveRuleActivity extends BaseActivity {

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_lottery_receive_rule, null, false);
    }

    @Override
    public void initView() {
        setTitleText("领奖规则");
    }

    @Override
    public void initData() {

    }
}
