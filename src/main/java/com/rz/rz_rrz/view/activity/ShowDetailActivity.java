/*
 * Shows one post with its author, its text and its picture, video or link card, plus lists of
 * likes, gifts and comments. The user can like, reward, comment on, delete, share or report it.
 * initView takes the post id from the intent or a show_id query and picks the post view or the
 * not-found view. initData wires three adapters, draws any model from the intent and asks
 * ShowDeletePresenter for the detail, likes, gifts and comments. Replies arrive through the update
 * methods and numeric onLoadingStatus codes, with the handler moving lists onto the main thread,
 * and click handlers store the comment, author and position that later presenter calls read.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.DetailRewardGiftModel;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.model.RewardGiftModel;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.impl.ShowDeletePresenter;
import com.rz.rz_rrz.presenter.impl.ShowListPresenter;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.DensityUtils;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ImageAdaptationUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.FlowLayout;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.GlideRoundImage;
import com.rz.rz_rrz.widget.MultiImageView;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.PopupView;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the swipe layout's refresh listener (pull at either end) and as the like
 * grid's item listener; onClick receives the ten clickable views bound by the view binder.
 */
public class ShowDetailActivity extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.id_shine_share_line)
    LinearLayout mShareLinear;  // 分享View

     @BindView(R.id.id_shine_title_txt)
     TextView mTxtShareTitle; // 标题

    @BindView(R.id.id_shine_share_img)
    ImageView mImageWeb; // 网页图片

    @BindView(R.id.id_show_detail_dialog)
    RelativeLayout mDialogRela;

    @BindView(R.id.id_show_detail_scroll)
    ScrollView mScrollView;

    /**
     * mShowNoExit and mShowExit are set as a pair: wherever initView or updateView sets them, one
     * becomes visible and the other gone.
     */
    @BindView(R.id.id_show_is_nolexit)
    View mShowNoExit;

    @BindView(R.id.id_show_is_exit)
    View mShowExit;

    @BindView(R.id.id_show_detail_ll)
    RelativeLayout mRootLL;

    @BindView(R.id.id_show_detail_layout)
    SwipyRefreshLayout mRefreshLayout;

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;            //头像

    @BindView(R.id.tv_nick)
    TextView tvNick;                //用户昵称

    @BindView(R.id.tv_time)
    TextView tvTime;         //发布时间

    @BindView(R.id.btn_del)
    TextView btnDel;                //删除按钮

    @BindView(R.id.share_dele_line)
    View line;                      //删除下面的线

    @BindView(R.id.btn_share)
    TextView btnshare;              //分享按钮

    @BindView(R.id.id_share_del_list_ll)
    LinearLayout share_del_ll;

    @BindView(R.id.btn_del_detail)
    TextView tvdel;                 //删除按钮

    /**
     * Hidden by showDefaultShine when the post has no text.
     */
    @BindView(R.id.id_content_line)
    RelativeLayout mRela;           //内容ll

    @BindView(R.id.tv_content)
    TextView tvContent;      //内容

    /**
     * Media container; hidden for types 4 and 7, which show the share card instead.
     */
    @BindView(R.id.id_show_view_ll)
    LinearLayout mHadPicOrVedio;

    @BindView(R.id.video_img)
    RelativeLayout videoRL;         //视频布局

    @BindView(R.id.video_thumb)
    ImageView mImgVideo;

    @BindView(R.id.id_video_type_img)
    ImageView mImgVideoType;

    @BindView(R.id.multiImagView)
    MultiImageView mMultiImageView; // 图片展示

    @BindView(R.id.id_bottom_layout)
    LinearLayout mArearLL; //点赞、打赏、评论布局

    /**
     * 操作
     */
    @BindView(R.id.btn_bot_zan)
    ImageView btnZan;               //点赞按钮

    /**
     * Switched between the on and off like icons by showZan and updateView, while mTxtZan carries
     * the matching label.
     */
    @BindView(R.id.btn_zan)
    ImageView v3BtnZan;       //点赞按钮

    @BindView(R.id.id_show_zan_bot_txt)
    TextView mTxtZan;
    /**
     * 点赞
     */

    @BindView(R.id.rate_ll)
    LinearLayout rateLl;            //点赞列表父view
    @BindView(R.id.id_useris_zan_img)
    ImageView rateImg;              //点赞列表图标
    @BindView(R.id.id_user_zan_name_ll)
    FlowLayout mOtherLayout;        //点赞的其他人数

    @BindView(R.id.id_user_zan_pic_gridv)
    MyGridView gvZan;               //点赞列表

    /**
     * Backing list of mZanAdapter. showZan replaces its contents and updateView adds or removes
     * the current user, and after a like toggle idShowZanTxt shows its size.
     */
    private List<RateModel> mRates = new ArrayList<>();
    private CommonAdapter<RateModel> mZanAdapter;

    /**
     * 打赏
     */
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;            //打赏父view
    @BindView(R.id.id_user_gift_listv)
    MyGridView gvGift;              //打赏列表
    /**
     * Backing list of mGiftAdapter; the handler clears it and refills it batch by batch through
     * showGift, and a reward just made is inserted at the front.
     */
    private List<DetailRewardGiftModel> mSavegList = new ArrayList<>();
    private CommonAdapter<DetailRewardGiftModel> mGiftAdapter;
    private LinearLayout mGiftLayout;

    /**
     * 评论
     */
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;         //评论父view
    @BindView(R.id.id_user_comment_listv1)
    MyListView mMyListV;
    @BindView(R.id.id_load_more_txt)
    TextView mTxtLoadMore;

    /**
     * Backing list of mCommentAdapter: a first-page load replaces it, a load-more appends to it
     * and a just-posted comment (flag 5) goes to the front.
     */
    private List<CommentModel> mSaveComment = new ArrayList<>();
    private CommonAdapter<CommentModel> mCommentAdapter;
    /**
     * Single-item delete menu shown only for the viewer's own comments; picking the item deletes
     * mRecordComment.
     */
    private PopupView mPopupView;

    @BindView(R.id.gift_icon_iv)
    ImageView mGiftIcon;

    @BindView(R.id.comment_icon_iv)
    ImageView mCommentIcon;

    @BindView(R.id.id_show_zan_txt)
    TextView idShowZanTxt;              //赞的个数

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;            //评论个数

    @BindView(R.id.rate_line)
    View rateLine;
    @BindView(R.id.gift_line)
    View giftLine;
    @BindView(R.id.comment_line)
    View commentLine;

    /**
     * Null when the screen was opened without a model, until the presenter's detail answer arrives
     * in updateView; several click paths check it first.
     */
    private ShowListModel mShowListModel;
    /**
     * Post id: the key_id extra, default -1, replaced by a non-empty show_id query value; every
     * presenter request uses it.
     */
    private int mRecordSid;
    /**
     * Caller's list position, default -1; passed back in events and to the rate and comment calls.
     */
    private int mRecordPos;
    /**
     * Second presenter, used for the comment and reply dialog; the base presenter field holds the
     * ShowDeletePresenter.
     */
    private ShowListPresenter mShowListPresenter;


    private CommentModel mRecordComment;       // 记录点击的评论
    private int mRecordCommentPos;             // 记录点击的评论位置
    /**
     * Author the next comment replies to: set to the tapped commenter's id, and cleared to empty
     * for a top-level comment.
     */
    private String mRecordAuthId;

    /**
     * 跳转启动
     * @param activity
     * @param mShowListModel
     * @param sid
     * @param position
     */
    public static void startShowDetailAty(Activity activity, ShowListModel mShowListModel, int sid, int position) {
        // The model travels as a Serializable extra, matched by getSerializableExtra in initView,
        // and the three keys are the ones initView reads; request code 111 lets the caller receive
        // a result.
        Intent intent = new Intent(activity, ShowDetailActivity.class);
        intent.putExtra("key_model", mShowListModel);
        intent.putExtra("key_id", sid);
        intent.putExtra("key_position", position);
        activity.startActivityForResult(intent, 111);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The detail layout is inflated without a parent and handed to the base loadView as the
        // child content.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_show_detail, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method through
        // ShowDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        // Every (ShowDeletePresenter) cast in this class relies on presenter being set here;
        // mShowListPresenter is attached to this view separately.
        presenter = new ShowDeletePresenter();
        mShowListPresenter = new ShowListPresenter();
        mShowListPresenter.attachView(this);
    }

    @Override
    public boolean hasDataInPage() {
        // The page counts as having data once a model exists, whether from the intent or from
        // updateView.
        return mShowListModel != null;
    }

    @Override
    public void onLoadingStatus(int loadingStatus) {
        // Maps numeric status codes to reactions: some show a toast, others hide or show the like,
        // gift and comment rows and change the row's gravity and its icon's margin together.
        if (loadingStatus == 207) {
            ToastUtil.showToast("删除悠·秀失败");
        } else if (loadingStatus == 208) {
            // Before closing, the deletion is broadcast as del_shine with the post id and list
            // position for any subscriber.
            BaseEvent event = new BaseEvent();
            event.key = "del_shine";
            event.sid = mRecordSid;
            event.position = mRecordPos;
            EventBus.getDefault().post(event);
            finish();
        } else if (loadingStatus == 200) {
            ToastUtil.showToast("点赞失败");
        } else if (loadingStatus == 212) {
            // The end-of-list text is shown only while the comment list itself is visible.
            if (mMyListV.getVisibility() == View.VISIBLE) {
                mTxtLoadMore.setVisibility(View.VISIBLE);
                mTxtLoadMore.setText("已经到底了");
            }

        } else if (loadingStatus == 205) {
            ToastUtil.showToast("删除评论失败");
        } else if (loadingStatus == 206) {
            // After a comment is deleted, comments reload from the first page and a del_comment
            // event carries the removed comment, the post id and the position.
            ToastUtil.showToast("删除评论成功");
            ((ShowDeletePresenter) presenter).getCommentList(mRecordSid, false);
            BaseEvent event = new BaseEvent();
            event.key = "del_comment";
            event.position = mRecordPos;
            event.event = mRecordComment;
            event.sid = mRecordSid;
            EventBus.getDefault().post(event);
        } else if (loadingStatus == 204) {

        } else if (loadingStatus == 202) {
            ToastUtil.showToast("评论失败");
        } else if (loadingStatus == 203) {
            // A new comment also reloads the first page and posts add_comment, which sets no
            // fields besides the key.
            ToastUtil.showToast("评论成功");
            ((ShowDeletePresenter) presenter).getCommentList(mRecordSid, false);
            BaseEvent event = new BaseEvent();
            event.key = "add_comment";
            EventBus.getDefault().post(event);
        } else if (loadingStatus == 214) {
            // Status 214 with no likes loaded collapses the like row and gives rateImg an 8 dp
            // right margin; if likes are already shown they stay and only a toast appears.
            if (mRates.isEmpty()) {
                rateLl.setVisibility(View.GONE);
                rateLine.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rateImg.getLayoutParams();
                layoutParams.setMargins(0, 0, DensityUtils.dip2px(this, 8), 0);
                rateImg.setLayoutParams(layoutParams);
                gvZan.setVisibility(View.GONE);
            }else {
                ToastUtil.showToast("获取点赞列表失败");
            }
        } else if (loadingStatus == 215) {
            // Status 215 collapses the like row the same way but with the 2 dp top margin that
            // updateView also uses, and stays silent when likes exist.
            if (mRates.isEmpty()) {
                rateLl.setVisibility(View.GONE);
                rateLine.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rateImg.getLayoutParams();
                layoutParams.setMargins(0, DensityUtils.dip2px(this, 2), 0, 0);
                rateImg.setLayoutParams(layoutParams);
                gvZan.setVisibility(View.GONE);
            }
        } else if (loadingStatus == 216) {
            // Status 216 reveals the like row, its divider and the grid.
            rateLl.setVisibility(View.VISIBLE);
            rateLine.setVisibility(View.VISIBLE);
            gvZan.setVisibility(View.VISIBLE);
        } else if (loadingStatus == 217) {
            // Gift codes mirror the like ones: 217 collapses an empty section or else toasts, 218
            // collapses silently, and 219 expands it with top gravity and a 12 dp icon margin.
            if (mSavegList.isEmpty()) {
                giftLl.setVisibility(View.GONE);
                giftLine.setVisibility(View.GONE);
                giftLl.setGravity(Gravity.CENTER_VERTICAL);
                gvGift.setVisibility(View.GONE);
            }else {
                ToastUtil.showToast("获取打赏列表失败");
            }
        } else if (loadingStatus == 218) {
            if (mSavegList.isEmpty()) {
                giftLl.setVisibility(View.GONE);
                giftLine.setVisibility(View.GONE);
                giftLl.setGravity(Gravity.CENTER_VERTICAL);
                gvGift.setVisibility(View.GONE);
            }
        } else if (loadingStatus == 219) {
            giftLl.setVisibility(View.VISIBLE);
            giftLine.setVisibility(View.VISIBLE);
            giftLl.setGravity(Gravity.TOP);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGiftIcon.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dip2px(this, 12), 0, 0);
            mGiftIcon.setLayoutParams(layoutParams);
            gvGift.setVisibility(View.VISIBLE);
        } else if (loadingStatus == 220) {
            // Status 220 collapses an empty comment section, hiding the load-more text as well, or
            // toasts when comments exist.
            if (mSaveComment.isEmpty()) {
                commentLl.setVisibility(View.GONE);
                commentLine.setVisibility(View.GONE);
                commentLl.setGravity(Gravity.CENTER_VERTICAL);
                mMyListV.setVisibility(View.GONE);
                mTxtLoadMore.setVisibility(View.GONE);
            }else {
                ToastUtil.showToast("获取评论列表失败");
            }
        } else if (loadingStatus == 221) {
            // Status 221 empties the backing list outright and collapses the section with a 0 dp
            // icon margin, whether or not comments were loaded.
            mSaveComment.clear();
            commentLl.setVisibility(View.GONE);
            commentLine.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCommentIcon.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dip2px(this, 0), 0, 0);
            mCommentIcon.setLayoutParams(layoutParams);
            commentLl.setGravity(Gravity.CENTER_VERTICAL);
            mMyListV.setVisibility(View.GONE);
            mTxtLoadMore.setVisibility(View.GONE);
        } else if (loadingStatus == 222) {
            // Status 222 expands the comment section and restores the pull-up text that status 212
            // replaces with the end text.
            commentLl.setVisibility(View.VISIBLE);
            commentLine.setVisibility(View.VISIBLE);
            commentLl.setGravity(Gravity.TOP);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCommentIcon.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dip2px(this, 12), 0, 0);
            mCommentIcon.setLayoutParams(layoutParams);
            mMyListV.setVisibility(View.VISIBLE);
            mTxtLoadMore.setVisibility(View.VISIBLE);
            mTxtLoadMore.setText("上滑加载更多");
        }
    }


    @Override
    public void initView() {
        setTitleText("详情");
        mArearLL.setVisibility(View.VISIBLE);
        // The model is null when the caller sent none, as with a launch from a link.
        mShowListModel = (ShowListModel) getIntent().getSerializableExtra("key_model");
        mRecordSid = getIntent().getIntExtra("key_id", -1);
        // A show_id query parameter on the intent data overrides key_id; Integer.parseInt throws
        // on a non-numeric value.
        if (getIntent().getData()!=null){
            String infoId = getIntent().getData().getQueryParameter("show_id");
            Log.e("tagdev888","initView: infoId" + infoId);
            if(!TextUtils.isEmpty(infoId)){
                mRecordSid = Integer.parseInt(infoId);
                Log.e("tagdev888","initView: mRecordSid" + mRecordSid);
            }
        }
        Log.e("tagdev22","initView: 001" + mRecordSid);
        mRecordPos = getIntent().getIntExtra("key_position", -1);
        // The post view is chosen when the model has status 0 or the id is non-zero, so a missing
        // id (-1) counts too. The second branch is reached only when the id is 0, so its test
        // always holds there: a show_id of 0 with no model shows the not-found view.
        if ((mShowListModel != null && mShowListModel.status == 0) || mRecordSid != 0) {
            mShowExit.setVisibility(View.VISIBLE);
            mShowNoExit.setVisibility(View.GONE);
        } else if ((mShowListModel != null && mShowListModel.status != 0) || mRecordSid == 0) {
            mShowExit.setVisibility(View.GONE);
            mShowNoExit.setVisibility(View.VISIBLE);
            // Returning here leaves the refresh listener unset and mPopupView null.
            return;
        }
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        // BOTH lets onRefresh tell a top pull (full reload) from a bottom pull (next comment
        // page).
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mRefreshLayout.setOnRefreshListener(this);

        // delColor is an instance field set at construction, so it is ready here. The popup's
        // click ignores which item was chosen and deletes mRecordComment, which is set when the
        // viewer taps their own comment.
        mPopupView = new PopupView(aty);
        mPopupView.setItemColor(delColor);
        mPopupView.setOnItemPopupClick(new PopupView.OnItemPopupClick() {
            @Override
            public void OnItemClick(int position, String text) {
                ((ShowDeletePresenter) presenter).deleteComment(mRecordComment, mRecordSid);
            }
        });
    }

    @Override
    public void initData() {
        // Adapters are created before the four requests below, since showZan, showGift and
        // showComment notify them when answers arrive.
        setZanAdapter();
        setGiftAdapter();
        setCommentAdapter();
        // Draws the intent model, if any, so content is on screen before the detail request
        // answers; a detail with status 0 redraws it.
        showDefaultShine();
        ((ShowDeletePresenter) presenter).getShowDetail(mRecordSid, Session.getUserId());
        ((ShowDeletePresenter) presenter).getLikeList(mRecordSid);
        ((ShowDeletePresenter) presenter).getShineGifts(mRecordSid);
        ((ShowDeletePresenter) presenter).getCommentList(mRecordSid, false);
    }

    /**
     * 获取点赞适配器
     */
    public void setZanAdapter() {
        // Each like is drawn as a circular avatar from custImg; taps go to onItemClick, which
        // opens that user's profile.
        mZanAdapter = new CommonAdapter<RateModel>(aty, mRates, R.layout.comm_image_view) {

            @Override
            public void convert(ViewHolder helper, RateModel item) {
                helper.setClrcleImageByUrl(R.id.id_comm_img_view, item.custImg, R.drawable.ic_default_head, aty);
            }
        };
        gvZan.setAdapter(mZanAdapter);
        gvZan.setOnItemClickListener(this);
    }

    /**
     * 初始化gift
     */
    public void setGiftAdapter() {
        // Each gift cell hides the more-indicator, shows the giver's name or remark and the gift
        // image, and opens the giver's profile when tapped.
        mGiftAdapter = new CommonAdapter<DetailRewardGiftModel>(aty, mSavegList, R.layout.adapter_shine_gift) {
            @Override
            public void convert(ViewHolder helper, final DetailRewardGiftModel item) {
                helper.getViewById(R.id.id_had_more_img).setVisibility(View.GONE);
                helper.getViewById(R.id.id_normal_data_ll).setVisibility(View.VISIBLE);
                helper.getViewById(R.id.id_normal_data_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FriendInfoAty.newFrindInfo(ShowDetailActivity.this, item.custId);
                    }
                });
                helper.setText(R.id.id_shine_gift_content_txt, Protect.setName(item.nickName, item.remark));
                helper.setImageByUrl(R.id.id_gift_pic_img, item.img, R.drawable.v3_gift_qiqiu);
            }
        };
        gvGift.setAdapter(mGiftAdapter);
    }

    /**
     * 处理显示打赏信息
     *
     * @param detailRewardGiftModel
     * @return
     */
    private View getGiftItem(DetailRewardGiftModel detailRewardGiftModel) {
        // Builds a detached gift row. The avatar and gift image load through Glide only when
        // Protect.checkLoadImageStatus allows, and the text is 打赏了一个, then the price from
        // Currency.returnDollar trimmed, then the gift name in 【】.
        View item = getLayoutInflater().inflate(R.layout.adp_show_gift_list, null, false);
        if (Protect.checkLoadImageStatus(this)) {
            Glide.with(this)
                    .load(detailRewardGiftModel.headImg)
                    .transform(new GlideRoundImage(this))
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head)
                    .crossFade()
                    .into((ImageView) item.findViewById(R.id.id_shine_gift_head_img));
        }

        // 显示名字
        TextView tv = (TextView) item.findViewById(R.id.id_shine_gift_name_txt);
        tv.setText(detailRewardGiftModel.nickName);
        // 显示礼物的图片
        if (Protect.checkLoadImageStatus(this)) {
            Glide.with(this)
                    .load(detailRewardGiftModel.img)
                    .placeholder(R.drawable.ic_width_bg)
                    .error(R.drawable.ic_width_bg)
                    .into((ImageView) item.findViewById(R.id.id_gift_pic_img));
        }
        // 显示打赏的内容

        String mContent = "打赏了一个" + Currency.returnDollar("156", detailRewardGiftModel.rewardPrice, 0).trim() + "的【" + detailRewardGiftModel.giftName + "】";
        TextView tv_content = (TextView) item.findViewById(R.id.id_shine_gift_content_txt);
        tv_content.setText(mContent);
        // The row was inflated with attachToRoot false, so the caller must add it to a parent.
        return item;

    }

    /**
     * 获取Adapter
     */
    public void setCommentAdapter() {
        // notifyDataSetChanged is overridden so the comment count follows the list: 3 loaded
        // comments show 3 and none shows a single space. It counts loaded rows, not a server
        // total.
        mCommentAdapter = new CommonAdapter<CommentModel>(aty, mSaveComment, R.layout.v3_item_show_comment) {

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                // 显示评论总数
                tvCommentCount.setText(getCount() == 0 ? " " : getCount() + "");
            }

            @Override
            public void convert(final ViewHolder helper, final CommentModel item) {
                if (item != null) {
                    helper.getViewById(R.id.id_show_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping a row records the comment, its position and its author. The
                            // viewer's own comment opens the delete popup, and anyone else's opens
                            // a reply dialog unless isFastClick rejects the tap.
                            mRecordComment = item;
                            mRecordCommentPos = helper.getPosition();
                            mRecordAuthId = mRecordComment.custId;
                            // TextUtils.equals treats two nulls as equal, so a missing session id
                            // matches only a comment that also has no custId.
                            if (TextUtils.equals(Session.getUserId(), mRecordAuthId)) {
                                mPopupView.showAtLocPop(mRootLL, delComment);
                            } else if (!CountDownTimer.isFastClick()) {
                                mShowListPresenter.showCommentDialog(getFragmentManager(), mRecordCommentPos, mRootLL,
                                        mRecordSid, Protect.setName(mRecordComment.custNname, mRecordComment.nameNotes), mRecordAuthId, mShowListModel, mRecordComment, null);
                            }
                        }
                    });
                    helper.setText(R.id.id_show_detail_comment_name, Protect.setName(item.custNname, item.nameNotes));
                    helper.setText(R.id.id_show_detail_comment_time, StringUtils.formatDisplayTime(item.timeStamp, "yyyy-MM-dd HH:mm:ss"));
                    helper.setClrcleImageByUrl(R.id.id_shine_user_head_img, item.custImg, R.drawable.ic_default_head, mContext);
                    helper.getViewById(R.id.id_shine_user_head_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FriendInfoAty.newFrindInfo(aty, item.custId);
                        }
                    });
                    helper.getViewById(R.id.id_show_detail_comment_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FriendInfoAty.newFrindInfo(aty, item.custId);
                        }
                    });
                    // A comment without authorId is top-level; a reply is drawn as 回复name: content
                    // with the name colored. 回复 is two characters, so a 3-character name is
                    // colored from index 2 to 5.
                    if (TextUtils.isEmpty(item.authorId)) {
                        helper.setText(R.id.id_show_detail_comment_content, item.content);
                    } else {
                        String name = Protect.setName(item.authorName, item.authorNameNote);
                        String comment = "回复" + name + ": " + item.content;
                        // setTxtIndexColor and setSpannableStyle take no text, so they act on the
                        // string handed to getInstance just before and must follow it in this
                        // order.
                        TextViewUtils.getInstance(comment);
                        TextViewUtils.setTxtIndexColor(2, name.length() + 2, null, R.color.color_1bc2b8);
                        TextViewUtils.setSpannableStyle((TextView) helper.getViewById(R.id.id_show_detail_comment_content));
                    }

                }
            }
        };
        mMyListV.setAdapter(mCommentAdapter);
    }

    /**
     * 显示默认内容
     */
    public void showDefaultShine() {
        // Draws the current model and does nothing while it is null; updateView calls it again
        // when a detail with status 0 arrives.
        if (mShowListModel != null) {
            //显示赞和评论的个数
            idShowZanTxt.setText(mShowListModel.getLikeCount() == 0 ? "" : "" + mShowListModel.getLikeCount());
            // A zero like count or a comment count of exactly "0" shows an empty label.
            tvCommentCount.setText("0".equals(mShowListModel.getCommentCount()) ? "" : "" + mShowListModel.getCommentCount());

            // Images load only when Protect.checkLoadImageStatus allows.
            if (Protect.checkLoadImageStatus(aty)) {
                Glide.with(aty)
                        .load(mShowListModel.custImg)
                        .transform(new GlideCircleImage(aty))
                        .placeholder(R.drawable.v3_icon_default_header)
                        .error(R.drawable.v3_icon_default_header)
                        .crossFade()
                        .into(imgAvatar);
            }

            // 显示头像 昵称 时间

            tvNick.setText(Protect.setName(mShowListModel.custNname, mShowListModel.nameNotes));
            tvTime.setText(StringUtils.formatDisplayTime(mShowListModel.timeStamp, "yyyy-MM-dd HH:mm:ss"));

            //内容
            if (StringUtils.isEmpty(mShowListModel.getContent())) {
                mRela.setVisibility(View.GONE);

            } else {
                mRela.setVisibility(View.VISIBLE);
                tvContent.setText(mShowListModel.content);
            }
            // Every media view is hidden first so a redraw after a refresh shows only the current
            // type's view; the type branches then reveal one.
            mMultiImageView.setIsList(false);
            mMultiImageView.setVisibility(View.GONE);
            videoRL.setVisibility(View.GONE);
            mShareLinear.setVisibility(View.GONE);
            int type = mShowListModel.type;
            mHadPicOrVedio.setVisibility(View.VISIBLE);
            // Type 1 shows pictures and 2 a video poster, while 4 and 7 show a share card with the
            // media box hidden; any other type shows only the text above an empty media box.
            if (type == 1) {
                //处理图片显示
                List<PicPublishModel> mPics = mShowListModel.pics;
                if (mPics != null && !mPics.isEmpty()) {
                    mMultiImageView.setVisibility(View.VISIBLE);
                    // 图片显示
                    final List<String> imageList = new ArrayList<>();
                    final List<String> originList = new ArrayList<>();
                    // originList keeps the full URLs for the pager and imageList the same pictures
                    // scaled to px994 wide for the grid, in matching order so a tapped position
                    // opens the same picture.
                    for (PicPublishModel picModel : mPics) {
                        originList.add(picModel.getUrl());
                        String url = ImageAdaptationUtils.getZoomByWH(App.getContext(), picModel.getUrl(), R.dimen.px994, 0);
                        imageList.add(url);
                    }
                    mMultiImageView.setList(imageList);
                    mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            // ImagePagerActivity reads these static fields, so they are set to the
                            // tapped view's measured size before it starts.
                            ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                            ImagePagerActivity.isLocation = false;
                            ImagePagerActivity.startImagePagerActivity(aty, originList, position);
                        }
                    });
                }
            } else if (type == 2) {
                // 视频显示
                if (!StringUtils.isEmpty(mShowListModel.videoPic) || !StringUtils.isEmpty(mShowListModel.videoUrl)) {
                    // The video box shows when either a poster or a URL exists; the click handler
                    // handles a missing URL later.
                    videoRL.setVisibility(View.VISIBLE);
                    // The play badge stays hidden until Glide delivers the poster, and
                    // onResourceReady then shows it.
                    mImgVideoType.setVisibility(View.GONE);
                    // A fixed px576 height is set and requestLayout applied so the box keeps its
                    // size while the poster loads.
                    mImgVideo.getLayoutParams().height = (int) getResources().getDimension(R.dimen.px576);
                    mImgVideo.requestLayout();
                    if (Protect.checkLoadImageStatus(aty)) {
                        String url = ImageAdaptationUtils.getZoomByWH(App.getContext(), mShowListModel.videoPic, R.dimen.px994, R.dimen.px558);
                        Glide.with(aty).load(url).fitCenter()
                                .placeholder(R.drawable.ic_video_pic)
                                .error(R.drawable.ic_video_pic)
                                .crossFade()
                                .into(new GlideDrawableImageViewTarget(mImgVideo) {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                        super.onResourceReady(resource, animation);
                                        mImgVideoType.setVisibility(View.VISIBLE);
                                    }
                                });
                    }
                }
            } else if (type == 4) {
                mHadPicOrVedio.setVisibility(View.GONE);
                mShareLinear.setVisibility(View.VISIBLE);
                mTxtShareTitle.setText(Protect.setName(mShowListModel.preContent, mShowListModel.title));
                mShareLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtils.isEmpty(mShowListModel.link)) {
                            SVProgressHUD.showInfoWithStatus(aty, "连接错误");
                        } else {
                            CommH5WithTitleAty.startCommonH5(aty, mShowListModel.link, mShowListModel.title);
                        }
                    }
                });
                if (!TextUtils.isEmpty(mShowListModel.videoPic) && Protect.checkLoadImageStatus(aty)) {
                    Glide.with(aty)
                            .load(mShowListModel.videoPic)
                            .placeholder(R.drawable.ic_share_web)
                            .error(R.drawable.ic_share_web)
                            .crossFade()
                            .into(mImageWeb);
                }
                // For a link containing &transferId=, the text after the last transferId= is
                // scanned for its first run of digits. For example, ...&transferId=42&x=1 gives 42
                // and opens the transfer detail. A link with no digits there, or without that
                // marker, opens the web container.
                mShareLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtils.isEmpty(mShowListModel.link)) {
                            SVProgressHUD.showInfoWithStatus(aty, "链接错误");
                        } else if(mShowListModel.link.contains("&transferId=")){

                            String[] array = mShowListModel.link.split("transferId=");
                            Pattern p = Pattern.compile("\\d+");
                            Matcher m = p.matcher(array[array.length-1]);
                            if (m.find()){
                                V3TransferDetailAty.startAty(aty,Integer.parseInt(m.group(0)));
                            }else {
                                WebContainerAty.startAty(aty,mShowListModel.link);
                            }
                        }else {
                            WebContainerAty.startAty(aty,mShowListModel.link);
                        }

                    }
                });
            } else if (type == 7) {
                mHadPicOrVedio.setVisibility(View.GONE);
                mShareLinear.setVisibility(View.VISIBLE);
                mTxtShareTitle.setText(Protect.setName(mShowListModel.preContent, mShowListModel.title));
                mShareLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtils.isEmpty(mShowListModel.link)) {
                            SVProgressHUD.showInfoWithStatus(aty, "连接错误");
                        } else {
                            CommH5WithTitleAty.startCommonH5(aty, mShowListModel.link, mShowListModel.title);
                        }
                    }
                });
            }

            // 显示删除按钮
            btnDel.setVisibility(View.INVISIBLE);
            // Only the post's owner sees the delete button and its divider; other users get a 举报
            // title action that opens a report page after a login check.
            if (TextUtils.equals(Session.getUserId(), mShowListModel.custId)) {
                btnDel.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                btnDel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                setTitleRight("举报", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            CommH5WithTitleAty.startCommonH5(ShowDetailActivity.this, "http://cn.mikecrm.com/i57MuzC");
                        }
                    }
                });
            }
        }
    }


    /**
     * 显示点赞列表处理
     *
     * @param mRateList
     */
    public void showZan(List<RateModel> mRateList) {
        // The label is reset to 点赞 first, so a null or empty list leaves it there and keeps mRates
        // unchanged.
        mTxtZan.setText("点赞");
        if (mRateList == null || mRateList.isEmpty()) {
            return;
        }
        mRates.clear();
        mRates.addAll(mRateList);
        mZanAdapter.notifyDataSetChanged();

        // If any entry has the viewer's id, the liked icon and the 取消 label are shown; the icon is
        // not switched back when none matches.
        for (RateModel model : mRateList) {
            if (TextUtils.equals(model.custId, Session.getUserId())) {
                v3BtnZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_on_v3));
                mTxtZan.setText("取消");
            }
        }
    }


    /**
     * 显示打赏
     *
     * @param mGifts
     */
    public void showGift(List<DetailRewardGiftModel> mGifts) {
        if (mSavegList == null) {
            mSavegList = new ArrayList<>();
        }
        // Each batch is inserted at the front, so later batches end up before earlier ones: 120
        // gifts sent as 0-49, 50-99 and 100-119 end in the order 100-119, 50-99, 0-49.
        mSavegList.addAll(0, mGifts);
        mGiftAdapter.notifyDataSetChanged();
    }


    /**
     * 显示评论
     *
     * @param mCommentList
     * @param loadMore
     */
    public void showComment(List<CommentModel> mCommentList, boolean loadMore) {
        // A first-page load scrolls to the top and drops the old comments; a load-more keeps them
        // and appends.
        if (!loadMore) {
            // 顶部刷新设置滑到顶部
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            mSaveComment.clear();
        }
        // A null or empty page still notifies, which refreshes the count label.
        if (mCommentList != null && !mCommentList.isEmpty()) {
            mSaveComment.addAll(mCommentList);
        }
        mCommentAdapter.notifyDataSetChanged();
        showContent();
    }

    public void showContent() {
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean loadMore) {
        mRefreshLayout.setRefreshing(false);
        // data must be a List<CommentModel>; the unchecked cast fails only when an element is
        // used.
        List<CommentModel> mComments = (List<CommentModel>) data;
        showComment(mComments, loadMore);

        if (!loadMore) {
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }


    @Override
    public <T> void updateViewWithFlag(final T data, int flag) {
        //隐藏刷新效果
        mRefreshLayout.setRefreshing(false);
        // 顶部刷新设置滑到顶部
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        // One Message is built up front; only flags 0 and 1 send it to the handler, which runs on
        // the main thread because the Handler is created with the activity.
        final Message msg = new Message();
        if (flag == 1) {
            // 请求GIFT 信息
            final List<DetailRewardGiftModel> mGiftList = (List<DetailRewardGiftModel>) data;
            msg.what = 1;
            msg.obj = mGiftList;
            handler.sendMessage(msg);
        } else if (flag == 2) {
        } else if (flag == 0) {
            // The worker thread only fills the message and sends it; showZan runs later in
            // handleMessage on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<RateModel> mRateModels = (List<RateModel>) data;
                    msg.what = 0;
                    msg.obj = mRateModels;
                    handler.sendMessage(msg);

                }
            }).start();
        } else if (flag == 3) {
            // Flag 3 blanks the comment count.
            tvCommentCount.setText( " ");
        } else if (flag == 4) {
            // Flag 4 carries the typed text, which is posted as a comment or a reply using the
            // recorded position, author and target comment.
            String content = (String) data;
            ((ShowDeletePresenter) presenter).comment(mRecordPos,mRecordSid,mRecordAuthId,content,mShowListModel,mRecordComment);
        } else if (flag == 5) {
            // Flag 5 puts a new comment at the top and scrolls the list to it; a null payload
            // returns before showContent.
            if (data == null) {
                return;
            }
            CommentModel model = (CommentModel) data;
            mSaveComment.add(0, model);
            mCommentAdapter.notifyDataSetChanged();
            mMyListV.setSelection(0);
        }
        showContent();
    }


    /**
     * Created while the activity is constructed, so it handles messages on the main thread: what 0
     * is a like list, 1 a gift list to split, 10 one gift batch and 2 a single new reward.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //处理赞列表
                    List<RateModel> mRateModels = (List<RateModel>) msg.obj;
                    showZan(mRateModels);
                    break;
                case 1:
                    //处理打赏列表，每50条分批延时显示
                    List<DetailRewardGiftModel> mGiftList = (List<DetailRewardGiftModel>) msg.obj;
                    // The list is cleared and refilled in batches of 50, each delayed by its start
                    // index times 10 ms: 120 gifts give batches at 0, 500 and 1000 ms, and the
                    // last holds items 100-119.
                    mSavegList.clear();
                    if (mGiftList != null) {
                        for (int i = 0; i < mGiftList.size(); i += 50) {
                            Message temp = handler.obtainMessage();
                            // The last batch ends at the list size; subList is a view onto the
                            // delivered list, not a copy.
                            if (i + 50 >= mGiftList.size()) {
                                temp.what = 10;
                                temp.obj = mGiftList.subList(i, mGiftList.size());
                                handler.sendMessageDelayed(temp, i * 10);
                            } else {
                                temp.what = 10;
                                temp.obj = mGiftList.subList(i, i + 50);
                                handler.sendMessageDelayed(temp, i * 10);
                            }
                        }
                    }
                    break;
                case 10:
                    List<DetailRewardGiftModel> mGiftModels = (List<DetailRewardGiftModel>) msg.obj;
                    showGift(mGiftModels);
                    break;
                // A reward just made expands the gift section with the 12 dp icon margin and puts
                // the new gift first.
                case 2:
                    // 处理打赏成功
                    giftLl.setVisibility(View.VISIBLE);
                    giftLine.setVisibility(View.VISIBLE);
                    giftLl.setGravity(Gravity.TOP);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGiftIcon.getLayoutParams();
                    layoutParams.setMargins(0, DensityUtils.dip2px(ShowDetailActivity.this, 12), 0, 0);
                    mGiftIcon.setLayoutParams(layoutParams);
                    gvGift.setVisibility(View.VISIBLE);
                    DetailRewardGiftModel giftModel = (DetailRewardGiftModel) msg.obj;
                    mSavegList.add(0, giftModel);
                    List<DetailRewardGiftModel> list = new ArrayList<>();
                    list.add(giftModel);
                    mGiftAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private boolean first = true;


    /**
     * 刷新悠秀内容及点赞状态
     *
     * @param data
     * @param <T>
     */
    @Override
    public <T> void updateView(T data) {
        // data is null, the detail ShowListModel, or an Integer from a like toggle in which 1
        // means liked.
        mRefreshLayout.setRefreshing(false);
        // 顶部刷新设置滑到顶部
        mScrollView.fullScroll(ScrollView.FOCUS_UP);

        if (data == null) {
            return;
        } else if (data instanceof ShowListModel) {
            // 更新数据 针对删除
            mShowListModel = (ShowListModel) data;
            // Status 0 redraws the post; any other status shows the not-found view and leaves the
            // earlier drawing in place.
            if (mShowListModel.status == 0) {
                mShowExit.setVisibility(View.VISIBLE);
                mShowNoExit.setVisibility(View.GONE);
                showDefaultShine();
            } else {
                mShowExit.setVisibility(View.GONE);
                mShowNoExit.setVisibility(View.VISIBLE);
            }

        } else {
            //处理点赞 取消赞更新
            int action = (Integer) data;
            // Liking sets isLike so the next tap sends the opposite action, and puts a RateModel
            // built from the session at the front of the like list.
            if (action == 1) {
                mShowListModel.isLike = 1;
                v3BtnZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_on_v3));
                mTxtZan.setText("取消");
                RateModel info = new RateModel();
                info.custId = Session.getUserId();
                info.custImg = Session.getUserPicUrl();
                info.nameNotes = Session.getUserName();
                info.custNname = Session.getUserName();
                mRates.add(0, info);
                idShowZanTxt.setText(mRates.size() == 0 ? "" : "" + mRates.size());
                rateLl.setVisibility(View.VISIBLE);
                rateLine.setVisibility(View.VISIBLE);
                gvZan.setVisibility(View.VISIBLE);

            } else {
                // Unliking resets isLike and removes the viewer's entries from the like list.
                mShowListModel.isLike = 0;
                v3BtnZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_off_v3_9));
                mTxtZan.setText("点赞");
                if (!mRates.isEmpty()) {
                    // With one entry the list is simply cleared; with more, the loop below removes
                    // each entry that has the viewer's id.
                    if (mRates.size() == 1) {
                        mRates.clear();
                    } else {
                        // i returns to 0 after each removal and advances only past non-matching
                        // entries, so every match is removed: [A, me, B, me] ends as [A, B].
                        for (int i = 0; i < mRates.size(); ) {
                            if (TextUtils.equals(Session.getUserId(), mRates.get(i).custId)) {
                                mRates.remove(i);
                                i = 0;
                            } else {
                                i++;
                            }
                        }
                    }
                }
            }
            // The count comes from the loaded like list, not from the model's like count.
            idShowZanTxt.setText(mRates.size() == 0 ? "" : "" + mRates.size());
            // An empty list collapses the like row with a 2 dp top margin on rateImg; otherwise
            // the adapter is refreshed.
            if (mRates.isEmpty()) {
                rateLl.setVisibility(View.GONE);
                rateLine.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rateImg.getLayoutParams();
                layoutParams.setMargins(0, DensityUtils.dip2px(this, 2), 0, 0);
                rateImg.setLayoutParams(layoutParams);
                gvZan.setVisibility(View.GONE);
            } else {
                mZanAdapter.notifyDataSetChanged();
            }

            // zan_success is posted after both likes and unlikes.
            BaseEvent event = new BaseEvent();
            event.key = "zan_success";
            EventBus.getDefault().post(event);

        }
    }

    @OnClick({R.id.id_comein_personal_ll, R.id.btn_del, R.id.video_img, R.id.id_click_zan_bot_ll, R.id.id_show_comment_bot_ll, R.id.btn_share, R.id.id_click_zan_ll, R.id.id_show_comment_ll, R.id.id_show_gift_ll, R.id.id_show_gift_bot_ll})
    public void onClick(View view) {
        // Dispatches on view id; most cases skip a tap that isFastClick rejects.
        switch (view.getId()) {
            case R.id.id_comein_personal_ll: //跳转到个人主页
                if (mShowListModel != null && !CountDownTimer.isFastClick()) {
                    FriendInfoAty.newFrindInfo(aty, mShowListModel.custId);
                }
                break;
            case R.id.id_click_zan_bot_ll:
            case R.id.id_click_zan_ll:
                //点赞 可反复操作
                if (mShowListModel != null && !CountDownTimer.isFastClick(1000)) {
                    // The action sent is the opposite of isLike: 0 sends 1, and any other value
                    // sends 0.
                    int mUserIsLike = mShowListModel.isLike;
                    if (mUserIsLike == 0) {
                        //点赞
                        ((ShowDeletePresenter) presenter).rate(mRecordPos,1,mRecordSid,Session.getUserName());
                    } else {
                        //取消点赞
                        ((ShowDeletePresenter) presenter).rate(mRecordPos,0,mRecordSid,Session.getUserName());
                    }
                }
                break;
            case R.id.id_show_gift_bot_ll:
            case R.id.id_show_gift_ll:
                //打赏
                if (mShowListModel != null && !CountDownTimer.isFastClick(1000)) {
                    // Opens the reward screen for the post's owner, with the post id passed as a
                    // string.
                    RewardActivity.startReWardAty(aty, mShowListModel.custId, 1, "" + mRecordSid, "", "", -1);
                }
                break;
            case R.id.id_show_comment_bot_ll:
            case R.id.id_show_comment_ll:
                //评论
                if (!CountDownTimer.isFastClick(1000)) {
                    // Clearing the reply target makes the text later delivered as flag 4 post a
                    // top-level comment.
                    mRecordAuthId = "";
                    mRecordComment = null;
                    mShowListPresenter.showCommentDialog(getFragmentManager(), 0, mRootView, mRecordSid, Session.getUserName(), "", mShowListModel,null, null);
                }
                break;
            case R.id.btn_del:
                //删除悠秀
                mRecordComment = null;
                // A confirmation dialog comes first; the delete request is sent only from its
                // confirm button.
                delShowShine();
                break;
            case R.id.video_img:
                // Needs a non-null model; an empty videoUrl shows an error hint instead of opening
                // the full-screen player.
                if (!StringUtils.isEmpty(mShowListModel.videoUrl)){
                    Intent intent = new Intent(aty, FullScreenAty.class);
                    intent.putExtra("path", mShowListModel.videoUrl);
                    intent.putExtra("key_boolean", false);
                    showActivity(aty, intent);
                }else {
                    SVProgressHUD.showInfoWithStatus(aty,"播放路径错误");
                }
                break;
            case R.id.btn_share:
                // Sharing maps the post type to a share type and a fallback image: 0 gives 1, 1
                // gives 2 with the first picture, 2 gives 3 with the video poster, and 7 gives 4
                // after copying the title into content. Any other type keeps -1 for both.
                if (isLogin()) {

                    int picRes=-1;
                    String pic="";
                    int type=-1;

                        if (mShowListModel.type== 0) {

                          //内容 文章详情
                            type=1;
                            picRes=R.drawable.pic_opus_default_article;
                        } else if (mShowListModel.type==1) {

                          //内图片>>0拿第一张
                            if (mShowListModel.pics!=null && !mShowListModel.pics.isEmpty()) {
                                 pic = mShowListModel.pics.get(0).getUrl();
                            }
                            type=2;
                            picRes=R.drawable.pic_opus_default_article;
                        } else if (mShowListModel.type==2){

                           //内容 视频
                            pic= mShowListModel.videoPic;
                            type=3;
                            picRes=R.drawable.ic_default_video;
                        }else if (mShowListModel.type==7){
                            //链接,没有小图，大图，使用title
                            type=4;
                            picRes=R.drawable.ic_share_web;
                            mShowListModel.content=mShowListModel.title;
                        }

                    // Empty content is replaced by the nickname followed by 的悠·秀; this writes into
                    // the model, so later redraws see the new content.
                    if (TextUtils.isEmpty(mShowListModel.content)){
                        mShowListModel.content=mShowListModel.custNname+"的悠·秀";
                    }
                    ShareModel shareModel=new ShareModel(String.valueOf(mShowListModel.sid),mShowListModel.content,pic,picRes,type,122);
                    // A zero sid opens no share screen.
                    if(mShowListModel.sid!=0){
                        ShareSwitchActivity.start(this,shareModel);
                    }
                } // 登录校验
                break;
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, String message) {
        // This overload only stops the refresh spinner.
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull repeats the four initData requests; a bottom pull asks for the next page of
        // comments.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // 顶部刷新
            ((ShowDeletePresenter) presenter).getShowDetail(mRecordSid, Session.getUserId());
            ((ShowDeletePresenter) presenter).getLikeList(mRecordSid);
            ((ShowDeletePresenter) presenter).getShineGifts(mRecordSid);
            ((ShowDeletePresenter) presenter).getCommentList(mRecordSid, false);
        } else {
            // 底部加载更多
            ((ShowDeletePresenter) presenter).getCommentList(mRecordSid, true);
        }
    }

    public void delShowShine() {
        // Cancel only dismisses; confirm dismisses and then asks the presenter to delete the post.
        View view = LayoutInflater.from(aty).inflate(R.layout.dialog_del_shine, null);
        final Dialog dialog = DialogUtils.selfDialog(aty, view, true);
        dialog.show();
        view.findViewById(R.id.id_shine_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.id_shine_sure_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((ShowDeletePresenter) presenter).delShine(mRecordSid);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden only when the input method reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2001 with RESULT_OK and a RewardGiftModel under key_model becomes a local gift
        // entry built from the session and the gift, with the current millis as its time. It
        // reaches the list through handler message 2 on the main thread.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK && data != null) {
            // 打赏成功进行本地的处理
            final RewardGiftModel mGifrModel = (RewardGiftModel) data.getSerializableExtra("key_model");
            if (mGifrModel != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DetailRewardGiftModel model = new DetailRewardGiftModel();
                        model.custId = Session.getUserId();
                        model.headImg = Session.getUserPicUrl();
                        model.custNname = Session.getUserName();
                        model.nickName = Session.getUserName();
                        model.rewardPrice = mGifrModel.getPrice();
                        model.giftId = mGifrModel.getGiftid();
                        model.img = mGifrModel.getImg();
                        model.giftName = mGifrModel.getName();
                        model.time = System.currentTimeMillis() + "";
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = model;
                        handler.sendMessage(msg);
                    }
                }).start();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // Only the like grid is handled: the tapped RateModel's custId opens that user's profile,
        // with taps throttled by isFastClick(1000).
        switch (adapterView.getId()) {
            case R.id.id_user_zan_pic_gridv:
                if (!CountDownTimer.isFastClick(1000)) {
                    RateModel model = (RateModel) mZanAdapter.getItem(position);
                    Log.d("tagzan", "model " + model.toString());
                    FriendInfoAty.newFrindInfo(aty, model.custId);
                }
                break;
        }
    }
    /**
     * delComment and delColor are parallel arrays holding the popup's single item and its color.
     */
    private String[] delComment = {"删除评论"};
    private String[] delColor = {"#ff0000"};


    /**
     * Shows a copy dialog: tapping it copies the trimmed content to the clipboard, and both that
     * tap and any dismissal set mRela's background to white.
     */
    public void showCopyDialog(final RelativeLayout mRela, View v, final String content) {

        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(aty).inflate(R.layout.textview_copy, null);
        final Dialog mDialog = DialogUtils.selfDialog(aty, view, true);
        mDialog.show();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                mRela.setBackgroundResource(R.color.white);
                ClipboardManager cmb = (ClipboardManager) aty.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(content.trim()); // content为null 会崩溃
                    ToastUtil.showToast("复制成功");

            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Any dismissal, including the one after copying, restores the background.
                mRela.setBackgroundResource(R.color.white);


            }
        });
    }
}
