package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;

/**
 * 充值: takes the amount to recharge and hands it ("money", yuan) to ChoosePayAty to pick how to
 * pay; on return it answers its caller with result 106 so the balance is reloaded.
 */
public class RechargeMoneyAty extends BaseCommonAty implements View.OnClickListener {

    private static final int REQUEST_PAY = 1;
    private static final int RESULT_RECHARGED = 106;
    private EditText mEtMoney;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_recharge_money, null, false));
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_recharge_title));
        mEtMoney = (EditText) findViewById(R.id.id_recharge_money_et);
        findViewById(R.id.id_recharge_money_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    public void onClick(View v) {
        double money;
        try {
            // Empty or non-numeric input fails to parse and falls to 0, so it is rejected like
            // zero or a negative amount.
            money = Double.parseDouble(mEtMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            ToastUtil.showToast(getString(R.string.screens_recharge_error));
            return;
        }
        Intent intent = new Intent(aty, ChoosePayAty.class);
        // The amount is passed as a double in yuan, as typed. It is not rounded to cents here.
        intent.putExtra("money", money);
        startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: every return from ChoosePayAty ends this screen with 106.
        if (requestCode == REQUEST_PAY) {
            // Back from paying: callers reload the balance on result 106.
            setResult(RESULT_RECHARGED);
            finish();
        }
    }
}
