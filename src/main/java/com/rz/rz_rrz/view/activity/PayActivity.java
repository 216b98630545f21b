/*
 * Full-screen payment prompt that shows an amount taken from the launching intent above a grid
 * password input, with a close button that finishes the activity.
 */
package com.rz.rz_rrz.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.MoneyUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.password.GridPasswordView;

public class PayActivity extends BaseActivity {
    @BindView(R.id.input_pass_money)
    TextView mTvMoney;
    @BindView(R.id.input_pass_view)
    GridPasswordView mPassView;
    private double money;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_pay,null);
    }

    /**
     * Together with the next two overrides, this switches off the title bar, back support and
     * swipe-back.
     */
    @Override
    protected boolean isTitleBarShow() {
        return false;
    }

    @Override
    protected boolean isSupportBack() {
        return false;
    }

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        // Without extras, or without a "money" key, the amount stays 0.0 and is still formatted
        // and shown.
        if(bundle!=null){
            money=bundle.getDouble("money",0.0);
        }
        mTvMoney.setText(MoneyUtils.formatMoney(money));

        mPassView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {

            }
        });

    }

    @Override
    public void initData() {

    }
    /**
     * Bound to the close button, which calls this through a debouncing click listener.
     */
    @OnClick(R.id.activity_pay_close)
    public void close() {
        finish();
    }
}
