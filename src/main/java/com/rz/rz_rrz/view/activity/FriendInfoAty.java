/*
 * Shows a user's profile with avatar, names, signature, gender, location and forwarded images.
 * From it the viewer can add the user as a friend, open a chat, edit a remark name, change
 * notification switches, or clear message history. initView fills the screen from a BaseInfo
 * passed in the intent. initData registers with EventBus and with the SDK mute-list observer, then
 * asks FriendPresenter for fresh details. updateView copies the returned FriendInfoModel into
 * cacheInfo and redraws the screen. cacheInfo is the state that the click handlers and switch
 * listeners read, and most of them return early while it is null. A "key_page" extra of 121
 * switches to a settings layout where the do-not-disturb switch is the live control.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.event.ResponseDataEven;
import com.rz.rz_rrz.model.FriendInfoModel;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.view.dialog.MsgHistoryClearDialog;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.GlideRoundImage;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.ViewHolder;
import com.yryz.yunxinim.config.preference.UserPreferences;
import com.yryz.yunxinim.session.SessionHelper;
import com.yryz.yunxinim.uikit.common.ui.widget.SwitchButton;
import com.yryz.yunxinim.uikit.common.util.sys.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendInfoAty extends BaseCommonAty {

    @BindView(R.id.id_user_info_head_img)
    ImageView mUserHeadImg;
    @BindView(R.id.id_user_name_txt)
    TextView mTxtNickName;
    @BindView(R.id.id_user_gender_img)
    ImageView mImgGender;
    @BindView(R.id.id_user_location_txt)
    TextView mTxtLoction;
    @BindView(R.id.id_user_sign_txt)
    TextView txtSign;
    @BindView(R.id.id_user_modify_remark_line)
    LinearLayout mModifyNickLL;
    @BindView(R.id.id_user_note_txt)
    TextView mTxtUserNote;
    @BindView(R.id.id_user_mark_txt)
    TextView mTxtMarkName;
    @BindView(R.id.id_user_gridview)
    MyGridView mForwardGridV;
    @BindView(R.id.id_user_forward_ll)
    RelativeLayout mLayoutForward;
    @BindView(R.id.id_user_send_btn)
    Button mSendBtn;
    @BindView(R.id.user_profile_toggle)
    SwitchButton switchButton;
    @BindView(R.id.user_info_notify_layout)
    RelativeLayout notifyLayout;
    @BindView(R.id.user_profile_disturb_toggle)
    SwitchButton switchDisturbButton;
    @BindView(R.id.layout1)
    LinearLayout layoutNormal;
    @BindView(R.id.layout2)
    LinearLayout layoutSetting;
    @BindView(R.id.btn_msg_history_clear)
    View mBtnMsgClear;
    @BindView(R.id.user_info_to_edit_layout)
    View mBtnInfoEdit;
    @BindView(R.id.id_arrow_img)
    ImageView id_arrow_img;

    /**
     * Profile of the user being shown. It is set from the "key_model" extra in initView, or
     * created and filled field by field in updateView, and stays null until one of those runs.
     */
    BaseInfo cacheInfo;
    /**
     * Backing list handed to mAdapter. The image response clears and refills this same list, so
     * the adapter sees the change without being rebuilt.
     */
    private List<String> mCircleImgs = new ArrayList<>();
    CommonAdapter mAdapter;
    /**
     * Request code used when opening the remark editor. onActivityResult acts on a result from it
     * only when the result code equals RESULT_CODE1.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE1 = 102;

    /**
     * Both factory methods hand off to V3FriendInfoActivity, so they open that screen rather than
     * this one.
     */
    public static void newFrindInfo(Activity aty, String custId) {
        V3FriendInfoActivity.newFrindInfo(aty, custId);
    }

    public static void newFrindInfo(Context context, String custId) {
        V3FriendInfoActivity.newFrindInfo(context, custId);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflates the profile layout without a parent and passes it to the base loadView as the
        // child view.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_friend_info, null));
    }

    @Override
    public void initView() {
        // getIntExtra defaults to 0 when "key_page" is missing, so any intent without it gets the
        // friends title.
        if (getIntent().getIntExtra("key_page", 0) == 121) {
            setTitleText(getString(R.string.tab_msg_setting));
        } else {
            setTitleText(getString(R.string.friends_title));
        }
        // The more icon opens FriendMoreAty with the cached profile. Taps before cacheInfo exists
        // do nothing.
        setTitleIcon(R.drawable.r_more, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cacheInfo != null) {
                    Bundle b = new Bundle();
                    b.putSerializable("key_model", cacheInfo);
                    jump(FriendMoreAty.class, b);
                }
            }
        });
        // hasExtra is checked first so that getExtras() is only called when the intent is known to
        // carry extras.
        if (getIntent().hasExtra("key_page") && getIntent().getExtras().getInt("key_page") == 121) {
            layoutNormal.setVisibility(View.GONE);
            layoutSetting.setVisibility(View.VISIBLE);
            mTxtUserNote.setVisibility(View.GONE);
            setTitleRight("", null);
            // This switch means do-not-disturb, so its checked state is the inverse of the stored
            // notification toggle. A stored value of true shows the switch unchecked.
            switchDisturbButton.setCheck(!UserPreferences.getNotificationToggle());
            switchDisturbButton.setOnChangedListener(onDisturbChangedListener);
        } else {
            if (getIntent().hasExtra("key_model")) {
                cacheInfo = (BaseInfo) getIntent().getExtras().getSerializable("key_model");
            }
            if (cacheInfo != null) {
                if (!StringUtils.isEmpty(cacheInfo.getCustImg())) {
                    // Glide is used only when Protect.checkLoadImageStatus allows loading for this
                    // activity. Otherwise the default head image is set directly.
                    if (Protect.checkLoadImageStatus(aty)) {
                        Glide.with(aty).load(cacheInfo.getCustImg()).transform(new GlideRoundImage(aty)).placeholder(R.drawable.ic_default_head).
                                error(R.drawable.ic_default_head).into(mUserHeadImg);
                    } else{
                        mUserHeadImg.setImageResource(R.drawable.ic_default_head);
                    }
                } else{
                    mUserHeadImg.setImageResource(R.drawable.ic_default_head);
                }
                if (!StringUtils.isEmpty(cacheInfo.getCustNname())) {
                    mTxtNickName.setText(cacheInfo.getCustNname());
                }
                // With a remark name, the name row shows the remark and the note row shows the
                // real nickname after a label. For nickname "A" and remark "B", the name row shows
                // B and the note row shows the label followed by A.
                if (!StringUtils.isEmpty(cacheInfo.getNameNotes())) {
                    mTxtMarkName.setText(cacheInfo.getNameNotes());
                    mTxtUserNote.setText("昵称：" + cacheInfo.getCustNname());
                    mTxtNickName.setText(cacheInfo.getNameNotes());
                }
                if (!StringUtils.isEmpty(cacheInfo.getCustSignature())) {
                    txtSign.setText("个性签名：" + cacheInfo.getCustSignature());
                } else{
                    txtSign.setText("个性签名：");
                }
                // Only the string "1" selects the male icon. Any other value, including null
                // (which TextUtils.equals accepts), shows the female icon.
                if(TextUtils.equals("1", cacheInfo.getCustSex())){
                    mImgGender.setImageResource(R.drawable.ic_male);
                } else{
                    mImgGender.setImageResource(R.drawable.ic_female);
                }
                // The remark row is offered only when the relation is exactly 1.
                if (cacheInfo.getRelation() != 1) {
                    mModifyNickLL.setVisibility(View.GONE);
                } else {
                    mModifyNickLL.setVisibility(View.VISIBLE);
                }
                switchButton.setOnChangedListener(onChangedListener);
                // Relation 0 gets the add-friend label, 1 gets the chat label, and any other value
                // gets the invite label. addFocus uses the same values to pick its action.
                switch (cacheInfo.getRelation()) {
                    case 0:
                        mSendBtn.setText("加好友");
                        break;
                    case 1:
                        mSendBtn.setText("聊天");
                        break;
                    default:
                        mSendBtn.setText("邀请");
                        break;
                }
            }
            mAdapter = new CommonAdapter<String>(this, mCircleImgs, R.layout.adp_friend_info_pic) {
                @Override
                public void convert(ViewHolder helper, String item) {
                    // Null items leave the cell's image untouched. Loading is also skipped when
                    // Protect.checkLoadImageStatus refuses it.
                    if(item != null && Protect.checkLoadImageStatus(aty))
                        Glide.with(aty).load(item).into((ImageView) helper.getViewById(R.id.id_dir_img));
                }
            };
            mForwardGridV.setAdapter(mAdapter);
            // A tap released inside the grid acts as a click on the surrounding forward layout
            mForwardGridV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only the release event is tested. Its raw screen coordinates are compared
                    // with the grid's on-screen rectangle from CommomUtils. Returning false lets
                    // the grid go on handling the touch as usual.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        float x = event.getRawX();
                        float y = event.getRawY();
                        RectF rect = CommomUtils.calcViewScreenLocation(view);
                        boolean isInViewRect = rect.contains(x, y);
                        if (isInViewRect) {
                            mLayoutForward.performClick();
                        }
                    }
                    return false;
                }
            });
            // The per-friend notification row stays hidden in the normal layout.
            notifyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        // Only FriendInfoModel results are handled here; other types are left to the base class.
        if (t instanceof FriendInfoModel) {
            FriendInfoModel mod = (FriendInfoModel) t;
            // cacheInfo is created when the screen was opened with only a "custId" extra, so the
            // handlers have data after the first response.
            if (cacheInfo == null) {
                cacheInfo = new BaseInfo();
            }
            // Eight fields are copied into cacheInfo. Location is not copied; it is only shown on
            // screen.
            cacheInfo.setCustId(mod.getCustId());
            cacheInfo.setCustPhone(mod.getCustPhone());
            cacheInfo.setCustNname(mod.getCustNname());
            cacheInfo.setRelation(mod.getRelation());
            cacheInfo.setCustImg(mod.getCustImg());
            cacheInfo.setNameNotes(mod.getNameNotes());
            cacheInfo.setCustSignature(mod.getCustSignature());
            cacheInfo.setCustSex(mod.getCustSex());
            // The send button is disabled when the response carries no customer id, because both
            // the add-friend action and the chat action need that id.
            if (StringUtils.isEmpty(cacheInfo.getCustId())) {
                mSendBtn.setEnabled(false);
            } else {
                mSendBtn.setEnabled(true);
            }
            if (!StringUtils.isEmpty(mod.getCustImg())) {
                if (Protect.checkLoadImageStatus(aty)) {
                    Glide.with(aty).load(mod.getCustImg()).transform(new GlideRoundImage(aty)).placeholder(R.drawable.ic_default_head).
                            error(R.drawable.ic_default_head).into(mUserHeadImg);
                } else{
                    mUserHeadImg.setImageResource(R.drawable.ic_default_head);
                }
            } else{
                mUserHeadImg.setImageResource(R.drawable.ic_default_head);
            }
            // The remark logic runs only when a nickname is present. With nickname "A" and no
            // remark, the mark text is cleared. With remark "B", B replaces A in the name row.
            if (!StringUtils.isEmpty(mod.getCustNname())) {
                mTxtNickName.setText(mod.getCustNname());
                if (!StringUtils.isEmpty(mod.getNameNotes())) {
                    mTxtMarkName.setText(mod.getNameNotes());
                    mTxtUserNote.setText("昵称：" + mod.getCustNname());
                    mTxtNickName.setText(mod.getNameNotes());
                } else {
                    mTxtMarkName.setText("");
                }
            }
            if (!StringUtils.isEmpty(mod.getCustSignature())) {
                txtSign.setText("个性签名：" + mod.getCustSignature());
            } else{
                txtSign.setText("个性签名：");
            }
            if (!StringUtils.isEmpty(mod.getCustLocation())) {
                mTxtLoction.setText(mod.getCustLocation());
            }
            if(TextUtils.equals("1", mod.getCustSex())){
                mImgGender.setImageResource(R.drawable.ic_male);
            } else{
                mImgGender.setImageResource(R.drawable.ic_female);
            }
            // Unlike initView, this handler gives every relation other than 1 the add-friend label
            // and hides the remark row.
            if (mod.getRelation() == 1) {
                mSendBtn.setText("聊天");
                mModifyNickLL.setVisibility(View.VISIBLE);
            } else {
                mSendBtn.setText("加好友");
                mModifyNickLL.setVisibility(View.GONE);
            }
            switchButton.setOnChangedListener(onChangedListener);
            // Calling onResume runs updateSwitchBtn again, now that cacheInfo has an id to query
            // the notify state for.
            onResume();

        }
    }

    @Override
    public void onLoadingStatus(int status, String msg) {
        switch (status) {
            // Status 302 disables the send button. Every status, including 302, is still passed to
            // the base class afterwards.
            case 302:
                mSendBtn.setEnabled(false);
                break;
        }
        super.onLoadingStatus(status, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event) {
        switch (event.key) {
            // Puts the screen in the non-friend state: add label, white text, round button
            // background, relation 0 and a hidden remark row. This matches what updateView shows
            // for a non-friend.
            case FriendPresenter.CANCEL_FRIEND_EVENT:
                mSendBtn.setText("加好友");
                mSendBtn.setTextColor(getResources().getColor(R.color.white));
                mSendBtn.setBackgroundResource(R.drawable.bg_round_rect_btn);
                cacheInfo.setRelation(0);
                mModifyNickLL.setVisibility(View.GONE);
                break;
            case FriendPresenter.FRIEND_REMARK_EVENT:
                // This activity also receives the event it posts itself in onActivityResult,
                // because it stays registered until onDestroy. That post also reloads the friend
                // cache.
                Log.e(TAG, "reloadWhenDataChanged: friendinfo");
                ((FriendPresenter)presenter).getCacheFriends(true);
                mModifyNickLL.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(ResponseDataEven event) {
        switch (event.act) {
            //查询图片
            case 2301:
                // The payload is treated as a String array of image addresses. A null or empty
                // array keeps the images already shown.
                String[] imgs = (String[]) event.responseData.getData();
                if (imgs != null && imgs.length != 0) {
                    mCircleImgs.clear();
                    mCircleImgs.addAll(Arrays.asList(imgs));
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before recreate(), so the rebuilt activity sets itself up from
        // the new extras rather than the old ones.
        this.setIntent(intent);
        recreate();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The presenter is replaced after the base setup. Every cast to FriendPresenter in this
        // class depends on this assignment.
        presenter = new FriendPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notification switch is refreshed each time the activity returns to the foreground,
        // since the state may have changed on another screen.
        updateSwitchBtn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EventBus unregister pairs with the register in initData, and registerObserver(false)
        // removes the mute-list observer.
        EventBus.getDefault().unregister(this);
        registerObserver(false);
    }

    @Override
    public void initData() {
        // initData can run again after a successful login, and EventBus rejects registering the
        // same subscriber twice, so the check prevents that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The id from cacheInfo is preferred, with the "custId" extra as a fallback. On one's own
        // profile, the more icon, notification row, send button and arrow are hidden.
        if (cacheInfo != null && !StringUtils.isEmpty(cacheInfo.getCustId())) {
            ((FriendPresenter) presenter).getFriendInfoDetail(cacheInfo.getCustId());
            if (TextUtils.equals(cacheInfo.getCustId(), Session.getUserId())) {
                clearTitleRight();
                notifyLayout.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space in the layout, while the other views use GONE
                // and collapse.
                mSendBtn.setVisibility(View.INVISIBLE);
                id_arrow_img.setVisibility(View.GONE);
            }
        } else if(getIntent().hasExtra("custId")){
            String custId = getIntent().getExtras().getString("custId");
            ((FriendPresenter) presenter).getFriendInfoDetail(custId);
            if (TextUtils.equals(custId, Session.getUserId())) {
                clearTitleRight();
                notifyLayout.setVisibility(View.GONE);
                mSendBtn.setVisibility(View.INVISIBLE);
                id_arrow_img.setVisibility(View.GONE);
            }
        }
        // In settings mode, details are requested for the logged-in user's own id.
        if (getIntent().hasExtra("key_page") && getIntent().getExtras().getInt("key_page") == 121) {
            ((FriendPresenter) presenter).getFriendInfoDetail(Session.getUserId());
        }
        // The observer is registered here and unregistered in onDestroy.
        registerObserver(true);
    }

    @OnClick(R.id.user_info_to_edit_layout)
    public void toUserInfoEdit() {
        // Nothing happens while cacheInfo is still null. Editing is only offered when the profile
        // belongs to the logged-in user.
        if (cacheInfo != null && TextUtils.equals(Session.getUserId(), cacheInfo.getCustId())) {
            if (Session.getUserIsLogin()) {
                jump(PersonInfoAty.class);
            } else {
                Intent intent = new Intent(aty, LoginAty.class);
                startActivityForResult(intent, LoginAty.REQUEST_LOGIN);
            }
        }
    }

    @OnClick(R.id.id_user_show_ll)
    public void toShowUser() {
        if (!isLogin() || cacheInfo == null) {
            return;
        }
    }

    @OnClick(R.id.id_production)
    public void toProduction() {
    }

    @OnClick(R.id.id_user_forward_ll)
    public void toCircleNews() {
    }

    @OnClick(R.id.btn_msg_history_clear)
    public void onMsgClear() {
        // The dialog is built with this activity as its context and shown straight away.
        new MsgHistoryClearDialog(this).show();
    }

    /**
     * The switch means "notify", so it is set to the inverse of the mute flag: a muted
     * notification unchecks it.
     */
    Observer<MuteListChangedNotify> muteListChangedNotifyObserver = new Observer<MuteListChangedNotify>() {
        @Override
        public void onEvent(MuteListChangedNotify notify) {
            setToggleBtn(switchButton, !notify.isMute());
        }
    };

    /**
     * Handles the per-friend notify switch. When offline, the switch is flipped back at once.
     * Otherwise the new state is sent to FriendService for cacheInfo's id. For example, turning it
     * on and then getting onFailed sets it back to unchecked.
     */
    private SwitchButton.OnChangedListener onChangedListener = new SwitchButton.OnChangedListener() {
        @Override
        public void OnChanged(View v, final boolean checkState) {
            if (!NetworkUtil.isNetAvailable(aty)) {
                Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                switchButton.setCheck(checkState ? false : true);
            } else {
                NIMClient.getService(FriendService.class).setMessageNotify(cacheInfo.getCustId(), checkState).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (checkState) {
                            Toast.makeText(getApplicationContext(), "开启消息提醒成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "关闭消息提醒成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 408 is reported with the network-unavailable message. Any other
                        // code is shown with its number.
                        if (code == 408) {
                            Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "on failed:" + code, Toast.LENGTH_SHORT).show();
                        }
                        switchButton.setCheck(checkState ? false : true);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        }
    };

    /**
     * Handles the do-not-disturb switch. When offline, the switch is flipped back. Otherwise
     * setMessageNotify applies the new state locally.
     */
    private SwitchButton.OnChangedListener onDisturbChangedListener = new SwitchButton.OnChangedListener() {
        @Override
        public void OnChanged(View v, final boolean checkState) {
            if (!NetworkUtil.isNetAvailable(aty)) {
                Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                switchDisturbButton.setCheck(checkState ? false : true);
            } else {
                setMessageNotify(checkState);
            }
        }
    };

    /**
     * A checked do-not-disturb switch means notifications off, so the inverse is passed on.
     * checkState true leads to setToggleNotification(false), which stores false. initView later
     * shows !false, which is checked again.
     */
    private void setMessageNotify(final boolean checkState) {
        switchDisturbButton.setCheck(checkState);
        setToggleNotification(!checkState);
        Toast.makeText(aty, R.string.user_info_update_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * The downtime flag is cleared in both the preference and the config before the config is
     * stored and pushed to the SDK. Then the notification toggle is saved and applied. Exceptions
     * are only printed, and the switch keeps its new position.
     */
    private void setToggleNotification(boolean checkState) {
        try {
            // 设置免打扰模式
            StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
            UserPreferences.setDownTimeToggle(false);
            config.downTimeToggle = false;
            UserPreferences.setStatusConfig(config);
            NIMClient.updateStatusBarNotificationConfig(config);
            // sdk 后台免打扰
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationToggle(final boolean on) {
        UserPreferences.setNotificationToggle(on);
    }

    private void setToggleBtn(SwitchButton btn, boolean isChecked) {
        btn.setCheck(isChecked);
    }

    /**
     * ************************************* 注册/注销观察者 **************************************
     */

    private void registerObserver(boolean register) {
        // true adds the observer and false removes it, so this one method serves both initData and
        // onDestroy.
        NIMClient.getService(FriendServiceObserve.class).observeMuteListChangedNotify(muteListChangedNotifyObserver, register);
    }

    @OnClick({R.id.id_user_info_head_img, R.id.id_user_modify_remark_line, R.id.id_user_show_ll,
            R.id.id_production, R.id.id_user_forward_ll, R.id.id_user_send_btn})
    public void onClick(View view) {
        // No click does anything until cacheInfo exists.
        if (cacheInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_user_info_head_img:
                List<String> imageList = new ArrayList<>();
                // When the profile has no image, a fixed image address is used so that the pager
                // always receives one entry.
                if (cacheInfo == null || cacheInfo.getCustImg() == null || TextUtils.isEmpty(cacheInfo.getCustImg()))
                    imageList.add("http://i1.piimg.com/4851/9f9fd766410b0d94.png");
                else
                    imageList.add(cacheInfo.getCustImg());
                // The pager reads its size and location settings from static fields, so they must
                // be set before it is started.
                ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.isLocation = false;
                ImagePagerActivity.startImagePagerActivity(aty, imageList, 0);
                break;
            case R.id.id_user_modify_remark_line:
                Intent intent = new Intent(aty, FriendSaveNoteAty.class);
                intent.putExtra("key_id", cacheInfo.getCustId());
                // The current remark is passed as the starting text, and the result returns to
                // onActivityResult under REQUEST_CODE.
                intent.putExtra("key_notename", mTxtMarkName.getText().toString());
                startActivityForResult(intent, REQUEST_CODE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved remark updates the name and mark rows. Two events are then posted:
        // FRIEND_REMARK_EVENT, carrying the id in infoId and the note in clubId, and
        // "change_note", carrying a BaseInfo with only the id and the note.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE1) {
                String note = data.getExtras().getString("note");
                mTxtNickName.setText(note);
                mTxtMarkName.setText(note);
                if (null != cacheInfo)
                    mTxtUserNote.setText("昵称：" + cacheInfo.getCustNname());
                BaseEvent event = new BaseEvent();
                event.key = FriendPresenter.FRIEND_REMARK_EVENT;
                event.infoId = cacheInfo.getCustId();
                event.clubId = note;
                EventBus.getDefault().post(event);
                // 发送好友备注广播
                BaseInfo baseInfo = new BaseInfo();
                baseInfo.setCustId(cacheInfo.getCustId());
                baseInfo.setNameNotes(note);
                BaseEvent newEvent = new BaseEvent();
                newEvent.mBaseInfo = baseInfo;
                newEvent.key = "change_note";
                EventBus.getDefault().post(newEvent);
            }
        // 登录成功返回
        } else if (requestCode == LoginAty.REQUEST_LOGIN) {
            // On login result 1001, initData runs again, so the details are fetched once the user
            // is logged in.
            if (resultCode == 1001) {
                initData();
            }
        }
    }

    @OnClick(R.id.id_user_send_btn)
    public void addFocus() {
        // checkLogin returns true when the user is blocked, so the early return happens when the
        // user is not logged in or the chat link is down, or when profile data has not arrived.
        if (cacheInfo == null || checkLogin()) {
            return;
        }
        // Relation 0 sends a friend request through the presenter with the argument 1. Relation 1
        // opens a one-to-one chat, or shows an error when the id is empty. Any other relation does
        // nothing.
        switch (cacheInfo.getRelation()) {
            case 0:
                // 添加好友
                ((FriendPresenter) presenter).requireFriend(cacheInfo.getCustId(), 1);
                break;
            case 1:
                if (!StringUtils.isEmpty(cacheInfo.getCustId())) {
                    SessionHelper.startP2PSession(this, cacheInfo.getCustId());
                } else{
                    SVProgressHUD.showErrorWithStatus(this, "该用户不存在");
                }
                break;
            default:
                break;
        }
    }

    private boolean checkLogin() {
        // Returns true, after showing the toast, when the app is not logged in or the SDK status
        // is anything but LOGINED. Callers must stop when it returns true.
        if (!isLogin() || NIMClient.getStatus() != StatusCode.LOGINED) {
            ToastUtil.showToast("示例聊天服务未连接成功，正在继续尝试连接中，聊天功能暂时受限，请稍后再试。");
            return true;
        }
        return false;
    }

    @Override
    public boolean hasDataInPage() {
        return false;
    }

    private void updateSwitchBtn() {
        // Does nothing while cacheInfo is null. The first onResume can therefore skip the refresh
        // until updateView calls onResume again.
        if (cacheInfo != null) {
            boolean isChecked = NIMClient.getService(FriendService.class).isNeedMessageNotify(cacheInfo.getCustId());
            switchButton.setCheck(isChecked);
        }
    }
}
