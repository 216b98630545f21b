/*
 * Lets the user pay a price to forward a circle post, optionally with a "lucky" or fixed-amount
 * red packet attached, and shows the running total to pay. The price is either fixed by the caller
 * or picked from a grid of stored prices. initView and the text watchers keep packetType, the
 * entered packet count and the entered amount in fields that setTotalPay reads. Whenever the red
 * packet panel is hidden, the circle presenter is asked for a matching forward voucher. updateView
 * receives the account, the user info, the payment password (as a String), a voucher Ticket or the
 * final ForwardModel, and submits or completes the forward accordingly.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.litesuits.common.utils.HexUtil;
import com.litesuits.common.utils.MD5Util;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.sqlitedb.NewsDao;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Type;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.AccountModel;
import com.rz.rz_rrz.model.ForwardModel;
import com.rz.rz_rrz.model.OpusPriceModel;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.presenter.impl.CircleListPresenter;
import com.rz.rz_rrz.presenter.impl.PayPresenter;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建红包
 */

public class MakeMoneyV3Aty extends BaseCommonAty {
    /**
     * Request code used for both startMakeMoney variants, so the calling screen can recognise this
     * activity's result.
     */
    public final static int REQUEST_MAKEMONEY = 2003;
    /**
     * 打赏价格
     */
    @BindView(R.id.id_opus_price_ll)
    LinearLayout mLinearOpus;
    @BindView(R.id.id_pay_price_mygridv)
    MyGridView mMyGridView;

    @BindView(R.id.id_circle_price_ll)
    LinearLayout mLinearCircle;
    @BindView(R.id.id_money_forward_txt)
    TextView mTxtForwardMoney;

    @BindView(R.id.id_remind_1_txt)
    TextView mTxtRemind1;
    @BindView(R.id.id_remind_2_txt)
    TextView mTxtRemind2;
    @BindView(R.id.id_remind_3_txt)
    TextView mTxtRemind3;
    @BindView(R.id.id_remind_4_txt)
    TextView mTxtRemind4;
    /**
     * 添加红包
     */
    @BindView(R.id.id_look_redbag_txt)
    TextView mTxtRemind;
    /**
     * 支付金额
     */
    @BindView(R.id.id_money_total_txt)
    TextView mTxtPayTotal;
    /**
     * 添加查看红包
     */
    @BindView(R.id.id_redbag_status_txt)
    TextView mTxtIsAddBag;
    @BindView(R.id.id_redbag_arrow_img)
    ImageView mImgArrow;

    /******** 添加红包 隐藏布局********/
    @BindView(R.id.id_red_bag_ll)
    LinearLayout mLineShowBag;
    /**
     * 手气红包
     */
    @BindView(R.id.id_luck_bag_txt)
    TextView mTxtLuckBag;
    @BindView(R.id.id_luck_bag_img)
    ImageView mImgLuckLine;
    /**
     * 普通红包
     */
    @BindView(R.id.id_common_bag_txt)
    TextView mTxtCommonBag;
    @BindView(R.id.id_common_bag_img)
    ImageView mImgCommonLine;

    /**
     * 红包个数
     */
    @BindView(R.id.id_bag_num_txt)
    EditText mEditBagNum;
    /**
     * 红包总额
     */
    @BindView(R.id.id_total_money_txt)
    EditText mEditBagTotalMoney;
    @BindView(R.id.id_red_money_title_txt)
    TextView mTxtTotalMoney;

    @BindView(R.id.id_user_money_txt)
    TextView mTxtUserMoney;
    @BindView(R.id.id_forward_check_box)
    CheckBox mCheckBox;
    @BindView(R.id.id_money_scroll)
    ScrollView mScrollView;

