/*
 * Runs the screen where a user opens a red packet. startLuckMoney packs the packet id, source, rob
 * permission, sender name and a user id into the intent; initView reads them back and prepares a
 * spinning animation; initData asks LuckMoneyPresenter to rob the packet. updateViewWithFlag
 * branches on the returned status code to show the closed-packet layer or the empty layer, show a
 * message and close, or forward to LuckyMoney2Aty, while updateView forwards straight to
 * LuckyMoney2Aty. Tapping the packet image spins it and calls openBag, and the result handlers and
 * loading status all stop that spin.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.RedBagStatusModel;
import com.rz.rz_rrz.presenter.impl.LuckMoneyPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.Rotate3dAnimation;

/**
 * 查看红包（拆红包者）Acitivity
 */
public class LuckyMoneyAty extends BaseCommonAty {
    /**
     * The extra keys here must match those read in initView. userId is stored under key_id and is
     * later passed on when looking at other recipients.
     */
    public static void startLuckMoney(Activity aty, String redId, int isFormCircle, boolean isCanRob, String userName, String userId) {
        Intent mIntent = new Intent(aty, LuckyMoneyAty.class);
        mIntent.putExtra("redbag_id", redId);
        mIntent.putExtra("redbag_form_circle", isFormCircle);
        mIntent.putExtra("redbag_isCanRob", isCanRob);
        mIntent.putExtra("redbag_username", userName);
        mIntent.putExtra("key_id", userId);
        aty.startActivity(mIntent);
    }

    private String mRedpacketId;
    private Rotate3dAnimation rotation;
    /**
     * Source flag taken from the intent, -1 when the extra is missing, and passed unchanged to
     * both robBag and openBag.
     */
    private int mRedBagFrom;
    private String userId;

    @BindView(R.id.id_luck_had_money_ll)
    RelativeLayout mRelaRedBagLL;       //有红包图层
    @BindView(R.id.id_lucky_open_bag_img)
    ImageView mImgBagStatus;            //开包按钮
    @BindView(R.id.id_luck_bag_name_txt)
    TextView mTxtUserName;              //用户名称
    @BindView(R.id.id_lucky_no_money_ll)
    RelativeLayout mRelaNoMoneyLL;      //未抢到红包图层
    private boolean isCanRob;           //判断是否从广播上的只能看不能抢进入的
    private String mUserName;           //用户名称

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    protected boolean isStatusBarTint() {
        return false;
    }

    @Override
    protected boolean isTitleBarShow() {
        return false;
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View parentView) {
        // Inflates the packet layout without a parent and hands it to the base loadView, whose
        // result is returned.
        parentView = inflater.inflate(R.layout.activity_lucky_money, null);
        return super.loadView(inflater, parentView);
    }

    @Override
    public void initPresenter() {
        // The presenter is held as the base type, so later calls cast it back to
        // LuckMoneyPresenter.
        presenter = new LuckMoneyPresenter();
    }

