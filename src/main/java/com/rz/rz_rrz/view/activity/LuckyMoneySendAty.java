/*
 * Lets the user fill in and pay for a lucky-money packet in a single or group chat, then returns
 * the resulting chat message to the caller. initView reads the target id, session type and, for
 * groups, the team from the intent extras and sets the packet mode. Text watchers on the count and
 * amount fields keep mRecordBagNum, mRecordBagTotalNum and mRecordBagSingleNum in step through
 * setTotalPay, which also shows the total. Pressing pay validates these strings and calls
 * mPayPresenter.isSettingPw. Presenter results arrive in updateView, where a String triggers
 * sendLucky and a LuckySendModel becomes a custom message passed back with RESULT_OK.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.litesuits.common.utils.HexUtil;
import com.litesuits.common.utils.MD5Util;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Type;
import com.rz.rz_rrz.model.AccountModel;
import com.rz.rz_rrz.model.LuckySendModel;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.presenter.impl.LuckMoneyPresenter;
import com.rz.rz_rrz.presenter.impl.PayPresenter;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.yryz.yunxinim.session.extension.LuckyAttachment;

/**
 * @ClassName: LuckyMoneySendAty
 * @Description: 发红包
 */
public class LuckyMoneySendAty extends BaseCommonAty {

    /**
     * 顶部红包标题
     */
    @BindView(R.id.id_red_money_title_txt)
    TextView mTvMoneyDesc;
    /**
     * 群聊人数
     */
    @BindView(R.id.tv_team_num)
    TextView mTvTeamMemberNum;
    /**
     * 红包总额
     */
    @BindView(R.id.id_money_total_txt)
    TextView mTvTotalMoney;
    /**
     * 充值
     */
    @BindView(R.id.id_recharge_txt)
    TextView mBtnRecharge;
    /**
     * 支付
     */
    @BindView(R.id.id_go_pay_btn_txt)
    TextView mBtnPay;
    /**
     * 红包个数
     */
    @BindView(R.id.id_red_num_ll)
    LinearLayout mLayoutLuckyNum;
    /**
     * 拼手气
     */
    @BindView(R.id.id_luck_bag_txt)
    TextView mBtnLuckyRoll;
    /**
     * 普通红包
     */
    @BindView(R.id.id_common_bag_txt)
    TextView mBtnLuckyNormal;
    /**
     * 红包个数
     */
    @BindView(R.id.id_bag_num_txt)
    EditText mEditLuckyNum;
    /**
     * 红包留言
     */
    @BindView(R.id.id_remark_txt)
    EditText mEditComents;
    /**
     * 红包总额
     */
    @BindView(R.id.id_total_money_txt)
    EditText mEditTotalMoney;
    /**
     * 余额
     */
    @BindView(R.id.tv_balance)
    TextView mTvBalance;


    /**
     * 0:拼手气红包 1:普通红包
     */
    private int packetType = 0;
    /**
     * 红包个数
     */
    private String mRecordBagNum;
    /**
     * 红包总金额
     */
    private String mRecordBagTotalNum;
    /**
     * 红包单个金额
     */
    private String mRecordBagSingleNum;
    /**
     * 余额
     */
    private double mUserMoney;
    /**
     * Both presenters are created and attached in initPresenter. This one handles the balance
     * lookup, the easy-pay check and the reset dialog.
     */
    private PayPresenter mPayPresenter;
    private LuckMoneyPresenter mLuckyPresenter;
    /**
     * Read once from the intent in initView. P2P means single chat; any other value is handled as
     * a team.
     */
    private SessionTypeEnum sessionType;
    /**
     * Only read from the intent for non-P2P sessions, so it stays null in single chat.
     */
    private Team team;
    /**
     * The account id from the intent. It serves as the message recipient and as recentId in the
     * attachment.
     */
    private String targetId;

    @BindView(R.id.lucky_or_general_red)
    LinearLayout lucky_or_general_red;

    @BindView(R.id.change_sendred_img)
    ImageView change_sendred_img;
    /**
     * Pixel sizes used to grow the amount field. editWidth stays 0 until the first
     * afterTextChanged measures the field, and is computed only that once.
     */
    private int dotWidth;
    private int editWidth;