    /**
     * Author id, post id and forward type come from the launching intent and are passed unchanged
     * to ForwardCircle on submit.
     */
    private String mAuthorId;
    private String mCircleId;
    private String redpacketId;
    /**
     * Read from the "circle_type" extra with a default of -1.
     */
    private int forwardType;
    /**
     * Cost sent to matchVoucher: the chosen price, later overwritten by a matched Ticket's cost.
     */
    private int mRecordCost;
    /**
     * -1 while no red packet is being edited, 0 for a lucky packet (total amount entered), 1 for a
     * common packet (single amount entered). Most totals and the submitted packet money branch on
     * this value.
     */
    private int packetType = -1; //红包类型
    /**
     * Price in the unit Currency.returnDollar is given here; the yuan amounts typed for packets
     * are multiplied by 100 before being added to it.
     */
    private double mOpusForwardPrice;
    private double mUserMoney;
    /**
     * Mirrors whether mLineShowBag is shown; id_add_ll toggles both together.
     */
    boolean isAddRedBag = false;
    private boolean isFormCircle;
    private String mUserName;
    /**
     * Set only by a matched Ticket and sent only when the voucher checkbox is visible and checked.
     */
    private String mVoucherId;//兑换券
    private double mTotalPayMoney = 0;
    private ShareModel mShareModel;//分享信息
    private String mTotalBagMoney;//红包总金额
    /**
     * The raw text of the packet-count field, kept as a string and parsed at each use.
     */
    private String mRecordBagNum;
    /**
     * mRecordBagTotalNum and mRecordBagSingleNum are both filled from the one amount EditText;
     * packetType decides which receives each edit, so switching tabs keeps each value.
     */
    private String mRecordBagTotalNum;//红包总额
    private String mRecordBagSingleNum;
    private CircleListPresenter mCirclePresenter;

    private CommonAdapter<OpusPriceModel> mOpusPriceAdapter;

    /**
     * @param redpacketId     红包ID
     * @param fromCirle       是否是动态转发
     * @param price           打赏价格
     * @param mUserName       红包用户的姓名
     */
    public static void startMakeMoney(Activity aty, String mUserId, String opusId, int type, String redpacketId, boolean fromCirle,
                                      int price, String mUserName, ShareModel mOpusPriceModel) {
        Intent intent = new Intent(aty, MakeMoneyV3Aty.class);
        intent.putExtra("circle_author_id", mUserId);
        intent.putExtra("circle_id", opusId);
        intent.putExtra("circle_type", type);
        intent.putExtra("circle_bag_id", redpacketId);
        intent.putExtra("redbag_form_circle", fromCirle);
        intent.putExtra("circle_forward_price", price);
        intent.putExtra("redbag_username", mUserName);
        intent.putExtra("key_share_model", mOpusPriceModel);

        aty.startActivityForResult(intent, REQUEST_MAKEMONEY);
    }

    /**
     * Same extras as the Activity variant, but the result is delivered to the given Fragment.
     */
    public static void startMakeMoney(Fragment aty, String mUserId, String opusId, int type, String redpacketId, boolean fromCirle,
                                      int price, String mUserName, ShareModel mOpusPriceModel) {
        Intent intent = new Intent(aty.getActivity(), MakeMoneyV3Aty.class);
        intent.putExtra("circle_author_id", mUserId);
        intent.putExtra("circle_id", opusId);
        intent.putExtra("circle_type", type);
        intent.putExtra("circle_bag_id", redpacketId);
        intent.putExtra("redbag_form_circle", fromCirle);
        intent.putExtra("circle_forward_price", price);
        intent.putExtra("redbag_username", mUserName);
        intent.putExtra("key_share_model", mOpusPriceModel);

        aty.startActivityForResult(intent, REQUEST_MAKEMONEY);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, @Nullable View view) {
        // Inflates the page layout without a parent and lets the base class wrap it.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_make_money, null, false));
    }

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    public void initPresenter() {
        // Both presenters are attached to this activity, so their results come back through
        // updateView and onLoadingStatus.
        mPayPresenter = new PayPresenter(false);
        mPayPresenter.attachView(this);
        mCirclePresenter = new CircleListPresenter(-1);
        mCirclePresenter.attachView(this);
    }

    private PayPresenter mPayPresenter;

