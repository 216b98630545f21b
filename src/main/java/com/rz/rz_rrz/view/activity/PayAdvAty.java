/*
 * Screen for paying to renew an ad together with a red-packet budget. startPayAdv passes the ad's
 * time slot, type and id, and initData asks the presenters for the user's balance and the daily ad
 * price. Three text watchers recompute the packet total, the per-packet amount and the grand total
 * (packet money plus days times daily price) on every keystroke, using fields that checkData and
 * updateView also read. Pressing pay runs checkData, then asks the pay presenter about the payment
 * password. Values delivered to updateView are handled by type; a String sends the renewal with
 * the hashed password, and an Integer 1 closes the screen two seconds later.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.litesuits.common.utils.HexUtil;
import com.litesuits.common.utils.MD5Util;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Type;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.model.AccountModel;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.presenter.impl.PayPresenter;
import com.rz.rz_rrz.presenter.impl.RedAdPublishPresenter;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告投放页面
 */
public class PayAdvAty extends BaseCommonAty {
    @BindView(R.id.id_ad_total_txt)
    TextView mAdTotalTxt;
    @BindView(R.id.id_tv_redbag_intr)
    TextView idTvRedbagIntr;
    @BindView(R.id.id_go_pay_btn_txt)
    TextView idGoPayBtnTxt;
    @BindView(R.id.id_recharge_txt)
    TextView idRechargeTxt;
    @BindView(R.id.id_tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.id_et_days)
    EditText mEtDays;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.id_red_bag_ll)
    LinearLayout mLineShowBag;
    @BindView(R.id.id_luck_bag_txt)
    TextView mTxtLuckBag;
    @BindView(R.id.id_luck_bag_img)
    ImageView mImgLuckLine;
    @BindView(R.id.id_common_bag_txt)
    TextView mTxtCommonBag;
    @BindView(R.id.id_common_bag_img)
    ImageView mImgCommonLine;
    @BindView(R.id.id_bag_num_txt)
    EditText mEditBagNum;
    @BindView(R.id.id_day_pay)
    TextView idDayPay;
    @BindView(R.id.id_red_bag_et_money)
    EditText mRedBagEtMoney;
    @BindView(R.id.id_red_total_txt)
    TextView mRedTotalTxt;
    @BindView(R.id.id_user_money_txt)
    TextView mTxtUserMoney;

    /**
     * 广告时段
     */
    private String time;
    /**
     * 广告类型
     */
    private int type;
    /**
     * 关联的id
     */
    private String adsId;


    /**
     * Both presenters are created and attached in initPresenter; the pay presenter handles balance
     * and password steps, the other fetches the daily price and sends the renewal.
     */
    private PayPresenter mPayPresenter;
    private RedAdPublishPresenter redAdPublishPresenter;

    /**
     * 总付款金额
     */
    private double mTotalPayMoney = 0.00;
    /**
     * 发送红包个数
     */
    private long mRedBagNum;

    /**
     * 红包类型 默认拼手气
     */
    private int packetType = 0;

    /**
     * 红包总额
     */
    private double mTotalBagMoney;

    /**
     * Daily ad price in yuan. It stays 30 until updateViewWithLoadMore replaces it, and it is
     * unboxed in every price calculation.
     */
    private Long adsPrice=30l;

    /**
     * 总天数
     */
    private int mTotalAdDays;

    /**
     * Per-packet amount. For the lucky type (0) it is total divided by count; for the normal type
     * (1) it is the amount typed in. checkData requires it to be at least 0.1.
     */
    private double singleRedBagMoney;

    /**
     * 用户余额
     */
    private double mUserMoney;

    /**
     * The extras key_time, key_type and key_id are read back in initView, where a missing type
     * becomes -1.
     */
    public static void startPayAdv(Activity activity, String time, int type ,String adsId){
        Intent intent = new Intent(activity, PayAdvAty.class);
        intent.putExtra("key_time", time);
        intent.putExtra("key_type", type);
        intent.putExtra("key_id",adsId);
        activity.startActivity(intent);
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The page layout is inflated without a parent and handed to the base class as the child
        // view.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_bind_ad_red, null, false));
    }

    @Override
    public void initPresenter() {
        mPayPresenter = new PayPresenter(false);
        mPayPresenter.attachView(this);
        redAdPublishPresenter = new RedAdPublishPresenter();
        redAdPublishPresenter.attachView(this);
    }


    /**
     * 更新总金额
     */
    private void updateTotalMoney() {
        // Grand total in yuan, for example 300 of packet money plus 10 days at 30 per day gives
        // 300 + 10 × 30 = 600.
        mTotalPayMoney = mTotalBagMoney + mTotalAdDays * adsPrice;
        updateTextView();
    }

    private void updateTextView() {
        // Amounts are scaled by 100 before formatting, and the balance is compared with total ×
        // 100, so a 600 total needs mUserMoney of at least 60000 to show the normal balance label
        // and colour.
        mTvTotalMoney.setText(Currency.returnDollar("156", mTotalPayMoney * 100+"", 0));
        mRedTotalTxt.setText(Currency.returnDollar("156",  mTotalBagMoney * 100+"", 0));
        mAdTotalTxt.setText(Currency.returnDollar("156",  mTotalAdDays * adsPrice * 100+"", 0));
        if (mUserMoney >= mTotalPayMoney * 100) {
            tvAccount.setText("余额");
            mTxtUserMoney.setTextColor(getResources().getColor(R.color.color_main));
        } else {
            tvAccount.setText("余额不足");
            mTxtUserMoney.setTextColor(getResources().getColor(R.color.color_FA726F));
        }
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean isLoadMore) {
        super.updateViewWithLoadMore(t, isLoadMore);
        // t is cast to Long. A negative price restores the default of 30; otherwise integer
        // division by 100 drops the remainder, so 3050 becomes 30.
        adsPrice=(Long)t;
        if(adsPrice < 0){
            adsPrice = 30l;
        }else{
            adsPrice = (adsPrice)/100;
        }
        idDayPay.setText("(每天"+adsPrice+"元/条)");
    }

    /**
     * Both values go through their decimal string forms into BigDecimal, so 0.1 × 3 yields 0.3
     * rather than the binary rounding error of a plain double multiply.
     */
    public double mul(double v1, long v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Long.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    @Override
    public void initView() {
        setTitleText("支付");
        // Intent extras written by startPayAdv; time, type and adsId are later sent with the
        // renewal.
        time = getIntent().getStringExtra("key_time");
        type = getIntent().getIntExtra("key_type", -1);
        adsId = getIntent().getStringExtra("key_id");
        // 支付
        setTitleText(getString(R.string.pay_title));
        // The amount field means a total for the lucky type and a per-packet amount for the normal
        // type, so this watcher derives the other value from the packet count.
        mRedBagEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double mRedBagEtMoneyValue;

                // Reads the field rather than s; empty text counts as 0.
                if (StringUtils.isEmpty(mRedBagEtMoney.getText().toString())) {
                    mRedBagEtMoneyValue = 0;
                } else {
                    mRedBagEtMoneyValue = Double.parseDouble(mRedBagEtMoney.getText().toString());
                }
                // Lucky type: 300 typed with 200 packets gives 1.5 per packet and a total of 300.
                // Normal type: 1.5 typed with 200 packets gives a total of 300 through mul.
                if (packetType == 0) {
                    singleRedBagMoney = 0.00;
                    if (mRedBagNum != 0) {
                        singleRedBagMoney = mRedBagEtMoneyValue / mRedBagNum;
                    }
                    // 计算总金额
                    mTotalBagMoney = (mRedBagEtMoneyValue);
                } else {
                    singleRedBagMoney = mRedBagEtMoneyValue;
                    mTotalBagMoney = mul(mRedBagEtMoneyValue, mRedBagNum);
                }
                updateTotalMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 金额最多两位小数，首位输入"."时补成"0."
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Log.d("payadv", "source -- " + source.toString() + " start -- " + start + " end -- " + end
                        + " dest -- " + dest.toString() + "  dstart - -" + dstart + "  dend " + dend);
                // A leading "." typed into an empty field is replaced by "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once two digits follow the dot, further input after the dot is refused. For
                // "12.34" the dot is at index 2 and ".34" has length 3, so typing at position 5
                // returns "" while typing before the dot is still allowed.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so this filter is the only one on
        // the amount field.
        mRedBagEtMoney.setFilters(new InputFilter[]{filter});

        mEtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as 0 days, and the grand total is refreshed at once.
                mTotalAdDays = (StringUtils.isEmpty(s) ? 0 : Integer.valueOf(s.toString()));
                updateTotalMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 红包个数 监听
        mEditBagNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or blank count becomes 0, which also keeps the division below from
                // running.
                mRedBagNum = StringUtils.isEmpty(mEditBagNum.getText().toString().trim()) ? 0
                        : Long.parseLong(mEditBagNum.getText().toString().trim());

                // Lucky type keeps the total and re-splits it per packet. Normal type keeps the
                // per-packet amount and multiplies it by the new count with a plain double
                // multiply, unlike the amount watcher's mul.
                if (packetType == 0) {
                    if (mRedBagNum != 0) {
                        singleRedBagMoney = mTotalBagMoney / mRedBagNum;
                    } else {
                        singleRedBagMoney = 0;
                    }

                } else {
                    mTotalBagMoney = singleRedBagMoney * mRedBagNum;
                }
                updateTotalMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initData() {
        // Both requests start here; their results come back through updateView and
        // updateViewWithLoadMore.
        mPayPresenter.getUserAccount(Session.getUserId(), getString(R.string.data_loading));
        redAdPublishPresenter.getAdDaysPay();
    }

    @Override
    public <T> void updateView(T t) {
        // Branches on the runtime type of t: UserInfoModel, AccountModel, String or Integer.
        super.updateView(t);
        if (t != null) {
            // 支付密码不写入日志
            if (!(t instanceof String)) {
                Log.d("payadv", "t is " + t.toString());
            }
            // 获取用户信息
            if (t instanceof UserInfoModel) {
                UserInfoModel userInfoModel = (UserInfoModel) t;
                if (userInfoModel != null) {
                    // The password and easy-pay flags are stored in Session before the easy-pay
                    // check below.
                    if (Type.HAD_SET_PW == userInfoModel.getIsPayPassword()) {
                        // 设置了支付密码
                        Session.setUserSetpaypw(true);
                    } else {
                        Session.setUserSetpaypw(false);
                    }
                    if (Type.OPEN_EASY_PAY == userInfoModel.getSmallNopass()) {
                        Session.setIsOpenGesture(true);
                    } else {
                        Session.setIsOpenGesture(false);
                    }
                    SVProgressHUDDismiss();
                    // The check receives the grand total scaled by 100, in the same unit as the
                    // balance.
                    mPayPresenter.checkIsOpenEasyPay(mTotalPayMoney * 100, mUserMoney, getString(R.string.pay_amount), 0);
                }
            } else if (t instanceof AccountModel) {// 获取用户余额
                AccountModel accountModel = (AccountModel) t;
                if (accountModel != null) {
                    // The balance goes through its string form to a double, is saved in Session
                    // and then reapplied to the labels by updateTextView.
                    mUserMoney = Double.parseDouble(accountModel.getAccountSum() + "");
                    Session.setUserMoney(mUserMoney + "");

                    if (1 == accountModel.getAccountState()) {
                        Session.setUserMoneyState(true);
                    } else {
                        Session.setUserMoneyState(false);
                    }
                    mTxtUserMoney.setText(Currency.returnDollar("156", accountModel.getAccountSum() + "", 0));
                    updateTextView();
                }
            } else if (t instanceof String) {
                String payPwd = (String) t;
                if (StringUtils.isEmpty(payPwd)) {
                    payPwd = "";
                }
                // An empty password is sent as ""; any other is sent as the hex of its MD5 digest.
                // The packet total is sent × 100 and the count narrowed to int.
                String newChargePwd = StringUtils.isEmpty(payPwd) ? "" : HexUtil.encodeHexStr(MD5Util.md5(payPwd));
                // 广告续费
                redAdPublishPresenter.renewAd(adsId,
                        mTotalAdDays, time, packetType, mTotalBagMoney * 100,(int) mRedBagNum, newChargePwd);
            }else if(t instanceof Integer){
                // Only a value of 1 counts as a successful renewal; other integers are ignored.
                if(((Integer)t).intValue() == 1){
                    SVProgressHUD.showSuccessWithStatus(aty,"续费成功");
                    // The success message stays up for 2000 ms, then a "finish" event is posted
                    // and the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new NotifyEvent("finish",null,false));
                            finish();
                        }
                    }, 2000);

                }
            }
        }
    }

    /**
     * 切换红包类型 0 拼手气 1表示 普通红
     *
     * @param flag
     */
    public void showBagStatus(int flag) {
        // packetType is set before the amount field is cleared, so the amount watcher recomputes
        // with the new type and the packet total drops to 0.
        packetType = flag;
        if (flag == 0) {
            mRedBagEtMoney.setText("");
            mTxtLuckBag.setSelected(true);
            mImgLuckLine.setVisibility(View.VISIBLE);
            mTxtCommonBag.setSelected(false);
            mImgCommonLine.setVisibility(View.GONE);
            idTvRedbagIntr.setText("红包总额");
        } else {
            mRedBagEtMoney.setText("");
            mTxtLuckBag.setSelected(false);
            mImgLuckLine.setVisibility(View.GONE);
            mTxtCommonBag.setSelected(true);
            mImgCommonLine.setVisibility(View.VISIBLE);
            idTvRedbagIntr.setText("单个金额");
        }
    }

    @OnClick({R.id.id_luck_bag_ll, R.id.id_common_bag_ll, R.id.id_tv_redbag_jump, R.id.id_go_pay_btn_txt, R.id.id_recharge_txt})
    public void onClick(View view) {
        // One handler serves all five bound views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.id_luck_bag_ll:
                showBagStatus(0);
                break;
            case R.id.id_common_bag_ll:
                showBagStatus(1);
                break;
            case R.id.id_tv_redbag_jump://红包说明
                CommH5WithTitleAty.startCommonH5(this, "http://www.adhelp.example/web/app/about/help_ad.html");
                break;
            case R.id.id_go_pay_btn_txt://确认支付
                // Pay proceeds only when the click is not a rapid repeat and checkData passes; the
                // password step then continues through updateView.
                if (!CountDownTimer.isFastClick()) {
                    if (checkData()) {
                        mPayPresenter.isSettingPw(true);
                    }
                }
                break;
            case R.id.id_recharge_txt://充值
                showActivity(aty, RechargeMoneyAty.class);
                break;
        }
    }

    /**
     * Checks run in a fixed order and show only the first failure: count 0, below 200, above 500;
     * amount empty; per-packet below 0.1; total below 200, above 20000; days 0, below 7, above 30.
     * true is returned only when every check passes.
     */
    private boolean checkData() {

        Log.d("payadv", "checkData singleRedBagMoney " + singleRedBagMoney);
        Log.d("payadv", "checkData mTotalBagMoney " + mTotalBagMoney);

        boolean flag = false;
        if (mRedBagNum == 0) {
            // 请输入红包个数
            SVProgressHUD.showInfoWithStatus(aty, "请输入红包个数");
        } else if (mRedBagNum < 200) {
            // 最少200个红包
            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_num_error));
        } else if (mRedBagNum > 500) {
            // 最多500个红包
            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_num_error1));
        } else if (TextUtils.isEmpty(mRedBagEtMoney.getText().toString())) {
            // 请输入红包总金额
            if (packetType == 0) {
                SVProgressHUD.showInfoWithStatus(aty, "请输入红包总额");
            } else {
                SVProgressHUD.showInfoWithStatus(aty, "请输入单个红包金额");
            }
        } else {
            if (packetType == 0) {
                // For example, 200 lucky packets sharing 15 give 0.075 each, so the message reads
                // "15.0元最多只能发送150.0个红包".
                if (singleRedBagMoney < 0.1) {
                    SVProgressHUD.showInfoWithStatus(aty, mTotalBagMoney + "元最多只能发送" + mTotalBagMoney * 10 + "个红包");
                    return flag;
                }
            } else {
                if (singleRedBagMoney < 0.1) {
                    SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_1));
                    return flag;
                }
            }
            // Limits on the packet total are checked only after the per-packet minimum has passed.
            if (mTotalBagMoney < 200) {
                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_less));
            } else if (mTotalBagMoney > 20000) {
                // 红包总额最多20000元
                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_3));
            } else {
                if (mTotalAdDays == 0) {
                    SVProgressHUD.showInfoWithStatus(aty, getString(R.string.ad_day));
                } else if (mTotalAdDays < 7) {
                    SVProgressHUD.showInfoWithStatus(aty, getString(R.string.ad_day_7));
                } else if (mTotalAdDays > 30) {
                    SVProgressHUD.showInfoWithStatus(aty, getString(R.string.ad_day_30));
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        // 软键盘弹出时平移页面
        getWindow().setSoftInputMode(32);
        // The soft input mode is set before super.onCreate so that it applies before the window's
        // content is created.
        super.onCreate(saveInstance);
        // Binds the annotated fields and click handlers to the inflated views before they are
        // used.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