    @BindView(R.id.id_red_money_ll)
    RelativeLayout id_red_money_ll;

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflates the packet form without a parent and lets the base loadView wrap it in the
        // common screen frame.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_send_lucky, null, false));
    }

    @Override
    public void initPresenter() {
        mPayPresenter = new PayPresenter(false);
        // attachView links each presenter to this activity before initData issues its first
        // request.
        mPayPresenter.attachView(this);
        mLuckyPresenter = new LuckMoneyPresenter();
        mLuckyPresenter.attachView(this);
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public void initView() {
        setTitleText("发红包");
        // Replaces the default back action so the keyboard is hidden before the screen closes.
        setTitlebackIntercept(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm = (InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                }
                finish();
            }
        });
        // The launching intent must carry extras with accountId and sessionType, and with team for
        // group sessions.
        targetId = getIntent().getExtras().getString("accountId");
        sessionType = (SessionTypeEnum) getIntent().getExtras().getSerializable("sessionType");
        //单聊
        if (sessionType == SessionTypeEnum.P2P) {
            // Single chat sends exactly one packet. The count row and the mode switch are hidden,
            // mRecordBagNum is preset to "1", and mode 1 makes the amount field hold the single
            // amount.
            mLayoutLuckyNum.setVisibility(View.GONE);
            lucky_or_general_red.setVisibility(View.GONE);
            mTvMoneyDesc.setText("单个金额");
            mTvTeamMemberNum.setVisibility(View.GONE);
            mRecordBagNum = "1";
            packetType = 1;
        } else {//群聊
            // The team's type picks the discussion-group wording or the group wording for the
            // member line.
            team = (Team) getIntent().getExtras().getSerializable("team");
            if (team.getType() == TeamTypeEnum.Normal) {
                SpannableString spannableString = new SpannableString("本讨论组共" + team.getMemberCount() + "人");
                // The span covers only the digits after the 5-character prefix; with 12 members it
                // runs from index 5 to 5 + 2 = 7.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb348")), 5, String.valueOf(team.getMemberCount()).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTeamMemberNum.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("本群共" + team.getMemberCount() + "个人");
                // Same highlighting after a 3-character prefix; 150 members colours indices 3 to
                // 6.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb348")), 3, String.valueOf(team.getMemberCount()).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTeamMemberNum.setText(spannableString);
            }
            // Group chats start in mode 0, where the amount field holds the total.
            packetType = 0;
        }

        mEditLuckyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is stored as typed. The amount passed to setTotalPay follows the mode,
                // so the derived amount is recomputed for the new count.
                mRecordBagNum = s.toString();
                if (packetType == 0) {
                    setTotalPay(mRecordBagTotalNum);
                } else {
                    setTotalPay(mRecordBagSingleNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot is replaced by "0.". setText re-enters this watcher with "0.",
                // which takes the else branch and records the value, so "." itself is never
                // stored.
                if ((mEditTotalMoney.getText().toString().trim()).startsWith(".")) {
                    mEditTotalMoney.setText("0.");
                } else {
                    // In mode 0 the field holds the total, and in mode 1 the single amount. The
                    // other amount is derived in setTotalPay.
                    if (packetType == 0) {//总金额
                        mRecordBagTotalNum = s.toString();
                        setTotalPay(mRecordBagTotalNum);
                    } else {
                        mRecordBagSingleNum = s.toString();
                        setTotalPay(mRecordBagSingleNum);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is split into three digit slots plus a 10 px dot; a 250 px field gives
                // (250 - 10) / 3 = 80 px per slot.
                if (editWidth==0){
                    dotWidth = 10;
                    editWidth = (mEditTotalMoney.getWidth()-dotWidth)/3;
                }

                // Past three characters the field widens by one slot per character: with 80 px
                // slots, "12.50" gives 80 * 5 + 10 = 410 px. Shorter text leaves the width
                // unchanged.
                if (s.toString().length()>3){
                    ViewGroup.LayoutParams layoutParams = mEditTotalMoney.getLayoutParams();
                    layoutParams.width = editWidth*s.toString().length() +dotWidth;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mEditTotalMoney.setLayoutParams(layoutParams);
                }


            }
        });
    }

    @Override
    public void initData() {
        // The account result comes back as an AccountModel, which fills mUserMoney and the balance
        // label.
        mPayPresenter.getUserAccount(Session.getUserId(), "");
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // 105 is the request code used when opening RechargeMoneyAty. A 106 result from it
        // triggers a fresh balance fetch.
        if (reqCode == 105 && resultCode == 106) {
            mPayPresenter.getUserAccount(Session.getUserId(), "");
        }
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        // Dispatches on the runtime type of the presenter result; any other type only reaches
        // super.updateView.
        if (t != null) {
            if (t instanceof UserInfoModel) {
                UserInfoModel user = (UserInfoModel) t;
                if (user != null) {
                    // Password, security-question and easy-pay flags are copied into Session
                    // before the payment check reads the state.
                    if (Type.HAD_SET_PW == user.getIsPayPassword().intValue()) {
                        Session.setUserSetpaypw(true);
                    } else {
                        Session.setUserSetpaypw(false);
                    }
                    if (StringUtils.isEmpty(user.getPhyName())) {
                        Session.setUserSafetyproblem(false);
                    } else {
                        Session.setUserSafetyproblem(true);
                    }
                    if (Type.OPEN_EASY_PAY == user.getSmallNopass().intValue()) {
                        Session.setIsOpenGesture(true);
                    } else {
                        Session.setIsOpenGesture(false);
                    }
                    String total = mTvTotalMoney.getText().toString().trim();
                    // Passes the shown total multiplied by 100 together with the cached balance
                    // from the last AccountModel.
                    mPayPresenter.checkIsOpenEasyPay(Double.parseDouble(total)*100, mUserMoney, getString(R.string.pay_amount), 0);
                }
            } else if (t instanceof AccountModel) {
                AccountModel model = (AccountModel) t;
                if (model != null) {
                    // getAccountSum is converted through its string form; the same value is cached
                    // in Session and formatted for the balance label.
                    mUserMoney = Double.parseDouble("" + model.getAccountSum());
                    Session.setUserMoney("" + mUserMoney);
                    if (1 == model.getAccountState()) {
                        Session.setUserMoneyState(true);
                    } else {
                        Session.setUserMoneyState(false);
                    }
                    mTvBalance.setText(Currency.returnDollar("156", "" + model.getAccountSum(),0));
                }
            } else if (t instanceof String) {//支付密码
                // A String result is treated as the payment password: empty sends "", otherwise
                // the hex-encoded MD5 digest. Scene is 2 for P2P and 3 otherwise. The amount is
                // the total times 100, rounded, so "12.34" gives 1234. In mode 1 setTotalPay has
                // already derived mRecordBagTotalNum, so the total is sent in both modes.
                String pw = (String) t;
                mLuckyPresenter.sendLucky(sessionType == SessionTypeEnum.P2P ? 2 : 3, packetType, mEditComents.getText().toString().trim(), Integer.valueOf(mRecordBagNum), Math.round((Double.parseDouble(mRecordBagTotalNum) * 100)),
                        StringUtils.isEmpty(pw) ? ""
                                : HexUtil.encodeHexStr(MD5Util.md5(pw)));
            } else if (t instanceof LuckySendModel) {//发送自定义红包消息
                // The keyboard is hidden before the activity finishes.
                final InputMethodManager imm = (InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                }
                LuckySendModel model = (LuckySendModel) t;
                Log.e(TAG, "updateView: redId" + model.getRedpacketId());
                JSONObject object = new JSONObject();
                // The attachment payload carries the red-packet id as workId, the sender's id,
                // name and picture, the same 2/3 scene coding, and the chat target as recentId.
                object.put("workId", model.getRedpacketId());
                object.put("detailTitle", model.getMessage());
                object.put("uid", Session.getUserId());
                object.put("title", Session.getUserName());
                object.put("type", model.getPacketType());
                object.put("imageUrl", Session.getUserPicUrl());
                object.put("scene", sessionType == SessionTypeEnum.P2P ? "2" : "3");
                object.put("recentId", targetId);
                final LuckyAttachment attachment = new LuckyAttachment(object);
                // The message is addressed to targetId in the current session type. The push text
                // reads the name and title back from the attachment.
                IMMessage message = MessageBuilder.createCustomMessage(targetId, sessionType, attachment);
                message.setPushContent("[红包] " + attachment.getUserName() + ":" + attachment.getTitle());
                final Intent intent = new Intent();
                // The message is not sent from here; it is handed back to the caller in the result
                // intent under "data".
                intent.putExtra("data", message);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, String message) {
        // The message "error" opens the password-reset dialog instead of the normal loading
        // display, unless the activity is already finishing.
        if (TextUtils.equals(message, "error")) {//用来显示重新设置支付密码的dialog
            if (!isFinishing()) {
                mPayPresenter.showResetDialog();
            }
        } else {
            super.onLoadingStatus(loadingStatus, message);
        }
    }

    @OnClick({R.id.id_luck_bag_txt, R.id.id_common_bag_txt, R.id.id_recharge_txt, R.id.id_go_pay_btn_txt, R.id.id_bag_num_txt, R.id.id_total_money_txt, R.id.id_remark_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_luck_bag_txt://拼手气红包
            case R.id.id_common_bag_txt://普通红包
                // Both mode links act as one toggle: a tap on either flips 0 to 1 or 1 to 0.
                if (packetType == 0) {
                    showBagStatus(1);
                } else {
                    showBagStatus(0);
                }
                break;
            case R.id.id_bag_num_txt://红包个数
                // Moves the cursor to the end of the trimmed text when the field is tapped.
                mEditLuckyNum.setSelection(mEditLuckyNum.getText().toString().trim().length());
                break;
            case R.id.id_total_money_txt://红包总额
                mEditTotalMoney.setSelection(mEditTotalMoney.getText().toString().trim().length());
                break;
            case R.id.id_remark_txt://留言
                mEditComents.setSelection(mEditComents.getText().toString().trim().length());
                break;
            case R.id.id_go_pay_btn_txt://开始支付
                // Taps for which CountDownTimer.isFastClick returns true are ignored.
                if (!CountDownTimer.isFastClick()) {
                    // The count must parse to a value from 1 to 100. Each break leaves the switch,
                    // so no later check or payment runs.
                    if (StringUtils.isEmpty(mRecordBagNum) || Long.parseLong(mRecordBagNum) < 1) {
                        SVProgressHUD.showInfoWithStatus(aty, getString(R.string.input_redbag_num1));
                        break;
                    } else if (Long.parseLong(mRecordBagNum) > 100) {
                        SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_num_100));
                        break;
                    }

                    // An empty remark is filled with the default message, which then stays visible
                    // and is sent.
                    if (TextUtils.isEmpty(mEditComents.getText())) {
                        mEditComents.setText(R.string.SendLuckyDefauleLanguage);
                    }

                    if (packetType == 0) {
                        // Mode 0 checks the total (0.01 to 20000) and the average per packet (0.01
                        // to 200). A total of 10 over 3 packets gives 3.33 each and passes; 1000
                        // over 4 gives 250 and fails.
                        if (StringUtils.isEmpty(mRecordBagTotalNum) || (Double.parseDouble(mRecordBagTotalNum)) < 0.01) {
                            SVProgressHUD.showInfoWithStatus(aty, "红包总金额最低为0.01悠然币");
                            break;
                        } else if ((Double.parseDouble(mRecordBagTotalNum)) > 20000.00) {
                            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_2));
                            break;
                        } else if ((Double.parseDouble(mRecordBagTotalNum)) / Long.parseLong(mRecordBagNum) < 0.01) {
                            SVProgressHUD.showInfoWithStatus(aty, "单个红包金额最低为0.01悠然币");
                            break;
                        } else if ((Double.parseDouble(mRecordBagTotalNum)) / Long.parseLong(mRecordBagNum) > 200) {
                            SVProgressHUD.showInfoWithStatus(aty, "单个红包金额不可超过200悠然币");
                            break;
                        }
                    } else if (packetType == 1) {
                        // Mode 1 checks single times count against the same total bounds, then the
                        // single amount alone. For example, 150 times 100 = 15000 passes the total
                        // check, but a single amount of 250 fails the 200 limit.
                        if (StringUtils.isEmpty(mRecordBagSingleNum) || ((Double.parseDouble(mRecordBagSingleNum)) * Long.parseLong(mRecordBagNum)) < 0.01) {
                            SVProgressHUD.showInfoWithStatus(aty, "红包总金额最低为0.01悠然币");
                            break;
                        } else if ((Double.parseDouble(mRecordBagSingleNum)) * Long.parseLong(mRecordBagNum) > 20000.00) {
                            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_2));
                            break;
                        } else if ((Double.parseDouble(mRecordBagSingleNum)) < 0.01) {
                            SVProgressHUD.showInfoWithStatus(aty, "单个红包金额最低为0.01悠然币");
                            break;
                        } else if ((Double.parseDouble(mRecordBagSingleNum)) > 200) {
                            SVProgressHUD.showInfoWithStatus(aty, "单个红包金额不可超过200悠然币");
                            break;
                        }
                    }

                    // Reached only after every check passes; the payment then continues through
                    // the presenter and updateView.
                    mPayPresenter.isSettingPw(true);
                }
                break;
            case R.id.id_recharge_txt://充值
                final Intent intent = new Intent(aty, RechargeMoneyAty.class);
                // Uses request code 105, which onActivityResult matches to refresh the balance.
                startActivityForResult(intent, 105);
                break;
            default:
                break;
        }
    }

    /**
     * 总金额即时显示
     */
    public void setTotalPay(String mBagMoney) {

        // Empty input shows an empty amount. Otherwise the other amount is derived from the count.
        // In mode 0, a total of "10" with count "3" passes 1000.0 to returnDollar and sets the
        // single amount to "3.33". In mode 1, a single "2.5" with count "4" passes 1000.0 and sets
        // the total to "10.00".
        if (StringUtils.isEmpty(mBagMoney)) {
            mTvTotalMoney.setText(Currency.returnDollar("156", "",0));
        } else {
            if (packetType == 0) {
                // With no count, the derived amount copies the entered one, so switching modes
                // keeps the typed value.
                if (StringUtils.isEmpty(mRecordBagNum)) {
                    mTvTotalMoney.setText(Currency.returnDollar("156", "",0));
                    mRecordBagSingleNum = mRecordBagTotalNum;
                } else {
                    mTvTotalMoney.setText(Currency.returnDollar("156", String.valueOf((Double.parseDouble(mRecordBagTotalNum) * 100)),0));
                    mRecordBagSingleNum = String.format("%.2f", Double.parseDouble(mRecordBagTotalNum) / (Integer.parseInt(mRecordBagNum)));
                }
            } else if (packetType == 1) {
                if (StringUtils.isEmpty(mRecordBagNum)) {
                    mTvTotalMoney.setText(Currency.returnDollar("156", "",0));
                    mRecordBagTotalNum = mRecordBagSingleNum;
                } else {
                    mTvTotalMoney.setText(Currency.returnDollar("156", String.valueOf((Double.parseDouble(mRecordBagSingleNum) * Long.parseLong(mRecordBagNum) * 100)),0));
                    mRecordBagTotalNum = String.format("%.2f", Double.parseDouble(mRecordBagSingleNum) * (Integer.parseInt(mRecordBagNum)));

                }
            }
        }
    }

    /**
     * 切换红包样式
     */
    private void showBagStatus(int flag) {
        // packetType must change before setText. The amount field's watcher then stores the
        // restored value under the new mode and recomputes the other amount through setTotalPay.
        packetType = flag;
        if (flag == 0) {// 拼手气红包
            change_sendred_img.setImageResource(R.drawable.icon_lucky_red);
            mTvMoneyDesc.setText("红包总额");
            mBtnLuckyRoll.setText("拼手气红包,");
            mBtnLuckyNormal.setText("改为普通红包");
            mEditTotalMoney.setText(mRecordBagTotalNum);
        } else {// 普通红包
            change_sendred_img.setImageResource(R.drawable.icon_general_red);
            mTvMoneyDesc.setText("单个金额");
            mBtnLuckyRoll.setText("普通红包,");
            mBtnLuckyNormal.setText("改为拼手气红包");
            mEditTotalMoney.setText(mRecordBagSingleNum);
        }
    }

}