    /**
     * Rewrites the pay total and the four reminder lines. An empty argument shows the price alone.
     * Otherwise the packet amount is added to the price for packetType 0 or 1, and with any other
     * packetType the total is left unchanged. Example for a common packet: price 200, single
     * "1.5", count "10" gives 200 + 1.5*10*100 = 1700.
     */
    public void setTotalPay(String mBagMoney) {
        if (StringUtils.isEmpty(mBagMoney)) {
            mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
        } else {

            if (packetType == 0) {//手气红包

                if (StringUtils.isEmpty(mRecordBagNum)) {
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                } else {
                    // The multiplication runs before the addition and before the string
                    // concatenation, so a numeric sum is passed, e.g. 200.0 + 10*100 gives
                    // "1200.0".
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + Double.parseDouble(mRecordBagTotalNum) * 100 + "", 0));
                }

            } else if (packetType == 1) {//普通红包

                if (StringUtils.isEmpty(mRecordBagNum)) {
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                } else {
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + Double.parseDouble(mRecordBagSingleNum) * (Long.parseLong(mRecordBagNum)) * 100 + "", 0));
                }
            }
        }

        // The reminder shows the amount without the "元" suffix; the price is cut to int first.
        String money = Currency.returnDollar((int) mOpusForwardPrice + "").replace("元", "");

        String content1 = "    亲，当您付费" + money + getString(R.string.circle_forward_money);
        String content2 = "    " + getString(R.string.circle_forward_money1);
        String content3 = "    " + getString(R.string.circle_forward_money2);
        String content4 = "    " + getString(R.string.circle_forward_money3);
        TextViewUtils.getInstance(content1);
        // The prefix "    亲，当您付费" is four spaces plus six characters, so the amount starts at
        // index 10 and the colour covers exactly its length.
        int start = 10;
        int end = money.length() + start;
        // TextViewUtils keeps the text given to getInstance between these calls, so the colour
        // range must be set after getInstance and before the style is applied to mTxtRemind1.
        TextViewUtils.setTxtIndexColor(start, end, null, R.color.color_1bc2b8);
        TextViewUtils.setSpannableStyle(mTxtRemind1);

        mTxtRemind2.setText(content2);
        mTxtRemind3.setText(content3);
        mTxtRemind4.setText(content4);
    }

    /**
     * Fills the price grid from the prices NewsDao returns for "0". The first entry is preselected
     * and its price becomes the forward price. Nothing is selected if the list is empty or null.
     */
    private void setPriceAdapter() {
        List<OpusPriceModel> mOpusPrice = NewsDao.getInstance().findNormalPrice("0");
        if (null != mOpusPrice && !mOpusPrice.isEmpty()) {
            mOpusPriceAdapter = new CommonAdapter<OpusPriceModel>(aty, mOpusPrice, R.layout.adapter_opus_price) {
                @Override
                public void convert(ViewHolder helper, OpusPriceModel item) {
                    final TextView mTxt = (TextView) helper.getViewById(R.id.id_forward_price_txt);
                    mTxt.setText(Currency.returnDollar(item.getPrice()));
                    // checkMap holds the selected position, so only the chosen cell is drawn
                    // selected with white text.
                    if (checkMap.get(helper.getPosition(), false)) {
                        mTxt.setSelected(true);
                        mTxt.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        mTxt.setSelected(false);
                        mTxt.setTextColor(Color.parseColor("#666666"));
                    }
                }
            };

            mMyGridView.setAdapter(mOpusPriceAdapter);
            mOpusPriceAdapter.setCheckAtPosFalse(0, true);
            mOpusPriceAdapter.notifyDataSetChanged();

            mOpusForwardPrice = Double.parseDouble(((OpusPriceModel) mOpusPriceAdapter.getItem(0)).getPrice());
            // The price string must parse as an int here, while mOpusForwardPrice keeps the double
            // value of the same string.
            mRecordCost = Integer.parseInt(((OpusPriceModel) mOpusPriceAdapter.getItem(0)).getPrice());
            // Voucher matching is asked for before the total is drawn. A Ticket reply later
            // replaces the total shown.
            matchVoucher(mRecordCost);
            setTotalPay("");
        }

        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Selection moves to the tapped cell and the price is re-read, then the total is
                // rebuilt with the amount field that matches the current packet type.
                mOpusPriceAdapter.setCheckAtPosFalse(position, true);
                mOpusForwardPrice = Double.parseDouble(((OpusPriceModel) mOpusPriceAdapter.getItem(position)).getPrice());
                mRecordCost = Integer.parseInt(((OpusPriceModel) mOpusPriceAdapter.getItem(position)).getPrice());

                matchVoucher(mRecordCost);
                if (packetType == 0) {
                    setTotalPay(mRecordBagTotalNum);
                } else if (packetType == 1) {
                    setTotalPay(mRecordBagSingleNum);
                } else {
                    setTotalPay("");
                }
            }

        });

    }

    /**
     * 转发金额匹配转发券
     */
    public void matchVoucher(int cost) {
        if (mLineShowBag.getVisibility() == View.GONE) {
            if (cost > 0) {
                mCirclePresenter.matchVoucher(cost + "", 0);
            }
        }
    }

    @Override
    public void initView() {
        // The intent's int price is stored as a double; the default -1 selects the price grid
        // below.
        Intent intent = getIntent();
        mAuthorId = intent.getStringExtra("circle_author_id");
        mCircleId = intent.getStringExtra("circle_id");
        forwardType = intent.getIntExtra("circle_type", -1);
        redpacketId = intent.getStringExtra("circle_bag_id");
        isFormCircle = intent.getBooleanExtra("redbag_form_circle", false);
        mOpusForwardPrice = intent.getIntExtra("circle_forward_price", -1);
        mUserName = intent.getStringExtra("redbag_username");
        mShareModel = (ShareModel) intent.getSerializableExtra("key_share_model");

        setTitleText(getString(R.string.pay_title));

        if (mOpusForwardPrice > 0) {
            mLinearCircle.setVisibility(View.VISIBLE);
            mLinearOpus.setVisibility(View.GONE);
            // The "元" suffix is removed because the layout shows the amount by itself.
            mTxtForwardMoney.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0).replace("元", ""));
            mRecordCost = (int) mOpusForwardPrice;
            matchVoucher(mRecordCost);
        } else {//价格列表
            mLinearCircle.setVisibility(View.GONE);
            mLinearOpus.setVisibility(View.VISIBLE);
            setPriceAdapter();
        }
        // Called after either branch so the total and reminders reflect the price before any
        // packet input exists.
        setTotalPay("");

        mEditBagNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the raw count text, including an empty string when the
                // field is cleared, and redraws the total with the amount field that matches the
                // type.
                mRecordBagNum = s + "";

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

        // Keeps the amount to at most two decimals. A lone "." typed into an empty field becomes
        // "0.". Once the current text holds a dot followed by two characters, e.g. "12.34" gives
        // ".34" of length 3, further input is dropped.
        mEditBagTotalMoney.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals(".") && dest.toString().length() == 0) {//整条内容只有一个“.”的情况
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int length = dest.toString().substring(index).length();
                            if (length == 3) {//已经存在小数点,且小数点已经有两位数字，则不继续输入
                                return "";
                            }
                        }
                        return null;

                    }
                }
        });

        mEditBagTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Routes the same field's text into the lucky total or the single amount by
                // packetType. A packetType of -1 falls into the single-amount branch.
                if (packetType == 0) {
                    mRecordBagTotalNum = s + "";
                    setTotalPay(mRecordBagTotalNum);
                } else {
                    mRecordBagSingleNum = s + "";
                    setTotalPay(mRecordBagSingleNum);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {//获取用户账户信息
        // Loads the account balance; the AccountModel reply fills mUserMoney and the balance text.
        mPayPresenter.getUserAccount(Session.getUserId(), "");

    }

    @Override
    public <T> void updateView(T item) {
        super.updateView(item);

        // A null item is ignored after the base class has seen it.
        if (null == item) {
            return;
        }

        // The user info flags are stored in Session before the easy-pay check, which then uses
        // them.
        if (item instanceof UserInfoModel) {//获取用户信息

            UserInfoModel mUserInfoModel = (UserInfoModel) item;
            if (null == mUserInfoModel) {
                return;
            }
            if (Type.HAD_SET_PW == mUserInfoModel.getIsPayPassword()) {
                Session.setUserSetpaypw(true);
            } else {
                Session.setUserSetpaypw(false);
            }

            if (StringUtils.isEmpty(mUserInfoModel.getPhyName())) {
                Session.setUserSafetyproblem(false);
            } else {
                Session.setUserSafetyproblem(true);
            }

            if (Type.OPEN_EASY_PAY == mUserInfoModel.getSmallNopass()) {//小额免密
                Session.setIsOpenGesture(true);
            } else {
                Session.setIsOpenGesture(false);
            }

            // The shown total, without "元", must parse as a number. It is multiplied by 100 for
            // the check.
            String total = mTxtPayTotal.getText().toString().trim().replace("元", "");

            // When the voucher is used, mode 2 is passed with the amount plus one in place of the
            // balance. Otherwise mode 0 is passed with the real balance in mUserMoney.
            if (mCheckBox.getVisibility() == View.VISIBLE && mCheckBox.isChecked()) {
                mPayPresenter.checkIsOpenEasyPay(Double.parseDouble(total) * 100, Double.parseDouble(total) * 100 + 1, getString(R.string.pay_amount), 2);
            } else {
                mPayPresenter.checkIsOpenEasyPay(Double.parseDouble(total) * 100, mUserMoney, getString(R.string.pay_amount), 0);
            }

        } else if (item instanceof AccountModel) {//获取用户账户信息
            AccountModel mAccountModel = (AccountModel) item;
            if (null == mAccountModel) {
                return;
            }

            // The balance is cached both here and in Session; only the voucher-less easy-pay check
            // reads mUserMoney.
            mUserMoney = Double.parseDouble(mAccountModel.getAccountSum() + "");

            Session.setUserMoney(mUserMoney + "");

            if (1 == mAccountModel.getAccountState()) {
                Session.setUserMoneyState(true);
            } else {
                Session.setUserMoneyState(false);
            }

            mTxtUserMoney.setText(Currency.returnDollar("156", mAccountModel.getAccountSum() + "", 0));


        } else if (item instanceof String) {//按钮提交
            // A String item is handled as the payment password. It is sent as the hex MD5 of its
            // text, or as "" when empty.
            String pw = (String) item;

            if (StringUtils.isEmpty(pw)) {
                pw = "";
            }

            mTxtPayTotal.getText().toString().trim();
            int redMoney = 0;
            if (packetType == 0) {
                // Math.round absorbs binary error from the ×100, e.g. 0.29*100 would truncate to
                // 28 instead of 29.
                redMoney = (int) Math.round(Double.parseDouble(mRecordBagTotalNum) * 100);
            } else if (packetType == 1) {
                // A common packet's money is the rounded single amount in hundredths times the
                // count, e.g. "1.5" and "10" give 150*10 = 1500.
                redMoney = (int) Math.round(Double.parseDouble(mRecordBagSingleNum) * 100) * (Integer.parseInt(mRecordBagNum));
            }

            if (mCheckBox.getVisibility() == View.VISIBLE && mCheckBox.isChecked()) {
                // A voucher payment sends the voucher id and zero for the packet flag, type, count
                // and money.
                mCirclePresenter.ForwardCircle(forwardType, mAuthorId, mCircleId, (int) mOpusForwardPrice, 0, mVoucherId, 0, 0, 0, StringUtils.isEmpty(pw) ? "" : (HexUtil.encodeHexStr(MD5Util.md5(pw))));
            } else {

                // Without a voucher, the packet flag, type, count (0 when empty) and money are
                // sent, and the voucher id is empty.
                mCirclePresenter.ForwardCircle(forwardType, mAuthorId, mCircleId, (int) mOpusForwardPrice, isAddRedBag ? 1 : 0, "", packetType, StringUtils.isEmpty(mRecordBagNum) ? 0 : Integer.parseInt(mRecordBagNum), redMoney, StringUtils.isEmpty(pw) ? "" : (HexUtil.encodeHexStr(MD5Util.md5(pw))));
            }


        } else if (item instanceof ForwardModel) {//提交成功

            ForwardModel forwardModel = (ForwardModel) item;

            // The event with key "10" is posted before the null check, so subscribers also receive
            // it when the model is null.
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.key = "10";
            baseEvent.event = forwardModel;
            EventBus.getDefault().post(baseEvent);

            if (null == forwardModel) {
                return;
            }
            if (StringUtils.isEmpty(redpacketId)) {
                redpacketId = "";
            }
            // The returned model gets the post id before the forward screen opens. A missing red
            // packet id is passed as "".
            forwardModel.id = mCircleId;
            ForwardCircleAty.startForwardCircle(aty, forwardModel, forwardModel.getUid(), redpacketId, isFormCircle, mUserName, mAuthorId, mShareModel);

        } else if (item instanceof Ticket) {//匹配转发券返回
            Ticket mTicket = (Ticket) item;
            // A matched voucher shows the checkbox with its cost and replaces mRecordCost and
            // mVoucherId.
            mCheckBox.setVisibility(View.VISIBLE);
            mCheckBox.setText(Currency.returnDollar(mTicket.getCost()) + "转发券支付");
            mRecordCost = Integer.parseInt(mTicket.getCost());
            mVoucherId = mTicket.getVoucherId();
            Log.d("devtag", mCheckBox.isChecked() + "[][][][][]11111111");
            // The listener is set before setChecked, so a change from unchecked updates the total.
            // The setText below covers the case where the box was already checked and no change
            // event fires.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Log.d("devtag", b + "[][][][][]11111111");
                    if (!b) {
                        // Unchecking shows the forward price as the total; checking shows the
                        // total for an empty amount.
                        mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                    } else {
                        mTxtPayTotal.setText(Currency.returnDollar("156", "", 0));
                    }
                }
            });
            mCheckBox.setChecked(true);
            mTxtPayTotal.setText(Currency.returnDollar("156", "", 0));
        }
    }

    /**
     * 显示红包状态
     */
    public void showBagStatus(int status) {
        packetType = status;
        if (status == 0) {//手气红包
            mTxtLuckBag.setSelected(true);
            mImgLuckLine.setVisibility(View.VISIBLE);
            mTxtCommonBag.setSelected(false);
            mImgCommonLine.setVisibility(View.GONE);
            mTxtTotalMoney.setText("红包总额");

            if (StringUtils.isEmpty(mRecordBagTotalNum)) {
                mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
            } else {
                mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + Double.parseDouble(mRecordBagTotalNum) * 100 + "", 0));
            }

        } else {//普通红包
            mTxtLuckBag.setSelected(false);
            mImgLuckLine.setVisibility(View.GONE);
            mTxtCommonBag.setSelected(true);
            mImgCommonLine.setVisibility(View.VISIBLE);
            mTxtTotalMoney.setText("单个金额");

            if (StringUtils.isEmpty(mRecordBagSingleNum) || StringUtils.isEmpty(mRecordBagNum)) {
                mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
            } else {
                mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + Double.parseDouble(mRecordBagSingleNum) * (Long.parseLong(mRecordBagNum)) * 100 + "", 0));
            }
        }
    }

    @OnClick({R.id.id_red_money_ll, R.id.id_red_num_ll, R.id.id_add_ll, R.id.id_look_redbag_txt, R.id.id_luck_bag_ll, R.id.id_common_bag_ll
            , R.id.id_recharge_txt, R.id.id_go_pay_btn_txt, R.id.id_bag_num_txt, R.id.id_total_money_txt, R.id.id_money_scroll})
    public void onClick(View v) {
        // The tab cases set packetType through showBagStatus before setText. The text watcher
        // fired by setText then stores the text back into the matching field, not the other one.
        switch (v.getId()) {
            case R.id.id_luck_bag_ll:
                showBagStatus(0);
                setTotalPay(mRecordBagTotalNum);

                mEditBagTotalMoney.setText(mRecordBagTotalNum);
                break;
            case R.id.id_common_bag_ll:
                showBagStatus(1);
                setTotalPay(mRecordBagSingleNum);

                mEditBagTotalMoney.setText(mRecordBagSingleNum);
                break;
            case R.id.id_bag_num_txt:
                // Tapping the count field makes it focusable, moves the cursor to the end and
                // scrolls the page to the bottom.
                mEditBagNum.setFocusable(true);
                mEditBagNum.setFocusableInTouchMode(true);
                mEditBagNum.requestFocus();
                Editable ea = mEditBagNum.getText();
                Selection.setSelection(ea, ea.length());
                setHitEdit();
                break;
            case R.id.id_go_pay_btn_txt://支付
                // isFastClick filters repeated taps. Validation runs only while the packet panel
                // is shown, and any failure shows a message and returns before the password step.
                if (!CountDownTimer.isFastClick()) {
                    if (mLineShowBag.getVisibility() == View.VISIBLE) {
                        // The count must be between 10 and 500.
                        if (StringUtils.isEmpty(mRecordBagNum) || Long.parseLong(mRecordBagNum) < 10) {
                            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.input_redbag_num));
                            return;
                        }
                        if (Long.parseLong(mRecordBagNum) > 500) {
                            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_num_500));
                            return;
                        }

                        if (packetType == 0) {
                            // Lucky packets need a total from 10 to 3000 yuan and at least 1 yuan
                            // each, e.g. total 12 over 15 packets gives 0.8 and is refused.
                            if (StringUtils.isEmpty(mRecordBagTotalNum) || Double.parseDouble(mRecordBagTotalNum) < 10) {
                                SVProgressHUD.showInfoWithStatus(aty, "红包总金额最低为10元");
                                return;
                            }
                            if (Double.parseDouble(mRecordBagTotalNum) > 3000) {
                                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_3));
                                return;
                            }
                            if (Double.parseDouble(mRecordBagTotalNum) / Long.parseLong(mRecordBagNum) < 1) {
                                SVProgressHUD.showInfoWithStatus(aty, "单个红包金额最低为1元");
                                return;
                            }
                        } else if (packetType == 1) {
                            // Common packets need single × count from 10 to 3000 and a single
                            // amount of at least 1 yuan.
                            if (StringUtils.isEmpty(mRecordBagSingleNum) || Double.parseDouble(mRecordBagSingleNum) * Long.parseLong(mRecordBagNum) < 10) {
                                SVProgressHUD.showInfoWithStatus(aty, "红包总金额最低为10元");
                                return;
                            }
                            if (Double.parseDouble(mRecordBagSingleNum) * (Long.parseLong(mRecordBagNum)) > 3000) {
                                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_3));
                                return;
                            }
                            if (Double.parseDouble(mRecordBagSingleNum) < 1) {
                                SVProgressHUD.showInfoWithStatus(aty, "单个红包金额最低为1元");
                                return;
                            }
                        }

                    }

                    // Passes control to the presenter's password check. A password String then
                    // arrives in updateView, where the forward is submitted.
                    mPayPresenter.isSettingPw(true);
                }

                break;
            case R.id.id_recharge_txt://充值跳转
                Intent intent = new Intent(aty, RechargeMoneyAty.class);
                // Request code 105 is matched with result code 106 in onActivityResult to reload
                // the balance.
                startActivityForResult(intent, 105);
                break;
            case R.id.id_money_scroll:
                mPayPresenter.hideInputMethod();
                break;
            case R.id.id_add_ll:
                // Opening the panel starts on the lucky tab and hides the voucher checkbox,
                // because a voucher is used only without a red packet. Closing it resets
                // packetType to -1, shows the price as the total and asks again for a voucher.
                if (!isAddRedBag) {
                    isAddRedBag = true;
                    mTxtRemind.setVisibility(View.GONE);
                    mLineShowBag.setVisibility(View.VISIBLE);
                    mTxtIsAddBag.setText(getString(R.string.take_redbag));
                    mImgArrow.setBackgroundResource(R.drawable.ic_arrow_up_new);
                    showBagStatus(0);
                    mCheckBox.setVisibility(View.GONE);
                } else {
                    isAddRedBag = false;
                    mLineShowBag.setVisibility(View.GONE);
                    mTxtRemind.setVisibility(View.VISIBLE);
                    mTxtIsAddBag.setText(getString(R.string.add_redbag));
                    mImgArrow.setBackgroundResource(R.drawable.ic_arrow_down_new);
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                    packetType = -1;
                    // mRecordCost may hold the last Ticket's cost here, since the Ticket branch
                    // overwrites it.
                    matchVoucher(mRecordCost);
                }

                break;

            case R.id.id_red_num_ll:
                // Tapping the row around a field only moves that field's cursor to the end of its
                // trimmed text.
                mEditBagNum.setSelection(mEditBagNum.getText().toString().trim().length());
                break;
            case R.id.id_red_money_ll:
                mEditBagTotalMoney.setSelection(mEditBagTotalMoney.getText().toString().trim().length());
                break;
            case R.id.id_total_money_txt:
                mEditBagTotalMoney.setFocusable(true);
                mEditBagTotalMoney.setFocusableInTouchMode(true);
                mEditBagTotalMoney.requestFocus();
                Editable eb = mEditBagTotalMoney.getText();
                Selection.setSelection(eb, eb.length());
                setHitEdit();
                break;


            default:

                break;
        }
    }

    /**
     * The scroll is posted 100 ms later, so it runs after the caller's requestFocus has returned.
     */
    public void setHitEdit() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the recharge screen with code 106 reloads the account.
        if (requestCode == 105 && resultCode == 106) {//充值返回后刷新账户
            mPayPresenter.getUserAccount(Session.getUserId(), "");
        }
    }

    @Override
    public void onLoadingStatus(int status, String errorNum) {
        // An "error" marker shows the presenter's reset dialog unless the activity is finishing.
        // Status 305 hides the voucher checkbox, and other statuses go to the base class.
        if (TextUtils.equals(errorNum, "error")) {
            if (!isFinishing()) {
                mPayPresenter.showResetDialog();
            }
        } else if (status == 305) {
            mCheckBox.setVisibility(View.GONE);
        } else {
            super.onLoadingStatus(status, errorNum);
        }
    }
}
