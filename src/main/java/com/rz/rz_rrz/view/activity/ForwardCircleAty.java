/*
 * Shows the result of forwarding a post: the lottery codes received, an optional red packet to
 * open and an optional button to share for earnings. Callers launch it through startForwardCircle,
 * which packs the arguments into intent extras that initView reads back. initView fills the code
 * list and colours the code count. When codes exist it also updates the saved JPush tags and posts
 * a message that registers the alias and tags. The handler and the callback form a retry loop,
 * where a timeout result reposts the same message after a minute.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.rz.jsbridge.JsEvent;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.ForwardModel;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ForwardCircleAty extends BaseCommonAty {
    @BindView(R.id.id_prize_num_txt)
    TextView mTxtBagNum;
    @BindView(R.id.id_prize_code_listv)
    MyListView myListView;
    @BindView(R.id.id_request_friend_make_money)
    Button mMakeMoneyBtn;
    @BindView(R.id.id_had_bag_ll)
    LinearLayout mLinearBag;
    @BindView(R.id.id_red_bag_is_null_txt)
    TextView mTxtBagIsNull;
    private String mInfoId;

    /**
     * 红包ID
     **/
    private String redpacketId;

    private ForwardModel mForwardModel;
    private ShareModel mShareModel;

    public static final String SHARE_URL = App.isFlag == 1 ? "sapp.html?" : "sapp.html?";


    private boolean isFormCircle;
    private String mUserName;
    private String mCustId;
    String TAG = "ForwardCircleAty";
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Starts this screen and closes the calling activity in one step. The caller gets RESULT_OK
     * with key_id set to the forward model's id, or to mInfoId when the model is null. key_money
     * is set to the author's profit only when a model exists. setResult comes before finish so
     * that the result is delivered.
     */
    public static void startForwardCircle(Activity context, ForwardModel forwardModel,
                                          String mInfoId, String redPackedId, boolean isFormCircle, String mUserName, String mCustId,ShareModel mShareModel) {
        Intent i = new Intent(context, ForwardCircleAty.class);
        i.putExtra("key_model", forwardModel);
        i.putExtra("key_id", mInfoId);
        i.putExtra("circle_bag_id", redPackedId);
        i.putExtra("redbag_form_circle", isFormCircle);
        i.putExtra("redbag_username", mUserName);
        i.putExtra("redbag_id", mCustId);
        i.putExtra("key_share_model", mShareModel);
        context.startActivity(i);
        Intent intent = new Intent();
        intent.putExtra("key_id",
                forwardModel != null ? forwardModel.id : mInfoId);
        if (forwardModel != null) {
            intent.putExtra("key_money",
                    forwardModel.getAuthorProfit());
        }
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_forward_circle, null));
    }

    @Override
    public void initView() {
        JsEvent.callJsEvent(null, true);
        setTitleText(getString(R.string.forward_success));
        // Extras are read under the same keys startForwardCircle writes; a missing one leaves its
        // field null, or false for the boolean.
        mForwardModel = (ForwardModel) getIntent().getSerializableExtra("key_model");
        mInfoId = getIntent().getStringExtra("key_id");
        redpacketId = getIntent().getStringExtra("circle_bag_id");
        isFormCircle = getIntent().getBooleanExtra("redbag_form_circle", false);
        mUserName = getIntent().getStringExtra("redbag_username");
        mCustId = getIntent().getStringExtra("redbag_id");
        mShareModel= (ShareModel) getIntent().getSerializableExtra("key_share_model");
        // With no forward model, the code count and list are left as the layout shows them.
        if (mForwardModel != null) {
            String mLotterId = mForwardModel.getLotteryId();
            if (!TextUtils.isEmpty(mLotterId)) {

                // A comma-separated string such as "A1,B2,C3" yields three list rows and a count
                // of 3.
                String[] mLotters = mLotterId.split(",");
                CommonAdapter<String> mLotterAdapter = new CommonAdapter<String>(aty, Arrays.asList(mLotters), R.layout.layout_lotter) {
                    @Override
                    public void convert(final ViewHolder helper, String item) {
                        helper.setText(R.id.id_lotter_txt, item);
                    }
                };
                myListView.setAdapter(mLotterAdapter);
                // The count starts at index 3, after the three leading characters, so the coloured
                // span runs from 3 to 3 plus the number of digits in the count: 12 codes colour
                // indices 3 to 5.
                String content = "你获得" + mLotters.length + "枚抽奖码";
                TextViewUtils.setSpannableStyleColor(content, 3,
                        (3 + ("" + mLotters.length).length()), mTxtBagNum,
                        R.color.color_FE6500);
                // Tags are saved before the alias message is posted because the handler reads them
                // back from Session when it runs.
                updateTags(mForwardModel.lotteryAreaKey,mForwardModel.getLotteryPeriod());
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, Session.getUserId()));
            } else {
                // With no codes, the count is the single character "0" at index 3, hence the span
                // from 3 to 4.
                String content = "你获得0枚抽奖码";
                TextViewUtils.setSpannableStyleColor(content, 3,
                        4, mTxtBagNum,
                        R.color.color_FE6500);
            }
        }
        // The red-packet block appears only when a red packet id was passed in.
        if (StringUtils.isEmpty(redpacketId)) {
            mLinearBag.setVisibility(View.GONE);
        } else {
            mLinearBag.setVisibility(View.VISIBLE);
        }
        // Without a share model the earn-by-sharing button is hidden; onClick also checks for null
        // before sharing.
        if(mShareModel==null){
            mMakeMoneyBtn.setVisibility(View.GONE);
        }
    }
    @Override
    public void initData() {
    }
    /**
     * Fills the given share model in place and returns it, or returns null when it or the forward
     * model is missing. The URL joins the base address, SHARE_URL and a query made of the model
     * id, type 2, the current time in milliseconds and the forward model's uid as clubId.
     */
    public ShareModel getShareModel(ShareModel mShareModel) {
        if (mShareModel == null || mForwardModel == null) {
            return null;
        }
        String basr_url;
        if (App.isDebug) {
            basr_url = "http://192.168.30.18:8080/";
        } else {
            basr_url = "http://wap.app.example/";
        }
        // 构造URL
        String url = basr_url + SHARE_URL
                + "id=" + mShareModel.getId()
                + "&type=" + 2
                + "&time=" + System.currentTimeMillis()
                + "&clubId=" + mForwardModel.getUid();
        mShareModel.setUrl(url);
        mShareModel.setClubId(mForwardModel.getUid());
        mShareModel.setCircle(true);
        return mShareModel;
    }

    @OnClick({R.id.id_request_friend_make_money, R.id.id_forward_bag_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_request_friend_make_money:
                //调用分享界面
                if (null != mShareModel) {
                    ShareModel model = getShareModel(mShareModel);
                    // The model and the request value 117 are handed to ShareNewsAty as they are.
                    ShareNewsAty.startShareNews(this.aty, model, 117);
                }
                break;
            case R.id.id_forward_bag_img:
                if (!StringUtils.isEmpty(redpacketId)) {
                    //跳转到领取红包
                    LuckyMoneyAty.startLuckMoney(aty, redpacketId, 2, true, mUserName, mCustId);
                }
                break;
        }
    }

    /**
     * 动态更新标签
     * @param price 价格
     * @param time 期数
     * @return 更新后的标签集合
     */
    private Set<String> updateTags(String price, int time) {
        // Replaces any saved tag for the same price with one for the new period and saves the set
        // back to Session. For example, saved tags {x, yryz_lottery_open_10_3} with price "10" and
        // time 4 give {x, yryz_lottery_open_10_4}.
        Set<String> tempTags = new HashSet<String>();
        tempTags.addAll(Session.getJpushTags());
        // The loop walks the set from Session while edits go to the separate tempTags, so removing
        // entries never changes the set being iterated.
        Iterator<String> it = Session.getJpushTags().iterator();
        // An empty saved set skips the loop, so the new tag is added here instead and becomes the
        // only entry.
        if(!it.hasNext()) {
            tempTags.add("yryz_lottery_open_"+price+"_"+time);
        }
        while(it.hasNext()) {
            String str = it.next();
            // Matching is by substring on the price prefix, so every older period for this price
            // is dropped.
            if(str.contains("yryz_lottery_open_"+price+"_")) {
                tempTags.remove(str);
            }
            // Adding the same tag on each pass leaves one copy, because a set holds no duplicates.
            tempTags.add("yryz_lottery_open_"+price+"_"+time);
            Log.d(TAG, "updateTags.set" + tempTags.toString());
        }
        Session.setJpushTags(tempTags);
        return tempTags;
    }

    /**
     * Messages run on the thread that created the activity; the callback uses this handler to
     * schedule its retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Each attempt re-reads the tags from Session and filters them through JPush,
                    // while the alias comes from the message, so a retry reuses the alias it was
                    // given.
                    Log.d(TAG, "Set alias in handler.set" + JPushInterface.filterValidTags(Session.getJpushTags()).toString());
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            JPushInterface.filterValidTags(Session.getJpushTags()),
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);

                    break;

                // 6002 is the only code that triggers a retry; 0 and every other code are only
                // logged.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
