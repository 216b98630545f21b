/*
 * Shows a scrolling feed of posts with a profile header, per-post media, likes, gifts and
 * comments, and swaps in footer views for the empty and logged-out states. List data comes from
 * ShowListPresenter (loadData, getCacheData) into updateViewWithLoadMore, which fills mListDatas,
 * the list the CommonAdapter renders; changeEmptyView then picks the footer and re-renders.
 * ShowDeletePresenter carries out likes, comments and deletes, and its result codes arrive in
 * onLoadingStatus(int), while EventBus events from other screens arrive in eventUpdate and patch
 * mListDatas in place. Row clicks store the touched row in mRecordPosition, mRecordSid and
 * mRecordComment so later callbacks know which post to update. changeEmptyView relies on the
 * footers built in initView and the adapter built in setShowAdapter.
 */
package com.rz.rz_rrz.view.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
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
import com.rz.rz_rrz.utils.DensityUtils;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ImageAdaptationUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.AddContactsAty;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.view.activity.FullScreenAty;
import com.rz.rz_rrz.view.activity.ImagePagerActivity;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.PictureManagerAty;
import com.rz.rz_rrz.view.activity.PublishAty2;
import com.rz.rz_rrz.view.activity.RewardActivity;
import com.rz.rz_rrz.view.activity.ShareSwitchActivity;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.V3MyShowAty;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.EllipsizeTextView;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.MultiImageView;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.MyImageSpan;
import com.rz.rz_rrz.widget.PopupView;
import com.rz.rz_rrz.widget.Toasty;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.callback.IShowListOperateListener;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.observable.ObservableScrollViewCallbacks;
import com.rz.rz_rrz.widget.observable.ScrollState;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutV3;
import com.yryz.yunxinim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowFrg extends BaseCommonFragment implements SwipyRefreshLayoutV3.OnRefreshListener, BaseCommonFragment.IRefreshPageListener, View.OnClickListener {

    /**
     * State codes for changeEmptyView. NORMAL removes both footers, NO_DATA shows the logged-in
     * empty footer, and NO_LOGIN shows the login prompt footer.
     */
    public static final int NORMAL = 2;
    public static final int NO_DATA = 0;
    public static final int NO_LOGIN = 1;

    @BindView(R.id.id_show_root_ll)
    ViewGroup mLinearRoot;
    @BindView(R.id.id_had_data_ll)
    View mHadDataLL;
    @BindView(R.id.title_content)
    RelativeLayout mTitleContent;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayoutV3 mRefreshLayout;
    @BindView(R.id.id_comm_listview)
    ObservableListView mListView;

    /**
     * The backing list shared with mShowAdapter. Every change to it is followed by
     * notifyDataSetChanged. Several handlers replace its whole contents from the presenter's cache
     * instead of editing single rows.
     */
    private List<ShowListModel> mListDatas = new ArrayList<ShowListModel>();
    private CommonAdapter<ShowListModel> mShowAdapter;
    /**
     * Handles actions on single posts (rate, comment, delete, cache refresh), while the base
     * presenter field loads the list. It is attached to this fragment in initPresenter.
     */
    private ShowDeletePresenter mShowShinePresenter;
    private ShowListOperate mShowOperate;
    private PopupWindow popWindow;

    private TextViewUtils mTxtSpanUtils;

    private String[] delComment = new String[]{"删除评论"};
    /**
     * Item colors for the comment-delete PopupView set up in initView.
     */
    private String[] delColor = new String[]{"#ff0000"};
    private PopupView mPopupView;
    /**
     * The post whose share or delete button was tapped most recently.
     */
    private ShowListModel mShowListModel;
    /**
     * Row, post id and comment remembered from the last click. Delete, reward and refresh
     * callbacks arrive later without that context and use these fields to update the right entry
     * in mListDatas. mRecordComment is set to null when a whole post, not a comment, is being
     * deleted.
     */
    private int mRecordPosition;
    private int mRecordSid;
    private CommentModel mRecordComment;
    /**
     * Reassigned on every convert call, so it holds the share/delete divider of the row bound most
     * recently. It is only meaningful inside convert.
     */
    private View mLine;


    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflates the feed layout without a parent and passes it to the base loadView as the
        // child view.
        return super.loadView(inflater, inflater.inflate(R.layout.frag_show1, null, false));
    }

    @Override
    public void initPresenter() {
        // presenter is the base-class field. It is cast to ShowListPresenter wherever list data or
        // comment dialogs are needed, so it must stay that type.
        presenter = new ShowListPresenter();
        mShowShinePresenter = new ShowDeletePresenter();
        // Gives the post-action presenter this fragment as its view, so it can report results back
        // here.
        mShowShinePresenter.attachView(this);
        getResources().getDimension(R.dimen.px266);
    }

    @Override
    public boolean hasDataInPage() {
        // Always true, so in onLoadingStatus the 301 and 302 branches take the dialog and toast
        // paths rather than dataStatus.
        return true;
    }

    @Override
    public void initView() {
        // The popup's item click ignores which item was chosen and deletes mRecordComment from
        // mRecordSid. Those two fields must therefore be set before the popup is shown.
        mPopupView = new PopupView(frg);
        mPopupView.setItemColor(delColor);
        mPopupView.setOnItemPopupClick(new PopupView.OnItemPopupClick() {
            @Override
            public void OnItemClick(int position, String str) {
                mShowShinePresenter.deleteComment(mRecordComment, mRecordSid);
            }
        });
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        // BOTH lets the layout fire onRefresh for pulls at the top and at the bottom; onRefresh
        // maps the bottom pull to load-more.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        setOnRefreshDataListener(this);
        // Registered here and unregistered in onDetach. eventUpdate runs on the main thread
        // because of its ThreadMode.
        EventBus.getDefault().register(this);

        // The title bar is built in code and added into mTitleContent. Its color background is the
        // drawable whose alpha the list scroll listener in refreshUserInfoView changes, so the bar
        // fades in as the header scrolls away.
        newTitilbar = View.inflate(getActivity(), R.layout.titlebar_show, null);
        newTitilbar.setBackgroundDrawable(getResources().getDrawable(R.color.color_main));

        TextView tv = (TextView) newTitilbar.findViewById(R.id.titlebar_main_tv);
        View iv_titlebar_middle_icon = newTitilbar.findViewById(R.id.titlebar_middle_icon);
        iv_titlebar_middle_icon.setVisibility(View.GONE);
        View iv_left = newTitilbar.findViewById(R.id.titlebar_main_left_btn);
        iv_left.setVisibility(View.INVISIBLE);
        TextView iv_publish = (TextView) newTitilbar.findViewById(R.id.titlebar_login_icon_img);
        iv_publish.setText("发布");
        tv.setText("悠友圈");
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin comes from the base class; the publish menu opens only when it returns
                // true.
                if (isLogin()) {
                    showPop();
                }
            }
        });
        mTitleContent.addView(newTitilbar);

        // Two footers are built once and reused: mScrollV for the logged-in empty state, with an
        // add-friend button routed to this fragment's onClick, and mNoLoginll for the logged-out
        // prompt, whose button opens LoginAty. Both are added here, and changeEmptyView then keeps
        // only the one that fits the state.
        mScrollV = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.footer_show_no_data, null, false);
        mScrollV.findViewById(R.id.add_friend).setOnClickListener(this);
        mScrollV.setVisibility(View.VISIBLE);
        mNoLoginll = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.footer_show_no_login, null, false);
        mNoLoginll.findViewById(R.id.id_comm_btn).setVisibility(View.VISIBLE);
        mNoLoginll.findViewById(R.id.id_comm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(frg, LoginAty.class);
            }
        });

        mNoLoginll.setVisibility(View.VISIBLE);
        mNoLoginll.findViewById(R.id.id_comm_no_data_ll).setVisibility(View.VISIBLE);
        mNoLoginll.setPadding(0, 150, 0, 0);
        mListView.addFooterView(mScrollV);
        mListView.addFooterView(mNoLoginll);

        // Moves the header's cover image with the refresh circle. The top margin starts at -px220
        // and follows the offset, clamped to the range 0 to px220. For example, with px220 = 220
        // and offset 80 the margin becomes -140. An offset above px220, or a margin equal to the
        // current one, returns early and skips a needless requestLayout.
        mRefreshLayout.setCircleMoveListener(new SwipyRefreshLayoutV3.CircleMoveListener() {
            @Override
            public void circleMove(float offset) {
                Log.d("yeying", "circleMove " + offset);
                // header and iv_show_top exist only after refreshUserInfoView has added the
                // header; until then this callback does nothing.
                if (header != null && header.getParent() != null) {
                    if (offset < 0) {
                        offset = 0;
                    }
                    int result = (int) (-(int) getResources().getDimension(R.dimen.px220) + offset);
                    if (offset > getResources().getDimension(R.dimen.px220) || offset < 0 || result == ((RelativeLayout.LayoutParams) iv_show_top.getLayoutParams()).topMargin) {
                        return;
                    }
                    Log.d("yeying", "topMargina " + offset);
                    ((RelativeLayout.LayoutParams) iv_show_top.getLayoutParams()).setMargins(0, (int) (-(int) getResources().getDimension(R.dimen.px220) + offset), 0, 0);
                    Log.d("yeying", "setMargins " + (int) (-(int) getResources().getDimension(R.dimen.px220) + offset));
                    iv_show_top.requestLayout();
                }
            }

            @Override
            public void endRefresh(boolean isRefreshing) {

            }
        });
    }

    /**
     * Footer views built in initView and switched by changeEmptyView.
     */
    ViewGroup mScrollV, mNoLoginll;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each branch first removes both footers, so repeated calls never stack a footer twice, and
     * then adds the one for the state. NO_LOGIN and NO_DATA also clear mListDatas. Every branch
     * notifies the adapter, whose notifyDataSetChanged override already calls refreshUserInfoView,
     * and then calls refreshUserInfoView directly. Codes other than the three constants do
     * nothing.
     */
    private void changeEmptyView(int code) {
        Log.d("yeying", "changeEmptyView code " + code);
        if (code == NORMAL) {
            mListView.removeFooterView(mNoLoginll);
            mListView.removeFooterView(mScrollV);
            mShowAdapter.notifyDataSetChanged();
            refreshUserInfoView();
        } else if (code == NO_LOGIN) {
            mListView.removeFooterView(mNoLoginll);
            mListView.removeFooterView(mScrollV);
            mListView.addFooterView(mNoLoginll);
            mListDatas.clear();
            mShowAdapter.notifyDataSetChanged();
            refreshUserInfoView();
        } else if (code == NO_DATA) {
            mListView.removeFooterView(mNoLoginll);
            mListView.removeFooterView(mScrollV);
            mListView.addFooterView(mScrollV);
            mListDatas.clear();
            mShowAdapter.notifyDataSetChanged();
            refreshUserInfoView();
        }
    }

    /**
     * Dispatches on event.key, a string agreed with the senders. Each key patches the feed in
     * place or refills it from the presenter's cache rather than reloading from the server. The
     * exception is del_shine when only one post is left, which calls loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event) {
        // On login the cached list is shown first, and isUserLogin then picks the empty-view state
        // and starts a network load. On logout only isUserLogin runs; it shows the login footer
        // and clears the list.
        if (TextUtils.equals("login_in_success", event.key) || TextUtils.equals("login_out_success", event.key)) {
            if (TextUtils.equals("login_in_success", event.key)) { //登录成功后刷新
                if (Session.getUserIsLogin()) {
                    List<ShowListModel> mShowLists = ((ShowListPresenter) presenter).getCacheData();
                    updateViewWithLoadMore(mShowLists, false);
                }
            }
            isUserLogin(Session.getUserIsLogin());
        } else if (TextUtils.equals("publishLocalShow", event.key)) {  //本地发布后刷新界面

            changeEmptyView(NORMAL);
            mHadDataLL.setVisibility(View.VISIBLE);
            // The locally published post is inserted at the top before its upload finishes, and
            // the cache is rewritten with the new list. A later showPublishSucceed event replaces
            // this entry by matching publishUUID.
            ShowListModel mLocalShowModel = (ShowListModel) event.event;
            mListDatas.add(0, mLocalShowModel);
            mShowAdapter.notifyDataSetChanged();
            Log.d("huang", Protect.setName(mLocalShowModel.preContent, mLocalShowModel.title) + "-=-=-=-=-=-=");
            mShowShinePresenter.refreshShowCache(mListDatas);
        } else if (TextUtils.equals("showPublishSucceed", event.key)) {
            Log.e("fengan", "eventUpdate: ");
            //上传成功，刷新界面更新数据
            changeEmptyView(NORMAL);
            mHadDataLL.setVisibility(View.VISIBLE);
            // Jumps back to the top, where the published post sits.
            mListView.setSelection(0);
            ShowListModel mSuccessModel = (ShowListModel) event.event;
            Log.e("fengan", "eventUpdate: mListDatas.size()" + mListDatas.size());
            // With an empty list there is nothing to replace, so the uploaded post is not inserted
            // here.
            if (mListDatas == null || mListDatas.size() <= 0) {
                return;
            }
            for (int i = 0; i < mListDatas.size(); i++) {
                Log.d("uoload", "model.publishUUID " + mSuccessModel.publishUUID);
                Log.d("uoload", "model.mListDatas.get(i).publishUUID " + mListDatas.get(i).publishUUID);
                // The match is on publishUUID, and only the first matching row is replaced before
                // the loop stops.
                if (mSuccessModel.publishUUID.equals(mListDatas.get(i).publishUUID)) {
                    mListDatas.set(i, mSuccessModel);
                    mShowAdapter.notifyDataSetChanged();
                    mShowShinePresenter.refreshShowCache(mListDatas);
                    break;
                }
            }
        } else if (TextUtils.equals("del_shine", event.key)) {
            //心情删除发送通知
            ToastUtil.showToast("删除成功");
            // When the deleted post was the last one, the whole list is reloaded instead of a
            // single row being removed, so the reload decides the empty state.
            if (mListDatas.size() == 1) {
                ((ShowListPresenter) presenter).loadData(false);
                return;
            }
            // A position of -1 skips the local removal; otherwise the presenter drops the post at
            // that position and sid. The comment argument is null because the whole post goes.
            if (event.position != -1) {
                mShowShinePresenter.refreshShowFrag(event.position, null, event.sid);
            }
        } else if (TextUtils.equals("zan_success", event.key)) {
            // The updated post is taken from the presenter's cache, not from the event, so the
            // cache must already hold the change when this event is posted. add_comment below
            // works the same way.
            mListDatas.clear();
            List<ShowListModel> mShowZanComps = ((ShowListPresenter) presenter).getCacheData();
            mListDatas.addAll(mShowZanComps);
            mShowAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals("del_comment", event.key)) {
            if (event.position != -1) {
                // Comment deletions from elsewhere pass the removed CommentModel so the presenter
                // can remove just that comment from the post at event.position.
                mShowShinePresenter.refreshShowFrag(event.position, (CommentModel) event.event, event.sid);
            }
        } else if (TextUtils.equals("add_comment", event.key)) {
            mListDatas.clear();
            List<ShowListModel> mShowLists = ((ShowListPresenter) presenter).getCacheData();
            mListDatas.addAll(mShowLists);
            mShowAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals("change_note", event.key)) {  //备注修改成功，通知刷新备注名称
            // Applies a changed note name to every post by that customer id. Rows show it through
            // Protect.setName together with custNname.
            BaseInfo mBaseInfo = event.mBaseInfo;
            for (ShowListModel mData : mListDatas) {
                if (TextUtils.equals(mData.custId, mBaseInfo.getCustId())) {
                    mData.setNameNotes(mBaseInfo.getNameNotes());
                }
            }
            mShowAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals("rewardGift", event.key)) {  //悠秀打赏礼物，通知刷新
            // Builds a gift entry for the current user and prepends it to the gifts of the post at
            // mRecordPosition. The gift-button click in convert stores that position before
            // opening RewardActivity. The size check keeps a stale position past the end of the
            // list from throwing. The adapter is notified even when no row changed.
            RewardGiftModel mGifrModel = (RewardGiftModel) event.event;
            Log.d("huangqiang", "1111111111111111");
            if (mGifrModel != null) {
                Log.d("huangqiang", "222222222222");
                DetailRewardGiftModel rewardGiftModel = new DetailRewardGiftModel();
                rewardGiftModel.setCustId(Session.getUserId());
                rewardGiftModel.setCustImg(Session.getUserPicUrl());
                rewardGiftModel.setCustNname(Session.getUserName());
                rewardGiftModel.setNickName(Session.getUserName());
                rewardGiftModel.setRewardPrice(mGifrModel.getPrice());
                rewardGiftModel.setGiftId(mGifrModel.getGiftid());
                rewardGiftModel.setGiftName(mGifrModel.getName());
                rewardGiftModel.setImage(mGifrModel.getImg());
                if (mListDatas != null && !mListDatas.isEmpty()) {
                    Log.d("huangqiang", "3333333333");
                    if (mListDatas.size() > mRecordPosition) {
                        Log.d("huangqiang", "444444444");
                        ShowListModel showModel = mListDatas.get(mRecordPosition);
                        List<DetailRewardGiftModel> rewards = showModel.getGifts();
                        rewards.add(0, rewardGiftModel);
                        showModel.setGifts(rewards);
                        mShowShinePresenter.refreshShowCache(mListDatas);
                    }
                }
                mShowAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs with the EventBus register in initView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter is created first because updateViewWithLoadMore and changeEmptyView both notify
     * it. When logged in, cached posts are shown immediately, and isUserLogin then starts the
     * network load.
     */
    @Override
    public void initData() {
        setShowAdapter();
        if (Session.getUserIsLogin()) {
            List<ShowListModel> mShowLists = ((ShowListPresenter) presenter).getCacheData();
            updateViewWithLoadMore(mShowLists, false);
        }
        isUserLogin(Session.getUserIsLogin());
    }

    /**
     * Built by refreshUserInfoView on its first call; header stays null until then, which the
     * refresh circle listener checks.
     */
    View header;
    View newTitilbar;
    private ImageView iv_show_top;

    /**
     * Adds the profile header to the list once, detected by getHeaderViewsCount being 0. On every
     * call it fills the name and avatar from Session. It runs from the adapter's
     * notifyDataSetChanged, so it is called on every data change and does little work after the
     * first call.
     */
    public void refreshUserInfoView() {

        Log.d("yeying", "refreshUserInfoView");
        if (mListView.getHeaderViewsCount() == 0) {
            Log.d("yeying", "addview refreshUserInfoView");
            header = View.inflate(getActivity(), R.layout.header_show_frag, null);
            header.findViewById(R.id.iv_top_user_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin()) {
                        V3MyShowAty.startPersonShowAty(frg, Session.getUserId(), Session.getUserName(), Session.getUserPicUrl());
                    }
                }
            });
            iv_show_top = (ImageView) header.findViewById(R.id.iv_show_top);
            // The cover height keeps a 525:750 ratio to the display width; for example, a 1080 px
            // wide screen gives 1080 * 525 / 750 = 756 px. The negative top margin of px220 hides
            // the top part of the cover until a pull moves it down (see the circle listener in
            // initView).
            iv_show_top.getLayoutParams().height = ScreenUtil.getDisplayWidth() * 525 / 750;
            ((RelativeLayout.LayoutParams) iv_show_top.getLayoutParams()).setMargins(0, -(int) getResources().getDimension(R.dimen.px220), 0, 0);
            iv_show_top.requestLayout();
            mListView.addHeaderView(header);
            // headHight is the scroll distance over which the title bar fades in: the cover height
            // plus 20 dp.
            headHight = iv_show_top.getLayoutParams().height + DensityUtils.dip2px(frg, 20);
            mListView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                @Override
                public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                    // Alpha grows linearly with scroll distance. For example, with headHight 800
                    // and scrollY 200 the alpha is 255 * 0.25 = 63; past headHight it stays at
                    // 255. mutate keeps this alpha change from reaching other views that share the
                    // same drawable.
                    if (scrollY <= 0) {
                        newTitilbar.getBackground().mutate().setAlpha(0);
                    } else if (scrollY > 0 && scrollY <= headHight) {
                        float mTitleAlpha = (float) (scrollY) / (float) headHight;
                        newTitilbar.getBackground().mutate().setAlpha((int) (255f * mTitleAlpha));
                    } else {
                        newTitilbar.getBackground().mutate().setAlpha(255);
                    }
                }

                @Override
                public void onDownMotionEvent() {

                }

                @Override
                public void onUpOrCancelMotionEvent(ScrollState scrollState) {

                }
            });
        }

        if (header != null) {
            Log.d("yeying", "setdatas refreshUserInfoView");
            if (Session.getUserIsLogin()) {
                TextView tv_name = ((TextView) header.findViewById(R.id.id_tv_name));
                tv_name.setText(Session.getUserName());
                ImageView iv_header = ((ImageView) header.findViewById(R.id.iv_top_user_image));
                // When Protect.checkLoadImageStatus returns false the avatar load is skipped, and
                // the view keeps whatever image it already had.
                if (Protect.checkLoadImageStatus(frg)) {
                    Glide.with(this)
                            .load(Session.getUserPicUrl())
                            .transform(new GlideCircleImage(frg))
                            .placeholder(R.drawable.ic_default_head)
                            .error(R.drawable.ic_default_head)
                            .into(iv_header);
                }
            } else {
                ((TextView) header.findViewById(R.id.id_tv_name)).setText("未登录");
                ImageView iv_header = ((ImageView) header.findViewById(R.id.iv_top_user_image));
                iv_header.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_head));
            }
        }

    }

    private int headHight;

    /**
     * Builds a two-line EllipsizeTextView whose overflow marker is three bold gray middle dots. It
     * is used for the liker-name line in convert.
     */
    private EllipsizeTextView getEllipsizeTextView(View.OnClickListener onClickListener) {
        SpannableString moreText = new SpannableString("\u00b7 \u00b7 \u00b7");
        moreText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999))
                , 0
                , moreText.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moreText.setSpan(new StyleSpan(Typeface.BOLD)
                , 0
                , moreText.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        EllipsizeTextView ellipsizeTextView = new EllipsizeTextView(frg);
        ellipsizeTextView.setMaxLines(2);
        ellipsizeTextView.setEllipsizeText(moreText, 0);
        return ellipsizeTextView;
    }

    /**
     * Picks NORMAL or NO_LOGIN before any data arrives, then starts a network load when the
     * session is logged in. The load condition reads Session again rather than the parameter, so
     * the argument only decides the empty view.
     */
    private void isUserLogin(boolean isLogin) {
        if (isLogin) {
            changeEmptyView(NORMAL);
        } else {
            changeEmptyView(NO_LOGIN);
        }
        if (Session.getUserIsLogin()) getShowData();
    }


    /**
     * false asks for a fresh first page rather than the next one, matching onRefresh's TOP case.
     */
    public void getShowData() {
        ((ShowListPresenter) presenter).loadData(false);
    }

    /**
     * Receives cached lists from initData and the login event as well as loaded results. A
     * non-empty list replaces mListDatas, or is appended when isLoadMore is true; an empty, null
     * or non-list value leaves the existing rows alone. The empty view is then chosen from the
     * login state and the resulting size: a logged-in user with an empty first page and no earlier
     * rows gets NO_DATA.
     */
    @Override
    public <T> void updateViewWithLoadMore(T t, boolean isLoadMore) {
        mRefreshLayout.setRefreshing(false);
        // The unchecked cast assumes that any List passed here holds ShowListModel items.
        if (t != null && t instanceof List) {
            List<ShowListModel> showLists = (List<ShowListModel>) t;

            for (int i = 0; i < showLists.size(); i++) {
                Log.i(TAG, "updateViewWithLoadMore: " + showLists.get(i));
            }
            if (showLists != null && !showLists.isEmpty()) {
                if (!isLoadMore) mListDatas.clear();
                mListDatas.addAll((List<ShowListModel>) t);
            }
        }
        if (Session.getUserIsLogin()) {
            if (mListDatas != null && mListDatas.size() > 0) {
                changeEmptyView(NORMAL);
            } else {
                changeEmptyView(NO_DATA);
            }
        } else {
            changeEmptyView(NO_LOGIN);
        }
    }

    /**
     * Returns early when frg is null. Every handled code stops the refresh spinner. Because
     * hasDataInPage is always true, 301 shows a reminder dialog and 302 shows an error toast. 303
     * and 304 both call dataSuccess; 304 on a first page clears the list and shows the no-data
     * footer, while 304 on load-more only shows a toast. Other codes are ignored.
     */
    @Override
    public void onLoadingStatus(int status, boolean isLoadMore) {
        if (frg == null) {
            return;
        }
        switch (status) {
            case 301:
                if (mRefreshLayout != null) {
                    this.mRefreshLayout.setRefreshing(false);
                }
                if (hasDataInPage()) {
                    showRemindDialog(0, 0);
                } else {
                    dataStatus(1);
                }
                break;
            case 302:
                if (mRefreshLayout != null) {
                    this.mRefreshLayout.setRefreshing(false);
                }
                if (hasDataInPage()) {
                    Toasty.error(frg, "数据加载失败").show();
                } else {
                    dataStatus(2);
                }
                break;
            case 303:
                if (mRefreshLayout != null) {
                    this.mRefreshLayout.setRefreshing(false);
                }
                dataSuccess();
                break;
            case 304:
                if (mRefreshLayout != null) {
                    this.mRefreshLayout.setRefreshing(false);
                }
                dataSuccess();
                if (!isLoadMore) {  //刷新数据--数据为空
                    mListDatas.clear();
                    changeEmptyView(NO_DATA);
                    mScrollV.setVisibility(View.VISIBLE);
                } else {   //加载更多数据为空
                    ToastUtil.showToast(getString(R.string.no_more_data));
                }
                break;
        }
    }

    /**
     * A pull from the top reloads the first page; a pull from the bottom, the other direction
     * allowed by setDirection(BOTH), loads the next page. Logged-out users only get the spinner
     * stopped.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (Session.getUserIsLogin()) {
            ((ShowListPresenter) presenter).loadData(direction != SwipyRefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Wraps a name in a SpannableString tinted color_main over its full length. An empty name
     * yields an empty span range.
     */
    private SpannableString setOnSpanClick(String username, ZanClickListener zanListener) {
        SpannableString spanableInfo = new SpannableString(username);
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main)), 0, username.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Base-class refresh hook. It re-evaluates the login state, which also reloads from the server
     * when logged in.
     */
    @Override
    public void refreshPage() {
        isUserLogin(Session.getUserIsLogin());
    }

    /**
     * Builds the adapter over mListDatas. The adapter binds each row in convert, and its
     * notifyDataSetChanged also refreshes the header. mShowOperate is created here and registered
     * on the adapter; it is also handed to the comment dialog.
     */
    private void setShowAdapter() {
        mShowAdapter = new CommonAdapter<ShowListModel>(frg, mListDatas, R.layout.adp_show1) {

            @Override
            public void notifyDataSetChanged() {
                // Every path that notifies the adapter therefore also updates the header name and
                // avatar.
                super.notifyDataSetChanged();
                refreshUserInfoView();
            }

            // Binds one post row. Views are recycled, so each section (pictures, video, web card,
            // delete button, like icon) is first reset to hidden or default, and the item's data
            // then turns parts back on. A section that skipped its reset would show content from
            // another post.
            @Override
            public void convert(final ViewHolder helper, final ShowListModel item) {
                long time = System.currentTimeMillis();
                Log.d("yeying", "getview " + helper.getPosition() + " time " + time);
                // Tapping the row opens the detail screen with the item, its sid and the row
                // position.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDetailActivity.startShowDetailAty(frg, item, item.sid, helper.getPosition());
                    }
                });

                helper.getViewById(R.id.id_comein_personal_ll).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // isFastClick(1000) drops taps that come within a second of the previous
                        // one. The row position is recorded before the friend profile opens.
                        if (CountDownTimer.isFastClick(1000))
                            return;
                        mRecordPosition = helper.getPosition();
                        FriendInfoAty.newFrindInfo(getActivity(), item.custId);
                    }
                });
                helper.setClrcleImageByUrl(R.id.img_avatar, item.custImg, R.drawable.v3_icon_default_header, frg);
                helper.setText(R.id.tv_nick, Protect.setName(item.custNname, item.nameNotes));
                helper.setText(R.id.tv_time, StringUtils.formatDisplayTime(item.timeStamp, "yyyy-MM-dd HH:mm:ss"));
                final RelativeLayout mLinearCon = (RelativeLayout) helper.getViewById(R.id.id_content_line);
                TextView centerTxt = (TextView) helper.getViewById(R.id.id_center_txt);
                TextView mTxtCom = (TextView) helper.getViewById(R.id.tv_content);
                final LinearLayout mLinearPic = (LinearLayout) helper.getViewById(R.id.id_show_view_ll);
                mLinearPic.setVisibility(View.GONE);
                final LinearLayout mLinearWeb = (LinearLayout) helper.getViewById(R.id.id_shine_share_line);
                mLinearWeb.setVisibility(View.GONE);
                ImageView mImageWeb = (ImageView) helper.getViewById(R.id.id_shine_share_img);
                final MultiImageView mShowPic = (MultiImageView) helper.getViewById(R.id.multiImagView);
                mShowPic.setVisibility(View.GONE);
                final RelativeLayout mVideoLL = (RelativeLayout) helper.getViewById(R.id.video_img);
                mVideoLL.setVisibility(View.GONE);
                int type = item.type;
                Log.d("yeying", "getview---1 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                // Type 1 shows the picture grid. A single picture is scaled through the
                // getZoomByWH overload called with 6, while several pictures are each scaled to
                // px320 square. The unscaled URLs go into originList, so the pager opens the full
                // images at the tapped index.
                if (type == 1) {
                    //显示多图
                    final List<PicPublishModel> mPics = item.pics;
                    if (mPics != null && !mPics.isEmpty()) {
                        mLinearPic.setVisibility(View.VISIBLE);
                        mShowPic.setVisibility(View.VISIBLE);
                        List<String> imageList = new ArrayList<String>();
                        final List<String> originList = new ArrayList<String>();
                        for (PicPublishModel picModel : mPics) {
                            originList.add(picModel.getUrl());
                            if (mPics.size() == 1) {
                                String url = ImageAdaptationUtils.getZoomByWH(App.getContext(),
                                        picModel.getUrl(), 6);
                                imageList.add(url);
                            } else {
                                String url = ImageAdaptationUtils.getZoomByWH(App.getContext(),
                                        picModel.getUrl(), R.dimen.px320, R.dimen.px320);
                                imageList.add(url);
                            }

                        }

                        mShowPic.setList(imageList);
                        mShowPic.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The pager reads the tapped thumbnail's measured size and the
                                // location flag from static fields, so they are set just before it
                                // starts.
                                ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(),
                                        view.getMeasuredHeight());
                                ImagePagerActivity.isLocation = false;
                                ImagePagerActivity.startImagePagerActivity(mContext, originList, position);
                            }
                        });
                    }
                } else if (type == 2) {
                    //显示视频
                    if (!StringUtils.isEmpty(item.videoPic) || !StringUtils.isEmpty(item.videoUrl)) {
                        // Type 2 shows a video cover when either the cover or the video URL is
                        // present. The play badge stays hidden until Glide delivers the cover in
                        // onResourceReady, so a placeholder or error image is shown without a
                        // badge.
                        mLinearPic.setVisibility(View.VISIBLE);
                        mVideoLL.setVisibility(View.VISIBLE);
                        final ImageView mContentImg = (ImageView) helper.getViewById(R.id.video_thumb);
                        mContentImg.getLayoutParams().height = (int) getResources().getDimension(R.dimen.px576);
                        final ImageView mTypeImg = (ImageView) helper.getViewById(R.id.id_video_type_img);
                        mTypeImg.setVisibility(View.GONE);
                        if (Protect.checkLoadImageStatus(frg)) {

                            String url = ImageAdaptationUtils.getZoomByWH(App.getContext(), item.videoPic,
                                    R.dimen.px994, R.dimen.px558);
                            Glide.with(frg)
                                    .load(url)
                                    .fitCenter()
                                    .placeholder(R.drawable.ic_video_pic)
                                    .error(R.drawable.ic_video_pic)
                                    .crossFade()
                                    .into(new GlideDrawableImageViewTarget(mContentImg) {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                                            super.onResourceReady(drawable, anim);
                                            mTypeImg.setVisibility(View.VISIBLE);
                                        }
                                    });
                        }
                        mVideoLL.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A cover can exist without a playable URL, so the tap checks
                                // videoUrl again before opening FullScreenAty.
                                if (StringUtils.isEmpty(item.videoUrl)) {
                                    SVProgressHUD.showInfoWithStatus(frg, "播放路径错误");
                                    return;
                                }
                                Intent intent = new Intent(frg, FullScreenAty.class);
                                intent.putExtra("path", item.videoUrl);
                                intent.putExtra("key_boolean", false);
                                showActivity(frg, intent);
                            }
                        });

                    }
                } else if (type == 4) {
                    // Type 4 is a link card: the title comes from Protect.setName(preContent,
                    // title), and the cover comes from videoPic when present, otherwise the
                    // default web icon.
                    mLinearWeb.setVisibility(View.VISIBLE);
                    helper.setText(R.id.id_shine_title_txt, Protect.setName(item.preContent, item.title));
                    if (!TextUtils.isEmpty(item.videoPic) && Protect.checkLoadImageStatus(frg)) {
                        Glide.with(frg)
                                .load(item.videoPic)
                                .placeholder(R.drawable.ic_share_web)
                                .error(R.drawable.ic_share_web)
                                .crossFade()
                                .into(mImageWeb);
                    } else {
                        mImageWeb.setImageResource(R.drawable.ic_share_web);
                    }
                    mLinearWeb.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(item.link)) {
                                SVProgressHUD.showInfoWithStatus(frg, "链接错误");
                            } else if (item.link.contains("&transferId=")) {
                                // Links that contain &transferId= open the native transfer screen
                                // with the first run of digits after the last transferId=. For
                                // example, a link ending in &transferId=42&x=1 splits into a last
                                // part of 42&x=1, where \d+ finds 42. If no digits are found, the
                                // link opens in the web container.
                                String[] array = item.link.split("transferId=");
                                Pattern p = Pattern.compile("\\d+");
                                Matcher m = p.matcher(array[array.length - 1]);
                                if (m.find()) {
                                    V3TransferDetailAty.startAty(frg, Integer.parseInt(m.group(0)));
                                } else {
                                    WebContainerAty.startAty(frg, item.link);
                                }
                            } else {
                                WebContainerAty.startAty(frg, item.link);
                            }
                        }
                    });
                } else if (type == 7) {
                    // Type 7 is also a link card, but it always uses the default web icon and
                    // opens the titled H5 screen with the item's title.
                    mLinearWeb.setVisibility(View.VISIBLE);
                    helper.setText(R.id.id_shine_title_txt, Protect.setName(item.preContent, item.title));
                    mImageWeb.setImageResource(R.drawable.ic_share_web);
                    mLinearWeb.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty(item.link)) {
                                SVProgressHUD.showInfoWithStatus(frg, "链接错误");
                            } else {
                                CommH5WithTitleAty.startCommonH5(frg, item.link, item.title);
                            }
                        }
                    });
                }

                Log.d("yeying", "getview---2 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                View mTxtDelShow = helper.getViewById(R.id.btn_del);
                View mTxtShareShow = helper.getViewById(R.id.btn_share);
                mLine = helper.getViewById(R.id.share_dele_line);
                mTxtShareShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShowListModel = item;
                        // Sharing requires both the app login and a LOGINED status from the NIM
                        // client; otherwise only a toast is shown. Posts with sid 0 are not
                        // shared.
                        if (isLogin() && NIMClient.getStatus() == StatusCode.LOGINED) {
                            if (mShowListModel.sid != 0) {
                                String pic = "";
                                int format = -1;
                                int picRes = -1;
                                // Each post type maps to a share format and a fallback image: type
                                // 0 gives format 1, type 1 gives format 2 with the first picture,
                                // type 2 gives format 3 with the video cover, and type 7 gives
                                // format 4 with the title as text. Other types keep format -1 and
                                // picRes -1.
                                int modle = 122;
                                String content = mShowListModel.content;
                                if (mShowListModel.type == 0) {
                                    format = 1;
                                    picRes = R.drawable.pic_opus_default_article;
                                } else if (mShowListModel.type == 1) {
                                    if (mShowListModel.pics != null && !mShowListModel.pics.isEmpty())
                                        pic = mShowListModel.pics.get(0).getUrl();
                                    format = 2;
                                    picRes = R.drawable.pic_opus_default_article;
                                } else if (mShowListModel.type == 2) {
                                    pic = mShowListModel.videoPic;
                                    format = 3;
                                    picRes = R.drawable.ic_default_video;
                                } else if (mShowListModel.type == 7) {
                                    format = 4;
                                    picRes = R.drawable.ic_share_web;
                                    // For type 7 the shared text is the title; the item's own
                                    // content stays as it is.
                                    content = mShowListModel.title;
                                }
                                // When the chosen text is empty, the poster's nickname plus a
                                // fixed suffix is shared instead.
                                if (TextUtils.isEmpty(content)) {
                                    content = mShowListModel.custNname + "的悠·秀";
                                }
                                ShareModel shareModel = new ShareModel(
                                        String.valueOf(mShowListModel.sid)
                                        , content
                                        , pic
                                        , picRes
                                        , format, modle);
                                if (mShowListModel.sid != 0) {
                                    ShareSwitchActivity.start(getActivity(), shareModel);
                                }
                            }
                        } else {
                            ToastUtil.showToast("悠然聊天服务未连接成功，正在继续尝试连接中，聊天功能暂时受限，请稍后再试。");
                        }

                    }
                });
                Log.d("yeying", "getview---3 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                // The delete button is hidden first and shown again only on the current user's own
                // posts. Its click records the row, the sid and a null comment before the confirm
                // dialog opens.
                mTxtDelShow.setVisibility(View.GONE);
                if (TextUtils.equals(Session.getUserId(), item.custId)) {
                    mTxtDelShow.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                    mTxtDelShow.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mShowListModel = item;
                            mRecordPosition = helper.getPosition();
                            mRecordSid = item.sid;
                            mRecordComment = null;
                            delShowShine();
                        }
                    });
                } else {
                    mTxtDelShow.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                }


                final LinearLayout mLinearZan = (LinearLayout) helper.getViewById(R.id.rate_ll);
                final ImageView mImgZan = (ImageView) helper.getViewById(R.id.btn_zan);
                ImageView zanUserImg = (ImageView) helper.getViewById(R.id.id_useris_zan_img);
                final TextView mTxtZan = (TextView) helper.getViewById(R.id.id_show_zan_txt);
                final LinearLayout mFlowLayout = (LinearLayout) helper.getViewById(R.id.id_user_zan_name_ll);
                final TextView mTxtShineName = (TextView) helper.getViewById(R.id.id_zan_name_txt);
                // The like icon is reset to off for recycled rows. It switches to on only when
                // isLike is 1 and the like list is not empty.
                mImgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_off_v3_9));
                int mUserIsLike = item.isLike;
                int mUserCount = item.getLikeCount();
                // A count of 0 shows a single space instead of the number.
                mTxtZan.setText(mUserCount == 0 ? " " : "" + mUserCount);
                List<RateModel> mlikes = item.getLikes();
                Log.d("yeying", "getview---4 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                // All likers are joined into one ellipsized text view. On the current user's own
                // post each name goes through Protect.setName with nameNotes and font padding is
                // removed; on other posts only custNname is used. For example, likers A, B and C
                // produce "A,B,C", and the view cuts to two lines with the dotted marker.
                if (mlikes.isEmpty()) {
                    mLinearZan.setVisibility(View.GONE);
                } else {
                    mLinearZan.setVisibility(View.VISIBLE);
                    if (mUserIsLike == 1) {
                        mImgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_on_v3));
                    }
                    if (TextUtils.equals(Session.getUserId(), item.custId)) {
                        mFlowLayout.setVisibility(View.VISIBLE);
                        mTxtShineName.setVisibility(View.GONE);
                        mFlowLayout.removeAllViews();
                        TextView mTxtName = getEllipsizeTextView(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ShowDetailActivity.startShowDetailAty(frg, item, item.sid, helper.getPosition());
                            }
                        });
                        mTxtName.setIncludeFontPadding(false);
                        mTxtName.setTextColor(getResources().getColor(R.color.color_main));
                        mTxtName.setTextSize(0, getResources().getDimension(R.dimen.px46));
                        for (int i = 0; i < mlikes.size(); i++) {
                            RateModel mRateModel = mlikes.get(i);
                            mTxtName.append(setOnSpanClick(Protect
                                    .setName(mRateModel.custNname, mRateModel.nameNotes),
                                    new ZanClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            super.onClick(v);

                                        }

                                    }));
                            // A comma separates each name from the next; none follows the last.
                            if (i != mlikes.size() - 1) {
                                mTxtName.append(",");
                            }
                        }
                        mFlowLayout.addView(mTxtName);
                    } else {
                        mFlowLayout.setVisibility(View.VISIBLE);
                        mFlowLayout.removeAllViews();
                        TextView mTxtName = getEllipsizeTextView(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ShowDetailActivity.startShowDetailAty(frg, item, item.sid, helper.getPosition());
                            }
                        });
                        mTxtName.setTextColor(getResources().getColor(R.color.color_main));
                        mTxtName.setTextSize(0, getResources().getDimension(R.dimen.px46));
                        for (int i = 0; i < mlikes.size(); i++) {
                            RateModel mRateModel = mlikes.get(i);
                            mTxtName.append(setOnSpanClick(mRateModel.custNname, new ZanClickListener() {
                                @Override
                                public void onClick(View v) {
                                    super.onClick(v);
                                }
                            }));
                            if (i != mlikes.size() - 1) {
                                mTxtName.append(",");
                            }
                        }
                        mFlowLayout.addView(mTxtName);
                    }

                }
                Log.d("yeying", "getview---5 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                // The row position is passed as the first argument. In ShowListOperate.OnRate that
                // argument is forwarded to the presenter's rate call as rateType.
                helper.getViewById(R.id.id_click_zan_ll).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isLogin() || CountDownTimer.isFastClick(1000))
                            return;
                        mShowListOperateListener.OnRate(helper.getPosition(), item, mImgZan, null, mLinearZan, true, helper.favortListAdapter);

                    }
                });
                final LinearLayout mLinearGift = (LinearLayout) helper.getViewById(R.id.gift_ll);
                final MyGridView myListView = (MyGridView) helper.getViewById(R.id.id_user_gift_listv);
                List<DetailRewardGiftModel> mGifts = item.getGifts();
                if (mGifts.isEmpty()) {
                    mLinearGift.setVisibility(View.GONE);
                } else {
                    mLinearGift.setVisibility(View.VISIBLE);
                    // The gift grid consumes every touch, so it never handles item taps itself. A
                    // release inside its on-screen bounds is turned into a click on the whole row,
                    // which opens the detail screen.
                    myListView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP:
                                    if (isInChangeImageZone(v, (int) event.getRawX(), (int) event.getRawY())) {
                                        helper.getConvertView().performClick();
                                    }
                                    break;
                            }
                            return true;
                        }
                    });
                    int mGiftCount = mGifts.size();
                    // At most five gifts are shown. With more, a more-marker becomes visible and
                    // the list is cut to the first five with subList, which is a view over the
                    // item's list rather than a copy.
                    if (mGiftCount > 5) {
                        helper.getViewById(R.id.id_tv_gift_hadmore).setVisibility(View.VISIBLE);
                        if (mGifts.size() > 5) {
                            mGifts = mGifts.subList(0, 5);
                        }

                    } else {
                        helper.getViewById(R.id.id_tv_gift_hadmore).setVisibility(View.INVISIBLE);
                    }
                    // The inner adapter's convert parameters shadow the outer helper and item.
                    // Gifts flagged isMoreGift show the more image instead of a name and picture.
                    CommonAdapter<DetailRewardGiftModel> mRewardAdp = new CommonAdapter<DetailRewardGiftModel>(mContext, mGifts, R.layout.adapter_shine_gift) {

                        @Override
                        public void convert(ViewHolder helper, DetailRewardGiftModel item) {
                            Log.d("yeying", "mZanAdp item.getImage()" + item.getImage());
                            Log.d("yeying", "mZanAdp tem.getCustNname()" + item.getCustNname());
                            if (item.isMoreGift()) {
                                helper.getViewById(R.id.id_had_more_img).setVisibility(View.VISIBLE);
                                helper.getViewById(R.id.id_normal_data_ll).setVisibility(View.GONE);
                            } else {
                                helper.getViewById(R.id.id_had_more_img).setVisibility(View.GONE);
                                helper.getViewById(R.id.id_normal_data_ll).setVisibility(View.VISIBLE);
                                helper.setText(R.id.id_shine_gift_content_txt, Protect.setName(item.nickName, item.remark));
                                helper.setClrcleImageByUrl(R.id.id_gift_pic_img, item.img, R.drawable.v3_gift_qiqiu, getActivity());
                            }
                        }

                    };
                    myListView.setAdapter(mRewardAdp);
                }
                Log.d("yeying", "getview---6 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                // Records the row for the later rewardGift event and opens RewardActivity for this
                // post's author and sid.
                helper.getViewById(R.id.id_show_gift_ll).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isLogin() || CountDownTimer.isFastClick(1000))
                            return;
                        mRecordPosition = helper.getPosition();
                        RewardActivity.startReWardAty(frg, item.custId, 1, item.sid + "", "", "", -1);
                    }
                });
                // The comment dialog gets the row position, the post and mShowOperate as its
                // operate listener; it is skipped for logged-out users and fast repeat taps.
                helper.getViewById(R.id.id_show_comment_ll).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!isLogin() || CountDownTimer.isFastClick(1000))
                            return;
                        ((ShowListPresenter) presenter).showCommentDialog(getActivity().getFragmentManager(),
                                helper.getPosition(), mHadDataLL, item.sid, Session.getUserName(), "", item, null,
                                mShowOperate);
                    }
                });
                final LinearLayout mLinearComment = (LinearLayout) helper.getViewById(R.id.comment_ll);
                final LinearLayout mCommentLL = (LinearLayout) helper.getViewById(R.id.line_comment);
                TextView tv_comment = (TextView) helper.getViewById(R.id.tv_comment_count);
                List<CommentModel> comments = new ArrayList<>(item.getComments());
                // The count label uses the untrimmed number of comments, so it can exceed the
                // number of comment views shown below.
                tv_comment.setText(comments.size() == 0 ? " " : "" + comments.size());
                if (comments.isEmpty()) {
                    mLinearComment.setVisibility(View.GONE);
                } else {
                    mLinearComment.setVisibility(View.VISIBLE);
                    // 根据评论动态生成评论View
                    mCommentLL.removeAllViews();
                    int mCountComment = comments.size();
                    // Comment limits are 30 for the author's own show and 5 otherwise. This trims
                    // a copy of the item's comment list and appends a "more" placeholder, so the
                    // item keeps all its comments for a later rebind.
                    if (TextUtils.equals(Session.getUserId(), item.custId)) {
                        if (mCountComment > 30) {
                            // For example, 8 comments on someone else's post: index 5 is removed
                            // three times until five remain, and the placeholder then makes six
                            // entries.
                            while (comments.size() > 30) {
                                comments.remove(30);
                            }
                            CommentModel model = new CommentModel();
                            model.setMoreComment(true);
                            comments.add(model);
                        }
                    } else {
                        if (mCountComment > 5) {
                            while (comments.size() > 5) {
                                comments.remove(5);
                            }
                            CommentModel model = new CommentModel();
                            model.setMoreComment(true);
                            comments.add(model);
                        }
                    }


                    for (int i = 0; i < comments.size(); i++) {
                        final CommentModel model = comments.get(i);
                        // The placeholder renders as the look-more view and has no content of its
                        // own.
                        if (model.isMoreComment()) {
                            View mMore = LayoutInflater.from(mContext).inflate(R.layout.look_more_comment, null);
                            mMore.setPadding(0, 20, 0, 0);
                            mCommentLL.addView(mMore);
                            continue;
                        }

                        View mCommentView = LayoutInflater.from(mContext).inflate(R.layout.v3_item_show_list_comment, null);
                        ImageView mUserHeadImg = (ImageView) mCommentView.findViewById(R.id.id_shine_user_head_img);
                        mUserHeadImg.setVisibility(View.VISIBLE);
                        TextView mTxtUserName = (TextView) mCommentView.findViewById(R.id.id_show_detail_comment_name);
                        mTxtUserName.setText(Protect.setName(model.custNname, model.nameNotes));
                        TextView mTxtContent = (TextView) mCommentView.findViewById(R.id.id_show_detail_comment_content);
                        // A comment without authorId shows the commenter's avatar and its plain
                        // text. With authorId it is a reply: the avatar comes from authorHeadImg,
                        // and the text is the two-character reply prefix, then the name, a colon
                        // and the content.
                        if (TextUtils.isEmpty(model.authorId)) {
                            if (Protect.checkLoadImageStatus(mContext)) {
                                Glide.with(mContext)
                                        .load(model.custImg)
                                        .transform(new GlideCircleImage(mContext))
                                        .placeholder(R.drawable.ic_default_head)
                                        .error(R.drawable.ic_default_head)
                                        .into(mUserHeadImg);
                            }
                            mTxtContent.setText(model.content);
                        } else {

                            if (Protect.checkLoadImageStatus(mContext)) {
                                Glide.with(mContext)
                                        .load(model.authorHeadImg)
                                        .transform(new GlideCircleImage(mContext))
                                        .placeholder(R.drawable.ic_default_head)
                                        .error(R.drawable.ic_default_head)
                                        .into(mUserHeadImg);
                            }
                            String name = Protect.setName(model.authorName, model.authorNameNote);
                            String comment = "回复" + name + ": " + model.content;
                            // The three static TextViewUtils calls set the reply text, color the
                            // name range and then apply the result to mTxtContent. The range
                            // starts at 2 to skip the two-character prefix; a name of length 3 is
                            // colored over indexes 2 to 5.
                            TextViewUtils.getInstance(comment);
                            TextViewUtils.setTxtIndexColor(2, 2 + name.length(), new TextViewUtils.TextViewOnClickListener() {
                                @Override
                                public void onTextClick(View v) {
                                }
                            }, R.color.color_1bc2b8);
                            TextViewUtils.setSpannableStyle(mTxtContent);
                        }
                        mCommentLL.addView(mCommentView);
                    }

                }
                Log.d("yeying", "getview---7 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
                // The shared interaction box shows when any of the likes, gifts or comments
                // sections is visible. rate_line is kept only when gifts show, and comment_line_1
                // only when comments show.
                if (mLinearZan.getVisibility() == View.VISIBLE ||
                        mLinearGift.getVisibility() == View.VISIBLE ||
                        mLinearComment.getVisibility() == View.VISIBLE) {
                    helper.getViewById(R.id.id_common_ll).setVisibility(View.VISIBLE);
                } else {
                    helper.getViewById(R.id.id_common_ll).setVisibility(View.GONE);
                }
                helper.getViewById(R.id.rate_line).setVisibility(View.VISIBLE);
                helper.getViewById(R.id.comment_line_1).setVisibility(View.VISIBLE);
                if (mLinearGift.getVisibility() != View.VISIBLE) {
                    helper.getViewById(R.id.rate_line).setVisibility(View.GONE);
                }
                if (mLinearComment.getVisibility() != View.VISIBLE) {
                    helper.getViewById(R.id.comment_line_1).setVisibility(View.GONE);
                }
                // Empty content hides the text block. Otherwise the trimmed text is shown, and a
                // tap on the block is forwarded to the row's click, which opens the detail screen.
                if (StringUtils.isEmpty(item.content)) {
                    mLinearCon.setVisibility(View.GONE);
                    mTxtCom.setVisibility(View.GONE);
                } else {
                    mLinearCon.setVisibility(View.VISIBLE);
                    mTxtCom.setVisibility(View.VISIBLE);
                    final String content = item.getContent().trim();
                    mTxtCom.setText(content);

                    mLinearCon.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            helper.getConvertView().performClick();
                        }
                    });

                }
                Log.d("yeying", "getview---8 " + helper.getPosition() + " time " + (System.currentTimeMillis() - time));
            }
        };
        mShowOperate = new ShowListOperate();
        mShowAdapter.setOnIShowListOperateListener(mShowOperate);
        mListView.setAdapter(mShowAdapter);
    }

    /**
     * Shows a small dialog over the given text. Tapping the dialog's view copies the trimmed
     * content to the clipboard; both that path and the dismiss listener reset mRela's background
     * to white.
     */
    public void showCopyDialog(final RelativeLayout mRela, View v, final String content) {
        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(frg).inflate(R.layout.textview_copy, null);
        final Dialog mDialog = DialogUtils.selfDialog(frg, view, true);
        mDialog.show();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mRela.setBackgroundResource(R.color.white);
                ClipboardManager cmb = (ClipboardManager) frg.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content.trim());
                ToastUtil.showToast("复制成功");
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mRela.setBackgroundResource(R.color.white);
            }
        });
    }

    /**
     * Gives each name in a ", "-separated string a click span with color_127c76 and no underline,
     * then puts an image span on the last character: the more icon when isLastLine is true, a
     * transparent one otherwise. Each start comes from indexOf, so a repeated name maps to its
     * first position. For example, "A, B" gets spans 0 to 1 and 3 to 4.
     */
    private SpannableStringBuilder addClickPart(String users, boolean isLastLine) {
        MyImageSpan imageSpan;

        if (isLastLine)
            imageSpan = new MyImageSpan(frg, R.drawable.ic_had_more);
        else
            imageSpan = new MyImageSpan(frg, R.color.transparent);
        SpannableString spanStr = new SpannableString("");
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        ssb.append(users);
        String users_array[] = users.split(", ");

        if (users_array.length > 0) {
            for (int i = 0; i < users_array.length; i++) {
                final String user_name = users_array[i];
                final int start = users.indexOf(user_name) + spanStr.length();
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(App.getContext().getResources().getColor(R.color.
                                color_127c76));
                        ds.setUnderlineText(false);
                    }
                }, start, start + user_name.length(), 0);
            }
        }
        // With SPAN_EXCLUSIVE_INCLUSIVE, text appended right after the last character is also
        // covered by the image span.
        ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * A confirm dialog for deleting the post in mRecordSid; the delete click in convert sets that
     * field before calling this. Cancel only dismisses the dialog.
     */
    public void delShowShine() {
        View view = LayoutInflater.from(frg).inflate(R.layout.dialog_del_shine, null);
        final Dialog dialog = DialogUtils.selfDialog(frg, view, true);
        dialog.show();
        view.findViewById(R.id.id_shine_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.id_shine_sure_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mShowShinePresenter.delShine(mRecordSid);
            }
        });
    }

    /**
     * Only the no-data footer's add-friend button is wired to this listener in initView, and it
     * opens AddContactsAty for logged-in users.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_friend:
                if (isLogin()) {
                    showActivity(frg, AddContactsAty.class);
                }
                break;
        }
    }


    public class ZanClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Result codes from the post-action presenter. 200, 202, 205 and 207 only show a toast. 201,
     * 204 and 209 rebuild mListDatas from the cache; an empty cache leaves the list cleared, calls
     * dataSuccess and switches to NORMAL. 203 rebuilds from the cache after a toast. 206 and 208
     * have refreshShowFrag drop the recorded comment or post, using the fields set by the last
     * click. 301 stops the spinner.
     */
    @Override
    public void onLoadingStatus(int TYPE) {
        if (TYPE == 200) {
            ToastUtil.showToast("点赞失败");
        } else if (TYPE == 201 || TYPE == 204 || TYPE == 209) {
            mListDatas.clear();
            List<ShowListModel> mShowCache = ((ShowListPresenter) presenter).getCacheData();
            if (mShowCache == null || mShowCache.isEmpty()) {
                dataSuccess();
                changeEmptyView(NORMAL);
            } else {
                mListDatas.addAll(mShowCache);
                mShowAdapter.notifyDataSetChanged();
            }
        } else if (TYPE == 202) {
            ToastUtil.showToast("评论失败");
        } else if (TYPE == 203) {
            ToastUtil.showToast("评论成功");
            mListDatas.clear();
            List<ShowListModel> mShowLists = ((ShowListPresenter) presenter).getCacheData();
            mListDatas.addAll(mShowLists);
            mShowAdapter.notifyDataSetChanged();
        } else if (TYPE == 205) {
            ToastUtil.showToast("删除评论失败");
        } else if (TYPE == 206) {
            ToastUtil.showToast("删除评论成功");
            mShowShinePresenter.refreshShowFrag(mRecordPosition, mRecordComment, mRecordSid);
        } else if (TYPE == 207) {
            ToastUtil.showToast("删除失败");
        } else if (TYPE == 208) {
            ToastUtil.showToast("删除成功");
            mShowShinePresenter.refreshShowFrag(mRecordPosition, null, mRecordSid);
        } else if (TYPE == 301) {
            if (mRefreshLayout != null) {
                this.mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are assigned here through the generated binder and stay null until
        // this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Opens the publish menu at the bottom of the window unless one is already showing; a new
     * PopupWindow is built on each opening. Being focusable with a non-null background lets a
     * touch outside close it, and a tap on the dimmed root view dismisses it too.
     */
    private void showPop() {
        if (popWindow == null || !popWindow.isShowing()) {
            LayoutInflater inflater = (LayoutInflater) frg.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            View view = inflater.inflate(R.layout.pop_publish, null);
            // 创建PopupWindow对象
            popWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 需要设置一下此参数，点击外边可消失
            popWindow.setFocusable(true);
            //设置点击窗口外边窗口消失
            ColorDrawable dw = new ColorDrawable(0x80000000);
            popWindow.setBackgroundDrawable(dw);
            // 设置弹出窗体动画效果
            popWindow.setAnimationStyle(R.style.popwindow_anim_style);
            // 在底部显示
            popWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM,
                    0, 0);
            Button video = (Button) view.findViewById(R.id.id_btn_record_video);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            // Video recording goes through the host activity, which must be a MainAty or the cast
            // throws.
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    ((MainAty) getActivity()).toVideoRecorder();
                }
            });
            Button pick = (Button) view.findViewById(R.id.id_btn_select_from_local);
            pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();

                    Intent intent = new Intent(frg, PictureManagerAty.class);
                    intent.putExtra("index", 9);
                    intent.putExtra("isNeed", false);
                    // Picking from the gallery and taking a photo launch the same picker with the
                    // same extras and request code 11. Since the host activity starts it, the
                    // activity receives the result, not this fragment.
                    getActivity().startActivityForResult(intent, 11);
                }
            });
            Button characters = (Button) view.findViewById(R.id.id_btn_wenzi);
            characters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The text-only option opens PublishAty2 with isWenzi set, then closes the
                    // menu.
                    Intent intent = new Intent(frg, PublishAty2.class);
                    intent.putExtra("isWenzi", true);
                    getActivity().startActivity(intent);
                    popWindow.dismiss();
                }
            });
            Button takePhtoto = (Button) view.findViewById(R.id.id_btn_takephoto);
            takePhtoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();

                    Intent intent = new Intent(frg, PictureManagerAty.class);
                    intent.putExtra("index", 9);
                    intent.putExtra("isNeed", false);
                    getActivity().startActivityForResult(intent, 11);
                }
            });
            Button cancel = (Button) view.findViewById(R.id.id_btn_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
        }
    }


    // 判断屏幕坐标(x, y)是否落在view的显示区域内
    private boolean isInChangeImageZone(View view, int x, int y) {
        // getDrawingRect supplies the width and height, shifted by any scroll. left and top are
        // then set to the on-screen position, and right and bottom are offset by it. For a 300 by
        // 100 view at screen position (40, 500) with no scroll, the rect is 40,500 to 340,600.
        Rect mChangeImageBackgroundRect = new Rect();

        view.getDrawingRect(mChangeImageBackgroundRect);
        int[] location = new int[2];

        view.getLocationOnScreen(location);

        mChangeImageBackgroundRect.left = location[0];
        mChangeImageBackgroundRect.top = location[1];
        mChangeImageBackgroundRect.right += location[0];
        mChangeImageBackgroundRect.bottom += location[1];

        return mChangeImageBackgroundRect.contains(x, y);
    }


    /**
     * Forwards row actions to mShowShinePresenter; the adapter and the comment dialog both receive
     * this instance.
     */
    public class ShowListOperate implements IShowListOperateListener {

        /**
         * Toggles the like: isLike 0 sends 1, and any other value sends 0. rateType is whatever
         * the caller passed first, which is the row position from convert.
         */
        @Override
        public void OnRate(int rateType, ShowListModel info, ImageView rateImg, TextView rateLl, LinearLayout multiItem, boolean isParent, FavortListAdapter favortListAdapter) {
            if (info.isLike == 0) {
                mShowShinePresenter.rate(rateType, 1, info.sid, Session.getUserName());
            } else {
                mShowShinePresenter.rate(rateType, 0, info.sid, Session.getUserName());
            }
        }

        @Override
        public void OnDeleteItem(ShowListModel info) {

        }

        /**
         * Passes the comment target straight through to the presenter; cInfo is the comment being
         * replied to, or null.
         */
        @Override
        public void OnComment(int position, int sid, String toUserId, String toName, ShowListModel info, CommentModel cInfo) {
            mShowShinePresenter.comment(position, sid, toUserId, toName, info, cInfo);

        }
    }
}
