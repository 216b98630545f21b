/*
 * Opens an IM red packet for the packet id, sender details, scene and conversation id passed in
 * the intent. initView reads the extras and adjusts the button and type icon for the scene, and
 * initData asks the presenter about the packet. updateViewWithFlag turns the returned status code
 * into either the open prompt, a no-money panel or a jump to LuckyMoney2Aty. Tapping the bag spins
 * it and calls openBag. updateView then optionally posts a tip message into the chat, opens the
 * detail screen and closes this one. Every result path stops the spin with clearAnimation, and the
 * error paths close the screen.
 */
package com.rz.rz_rrz.view.activity;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.RedBagStatusModel;
import com.rz.rz_rrz.presenter.impl.LuckMoneyPresenter;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.Rotate3dAnimation;
import com.yryz.yunxinim.session.extension.CustomAttachment;
import com.yryz.yunxinim.session.extension.LuckyTipAttachment;

/**
 * 功能：IM红包拆开页
 * 根据红包id查询红包状态，按返回的状态码显示不同的界面；
 * 拆开成功后向对应会话发送领取提示消息并跳转到红包详情
 */

public class LuckyMoneyImAty extends BaseCommonAty{
    @BindView(R.id.img_avatar_lucky_send)
    RoundedImageView mAvatar;
    @BindView(R.id.tv_name_lucky_send)
    TextView mTxtUserName;
    @BindView(R.id.img_lucky_type)
    ImageView mImgLuckyType;
    @BindView(R.id.id_luck_bag_red_txt)
    TextView mTvMessage;
    @BindView(R.id.id_look_other_bag_txt)
    TextView mBtnLuckyOther;
    @BindView(R.id.id_lucky_del_img)
    ImageView mBtnClose;
    @BindView(R.id.id_luck_had_money_ll)
    RelativeLayout mLayoutLucky;
    @BindView(R.id.id_lucky_open_bag_img)
    ImageView mImgBagStatus;
    @BindView(R.id.no_rea_headimg)
    RoundedImageView mAvatar1;
    @BindView(R.id.id_look_other_bag_txt1)
    TextView mBtnLuckyOther1;
    @BindView(R.id.id_lucky_del_img1)
    ImageView mBtnClose1;
    @BindView(R.id.id_lucky_no_money_ll)
    RelativeLayout mLayoutNoLucky;
    @BindView(R.id.tv_lucky_no_desc)
    TextView mTvLuckyNoDesc;
    //开红包的动画
    private Rotate3dAnimation rotation ;

    /**
     * Compared only against "2" and "3". Any other value shows the type icon and sends no tip
     * message after opening.
     */
    private String scene;
    private String recentId;
    private String accountHead,accountName,accoutId;//发红包人的信息
    private String luckyType;
    private String luckyMessage;
    /**
     * Stores the last status result from updateViewWithFlag. onClick reads it for the sender id
     * and stays null until a status arrives.
     */
    private RedBagStatusModel luckyModel;

    /**
     * Packet id from the "redbag_id" extra, passed to every presenter call and to the detail
     * screen.
     */
    private String mRedpacketId;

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
    public View loadView(LayoutInflater inflater, View childView) {
        // The childView argument is ignored, and this screen's own layout is inflated in its
        // place.
        return super.loadView(inflater, inflater.inflate(R.layout.activity_lucky_money_im,null));
    }

    @Override
    public void initPresenter() {
        presenter = new LuckMoneyPresenter() ;
    }

