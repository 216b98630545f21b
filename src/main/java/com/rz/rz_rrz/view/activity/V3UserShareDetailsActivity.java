/*
 * Shows the detail page for one V3CircleTransfer: the circle post it belongs to and a grid of
 * users tied to its opusId, with pull-to-refresh at both ends. toUserShareDetails puts the item
 * into the intent, and initView reads it back to fill the header, pictures and video preview from
 * its fields. initData, refreshPage and onRefresh all ask the V3CirclePresenter for the user list
 * by opusId. Results come back through updateViewWithLoadMore, which replaces or extends mUserList
 * and redraws the grid, and through onLoadingStatus, which stops the refresh spinner.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.DensityUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for both the swipe layout and the base page's reload hook, so
 * every refresh path ends in the same presenter call.
 */
public class V3UserShareDetailsActivity extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener, BaseCommonAty.IRefreshPageListener {

    /**
     * ButterKnife.bind in onCreate fills each annotated field through the companion binder, which
     * looks up the id and casts it to the declared type. The fields stay non-private so that
     * binder can assign them directly.
     */
    @BindView(R.id.tv_work_transfer_num)
    TextView tvWorkTransferNum;
    @BindView(R.id.tv_work_rewards)
    TextView tvWorkRewards;
    @BindView(R.id.layout_work)
    RelativeLayout layoutWork;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_circle_info_title_des_content)
    LinearLayout llCircleInfoTitleDesContent;
    @BindView(R.id.ll_circle_info_content)
    LinearLayout llCircleInfoContent;
    @BindView(R.id.iv_circle_1img)
    ImageView ivCircle1img;
    @BindView(R.id.iv_circle_img01)
    ImageView ivCircleImg01;
    @BindView(R.id.tv_img_nums1)
    TextView tvImgNums1;
    @BindView(R.id.ff_xzanwei1)
    FrameLayout ffXzanwei1;
    @BindView(R.id.rl_circle_1)
    RelativeLayout rlCircle1;
    @BindView(R.id.iv_circle_img02)
    ImageView ivCircleImg02;
    @BindView(R.id.tv_img_nums2)
    TextView tvImgNums2;
    @BindView(R.id.ff_xzanwei2)
    FrameLayout ffXzanwei2;
    @BindView(R.id.rl_circle_2)
    RelativeLayout rlCircle2;
    @BindView(R.id.iv_circle_img03)
    ImageView ivCircleImg03;
    @BindView(R.id.tv_img_nums3)
    TextView tvImgNums3;
    @BindView(R.id.ff_xzanwei3)
    FrameLayout ffXzanwei3;
    @BindView(R.id.rl_circle_3)
    RelativeLayout rlCircle3;
    @BindView(R.id.ll_circle_3imgs)
    LinearLayout llCircle3imgs;
    @BindView(R.id.layout_image)
    FrameLayout layoutImage;
    @BindView(R.id.iv_video_preview)
    ImageView ivVideoPreview;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.ff_xzanwei)
    FrameLayout ffXzanwei;
    @BindView(R.id.rl_circle_video_content)
    RelativeLayout rlCircleVideoContent;
    @BindView(R.id.ll_circle_content)
    LinearLayout llCircleContent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_transfer_user_num)
    TextView tvTransferUserNum;
    @BindView(R.id.gv_avatar)
    MyGridView gvAvatar;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;

    /**
     * This is the item passed in the intent. initView reads it, and every later request and click
     * uses its fields, so it must be non-null before any of them runs.
     */
    private V3CircleTransfer v3CircleTransfer;

    /**
     * Backs the avatar grid. The adapter is built on this same list object, so the list is changed
     * in place and never reassigned.
     */
    private List<CircleDynamic.User> mUserList = new ArrayList<>();
    private CommonAdapter commonAdapter;

    /**
     * The extra key must match the one initView reads. Starting this activity without it leaves
     * v3CircleTransfer null, and initView then fails on its first field access.
     */
    public static void toUserShareDetails(Context context, V3CircleTransfer v3CircleTransfer) {
        Intent intent = new Intent(context, V3UserShareDetailsActivity.class);
        intent.putExtra("key_serializable", v3CircleTransfer);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The incoming childView is ignored. This screen's layout is inflated without a parent and
        // handed to the base class in its place.
        return super.loadView(inflater, inflater.inflate(R.layout.v3_activity_my_trasfer_details, null));
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // This replaces whatever presenter the base class set. The casts in initData, onRefresh
        // and refreshPage depend on presenter being a V3CirclePresenter.
        presenter = new V3CirclePresenter();
    }

    @Override
    public void initView() {
        setTitle("作品打赏详情");
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        // BOTH lets the user pull from the top to reload and from the bottom to load more;
        // onRefresh tells the two apart.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mRefreshLayout.setOnRefreshListener(this);
        // Registers the base page's reload hook, which ends up in refreshPage.
        setOnRefreshDataListener(this);
        v3CircleTransfer = (V3CircleTransfer) getIntent().getSerializableExtra("key_serializable");
        // Each grid cell hides the more-images view, shows the normal cell and binds one user.
        // item is final so the click listener can read its custId when tapped.
        commonAdapter = new CommonAdapter<CircleDynamic.User>(this, mUserList, R.layout.adapter_shine_gift) {
            @Override
            public void convert(ViewHolder helper, final CircleDynamic.User item) {
                helper.getViewById(R.id.id_had_more_img).setVisibility(View.GONE);
                helper.getViewById(R.id.id_normal_data_ll).setVisibility(View.VISIBLE);
                helper.getViewById(R.id.id_normal_data_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FriendInfoAty.newFrindInfo(V3UserShareDetailsActivity.this, item.custId);
                    }
                });
                helper.setImageByUrl(R.id.id_gift_pic_img, item.custImg, R.drawable.ic_default_head);
                TextView tv = (TextView) helper.getViewById(R.id.id_shine_gift_content_txt);
                // Protect.setName is given both the nickname and nameNotes and returns the text
                // shown under the avatar.
                tv.setText(Protect.setName(item.custNname, item.nameNotes));
            }
        };
        gvAvatar.setAdapter(commonAdapter);
        tvTime.setText(StringUtils.getDetailStr1(v3CircleTransfer.createTime));
        // The circle name is appended to a fixed prefix; if circleName is null, the label shows
        // the text null.
        tvCircleName.setText("圈子来自" + v3CircleTransfer.circleName);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle post in the web container at a URL built from the item's
                // circleUrl, moduleId and infoId.
                WebContainerAty.startAty(V3UserShareDetailsActivity.this, CommomUtils.getCircleDetailUrl(v3CircleTransfer.circleUrl, v3CircleTransfer.moduleId, v3CircleTransfer.infoId));
            }
        });
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_circle_info_content);
        ImageView mIvThumbnail = (ImageView) findViewById(R.id.iv_thumbnail);
        TextView mTitle = (TextView) findViewById(R.id.tv_title);
        TextView mdes = (TextView) findViewById(R.id.tv_des);
        ViewGroup mImageLayout = (ViewGroup) findViewById(R.id.layout_image);
        ImageView iv_circle_1img = (ImageView) findViewById(R.id.iv_circle_1img);
        LinearLayout ll_circle_3imgs = (LinearLayout) findViewById(R.id.ll_circle_3imgs);
        ImageView iv_circle_img01 = (ImageView) findViewById(R.id.iv_circle_img01);
        ImageView iv_circle_img02 = (ImageView) findViewById(R.id.iv_circle_img02);
        ImageView iv_circle_img03 = (ImageView) findViewById(R.id.iv_circle_img03);
        RelativeLayout rl_circle_video_content = (RelativeLayout) findViewById(R.id.rl_circle_video_content);
        ImageView iv_video_preview = (ImageView) findViewById(R.id.iv_video_preview);
        ViewGroup mOtherViewGroup = (ViewGroup) findViewById(R.id.rl_otherinfo_content);

        // 视频预览区按 994:559 的比例缩放
        int w = (int) (DensityUtils.getScreenW(App.getContext()) -
                App.getContext().getResources().getDimension(R.dimen.px88));
        // Multiplying before the integer division keeps precision. For example, w = 1000 gives
        // 559000 / 994 = 562, while 1000 / 994 * 559 would give 559.
        int vw = w * 559 / 994;

        rl_circle_video_content.getLayoutParams().height = vw;
        rl_circle_video_content.getLayoutParams().width = w;
        // requestLayout applies the new size, even though the block may be hidden below when there
        // is no video picture.
        rl_circle_video_content.requestLayout();
        // Each optional part is shown only when its field is non-empty and set to GONE otherwise,
        // so missing parts take no space.
        if (TextUtils.isEmpty(v3CircleTransfer.infoThumbnail)) {
            mIvThumbnail.setVisibility(View.GONE);
        } else {
            mIvThumbnail.setVisibility(View.VISIBLE);
            // Images load only when Protect.checkLoadImageStatus(this) returns true; otherwise the
            // view is made visible but nothing is loaded into it.
            if (Protect.checkLoadImageStatus(this)) {
                Glide.with(this).load(v3CircleTransfer.infoThumbnail)
                        .placeholder(R.drawable.ic_default_thumbnail)
                        .centerCrop()
                        .error(R.drawable.ic_default_thumbnail)
                        .into(mIvThumbnail);
            }
        }
        if (TextUtils.isEmpty(v3CircleTransfer.infoTitle)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(v3CircleTransfer.infoTitle);
        }
        if (TextUtils.isEmpty(v3CircleTransfer.infoDesc)) {
            mdes.setVisibility(View.GONE);
        } else {
            mdes.setVisibility(View.VISIBLE);
            // Without a title, the description is the top line and gets the darker color_333333;
            // under a title it uses color_747474.
            if (TextUtils.isEmpty(v3CircleTransfer.infoTitle)) {
                mdes.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                mdes.setTextColor(getResources().getColor(R.color.color_747474));
            }
            mdes.setText(v3CircleTransfer.infoDesc);
        }
        if (TextUtils.isEmpty(v3CircleTransfer.infoPic)) {
            //无图片链接,隐藏图片父容器
            mImageLayout.setVisibility(View.GONE);
        } else {
            //有图片链接，显示图片父容器
            mImageLayout.setVisibility(View.VISIBLE);
            // infoPic holds comma-separated URLs, and the number of pieces decides between the
            // single slot and the three-slot row.
            String[] pics = v3CircleTransfer.infoPic.split(",");
            if (pics.length == 1) {
                //一张图片的正常显示
                iv_circle_1img.setVisibility(View.VISIBLE);
                ll_circle_3imgs.setVisibility(View.GONE);
                if (Protect.checkLoadImageStatus(this)) {
                    // With only one piece, the whole infoPic string is used as the URL.
                    Glide.with(this).load(v3CircleTransfer.infoPic)
                            .placeholder(R.drawable.ic_circle_img1)
                            .centerCrop()
                            .error(R.drawable.ic_circle_img1)
                            .into(iv_circle_1img);
                }
            } else {
                //有2张图片或者3张图片甚至以上的显示三格式，恢复正常显示
                iv_circle_1img.setVisibility(View.GONE);
                ll_circle_3imgs.setVisibility(View.VISIBLE);
                // All three slots start INVISIBLE, so unused ones keep their space. With two URLs,
                // the first two slots fill and the third stays blank but still sized.
                iv_circle_img01.setVisibility(View.INVISIBLE);
                iv_circle_img02.setVisibility(View.INVISIBLE);
                iv_circle_img03.setVisibility(View.INVISIBLE);
                ImageView iv = null;
                // At most three pieces are used. For "a,b,c,d", slots 1 to 3 get a, b and c, and d
                // is dropped.
                for (int i = 0; i < pics.length && i < 3; i++) {
                    if (i == 0) {
                        iv_circle_img01.setVisibility(View.VISIBLE);
                        iv = iv_circle_img01;
                    } else if (i == 1) {
                        iv_circle_img02.setVisibility(View.VISIBLE);
                        iv = iv_circle_img02;
                    } else if (i == 2) {
                        iv_circle_img03.setVisibility(View.VISIBLE);
                        iv = iv_circle_img03;
                    }
                    if (Protect.checkLoadImageStatus(this)) {
                        Glide.with(this).load(pics[i])
                                .placeholder(R.drawable.ic_circle_img3)
                                .centerCrop()
                                .error(R.drawable.ic_circle_img3)
                                .into(iv);
                    }
                }
            }

        }
        // The video block is shown only when infoVideoPic is set; its size was already fixed
        // above.
        if (!TextUtils.isEmpty(v3CircleTransfer.infoVideoPic)) {
            rl_circle_video_content.setVisibility(View.VISIBLE);
            //显示视频预览
            if (Protect.checkLoadImageStatus(this)) {
                Glide.with(this).load(v3CircleTransfer.infoVideoPic)
                        .placeholder(R.color.black)
                        .centerCrop()
                        .error(R.color.black)
                        .into(iv_video_preview);
            }
        } else {
            rl_circle_video_content.setVisibility(View.GONE);
        }

    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean isLoadMore) {
        super.updateViewWithLoadMore(t, isLoadMore);
        // The unchecked cast assumes the presenter delivers a list of CircleDynamic.User.
        List<CircleDynamic.User> userList = (List<CircleDynamic.User>) t;
        mRefreshLayout.setRefreshing(false);
        // Load-more appends to the current list, and any other result replaces it. For example, 10
        // users plus a load-more page of 5 shows 15; a later pull from the top returning 8 shows
        // 8.
        if (isLoadMore) {
            mUserList.addAll(userList);
        } else {
            mUserList.clear();
            mUserList.addAll(userList);
        }
        // The number shown is the size of the accumulated list, not of the last page received.
        tvTransferUserNum.setText("" + mUserList.size());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingStatus(int status_code, boolean isLoadMore) {
        // The spinner stops for every status before that status is handled.
        mRefreshLayout.setRefreshing(false);
        // A 304 on a plain reload counts as success and keeps the data already shown. A 304 on
        // load-more, and every other status, goes to the base handling.
        if (304 == status_code && !isLoadMore) {
            dataSuccess();
        } else {
            super.onLoadingStatus(status_code, isLoadMore);
        }
    }

    /**
     * First load: requests the users for the current user id and the item's opusId as a fresh
     * request, with load-more false.
     */
    @Override
    public void initData() {
        ((V3CirclePresenter) presenter).getCircleTransferCust(Session.getUserId(), null, v3CircleTransfer.opusId, false);
    }

    @Override
    public boolean hasDataInPage(String category) {
        // Returns true for every category, whatever the list holds.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate returns, so the bound fields are null until then.
        ButterKnife.bind(this);
    }

    /**
     * Only a pull from the bottom asks for more. A pull from the top reloads from scratch, and
     * updateViewWithLoadMore then replaces the list.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((V3CirclePresenter) presenter).getCircleTransferCust(Session.getUserId(), null, v3CircleTransfer.opusId, direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    /**
     * Sends the same request as initData: a full reload for the current user and opusId.
     */
    @Override
    public void refreshPage() {
        ((V3CirclePresenter) presenter).getCircleTransferCust(Session.getUserId(), null, v3CircleTransfer.opusId, false);
    }

    @Override
    public boolean hasDataInPage() {
        // Unlike the category overload, this reflects real content: it returns true only once at
        // least one user is in the list.
        return mUserList != null && !mUserList.isEmpty();
    }

}