    @Override
    public void initView() {
        // Reads back the extras written by startLuckMoney. isCanRob defaults to false, so a launch
        // without it behaves as view-only.
        mRedpacketId = getIntent().getStringExtra("redbag_id");
        mRedBagFrom = getIntent().getIntExtra("redbag_form_circle", -1);
        isCanRob = getIntent().getBooleanExtra("redbag_isCanRob", false);
        mUserName = getIntent().getStringExtra("redbag_username");
        userId = getIntent().getStringExtra("key_id");
        //模拟3d效果
        rotation = new Rotate3dAnimation(StringUtils.getMeasureWidth(mImgBagStatus) / 2,
                StringUtils.getMeasureHeight(mImgBagStatus) / 2);
        // The pivot is half the width and height StringUtils reports for the image, so it turns
        // about its centre. One turn lasts 1000 ms and repeats without end, so the image keeps
        // spinning until clearAnimation is called on it.
        rotation.setDuration(1000);
        //匀速动画
        rotation.setInterpolator(new LinearInterpolator());
        //设置无限循环
        rotation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Sends the rob request with the packet id and source, so it relies on initView having filled
     * those fields first.
     */
    @Override
    public void initData() {
        ((LuckMoneyPresenter) presenter).robBag(mRedpacketId, mRedBagFrom);
    }

    @Override
    public <T> void updateView(T t) {
        // Stops the spin started in onClick before handing off.
        mImgBagStatus.clearAnimation();
        if (t != null) {
            // Any non-null result is treated as another user's packet: mRecordIsMyBag is set
            // false, and the model and its custId go to LuckyMoney2Aty before this screen closes.
            final RedBagStatusModel model = (RedBagStatusModel) t;
            if (model != null) {
                mRecordIsMyBag = false;
                LuckyMoney2Aty.startLuckMoney2Aty(aty, false, mRedpacketId, model, model.getCustId());
                finish();
            }
        }
    }

    @Override
    public <T> void updateViewWithFlag(T t, int flag) {
        // Both layers are hidden first so that only the branch chosen below can make one visible
        // again, and the HUD and spin are cleared for every outcome.
        mRelaRedBagLL.setVisibility(View.GONE);
        mRelaNoMoneyLL.setVisibility(View.GONE);
        SVProgressHUDDismiss();
        mImgBagStatus.clearAnimation();
        if (t != null) {
            final RedBagStatusModel model = (RedBagStatusModel) t;
            if (model != null) {
                // Codes not listed here leave both layers hidden and the activity open.
                switch (model.getCode()) {
                    case 1:
                        //从广播抢红包不能查看的标示不能开红包
                        if (isCanRob) {
                            mRelaRedBagLL.setVisibility(View.VISIBLE);
                            mTxtUserName.setText(mUserName);
                        } else {
                            if (flag == 1) {
                                SVProgressHUD.showSuccessWithStatus(aty, "看广告可抢红包");
                            } else {
                                SVProgressHUD.showSuccessWithStatus(aty, "首次转发可抢红包");
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2000);
                        }
                        break;
                    // Code 24 treats the packet as the current user's own, passing no model and
                    // the session user id.
                    case 24:
                        mRecordIsMyBag = true;
                        LuckyMoney2Aty.startLuckMoney2Aty(aty, true, mRedpacketId, null, Session.getUserId());
                        finish();
                        break;
                    // Code 23 only reveals the empty-packet layer, whose close image and
                    // look-at-others text handle leaving.
                    case 23:
                        mRelaNoMoneyLL.setVisibility(View.VISIBLE);
                        break;
                    // Code 22 decides ownership by comparing the model's custId with the session
                    // user. Equal ids forward the packet as the user's own without the model;
                    // different ids forward it as another user's with the model.
                    case 22:
                        String custId = model.getCustId();
                        if (TextUtils.equals(custId, Session.getUserId())) {
                            mRecordIsMyBag = true;
                            LuckyMoney2Aty.startLuckMoney2Aty(aty, true, mRedpacketId, null, custId);
                            finish();
                        } else {
                            mRecordIsMyBag = false;
                            LuckyMoney2Aty.startLuckMoney2Aty(aty, false, mRedpacketId, model, custId);
                            finish();
                        }
                        break;
                    // Codes 20, 21 and 25 each show a message and close after 2000 ms, leaving
                    // time to read it.
                    case 20:
                        SVProgressHUD.showSuccessWithStatus(aty, "广告红包未审核或者审核没有通过");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                        break;
                    case 21:
                        SVProgressHUD.showSuccessWithStatus(aty, "红包过期");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                        break;
                    case 25:
                        SVProgressHUD.showInfoWithStatus(aty, "付费转发一个作品才可获得一次抢红包的机会！");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                        break;
                }
            } else {
                SVProgressHUD.showErrorWithStatus(aty, getString(R.string.load_fail));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(aty, getString(R.string.load_fail));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void onLoadingStatus(int code, String msg) {
        super.onLoadingStatus(code, msg);
        mImgBagStatus.clearAnimation();
        // Only codes 301, 302 and 304 close the screen: 301 shows the no-network error first, 302
        // closes after 2000 ms with no message, and 304 closes at once. Other codes just stop the
        // spin.
        if (code == 301) {
            SVProgressHUD.showErrorWithStatus(aty, getString(R.string.no_net_work));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else if (code == 302) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else if (code == 304) {
            finish();
        }
    }

    /**
     * Set true just before forwarding a packet as the current user's own, and false when
     * forwarding it as another user's.
     */
    private boolean mRecordIsMyBag;

    @OnClick({R.id.id_lucky_del_img, R.id.id_lucky_open_bag_img, R.id.id_lucky_no_money_del_img, R.id.id_look_other_bag_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            // The main close image and the empty-layer close image both just finish.
            case R.id.id_lucky_del_img:
                //删除按钮
                finish();
                break;
            // Opens the packet's records as a non-owner, using the user id from the launch intent
            // rather than the session.
            case R.id.id_look_other_bag_txt:
                LuckyMoney2Aty.startLuckMoney2Aty(aty, false, mRedpacketId, null, userId);
                finish();
                break;
            case R.id.id_lucky_no_money_del_img:
                finish();
                break;
            // Above API 19, the image spins and openBag fires 1000 ms later, after one full turn,
            // with an empty loading text. Older versions skip the spin and call openBag at once
            // with the data_loading string.
            case R.id.id_lucky_open_bag_img:
                //开包按钮
                if (Build.VERSION.SDK_INT > 19) {
                    mImgBagStatus.startAnimation(rotation);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LuckMoneyPresenter) presenter).openBag(mRedpacketId, 0, mRedBagFrom, "");
                        }
                    }, 1000);
                } else {
                    ((LuckMoneyPresenter) presenter).openBag(mRedpacketId, 0, mRedBagFrom, getString(R.string.data_loading));
                }
                break;
        }
    }

}