    @Override
    public void initView() {
        mRedpacketId =  getIntent().getStringExtra("redbag_id");
        luckyType = getIntent().getStringExtra("lucky_type");
        accoutId = getIntent().getStringExtra("account_id");
        accountName = getIntent().getStringExtra("account_name");
        accountHead = getIntent().getStringExtra("account_head");
        luckyMessage = getIntent().getStringExtra("lucky_message");
        scene = getIntent().getStringExtra("scene");//场景
        recentId = getIntent().getStringExtra("recentId");
        // In scene "2" the second "look at others" button and the type icon are hidden. In every
        // other scene the first button and the icon are forced visible.
        if(TextUtils.equals(scene,"2")){
            mBtnLuckyOther1.setVisibility(View.GONE);
            mImgLuckyType.setVisibility(View.GONE);
        }else{
            mBtnLuckyOther.setVisibility(View.VISIBLE);
            mImgLuckyType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the packet status with 3 as the second argument, the same value openBag passes as
     * its third.
     */
    @Override
    public void initData() {
        ((LuckMoneyPresenter)presenter).robBag(mRedpacketId,3);
    }

    @Override
    public <T> void updateView(T t) {
        // Stops the spin started in onClick, since a result has arrived.
        mImgBagStatus.clearAnimation();
        if(t!=null){
            RedBagStatusModel redBagStatusModel = (RedBagStatusModel) t;
            if(redBagStatusModel!=null){
                if(redBagStatusModel.getCode()==1){
                    // The tip message is sent with push and unread count switched off, and its
                    // attachment JSON carries the packet's rId, the sender's custId and nickname,
                    // and the current user's name and id.
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePush = false;
                    config.enableUnreadCount = false;
                    JSONObject json = new JSONObject() ;
                    json.put("workId",redBagStatusModel.getrId());
                    json.put("sendRedId",redBagStatusModel.getCustId());
                    json.put("detailTitle",redBagStatusModel.getNickName());
                    json.put("title",Session.getUserName());
                    json.put("uid", Session.getUserId());
                    CustomAttachment attachment = new LuckyTipAttachment(json);
                    // Scene "2" sends the tip P2P to the sender's custId and records that id as
                    // the recent conversation. Scene "3" sends it to the team recentId from the
                    // intent. Other scenes send nothing.
                    if(TextUtils.equals(scene,"2")){
                        IMMessage msg = MessageBuilder.createCustomMessage(redBagStatusModel.getCustId(), SessionTypeEnum.P2P,attachment);
                        msg.setConfig(config);
                        msg.setContent("[红包] "+accountName+":"+luckyMessage);
                        NIMClient.getService(MsgService.class).sendMessage(msg, false);
                        //领取定向红包
                        redBagStatusModel.setRecentId(redBagStatusModel.getCustId());
                    }else if(TextUtils.equals(scene,"3")){
                        IMMessage msg = MessageBuilder.createCustomMessage(recentId, SessionTypeEnum.Team,attachment);
                        msg.setConfig(config);
                        msg.setContent("[红包] "+accountName+":"+luckyMessage);
                        NIMClient.getService(MsgService.class).sendMessage(msg, false);
                        //领取群组红包
                        redBagStatusModel.setRecentId(recentId);
                    }
                }
                // This runs for any non-null result, whatever its code. A code-1 result arriving
                // with scene "1" therefore sends no message but still opens the detail screen with
                // the model and closes this one.
                LuckyMoney2Aty.startLuckMoney2Aty(aty,false,mRedpacketId,redBagStatusModel,redBagStatusModel.getCustId(),luckyType);
                finish();
            }
        }
    }
    @Override
    public <T> void updateViewWithFlag(T t, int flag) {
        // Both panels are hidden first, so at most one becomes visible. A code that matches no
        // case leaves the screen blank.
        mLayoutLucky.setVisibility(View.GONE);
        mLayoutNoLucky.setVisibility(View.GONE);
        SVProgressHUDDismiss();
        mImgBagStatus.clearAnimation();
        if(t!=null){
            RedBagStatusModel redBagStatusModel = (RedBagStatusModel) t;
            if(redBagStatusModel!=null){
                luckyModel = redBagStatusModel;
                int code = redBagStatusModel.getCode();
                switch (code){
                    //可抢
                    case 1:
                        mLayoutLucky.setVisibility(View.VISIBLE);
                        mTxtUserName.setText(accountName+"的红包");
                        if (Protect.checkLoadImageStatus(this)){
                            Glide.with(this)
                                    .load(accountHead)
                                    .placeholder(R.drawable.ic_default_head)
                                    .crossFade()
                                    .transform(new GlideCircleImage(this))
                                    .into(mAvatar);
                        }
                        if(TextUtils.equals(luckyType,"0")){
                            mImgLuckyType.setImageResource(R.drawable.icon_lucky_open_dialog_type1);
                        }else{
                            mImgLuckyType.setImageResource(R.drawable.icon_lucky_open_dialog_type2);
                        }
                        mTvMessage.setText(luckyMessage);
                        break;
                    //已超过24小时
                    case 21:
                        mLayoutNoLucky.setVisibility(View.VISIBLE);
                        if (Protect.checkLoadImageStatus(this)){
                        }
                        mTvLuckyNoDesc.setText("红包已超过24小时");
                        break;
                    // Codes 22 and 24 skip both panels. If the sender's custId equals the
                    // logged-in user id, the detail screen gets true and no model. Otherwise it
                    // gets false plus the model, and this screen closes either way.
                    case 22:
                    case 24:
                        if(TextUtils.equals(redBagStatusModel.getCustId(), Session.getUserId())){
                            LuckyMoney2Aty.startLuckMoney2Aty(aty,true,mRedpacketId,null,redBagStatusModel.getCustId(),luckyType);
                            finish();
                            return;
                        }
                        LuckyMoney2Aty.startLuckMoney2Aty(aty,false,mRedpacketId,redBagStatusModel,redBagStatusModel.getCustId(),luckyType);
                        finish();
                        break;
                    // Shows the no-money panel without setting mTvLuckyNoDesc, so the text comes
                    // from the layout.
                    case 23:
                        mLayoutNoLucky.setVisibility(View.VISIBLE);
                        if (Protect.checkLoadImageStatus(this)){
                        }
                        break;
                    default:
                        break;
                }
            }else{
                // A failed result shows the load-fail message and closes the screen 2000 ms later,
                // so the message stays readable before the screen goes.
                SVProgressHUD.showErrorWithStatus(aty, getString(R.string.load_fail));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },2000);
            }
        }else{
            SVProgressHUD.showErrorWithStatus(aty, getString(R.string.load_fail));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },2000);
        }
    }

    @OnClick({R.id.id_lucky_open_bag_img, R.id.id_look_other_bag_txt,R.id.id_lucky_del_img,R.id.id_look_other_bag_txt1,R.id.id_lucky_del_img1})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.id_lucky_del_img:
            case R.id.id_lucky_del_img1:
                finish();
                break;
            case R.id.id_lucky_open_bag_img:
                // Only on API levels above 19 (20 and up) does the bag spin: one linear turn every
                // 1000 ms, repeated without end until a result clears it. Older levels call
                // openBag at once and pass the data_loading string where the animated path passes
                // "".
                if(Build.VERSION.SDK_INT>19){
                    if(rotation==null){
                        rotation = new Rotate3dAnimation(view.getWidth()/2,view.getHeight()/2);
                        rotation.setDuration(1000);
                        rotation.setInterpolator(new LinearInterpolator());
                        rotation.setRepeatCount(-1);
                    }
                    mImgBagStatus.startAnimation(rotation);
                    // openBag is delayed 1000 ms, so at least one full turn plays before the
                    // request goes out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LuckMoneyPresenter)presenter).openBag(mRedpacketId,0,3,"");
                        }
                    },1000);
                }else{
                    ((LuckMoneyPresenter)presenter).openBag(mRedpacketId,0,3,getString(R.string.data_loading));
                }
                break;
            case R.id.id_look_other_bag_txt:
            case R.id.id_look_other_bag_txt1:
                // Passes the sender id from the last status and the packet type when a status has
                // arrived. Before that, only the packet id is passed.
                if(luckyModel!=null){
                    LuckyMoney2Aty.startLuckMoney2Aty(aty,false,mRedpacketId,null,luckyModel.getCustId(),luckyType);
                }else{
                    LuckyMoney2Aty.startLuckMoney2Aty(aty,false,mRedpacketId,null,null,null);
                }
                finish();
                break;
        }
    }
    @Override
    public void onLoadingStatus(int loadingStatus, String loadingTip) {
        super.onLoadingStatus(loadingStatus, loadingTip);
        mImgBagStatus.clearAnimation();
        // 301 shows the no-network message and closes after 2000 ms. 302 closes after the same
        // delay with no message. 304 closes at once. Other statuses keep the screen open.
        if(loadingStatus == 301){
            SVProgressHUD.showErrorWithStatus(aty, getString(R.string.no_net_work));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },2000);
        }else if(loadingStatus == 302){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },2000);
        }else if(loadingStatus == 304){
            finish();
        }
    }
}
