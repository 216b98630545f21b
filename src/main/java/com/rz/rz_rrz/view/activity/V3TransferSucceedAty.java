/*
 * Shows the success screen after a reward payment. startAty packs an amount and a circle flag into
 * the intent. initView reads both, picks one of two string resources, formats the amount divided
 * by 100 into it, and renders the result as HTML. The lottery button opens a web page with the
 * current user id.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.jsbridge.JsEvent;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.view.base.BaseCommonAty;

/**
 * 打赏支付成功
 */

public class V3TransferSucceedAty extends BaseCommonAty {

    @BindView(R.id.tv_channce)
    TextView tvInfo;
    private long money;
    private boolean isCircle;

    /**
     * The extra keys must match the ones initView reads.
     */
    public static void startAty(Context context, long price, boolean isCircle) {
        Intent intent = new Intent(context, V3TransferSucceedAty.class);
        intent.putExtra("key_money", price);
        intent.putExtra("key_boolean", isCircle);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.v3_aty_transfer_succeed, null, false));
    }

    @Override
    public void initView() {
        setTitleText("打赏成功");

        // A missing amount defaults to 100, which displays as 1.
        long money = getIntent().getLongExtra("key_money", 100);
        isCircle = getIntent().getBooleanExtra("key_boolean", false);
        // The flag chooses between the single-placeholder circle message and the other message.
        if(isCircle){
            processInfoCircle(money);
        } else {
            processInfoOther(money);
        }

        JsEvent.callJsEvent(null, true);
    }

    @Override
    public void initData() {
    }

    private void processInfoCircle(long money) {
        // Integer division truncates: an amount of 250 gives 2.
        int num = (int) (money / 100);
        String info = String.format(getResources().getString(R.string.transfer_succeed_circle), num);
        tvInfo.setText(Html.fromHtml(info));
    }

    private void processInfoOther(long money) {
        int num = (int) (money / 100);
        // The same count fills both placeholders of this resource.
        String info = String.format(getResources().getString(R.string.transfer_succeed), num, num);
        tvInfo.setText(Html.fromHtml(info));
    }

    @OnClick(R.id.bt_transfer_succeed_lottery)
    @Override
    public void onClick() {
        // The current user id is appended as the custid query parameter.
        WebContainerAty.startAty(V3TransferSucceedAty.this, "https://app.example/yyl?custid=" + Session.getUserId());
    }
}
