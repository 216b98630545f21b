/*
 * Shows the detail of one ranked forward entry: a ClubRankModel and its rank position come in as
 * intent extras and fill a fixed layout. loadView inflates the layout and reads the extras.
 * initView then picks a rank badge, loads the thumbnail and avatar images with Glide, and writes
 * the counts and formatted amounts into text views. Tapping the avatar opens the friend-info
 * screen for the entry's custId.
 */
package com.rz.rz_rrz.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.ClubRankModel;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.GlideCircleImage;

/**
 * 排名详情
 */
public class ClubRankDetailAty extends BaseCommonAty {

    /**
     * Stays null when the intent has no "info" extra; initView then only sets the title.
     */
    ClubRankModel info;
    /**
     * Zero-based position, so 0 selects the first-rank badge.
     */
    int rank;

    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.corner_img)
    ImageView corner_img;
    @BindView(R.id.info_img)
    ImageView info_img;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.id_circle_type_img)
    ImageView videoImg;
    @BindView(R.id.username2)
    TextView username2;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.firstcount)
    TextView firstcount;
    @BindView(R.id.secondcount)
    TextView secondcount;
    @BindView(R.id.thirdcount)
    TextView thirdcount;
    @BindView(R.id.shouyi1)
    TextView shouyi1;
    @BindView(R.id.shouyi2)
    TextView shouyi2;
    @BindView(R.id.shouyi3)
    TextView shouyi3;
    @BindView(R.id.zfmoneny)
    TextView zfmoneny;

    @BindView(R.id.infotitle)
    TextView infotitle;

    @OnClick(R.id.zfbutton)
    public void jumpZf() {

    }

    @BindView(R.id.zfbutton)
    LinearLayout zfButton;


    /**
     * Opens FriendInfoAty with this activity as context and the entry's custId.
     */
    @OnClick(R.id.info_img)
    public void jump() {
        FriendInfoAty.newFrindInfo(ClubRankDetailAty.this, info.custId);
    }

    @Override
    public View loadView(LayoutInflater inflater, View parent) {
        // With a null parent the inflated root ignores layout params from its parent, and the view
        // is passed on to the base loadView.
        View view = inflater.inflate(R.layout.comm_wealth_detail, null);
        // The extras are read here rather than in initView, so initView relies on loadView having
        // run first to see info and rank.
        info = (ClubRankModel) getIntent().getSerializableExtra("info");
        rank = getIntent().getIntExtra("rank", 0);
        return super.loadView(inflater, view);
    }

    @Override
    public void initView() {
        setTitleText("转发悠然币");
        if (info != null) {
            // The indices 0 to 3 each get their own badge, and any other value falls to fiverank;
            // when the "rank" extra is missing the default of 0 shows the first-rank badge.
            if (rank == 0) {
                corner_img.setImageResource(R.drawable.firstrank);
            } else if (rank == 1) {
                corner_img.setImageResource(R.drawable.secondrank);
            } else if (rank == 2) {
                corner_img.setImageResource(R.drawable.thirdrank);
            } else if (rank == 3) {
                corner_img.setImageResource(R.drawable.fourthrank);
            } else {
                corner_img.setImageResource(R.drawable.fiverank);
            }

            // The first load into user_img is not gated by Protect.checkLoadImageStatus, so
            // infoType values other than 1 to 3 keep this circle-head image.
            Glide.with(this).load(info.infoThumbnail)
                    .placeholder(R.drawable.ic_default_circle_head)
                    .error(R.drawable.ic_default_circle_head)
                    .into(user_img);

            if (Protect.checkLoadImageStatus(this)) {
                Glide.with(this).load(info.custImg)
                        .transform(new GlideCircleImage(this))
                        .placeholder(R.drawable.ic_default_circle_head)
                        .error(R.drawable.ic_default_circle_head)
                        .crossFade()
                        .into(info_img);
            }

            // For types 1, 2 and 3 a second Glide load into the same user_img replaces the first,
            // with fitCenter and a placeholder that depends on the type; it only runs when
            // Protect.checkLoadImageStatus(this) returns true.
            if (info.infoType == 1) {
                if (Protect.checkLoadImageStatus(this)) {
                    Glide.with(this).load(info.infoThumbnail)
                            .fitCenter()
                            .placeholder(R.drawable.ic_default_pic)
                            .error(R.drawable.ic_default_pic)
                            .crossFade()
                            .into(user_img);
                }
            } else if (info.infoType == 2) {
                // Only type 2 makes videoImg visible; it is never hidden here, so it keeps its
                // layout visibility for other types.
                videoImg.setVisibility(View.VISIBLE);
                if (Protect.checkLoadImageStatus(this)) {
                    Glide.with(this).load(info.infoThumbnail)
                            .fitCenter()
                            .placeholder(R.drawable.ic_default_video)
                            .error(R.drawable.ic_default_video)
                            .crossFade()
                            .into(user_img);
                }
            } else if (info.infoType == 3) {
                if (Protect.checkLoadImageStatus(this)) {
                    Glide.with(this).load(info.infoThumbnail)
                            .fitCenter()
                            .placeholder(R.drawable.pic_opus_default_audio)
                            .error(R.drawable.pic_opus_default_audio)
                            .crossFade()
                            .into(user_img);
                }
            }
            // The date goes through StringUtils.getDetailStr before the label is added.
            time.setText("转发时间：" + StringUtils.getDetailStr(info.createDate));
            username.setText(info.custNname);
            username2.setText(info.custNname);
            // Type 3 entries show infoIntroduction in the title view, and every other type shows
            // infoTitle.
            if (info.infoType!=3){
                infotitle.setText(info.infoTitle);
            }else {
                infotitle.setText(info.infoIntroduction);
            }
            // Division binds tighter than the + "" concatenation, so transferMoney is divided by
            // 100 before it becomes text.
            money.setText(info.transferMoney / 100 + "");

            // Each amount is turned into a string and formatted by Currency.returnDollar, and then
            // every "元" is removed and a leading space is added.
            zfmoneny.setText(" "+Currency.returnDollar("156", info.transferBonud + "", 0).replace("元",""));
            firstcount.setText(info.level1Count + "");
            secondcount.setText(info.level2Count + "");
            thirdcount.setText(info.level3Count + "");
            // The three level bonuses use the same formatting as zfmoneny, matched in order to the
            // counts in firstcount, secondcount and thirdcount.
            shouyi1.setText(" "+Currency.returnDollar("156", info.level1Bonud + "", 0).replace("元",""));
            shouyi2.setText(" "+Currency.returnDollar("156", info.level2Bonud + "", 0).replace("元",""));
            shouyi3.setText(" "+Currency.returnDollar("156", info.level3Bonud + "", 0).replace("元",""));
        }
    }

    @Override
    public void initData() {

    }
}
