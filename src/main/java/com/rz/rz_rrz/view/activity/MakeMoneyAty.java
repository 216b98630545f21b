/*
 * Screen where the user pays to forward a circle post, with the option of attaching a red packet
 * and of paying with a forwarding voucher. Launch extras decide between a fixed forward price and
 * a price grid loaded from the local database, and the text watchers, the grid and the click
 * handler keep the shown total in step with the forward price, packet type, packet count and
 * packet amount. Results from the two presenters arrive through updateView and are told apart by
 * type: user info, the account balance, a password string, the forward result and a matching
 * voucher. The string result builds the forward request, and the forward result posts an event and
 * opens the next screen. Money fields mix units: amounts typed by the user are multiplied by 100
 * before they are added to mOpusForwardPrice.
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

public class MakeMoneyAty extends BaseCommonAty {
    /**
     * Request code for startActivityForResult, so a caller's onActivityResult can recognise
     * results coming from this screen.
     */
    public static final int REQUEST_MAKEMONEY = 2003;

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    //跳转发红包界面
    public static void startMakeMoney(Activity activity, String authorId, String circleId, int type, String mBagId,
                                      boolean isFormCircle, int price, String uName, ShareModel shareModel) {
        // Packs all launch arguments under the keys that initView reads back; the share model
        // travels as a Serializable extra.
        Intent it = new Intent(activity, MakeMoneyAty.class);
        it.putExtra("circle_author_id", authorId);
        it.putExtra("circle_id", circleId);
        it.putExtra("circle_type", type);
        it.putExtra("circle_bag_id", mBagId);
        it.putExtra("redbag_form_circle", isFormCircle);
        it.putExtra("circle_forward_price", price);
        it.putExtra("redbag_username", uName);
        it.putExtra("key_share_model", shareModel);
        activity.startActivityForResult(it, REQUEST_MAKEMONEY);
    }

    /**
     * Same extras as the Activity overload, but started from the fragment so the result is
     * delivered to the fragment.
     */
    public static void startMakeMoney(Fragment fragment, String authorId, String circleId, int type, String mBagId,
                                      boolean isFormCircle, int price, String uName, ShareModel shareModel) {
        Intent it = new Intent(fragment.getActivity(), MakeMoneyAty.class);
        it.putExtra("circle_author_id", authorId);
        it.putExtra("circle_id", circleId);
        it.putExtra("circle_type", type);
        it.putExtra("circle_bag_id", mBagId);
        it.putExtra("redbag_form_circle", isFormCircle);
        it.putExtra("circle_forward_price", price);
        it.putExtra("redbag_username", uName);
        it.putExtra("key_share_model", shareModel);

        fragment.startActivityForResult(it, REQUEST_MAKEMONEY);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The screen's own layout is inflated without a parent and passed to the base class, which
        // places it inside its common frame.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_make_money, null, false));
    }

    @Override
    public void initPresenter() {
        // Both presenters are attached to this activity so that their results call back into
        // updateView and onLoadingStatus.
        mPayPresenter = new PayPresenter(false);
        mPayPresenter.attachView(this);
        mCirclePresenter = new CircleListPresenter(-1);
        mCirclePresenter.attachView(this);
    }

    /**
     * Recomputes the total-to-pay label from the forward price plus the red-packet amount, then
     * rebuilds the four help texts. money only acts as an empty-or-not switch; the amounts
     * actually come from the recorded fields. When money is non-empty but packetType is -1 (no
     * packet), no branch sets the total, and only the help texts are refreshed.
     */
    public void setTotalPay(String money) {
        if (StringUtils.isEmpty(money)) {//没有金额
            // With nothing entered, the total is just the forward price, e.g. price 200 is passed
            // on as "200.0".
            mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
        } else {
            if (packetType == 0) {//拼手气
                if (StringUtils.isEmpty(mRecordBagNum)) {//为空则总金额就是转发费用
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                } else {
                    // Lucky-packet mode: the entered total is scaled by 100 to the units of
                    // mOpusForwardPrice, e.g. price 200 and total "10" give 200 + 1000 = "1200.0".
                    mTxtPayTotal.setText(Currency.returnDollar("156", (mOpusForwardPrice + Double.parseDouble(mRecordBagTotalNum) * 100) + "", 0));
                }
            } else if (packetType == 1) {//普通模式
                if (StringUtils.isEmpty(mRecordBagNum)) {//为空则总金额就是转发费用
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                } else {
                    // Normal mode multiplies the per-packet amount by the count, e.g. price 200,
                    // single "1.5", count "10" gives 200 + 1.5 * 10 * 100 = "1700.0".
                    mTxtPayTotal.setText(Currency.returnDollar("156", (mOpusForwardPrice + Double.parseDouble(mRecordBagSingleNum) * Long.parseLong(mRecordBagNum) * 100) + "", 0));
                }
            }
        }
        // The price is cast to int before formatting, and the "元" suffix is stripped so the number
        // can be embedded in the sentence.
        String strMoney = Currency.returnDollar((int) mOpusForwardPrice + "").replace("元","");
        String helpTxt = "    亲，当您付费" + strMoney + getString(R.string.circle_forward_money);
        String str1 = "    " + getString(R.string.circle_forward_money1);
        String str2 = "    " + getString(R.string.circle_forward_money2);
        String str3 = "    " + getString(R.string.circle_forward_money3);
        TextViewUtils.getInstance(helpTxt);

        // The colour range starts at 10 because the prefix is four spaces plus the six characters
        // 亲，当您付费, so characters 10 to 10 + length cover exactly strMoney.
        TextViewUtils.setTxtIndexColor(10, strMoney.length()+10 , null, R.color.color_1bc2b8);
        TextViewUtils.setSpannableStyle(mTxtRemind1);
        mTxtRemind2.setText(str1);
        mTxtRemind3.setText(str2);
        mTxtRemind4.setText(str3);
    }

    /**
     * 图文转发价钱，需要用户选择
     */
    private void setPriceAdapter() {
        // Prices come from the local database; when the list is null or empty no adapter is set,
        // yet the click listener below is still attached.
        List<OpusPriceModel> mOpusPrice = NewsDao.getInstance().findNormalPrice("0");
        if (mOpusPrice != null && !mOpusPrice.isEmpty()) {
            mOpusPriceAdapter = new CommonAdapter<OpusPriceModel>(aty, mOpusPrice,
                    R.layout.adapter_opus_price) {
                @Override
                public void convert(ViewHolder helper, OpusPriceModel item) {
                    TextView mTxt = (TextView) helper.getViewById(R.id.id_forward_price_txt);
                    mTxt.setText(Currency.returnDollar(item.getPrice()));
                    // Highlighting depends on the adapter's checkMap entry for this row position,
                    // with unchecked as the default.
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
            // The first price is preselected and becomes the forward price. The same price string
            // is parsed again as an int for the voucher cost, so it must be a whole number.
            mOpusPriceAdapter.setCheckAtPosFalse(0, true);
            mOpusPriceAdapter.notifyDataSetChanged();
            mOpusForwardPrice = Double.parseDouble(((OpusPriceModel) mOpusPriceAdapter.getItem(0)).getPrice());
            mRecordCost    = Integer.parseInt(((OpusPriceModel) mOpusPriceAdapter.getItem(0)).getPrice());
            matchVoucher(mRecordCost);
            // Runs only after mOpusForwardPrice has been set from the first grid item, so the
            // total shows that price.
            setTotalPay("");
        }
        // Each tap moves the selection, replaces the forward price and voucher cost, asks again
        // for a matching voucher, and recomputes the total for the current packet type.
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOpusPriceAdapter.setCheckAtPosFalse(position, true);
                mOpusForwardPrice = Double.parseDouble(((OpusPriceModel) mOpusPriceAdapter.getItem(position)).getPrice());
                mRecordCost    = Integer.parseInt(((OpusPriceModel) mOpusPriceAdapter.getItem(position)).getPrice());
                matchVoucher(mRecordCost);
                // packetType -1 means no red packet is open, so only the forward price counts
                // toward the total.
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
     * A voucher is requested only while the red-packet panel is hidden and the cost is positive.
     * Opening the panel hides the voucher checkbox, so a voucher and a packet are never offered
     * together.
     */
    public void matchVoucher(int cost){
        if (mLineShowBag.getVisibility()==View.GONE){
            if (cost>0){
                mCirclePresenter.matchVoucher(cost+"",0);
            }
        }
    }

    @Override
    public void initView() {
        Intent forwarPay = getIntent();
        mAuthorId = forwarPay.getStringExtra("circle_author_id");
        mCircleId = forwarPay.getStringExtra("circle_id");
        forwardType = forwarPay.getIntExtra("circle_type", -1);
        redpacketId = forwarPay.getStringExtra("circle_bag_id");
        isFormCircle = forwarPay.getBooleanExtra("redbag_form_circle", false);
        // When the extra is missing the price defaults to -1, which sends the screen down the
        // price-grid branch below.
        mOpusForwardPrice = forwarPay.getIntExtra("circle_forward_price", -1);
        mUserName = forwarPay.getStringExtra("redbag_username");
        mShareModel = (ShareModel) forwarPay.getSerializableExtra("key_share_model");

        setTitleText(getString(R.string.pay_title));

        // A positive price from the caller means a fixed forward fee: the grid is hidden and the
        // fee is shown as text, whereas otherwise the user picks from the grid.
        if (mOpusForwardPrice>0){
            mLinearCircle.setVisibility(View.VISIBLE);
            mLinearOpus.setVisibility(View.GONE);
            mTxtForwardMoney.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0).replace("元",""));
            mRecordCost    = (int)mOpusForwardPrice;
            matchVoucher(mRecordCost);
        }else {
            mLinearCircle.setVisibility(View.GONE);
            mLinearOpus.setVisibility(View.VISIBLE);
            setPriceAdapter();
        }
        setTotalPay("");

        // Typing in the count field stores the raw text and refreshes the total; any packetType
        // other than 0, including -1, takes the single-amount path.
        mEditBagNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRecordBagNum = s + "";
                if (packetType == 0) {
                    setTotalPay(mRecordBagTotalNum);
                } else
                    setTotalPay(mRecordBagSingleNum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the amount to two decimals: a leading "." becomes "0.", and returning "" rejects
        // an edit, while null keeps it. Once the text already holds a dot plus two characters
        // (e.g. "3.55", since ".55" has length 3), every further insertion is dropped; "3.5" still
        // accepts one more digit.
        mEditBagTotalMoney.setFilters(new InputFilter[]{
                new InputFilter() {//匿名内部类
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String str = null;
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();
                            if (mlength == 3) {
                                return "";
                            }
                        }
                        return str;
                    }
                }
        });
        // One EditText holds either the lucky total or the normal per-packet amount, and
        // packetType decides which field the text is stored in.
        mEditBagTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switching type in onClick calls showBagStatus before setText, so the text
                // written back is stored under the new type.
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
    public void initData() {
        // Loads the current balance; the AccountModel result fills mUserMoney and the balance
        // label in updateView.
        mPayPresenter.getUserAccount(Session.getUserId(), "");

    }

    @Override
    public <T> void updateView(T t) {
        // The base class handles t first; only the types below are handled here, and a null t is
        // ignored.
        super.updateView(t);
        if (t != null) {
            if (t instanceof UserInfoModel) {
                UserInfoModel user = (UserInfoModel) t;
                if (user != null) {
                    // Mirrors three account flags into Session before the payment check, so later
                    // screens can read them without fetching again.
                    if (Type.HAD_SET_PW == user.getIsPayPassword())//是否设密
                        Session.setUserSetpaypw(true);
                    else
                        Session.setUserSetpaypw(false);

                    if (StringUtils.isEmpty(user.getPhyName()))//是否设密保
                        Session.setUserSafetyproblem(false);
                    else
                        Session.setUserSafetyproblem(true);

                    if (Type.OPEN_EASY_PAY == user.getSmallNopass())//是否开通免密
                        Session.setIsOpenGesture(true);
                    else
                        Session.setIsOpenGesture(false);

                    // The total is read back from the label with "元" removed, so the label must
                    // hold a plain number here or parseDouble fails.
                    String total = mTxtPayTotal.getText().toString().trim().replace("元", "");
                    if (mCheckBox.getVisibility()==View.VISIBLE&&mCheckBox.isChecked()){
                        // When the voucher box is shown and checked, the balance argument is the
                        // amount plus one, so it always exceeds the amount, and mode 2 is passed;
                        // otherwise the real balance and mode 0 are used.
                        mPayPresenter.checkIsOpenEasyPay(Double.parseDouble(total) * 100, Double.parseDouble(total) * 100+1, getString(R.string.pay_amount),2);
                    }else
                    mPayPresenter.checkIsOpenEasyPay(Double.parseDouble(total) * 100, mUserMoney, getString(R.string.pay_amount), 0);
                }
            } else if (t instanceof AccountModel) {//最新金额
                AccountModel model = (AccountModel) t;
                if (model != null) {
                    // The account sum is converted through its string form, stored in Session as
                    // text, and shown in the balance label.
                    mUserMoney = Double.parseDouble(model.getAccountSum() + "");
                    Session.setUserMoney(mUserMoney + "");
                    if (1 == model.getAccountState())//有无充值记录集合
                        Session.setUserMoneyState(true);
                    else
                        Session.setUserMoneyState(false);
                    mTxtUserMoney.setText(Currency.returnDollar("156", model.getAccountSum() + "", 0));
                }
            } else if (t instanceof String) {
                String pw = (String) t;
                if (StringUtils.isEmpty(pw)) {
                    pw = "";
                }
                // A String result carries the payment password; null or empty is normalised to ""
                // and sent as "", while otherwise its MD5 digest is sent as hex.
                String money = mTxtPayTotal.getText().toString().trim();
                int redMoney =0;
                if (packetType==0){//拼手气
                     // Lucky mode sends the whole total scaled by 100 and rounded, e.g. "12.34"
                     // becomes 1234.
                     redMoney = (int) Math.round(Double.parseDouble(mRecordBagTotalNum) * 100);
                }else if (packetType==1){
                     // Normal mode rounds the per-packet amount first and then multiplies by the
                     // count, e.g. "1.5" with "10" gives 150 * 10 = 1500.
                     redMoney = (int) Math.round(Double.parseDouble(mRecordBagSingleNum)*100)*Integer.parseInt(mRecordBagNum);
                }
                // With the voucher chosen, the request carries the voucher id and zeros for every
                // packet field, so no red packet is sent even if amounts were typed.
                if (mCheckBox.getVisibility()==View.VISIBLE&&mCheckBox.isChecked()){
                    mCirclePresenter.ForwardCircle(forwardType, mAuthorId, mCircleId, (int) mOpusForwardPrice, 0,
                            mVoucherId, 0, 0, 0, StringUtils.isEmpty(pw) ? "" : HexUtil.encodeHexStr(MD5Util.md5(pw)));
                }else
                    mCirclePresenter.ForwardCircle(forwardType, mAuthorId, mCircleId, (int) mOpusForwardPrice,
                                isAddRedBag?1:0, "", packetType,
                                StringUtils.isEmpty(mRecordBagNum) ? 0 : Integer.parseInt(mRecordBagNum), redMoney, StringUtils.isEmpty(pw) ? "" : HexUtil.encodeHexStr(MD5Util.md5(pw)));
            } else if (t instanceof ForwardModel) {
                ForwardModel model = (ForwardModel) t;

                // The event with key "10" is posted before the null check, so subscribers receive
                // it even when the model is null.
                BaseEvent event = new BaseEvent();
                event.key = "10";
                event.event = model;
                EventBus.getDefault().post(event);
                if (model != null) {
                    // A null packet id is replaced by "" and the model's id is set to the circle
                    // id before the next screen is opened with them.
                    if (StringUtils.isEmpty(redpacketId))
                        redpacketId = "";
                    model.id = mCircleId;
                    ForwardCircleAty.startForwardCircle(aty, model, model.getUid(), redpacketId, isFormCircle, mUserName, mAuthorId, mShareModel);
                }
            } else if (t instanceof Ticket) {
                Ticket mTicket = (Ticket) t;

                //使用转发券
                mCheckBox.setVisibility(View.VISIBLE);
                // A matched voucher turns on the voucher checkbox and replaces mRecordCost with
                // the voucher's cost and mVoucherId with its id, both used in the forward request.
                mCheckBox.setText(Currency.returnDollar(mTicket.getCost()) + "转发券支付");
                mRecordCost = Integer.parseInt(mTicket.getCost());
                mVoucherId =mTicket.getVoucherId();
                Log.d("MakeMoneyAty",mCheckBox.isChecked()+"[][][][][]11111111");
                // Unchecking restores the forward price as the total; checking shows the total
                // built from an empty amount.
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        Log.d("MakeMoneyAty",b+"[][][][][]11111111");
                        if (!b){
                            mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice+ "", 0));
                        }else {
                            mTxtPayTotal.setText(Currency.returnDollar("156","", 0));
                        }
                    }
                });
                // Checking the box here may trigger the listener above, and the next line sets the
                // same voucher total either way.
                mCheckBox.setChecked(true);
                mTxtPayTotal.setText(Currency.returnDollar("156", "", 0));
            }
        }
    }

    /**
     * mUserMoney holds the last fetched balance; mOpusForwardPrice is in the units that typed
     * amounts are multiplied by 100 to match.
     */
    private double mUserMoney;
    private double mTotalPayMoney = 0;
    private double mOpusForwardPrice;

    private ShareModel mShareModel;
    private String mAuthorId;
    private String mCircleId;
    private int forwardType;
    /**
     * Cost used for voucher matching: the chosen or passed forward price, overwritten by a matched
     * voucher's cost.
     */
    private int mRecordCost;
    private String redpacketId;
    private boolean isFormCircle;

    private String mUserName;
    /**
     * Raw text from the count and amount fields; these stay null until the user types and are
     * parsed only at the points where they are used.
     */
    private String mRecordBagNum;
    private String mRecordBagTotalNum;
    private String mRecordBagSingleNum;

    //查看帮助说明
    @BindView(R.id.id_look_redbag_txt)
    TextView mTxtRemind;
    //帮助说明一到四
    @BindView(R.id.id_remind_1_txt)
    TextView mTxtRemind1;
    @BindView(R.id.id_remind_2_txt)
    TextView mTxtRemind2;
    @BindView(R.id.id_remind_3_txt)
    TextView mTxtRemind3;
    @BindView(R.id.id_remind_4_txt)
    TextView mTxtRemind4;

    //是否添加红包
    @BindView(R.id.id_redbag_arrow_img)
    ImageView mImgArrow;
    //红包item
    @BindView(R.id.id_red_bag_ll)
    LinearLayout mLineShowBag;

    private CommonAdapter<OpusPriceModel> mOpusPriceAdapter;

    @BindView(R.id.id_circle_price_ll)
    LinearLayout mLinearCircle;
    @BindView(R.id.id_money_forward_txt)
    TextView mTxtForwardMoney;

    @BindView(R.id.id_opus_price_ll)
    LinearLayout mLinearOpus;


    @BindView(R.id.id_pay_price_mygridv)
    MyGridView mMyGridView;

    //红包类型
    @BindView(R.id.id_luck_bag_txt)
    TextView mTxtLuckBag;//拼手气
    @BindView(R.id.id_luck_bag_img)
    ImageView mImgLuckLine;
    @BindView(R.id.id_common_bag_txt)
    TextView mTxtCommonBag;//普通红包
    @BindView(R.id.id_common_bag_img)
    ImageView mImgCommonLine;

    //红包个数
    @BindView(R.id.id_bag_num_txt)
    EditText mEditBagNum;
    //红包总金额/单个红包金额
    @BindView(R.id.id_total_money_txt)
    EditText mEditBagTotalMoney;
    //红包总金额/单个红包金额
    @BindView(R.id.id_red_money_title_txt)
    TextView mTxtTotalMoney;

    //总金额
    @BindView(R.id.id_money_total_txt)
    TextView mTxtPayTotal;

    //是否添加红包
    @BindView(R.id.id_redbag_status_txt)
    TextView mTxtIsAddBag;


    //用户余额
    @BindView(R.id.id_user_money_txt)
    TextView mTxtUserMoney;

    //转发券支付
    @BindView(R.id.id_forward_check_box)
    CheckBox mCheckBox;

    /**
     * Every bound click arrives here, and the view id picks the action.
     */
    @OnClick({R.id.id_red_money_ll, R.id.id_red_num_ll, R.id.id_add_ll, R.id.id_total_money_txt,
            R.id.id_luck_bag_ll, R.id.id_common_bag_ll, R.id.id_bag_num_txt, R.id.id_recharge_txt,
            R.id.id_go_pay_btn_txt, R.id.id_look_redbag_txt, R.id.id_money_scroll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_money_scroll:
                // Tapping the scroll area hides the keyboard through the pay presenter.
                mPayPresenter.hideInputMethod();
                break;
            case R.id.id_red_money_ll:
                // Tapping the amount row puts the cursor at the end of the trimmed text's length.
                mEditBagTotalMoney.setSelection(mEditBagTotalMoney.getText().toString().trim().length());
                break;
            case R.id.id_red_num_ll:
                mEditBagNum.setSelection(mEditBagNum.getText().toString().trim().length());
                break;
            case R.id.id_add_ll:
                // Opening the red-packet panel defaults to lucky mode and hides the voucher box;
                // closing it resets packetType to -1 and the total to the forward price, then asks
                // for a voucher again. The typed counts and amounts are kept for the next time it
                // opens.
                if (!isAddRedBag) {
                    isAddRedBag = true;
                    mTxtRemind.setVisibility(View.GONE);
                    mLineShowBag.setVisibility(View.VISIBLE);

                    mTxtIsAddBag.setText(getString(R.string.take_redbag));
                    mImgArrow.setBackgroundResource(R.drawable.ic_arrow_up_new);
                    //默认为拼手气红包跟总金额
                    showBagStatus(0);
                    mCheckBox.setVisibility(View.GONE);
                } else {
                    isAddRedBag = false;
                    mLineShowBag.setVisibility(View.GONE);
                    mTxtRemind.setVisibility(View.VISIBLE);
                    mTxtIsAddBag.setText(getString(R.string.add_redbag));
                    mImgArrow.setBackgroundResource(R.drawable.ic_arrow_down_new);
                    mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
                    packetType =-1;
                    matchVoucher(mRecordCost);
                }

                break;
            case R.id.id_luck_bag_ll://红包类型是切换的
                showBagStatus(0);
                // The stored lucky total is put back in the shared field; setText fires the
                // watcher, which stores the same text again under packetType 0.
                setTotalPay(mRecordBagTotalNum);
                mEditBagTotalMoney.setText(mRecordBagTotalNum);
                break;
            case R.id.id_common_bag_ll:
                // Same swap for normal mode, restoring the per-packet amount into the shared
                // field.
                showBagStatus(1);
                setTotalPay(mRecordBagSingleNum);
                mEditBagTotalMoney.setText(mRecordBagSingleNum);
                break;
            case R.id.id_bag_num_txt:
                // Makes the field focusable, moves the cursor to the end and scrolls down so the
                // field stays visible above the keyboard.
                mEditBagNum.setFocusable(true);
                mEditBagNum.setFocusableInTouchMode(true);
                mEditBagNum.requestFocus();

                Editable ea = mEditBagNum.getText();
                Selection.setSelection(ea, ea.length());
                setHitEdit();

                break;
            case R.id.id_total_money_txt:
                mEditBagTotalMoney.setFocusable(true);
                mEditBagTotalMoney.setFocusableInTouchMode(true);
                mEditBagTotalMoney.requestFocus();

                Editable b = mEditBagTotalMoney.getText();
                Selection.setSelection(b, b.length());
                setHitEdit();
                break;
            case R.id.id_recharge_txt://充值
                Intent intent = new Intent(aty, RechargeMoneyAty.class);
                startActivityForResult(intent, 105);
                break;
            case R.id.id_go_pay_btn_txt://立即支付
                // isFastClick guards against double submission. The rules: 10 to 500 packets; a
                // total of 10 to 3000; at least 1 per packet.
                if (!CountDownTimer.isFastClick()) {
                    if (mLineShowBag.getVisibility() == View.VISIBLE) {
                        if (StringUtils.isEmpty(mRecordBagNum) || Long.parseLong(mRecordBagNum) < 10) {
                            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.input_redbag_num));
                            return;
                        }
                        if (Long.parseLong(mRecordBagNum) > 500) {//大于500个不能发
                            SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_num_500));
                            return;
                        }
                        if (packetType == 0) {//红包总金额
                            if (StringUtils.isEmpty(mRecordBagTotalNum) || Double.parseDouble(mRecordBagTotalNum) < 10) {
                                SVProgressHUD.showInfoWithStatus(aty, "红包总金额最低为10元");
                                return;
                            }
                            if (Double.parseDouble(mRecordBagTotalNum) > 3000) {//大于3000不能发
                                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_3));
                                return;
                            }
                            // Lucky mode checks the average per packet, e.g. a total of 15 over 20
                            // packets is 0.75 and is rejected.
                            if (Double.parseDouble(mRecordBagTotalNum) / Long.parseLong(mRecordBagNum) < 1) {//单个红包金额不能小于1元
                                SVProgressHUD.showInfoWithStatus(aty, "单个红包金额最低为1元");
                                return;
                            }
                        } else if (packetType == 1) {//单个红包金额
                            // Normal mode checks the limits on single times count, e.g. 0.8 times
                            // 20 is 16, which passes, but 0.8 then fails the per-packet minimum of
                            // 1.
                            if (StringUtils.isEmpty(mRecordBagSingleNum) || Double.parseDouble(mRecordBagSingleNum) * Long.parseLong(mRecordBagNum) < 10) {
                                SVProgressHUD.showInfoWithStatus(aty, "红包总金额最低为10元");
                                return;
                            }
                            if (Double.parseDouble(mRecordBagSingleNum) * Long.parseLong(mRecordBagNum) > 3000) {//大于3000不能发
                                SVProgressHUD.showInfoWithStatus(aty, getString(R.string.redbag_money_more_3));
                                return;
                            }

                            if (Double.parseDouble(mRecordBagSingleNum) < 1) {//单个红包金额不能小于1元
                                SVProgressHUD.showInfoWithStatus(aty, "单个红包金额最低为1元");
                                return;
                            }
                        }
                    }
                    // Without the panel open, no packet checks apply and payment goes straight to
                    // the presenter's password step.
                    mPayPresenter.isSettingPw(true);
                }
                break;
        }
    }

    public void setHitEdit() {
        // The 100 ms delay lets the layout settle after focus changes before scrolling to the
        // bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);
    }

    @BindView(R.id.id_money_scroll)
    ScrollView mScrollView;

    //跳转充值界面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the request code used when opening the recharge screen, and result 106 triggers a
        // fresh balance load.
        if (requestCode == 105 && resultCode == 106) {
            mPayPresenter.getUserAccount(Session.getUserId(), "");
        }
    }

    private String mVoucherId;

    @Override
    public void onLoadingStatus(int status, String msg) {
        // An "error" message shows the reload dialog unless the activity is finishing; status 305
        // only hides the voucher box, and all other statuses go to the base class.
        if (TextUtils.equals(msg, "error")) {//重新加载异常dialog
            if (!isFinishing())
                mPayPresenter.showResetDialog();
        } else if(status == 305){
            mCheckBox.setVisibility(View.GONE);
        }else super.onLoadingStatus(status, msg);
    }

    /**
     * True while the red-packet panel is open; it is sent as 1 or 0 in the forward request.
     */
    boolean isAddRedBag = false;

    private PayPresenter mPayPresenter;
    private CircleListPresenter mCirclePresenter;

    private String mTotalBagMoney;
    /**
     * -1 means no packet, 0 lucky and 1 normal; it chooses which typed field feeds the total and
     * which field the shared amount box writes into.
     */
    private int packetType = -1;

    /**
     * Sets packetType before updating the tabs, label and total, because onClick relies on the new
     * type when it writes the amount back into the shared field.
     */
    public void showBagStatus(int type) {
        packetType = type;
        if (type == 0) {//拼手气
            //红包类型
            mTxtLuckBag.setSelected(true);//拼手气
            mImgLuckLine.setVisibility(View.VISIBLE);
            mTxtCommonBag.setSelected(false);
            mImgCommonLine.setVisibility(View.GONE);

            //红包总金额
            mTxtTotalMoney.setText("红包总额");
            // Lucky total: forward price plus the total times 100, or just the price while nothing
            // is entered.
            if(StringUtils.isEmpty(mRecordBagTotalNum)){
                mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
            }
            else{
                mTxtPayTotal.setText(Currency.returnDollar("156", (mOpusForwardPrice + Double.parseDouble(mRecordBagTotalNum) * 100) + "", 0));
            }

        } else {//普通红包
            //红包类型
            mTxtLuckBag.setSelected(false);//拼手气
            mImgLuckLine.setVisibility(View.GONE);
            mTxtCommonBag.setSelected(true);
            mImgCommonLine.setVisibility(View.VISIBLE);

            //红包总金额
            mTxtTotalMoney.setText("单个金额");
            // Normal total needs both the per-packet amount and the count, e.g. price 200, "2" and
            // "10" give 200 + 2000 = "2200.0"; if either is empty, only the price is shown.
            if (!StringUtils.isEmpty(mRecordBagSingleNum)&&!StringUtils.isEmpty(mRecordBagNum)) {
                mTxtPayTotal.setText(Currency.returnDollar("156", (mOpusForwardPrice + Double.parseDouble(mRecordBagSingleNum) * Long.parseLong(mRecordBagNum) * 100) + "", 0));
            }
            else{
                mTxtPayTotal.setText(Currency.returnDollar("156", mOpusForwardPrice + "", 0));
            }
        }
    }
}
