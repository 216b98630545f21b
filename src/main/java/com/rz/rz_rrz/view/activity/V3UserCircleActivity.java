/*
 * Shows the circles a given user has joined, under a header filled from that user's BaseInfo.
 * toUserCircle puts the user id and the BaseInfo into the Intent, and initView reads them back.
 * initView also sets up the title bar, the grid adapter, the item click handler and the
 * scroll-driven title fade, then fills the header. initData asks V3CirclePresenter for the circles
 * of that user id. updateView keeps the returned list in circleEntrModleList and replaces the
 * adapter's contents, and clicking an item opens that entry's circleUrl in WebContainerAty.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.V3UserCircleAdapter;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.MyGridView;
import com.yryz.yunxinim.uikit.common.ui.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情--已加入的圈子
 *
 */
public class V3UserCircleActivity extends BaseCommonAty {
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.titlebar_main_tv)
    TextView titlebarMainTv;

    @BindView(R.id.titlebar_main_left_btn)
    ImageButton titlebarBackText;
    LinearLayout mErrorNetOrData;

    private V3UserCircleAdapter mAdapter;
    String userId;

    @BindView(R.id.iv_friend_info_header_bg)
    ImageView ivHeaderBg;

    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_signature)
    TextView tvSignature;

    @BindView(R.id.line_head)
    LinearLayout lineHead;


    @BindView(R.id.id_root)
    NestedScrollView idRoot;

    private BaseInfo model;

    /**
     * The extra keys must match those read in initView; temp is read back with
     * getSerializableExtra, so it travels as a serialized copy.
     */
    public static void toUserCircle(Context context, String userId, BaseInfo temp) {
        Intent intent = new Intent(context, V3UserCircleActivity.class);
        intent.putExtra("key_id", userId);
        intent.putExtra("key_serializable",temp);
        context.startActivity(intent);
    }

    @Override
    public View getTransparentTitleBar() {
        return getLayoutInflater().inflate(R.layout.titlebar_main, null);
    }

    @Override
    public View loadView(LayoutInflater inflater, View container) {
        return super.loadView(inflater, inflater.inflate(R.layout.v3_activity_user_circle, null));
    }

    @Override
    public void initView() {
        drawableNull = R.drawable.v3_bg_no_circle_big;
        textNull = "还没有加入任何圈子哦";
        // Looked up by hand rather than bound; onLoadingStatus shows it when the load returns code
        // 304.
        mErrorNetOrData = (LinearLayout) findViewById(R.id.line);

        titlebarMainTv.setText("已加入的圈子");
        titlebarBackText.setImageDrawable(getResources().getDrawable(R.drawable.selector_titlebar_back));

        titlebarBackText.setVisibility(View.VISIBLE);
        titlebarBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The colour is set and its alpha then dropped to 0, so the title bar starts transparent
        // over the header until the scroll listener raises the alpha.
        findViewById(R.id.titlebar_root).setBackgroundColor(getResources().getColor(R.color.color_main));
        findViewById(R.id.titlebar_root).getBackground().setAlpha(0);

        // The adapter starts empty and is kept in mAdapter so updateView can refill it.
        gv.setAdapter(mAdapter = new V3UserCircleAdapter(aty, new ArrayList<CircleEntrModle>()));

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item id is used as the index into circleEntrModleList, which updateView also
                // copied into the adapter.
                WebContainerAty.startAty(V3UserCircleActivity.this,
                        circleEntrModleList.get((int) id).circleUrl);
            }
        });
        userId = getIntent().getStringExtra("key_id");
        model  = (BaseInfo) getIntent().getSerializableExtra("key_serializable");

        // The scroll listener is installed before the header is filled.
        setHeadTran();
        updateUserView();
    }

    private void updateUserView() {
        // The avatar is loaded through Glide with a circle transform only when the image URL is
        // non-empty and Protect.checkLoadImageStatus allows it; otherwise the default head image
        // is shown.
        if (!StringUtils.isEmpty(model.getCustImg())) {
            if (Protect.checkLoadImageStatus(aty)) {
                Glide.with(aty)
                        .load(model.getCustImg())
                        .transform(new GlideCircleImage(aty))
                        .placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head)
                        .into(imageAvatar);
            } else {
                imageAvatar.setImageResource(R.drawable.ic_default_head);
            }
        } else {
            imageAvatar.setImageResource(R.drawable.ic_default_head);
        }

        if (!StringUtils.isEmpty(model.getCustNname())) {
            tvNick.setText(model.getCustNname());
        }else{
            tvNick.setText("");
        }

        if(!StringUtils.isEmpty(model.getCustSignature())){
            tvSignature.setText(model.getCustSignature());
        }else{
            // An empty signature hides the view, and nothing here shows it again, whereas the
            // address sets VISIBLE or GONE explicitly.
            tvSignature.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(model.getCustLocation())){
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(model.getCustLocation());
        }else{
            tvAddress.setVisibility(View.GONE);
        }

        // The header background depends on how many of address and signature are hidden: both
        // hidden gives v3_bg_friend_info_two, one hidden gives v3_bg_friend_info_one, and none
        // hidden keeps the layout's background. For example, an empty location and a non-empty
        // signature hide only the address and give the "one" image.
        if(tvAddress.getVisibility() == View.GONE && tvSignature.getVisibility() ==  View.GONE){
            ivHeaderBg.setBackgroundResource(R.drawable.v3_bg_friend_info_two);
        }else if(tvAddress.getVisibility() == View.GONE || tvSignature.getVisibility() ==  View.GONE){
            ivHeaderBg.setBackgroundResource(R.drawable.v3_bg_friend_info_one);
        }

    }

    public  void setHeadTran() {
        idRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {   //设置标题的背景颜色
                    // mutate() makes this drawable stop sharing state with other uses of the same
                    // resource before its alpha is changed.
                    findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha(0);
                } else if (scrollY > 0 && scrollY <= 15) { //按滑动距离渐变透明度
                    // Float division makes the fade linear over the first 15 pixels of scroll. For
                    // example, scrollY 6 gives scale 0.4 and alpha 102, while anything above 15 is
                    // fully opaque at 255.
                    float scale = (float) scrollY / 15;
                    float alpha = (255 * scale);
                    findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha((int) alpha);
                } else {    //滑动到banner下面设置普通颜色
                    findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    @Override
    public void initData() {
        ((V3CirclePresenter) presenter).getV3CircleByCust(userId, true);
    }

    @Override
    public void initPresenter() {
        // The base setup runs first, then the presenter is replaced with the circle presenter that
        // the cast in initData expects.
        super.initPresenter();
        presenter = new V3CirclePresenter();
    }

    List<CircleEntrModle> circleEntrModleList;

    @Override
    public <T> void updateView(T object) {
        super.updateView(object);
        // A null result leaves the previous list and adapter contents unchanged. Any other object
        // is cast unchecked to a list of CircleEntrModle.
        if (object == null) return;
        circleEntrModleList = (List<CircleEntrModle>) object;
        // Clearing before addAll replaces the contents, so a repeated load does not duplicate
        // entries.
        mAdapter.clear();
        mAdapter.addAll(circleEntrModleList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadingStatus(int code, String msg) {
        // Code 304 dismisses the progress HUD and shows the error layout; every other code goes to
        // the base handling.
        if (code == 304) {
            SVProgressHUDDismiss();
            mErrorNetOrData.setVisibility(View.VISIBLE);
        } else {
            super.onLoadingStatus(code, msg);
        }

    }
}
