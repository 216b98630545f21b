/*
 * Shows how a forwarded post has spread and what its owner earned from it. onCreate reads the
 * CircleListModel passed by startOnActivity, loads the avatar, sets the button label and price
 * line, and asks the presenter for transfer stats for the customer and club ids. The presenter
 * result arrives in updateView as ClubStats, which fills the total count, the total bonus, and one
 * line of text for each of three forwarding levels. Zero counts fall back to grey prompt text. The
 * submit button opens the invite screen and the cancel image closes the page; most other
 * IViewController callbacks are left empty.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.CircleListModel;
import com.rz.rz_rrz.model.ClubStats;
import com.rz.rz_rrz.presenter.impl.OpusGeneralPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.base.IViewController;
import com.rz.rz_rrz.widget.GlideCircleImage;

public class TransformerBoundAty extends Activity implements IViewController {

    /**
     * Set from the intent extra in onCreate and read by almost every later method, so the extra
     * must be present before any of them runs.
     */
    public CircleListModel circleListModel;
    @BindView(R.id.id_iv_user_image)
    ImageView idIvUserImage;
    @BindView(R.id.id_tv_tran_count)
    TextView idTvTranCount;
    @BindView(R.id.id_submit_btn)
    Button idSubmitBtn;
    @BindView(R.id.id_iv_cancel)
    ImageView idIvCancel;
    @BindView(R.id.id_tv_1)
    TextView idTv1;
    @BindView(R.id.id_tv_2)
    TextView idTv2;
    @BindView(R.id.id_tv_3)
    TextView idTv3;
    @BindView(R.id.id_total_tranbound)
    LinearLayout idTotalTranbound;
    @BindView(R.id.id_tv_userName)
    TextView idTvUserName;
    @BindView(R.id.id_money_layout)
    LinearLayout idMoneyLayout;
    @BindView(R.id.id_tv_self_introduce)
    TextView idTvSelfIntroduce;
    @BindView(R.id.id_tv_transfer_money)
    TextView idTvTransferMoney;
    @BindView(R.id.id_tv_tran_bound)
    TextView idTvTranBound;
    private OpusGeneralPresenter opusGeneralPresenter;
    /**
     * The last result given to updateView; hasDataInPage reports whether it is non-null.
     */
    private ClubStats clubStats;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before setContentView and needs the extra that startOnActivity stores under
        // the same key.
        circleListModel  = (CircleListModel) getIntent().getSerializableExtra("key_serializable");
        setContentView(R.layout.aty_transfor_bound_1);
        ButterKnife.bind(this);
        opusGeneralPresenter = new OpusGeneralPresenter();
        // attachView runs before getTransferBound, so this activity is already registered as the
        // presenter's view when the request is made.
        opusGeneralPresenter.attachView(this);
        opusGeneralPresenter.getTransferBound(circleListModel.getCustId(),circleListModel.getClubId());
        // The avatar is loaded only when Protect.checkLoadImageStatus allows it; otherwise no
        // image request is started.
        if (Protect.checkLoadImageStatus(this)) {
            // The placeholder and the error drawable are the same default header, so a missing or
            // failing head path still shows an avatar, cropped by GlideCircleImage.
            Glide.with(this)
                    .load(circleListModel.getHeadPath())
                    .transform(new GlideCircleImage(this, true))
                    .placeholder(R.drawable.icon_default_header)
                    .error(R.drawable.icon_default_header)
                    .crossFade()
                    .into(idIvUserImage);
        }
        // The owner always gets the invite label; any other user gets it only when
        // getForwardStatus() is 1, and otherwise the button keeps its layout text.
        if (isSelf()) {
            idSubmitBtn.setText("邀请好友跟转");
        } else {
            if (circleListModel.getForwardStatus()==1) {
                idSubmitBtn.setText("邀请好友跟转");
            }
        }
        // Division binds tighter than +, so the price is divided by 100 before it is joined to the
        // text; for example, a price of 500 is shown as 5.
        idTvTransferMoney.setText("付费"+circleListModel.getTransferPrice() / 100 + "元转发了一个作品");
        idTvUserName.setText(circleListModel.getCustNname());

    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This is the entry point that puts the model under the key onCreate reads back.
     */
    public static void startOnActivity(Activity activity, CircleListModel
            circleListModel) {
        Intent intent = new Intent(activity, TransformerBoundAty.class);
        intent.putExtra("key_serializable", circleListModel);
        activity.startActivity(intent);
    }

    @Override public boolean hasDataInPage(String category) {
        return false;
    }

    @Nullable @Override public View loadView(LayoutInflater inflater) {
        return null;
    }

    @Nullable @Override public View loadView(LayoutInflater inflater, View
            childView) {
        return null;
    }

    @Override public void initPresenter() {

    }

    @Override public void initView() {

    }

    @Override public void initData() {

    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore, String
            category) {

    }

    /**
     * TextUtils.equals also returns true when both ids are null.
     */
    private boolean isSelf() {
        return TextUtils.equals(circleListModel.getCustId(), Session.getUserId());

    }
    @Override public <T> void updateView(T t) {
        // A null result passes the cast and is stored, which leaves hasDataInPage false; any other
        // type throws ClassCastException here.
        clubStats = (ClubStats)t;
        if (clubStats!=null) {
            // The three counts are added as numbers before the empty string turns the sum into
            // text, so counts of 2, 3 and 1 show as "6", not "231".
            idTvTranCount.setText(clubStats.level1Count+clubStats.level2Count+clubStats.level3Count+"");
            long bounds = clubStats.level1Bonud+clubStats.level2Bonud+clubStats.level3Bonud;
            // A total bonus of zero hides the whole money row instead of showing 0.
            if (bounds!=0) {
                // The unit is stripped from returnDollar's output because the layout shows it
                // separately.
                idTvTranBound.setText(Currency.returnDollar("156",bounds+"",0).replace
                        ("元",""));
            } else {
                idMoneyLayout.setVisibility(View.GONE);
            }
            //第一层
            if (clubStats.level1Count!=0) {
                idTv1.setText("被好友直接跟转了");
                // The count and the amount are yellow spans and the name is a green span; the
                // fixed words between them keep the view's default color.
                idTv1.append(getYellow(clubStats.level1Count+""));
                idTv1.append("次\n");
                idTv1.append(getGreen(circleListModel.getCustNname()));
                idTv1.append("获得了");
                // The unit is removed from the formatted amount and appended after it as plain
                // text, so only the number is yellow.
                idTv1.append(getYellow(Currency.returnDollar("156",clubStats.level1Bonud+"",0).replace
                        ("元","")));
                idTv1.append("元");
            } else {
                // With no first-level forwards, the line becomes a grey, left-aligned prompt
                // instead of the result text.
                idTv1.setText("快邀请您在悠然一指的好友，或您的手机联系人，或您在其他平台的好友来" +
                        "跟转您的转发，您就可以获得悠然币");
                idTv1.setTextColor(getResources().getColor(R.color.color_666666));
                idTv1.setGravity(Gravity.LEFT);
            }
            //二层
            if (clubStats.level2Count!=0) {
                // This line has the same layout as the first level but uses the second-level count
                // and bonus.
                idTv2.setText("被第一层跟转者的好友又跟转了");
                idTv2.append(getYellow(clubStats.level2Count+""));
                idTv2.append("次\n");
                idTv2.append(getGreen(circleListModel.getCustNname()));
                idTv2.append("获得了");
                idTv2.append(getYellow(Currency.returnDollar("156",clubStats.level2Bonud+"",0).replace
                        ("元","")));
                idTv2.append("元");
            } else {
                idTv2.setText("您的好友们如果也邀请了他们的平台好友、手机联系人及其他平台好友" +
                        "来对他们进行跟转，您和您的好友会一起获得悠然币！");
                idTv2.setTextColor(getResources().getColor(R.color.color_666666));
                idTv2.setGravity(Gravity.LEFT);
            }
            //第三层
            if (clubStats.level3Count!=0) {
                // This line repeats the pattern for the third level, with its own fallback prompt.
                idTv3.setText("被第二层跟转者的好友再跟转了");
                idTv3.append(getYellow(clubStats.level3Count+""));
                idTv3.append("次\n");
                idTv3.append(getGreen(circleListModel.getCustNname()));
                idTv3.append("获得了");
                idTv3.append(getYellow(Currency.returnDollar("156",clubStats.level3Bonud+"",0).replace
                        ("元","")));
                idTv3.append("元");
            } else {
                idTv3.setText("如果您好友的好友也邀请了他们的好友来悠然一指" +
                        "跟转了他们的转发，您和您的好友、您好友的好友就会一起获得悠然币！");
                idTv3.setTextColor(getResources().getColor(R.color.color_666666));
                idTv3.setGravity(Gravity.LEFT);
            }

        }
    }

    /**
     * A null or empty name gives an empty plain string. Otherwise the whole text gets the main
     * color, and the exclusive span does not extend to text appended after it.
     */
    private CharSequence getGreen(String name) {
        CharSequence charSequence ="";
        if (!TextUtils.isEmpty(name)) {
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                            .color_main)),
                    0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            charSequence = spannableString;
        }
        return charSequence;
    }
    /**
     * This works like getGreen but uses the orange-yellow color resource.
     */
    private CharSequence getYellow(String name) {
        CharSequence charSequence ="";
        if (!TextUtils.isEmpty(name)) {
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
                            .color_f49923)),
                    0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            charSequence = spannableString;
        }
        return charSequence;
    }
    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean hasLoadMore) {

    }

    @Override public <T> void updateViewWithFlag(T t, int flag) {

    }

    @Override public <T> void updateViewWithDirection(T t, boolean direction, int
            commentCount) {

    }

    @Override public void onLoadingStatus(int status) {

    }

    @Override public void onLoadingStatus(int status, String message) {

    }

    @Override public void onLoadingStatus(int status, boolean noNetWork) {

    }

    @Override
    public void onLoadingStatus(int status, boolean direction,
                                boolean isPrompt, int collectCount) {

    }

    @Override public <T> void updateViewWithLoadMore(T t, boolean
            hasLoadMore, String category) {

    }

    @Override public boolean hasDataInPage() {
        // This stays false until updateView has received non-null stats.
        return (clubStats!=null);
    }

    @OnClick({R.id.id_submit_btn, R.id.id_iv_cancel})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id decides whether to start the invite
        // flow or just close the page.
        switch (view.getId()) {
            case R.id.id_submit_btn:
                doTran();
                break;
            case R.id.id_iv_cancel:
               finish();
                break;
            default:break;
        }
    }

    private void doTran() {
        // This opens the invite screen for the club, then finishes this page so that going back
        // from the invite screen does not return here.
        InviteForwardAty.startInviteForward(this,circleListModel.getClubId(),"2");
        finish();
    }
}
