/*
 * Shows the detail page of a forwarded circle item: a web view with the forwarded content, an
 * author header, grids of likers and rewarders, and a paged comment list with inline comment and
 * reply input. initPresenter creates the presenter, and initView reads the id from the intent and
 * wires the adapters and listeners. initData then fires the detail, comment, status, like and
 * reward requests, whose results come back through updateView, updateViewWithFlag and
 * updateViewWithLoadMore, chosen by data type or flag. The lists, isLike, mCommentTotal and
 * mRewardNum are shared between those callbacks, the click handlers and the EventBus events
 * received between onCreate and onDestroy. ServerProxy is exposed to page script and answers its
 * invoke calls through window.postMessage.
 */
package com.rz.rz_rrz.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rz.jsbridge.core.AndroidBug5497Workaround;
import com.rz.jsbridge.core.ParamsObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.V3CommentAdapter;
import com.rz.rz_rrz.adapter.V3RewardAdapter;
import com.rz.rz_rrz.adapter.V3ZanAdapter;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.event.CommentEvent;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.js.Model.HeaderModel;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3CommentModel;
import com.rz.rz_rrz.model.V3CommentRootModel;
import com.rz.rz_rrz.model.V3CommentStatusModel;
import com.rz.rz_rrz.model.V3RewardModel;
import com.rz.rz_rrz.model.V3TransferDetail;
import com.rz.rz_rrz.model.V3ZanModel;
import com.rz.rz_rrz.model.V3ZanStatusModel;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.IntentUtil;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.ShareUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.SystemUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CircleImageView;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.MyWebView;
import com.rz.rz_rrz.widget.Toasty;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子转发信息详情
 */

public class V3TransferDetailAty extends BaseCommonAty implements AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener, BaseCommonAty.IRefreshPageListener, SwipyRefreshLayout.OnRefreshListener {
    // 回复某人的标识
    private boolean isReplyComment = false;
    // 要回复的评论消息对象
    private V3CommentModel mReplyCommentModel;

    /**
     * Passes the id under "key_id", the only extra that initView reads back.
     */
    public static void startAty(Context context, int transferId) {
        Intent intent = new Intent(context, V3TransferDetailAty.class);
        intent.putExtra("key_id", transferId);
        context.startActivity(intent);
    }

    @BindView(R.id.refresh_transfer_detail) SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.sv_transfer_detail) ScrollView mScrollView;// 整个界面的父scrollview
    @BindView(R.id.civ_head) ImageView civHead;// 头像
    @BindView(R.id.civ_superV) CircleImageView civSuperV;// 加v
    @BindView(R.id.tv_name) TextView tvName;// 名称
    @BindView(R.id.tv_time) TextView tvTime;// 时间
    @BindView(R.id.tv_circle_name) TextView tvCircleName;// 圈子名称
    @BindView(R.id.id_comm_detail_webview) MyWebView idCommDetailWebview;// webview
    @BindView(R.id.id_root) LinearLayout idRoot;// root
    // 点赞按钮
    @BindView(R.id.iv_transfer_detail_zan) ImageView ivZan;
    @BindView(R.id.iv_transfer_detail_reward) ImageView ivReward; // 打赏按钮图片
    @BindView(R.id.tv_transfer_detail_comment_count) TextView tvCommentCount; // 评论数量
    @BindView(R.id.lv_transfer_detail_comment) MyListView lvComment; // 评论集合
    @BindView(R.id.tv_transfer_detail_zan_count) TextView tvZanCount;// 点赞数量
    @BindView(R.id.tv_transfer_detail_reward_count) TextView tvRewardCount;// 打赏数量
    @BindView(R.id.et_transfer_detail_comment)  EditText etComment;// 评论输入框
    @BindView(R.id.bt_transfer_detail_send_comment) Button btComment;// 评论按钮
    @BindView(R.id.tv_transfer_detail_reward_list_count) TextView tvRewardListCount;// 打赏数量
    @BindView(R.id.gv_transfer_detail_reward) MyGridView gvReward;// 打赏集合
    @BindView(R.id.iv_transfer_detail_reward_show_more) ImageView ivRewardShowMore;// 查看更多打赏
    @BindView(R.id.view_transfer_detail_two) View viewTwo;
    @BindView(R.id.tv_transfer_detail_zan_list_count) TextView tvZanListCount;// 点赞数量
    @BindView(R.id.iv_transfer_detail_zan_show_more) ImageView ivZanShowMore;// 查看更多点赞
    @BindView(R.id.gv_transfer_detail_zan) MyGridView gvZan; // 点赞集合
    @BindView(R.id.ll_transfer_detail_zan_list) LinearLayout llZanList;// 点赞列表
    @BindView(R.id.iv_transfer_detail_reward_icon) ImageView ivRewardIcon; // 打赏礼物图标
    @BindView(R.id.tv_transfer_detail_reward_name) TextView tvRewardName; // 打赏标题名称
    @BindView(R.id.ll_transfer_detail_reward_list) LinearLayout llRewardList;// 打赏列表
    @BindView(R.id.ll_transfer_detail_commend_list) LinearLayout llCommendList; // 有无评论列表
    /**
     * Created anew by each configWebView call and exposed to the page as "JavascriptBridge".
     */
    private ServerProxy serverProxy;
    /**
     * Page size for every comment request; onRefresh also uses it to decide whether another page
     * may exist.
     */
    private final int commentPageSize = 20;
    /**
     * Number of likers fetched per request; it is also the threshold for the show-more arrows of
     * both likes and rewards.
     */
    private final int zanPageSize = 8;
    /**
     * Null until the first comment result arrives. It is a LinkedList so a newly posted comment
     * can go to the head with addFirst.
     */
    private LinkedList<V3CommentModel> mCommentList;
    private CommonAdapter<V3CommentModel> commentAdapter;
    private PopupWindow popupWindow;
    private EditText currentEt;
    /**
     * Taken from the server's comment status, decremented locally after a delete, and overwritten
     * by "zan" events.
     */
    private int mCommentTotal;
    /**
     * Comes from replayNum on the detail, or from the reward list size when the detail is missing,
     * and grows by one after a reward event.
     */
    private int mRewardNum;
    /**
     * Set from the intent in initView; it is -1 when the extra is missing.
     */
    private int transferId;
    private V3TransferDetail v3TransferDetail;
    /**
     * The current user's like state: set from the server's goodStatus and flipped by
     * updateLikeView(-1) after each like result.
     */
    private boolean isLike;
    private V3ZanAdapter zanAdapter;
    private List<V3ZanModel> mZanList;
    private List<V3RewardModel> mRewardList;
    private V3RewardAdapter rewardAdapter;
    /**
     * The comment being sent, built on the send click; it is inserted into the list only when the
     * comment status callback arrives.
     */
    private V3CommentModel mCommentModel;
    private V3CirclePresenter v3CirclePresenter;
    // 详情页面地址的来源（scheme://host:port），请求头只回传给该来源的页面
    private String mPageOrigin;

    private static String originOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // Relative or opaque strings have no scheme or host and map to null, which never equals a
        // stored origin in the bridge check.
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme().toLowerCase(Locale.ROOT) + "://" + uri.getHost().toLowerCase(Locale.ROOT) + ":" + uri.getPort();
    }

    @Override
    public void initPresenter() {
        // The parent presenter setup runs first, then the circle presenter is attached to this
        // view so its results come back through the updateView callbacks.
        super.initPresenter();
        v3CirclePresenter = new V3CirclePresenter();
        v3CirclePresenter.attachView(this);
    }

    @Override
    public void initView() {
        // Adjusts the layout when the soft keyboard opens, so the comment box stays reachable.
        AndroidBug5497Workaround.assistActivity(this);
        // If the extra is missing the id is -1, and the requests in initData are still sent with
        // that value.
        transferId = getIntent().getIntExtra("key_id", -1);
        setOnRefreshDataListener(this);
        // mCommentList is still null here; checkCommentList later gives the adapter the list
        // through setDatas the first time comments exist.
        commentAdapter = new V3CommentAdapter(this, mCommentList, R.layout.show_detail_comment);
        lvComment.setAdapter(commentAdapter);
        lvComment.setOnItemClickListener(this);
        // 打赏
        rewardAdapter = new V3RewardAdapter(this, mRewardList, R.layout.comm_image_view);
        // mRewardList is also null at this point; the reward results fill it and hand it to the
        // adapter with setDatas.
        gvReward.setAdapter(rewardAdapter);
        gvReward.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 进入用户好友详情界面
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard skips clicks while the list is empty or the position is out of range,
                // and opening a profile also requires login.
                if (mRewardList != null && !mRewardList.isEmpty() && position < mRewardList.size() && position >= 0) {
                    if (isLogin()) {
                        String targetId = mRewardList.get((int) id).getCustId();
                            V3FriendInfoActivity.newFrindInfo(V3TransferDetailAty.this, targetId);
                    }
                }
            }

        });
        // 点赞
        zanAdapter = new V3ZanAdapter(this, mZanList, R.layout.comm_image_view);
        gvZan.setAdapter(zanAdapter);
        gvZan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 进入用户好友详情界面
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mZanList != null && !mZanList.isEmpty() && position < mZanList.size() && position >= 0) {
                    if (isLogin()) {
                        String targetId = mZanList.get((int) id).getGoodUser().getCustId();
                            V3FriendInfoActivity.newFrindInfo(V3TransferDetailAty.this, targetId);
                    }
                }
            }
        });
        // Sharing needs a login and a loaded detail; before the detail arrives, a tap does
        // nothing.
        setTitleIcon(R.drawable.ic_had_more, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (v3TransferDetail != null) {
                        ShareNewsAty.startShareNews(V3TransferDetailAty.this, ShareUtils.getShareModule(v3TransferDetail));
                    }
                }
            }
        });
        setTitleText("详情");
        // Only pulls from the bottom are enabled, so onRefresh is in practice the trigger for
        // paging in more comments.
        mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        mSwipyRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mSwipyRefreshLayout.setOnRefreshListener(this);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflates the page layout and hands it to the parent, which wraps it with the common
        // frame.
        return super.loadView(inflater, inflater.inflate(R.layout.v3_aty_transfer_detail,null));
    }

    @Override
    public void initData() {
        // Runs again on every refreshPage, so the web view is reconfigured and given a fresh
        // ServerProxy each time.
        configWebView();
        v3CirclePresenter.getCircleTransferDetail(transferId);
        // Loads the first comment page (offset 0) as a replace, not a load-more.
        v3CirclePresenter.getCommentListData(transferId + "", 0, commentPageSize, false);
        v3CirclePresenter.getCommentStatus(transferId + "", Session.getUserId());
        v3CirclePresenter.getZanStatus(transferId + "");
        // The reward list is requested with a literal 8, the same value as zanPageSize.
        v3CirclePresenter.getRewardListData("", transferId, 8);
        v3CirclePresenter.getZanListData(transferId + "", zanPageSize);
    }

    @SuppressLint("NewApi")
    protected void setMixedContentAllowed(WebSettings webSettings, boolean allow) {
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(allow ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {
        // Must be created before addJavascriptInterface below, which exposes this instance to the
        // page.
        serverProxy = new ServerProxy();
        WebSettings settings = idCommDetailWebview.getSettings();
        settings.setUseWideViewPort(true); // 执行wide viewport
        settings.setSupportZoom(true); // 支持缩放。
        settings.setLoadWithOverviewMode(true); // 设定加载的页面是概览中的内容。（把图片缩到与屏幕相同的比例）
        settings.setPluginState(WebSettings.PluginState.ON); // 支持插件
        settings.setDomStorageEnabled(true); // 开启dom存储
        // TEXT_AUTOSIZING is used from API 19 on, with NORMAL as the fallback below that.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        setMixedContentAllowed(settings, true);

        idCommDetailWebview.setVerticalScrollBarEnabled(false);
        idCommDetailWebview.setVerticalScrollbarOverlay(false);
        idCommDetailWebview.setHorizontalScrollBarEnabled(false); // 横向滚动条是否存在
        idCommDetailWebview.setHorizontalScrollbarOverlay(false);
        idCommDetailWebview.getSettings().setJavaScriptEnabled(true);
        // Page script reaches invoke through the name "JavascriptBridge"; replies go back through
        // callbackInvoke.
        idCommDetailWebview.addJavascriptInterface(serverProxy, ServerProxy.JAVA_BRIDGE);
        idCommDetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TransferDetail", "shouldOverrideUrlLoading  " + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Disables the overscroll glow so the web view scrolls as part of the outer ScrollView.
        idCommDetailWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // Offset for the next comment page: the number of comments already held.
        int offset = 0;
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {

        } else {
            // For example, with 20 comments held the next request asks for offset 20 and 20 more;
            // with 7 held no request is sent.
            if (mCommentList != null && mCommentList.size() >= commentPageSize) {
                offset = (mCommentList != null) ? mCommentList.size() : 0;
                v3CirclePresenter.getCommentListData(transferId + "", offset, commentPageSize, true);
            } else {
                // Fewer than a full page means no more comments, so the spinner is stopped at
                // once.
                mSwipyRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Dispatches on the type of the result: the detail, the like status or the comment status.
     */
    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        if (data != null) {
            if (data instanceof V3TransferDetail) {
                v3TransferDetail = (V3TransferDetail) data;
                updateDetailView();
            } else if (data instanceof V3ZanStatusModel) {
                V3ZanStatusModel zanStatusModel = (V3ZanStatusModel) data;
                if (zanStatusModel != null) {
                    // A goodStatus of 1 means liked; the server total is then shown as it is.
                    isLike = zanStatusModel.getGoodStatus() == 1 ? true : false;
                    updateLikeView(zanStatusModel.getGoodTotal());
                }
            } else if (data instanceof V3CommentStatusModel) {
                // Any comment status result ends reply mode and clears the input and its hint.
                isReplyComment = false;
                V3CommentStatusModel commentStatusModel = (V3CommentStatusModel) data;
                if (commentStatusModel != null) {
                    // parseInt throws NumberFormatException if the total is not numeric.
                    mCommentTotal = Integer.parseInt(commentStatusModel.getTotalComment());
                    tvCommentCount.setText("共" + mCommentTotal + "条评论");
                    etComment.setText("");
                    etComment.setHint("");
                    // Only this status code puts the pending mCommentModel, with its server id and
                    // the local time, at the head of the list; other codes only update the count.
                    if (commentStatusModel.getCommentStatus().equals("-10001")) {
                        mCommentModel.setCommentId(commentStatusModel.getCommentId());
                        mCommentModel.setTime("" + System.currentTimeMillis());
                        mCommentList.addFirst(mCommentModel);
                        // checkCommentList shows the section and gives the adapter the list if it
                        // still has none, then the view scrolls to the comments.
                        checkCommentList();
                        commentAdapter.notifyDataSetChanged();
                        toScrollComment();
                    }
                }
            }
        }
    }

    /**
     * Scrolls the outer ScrollView so the comment list is on screen after a new comment is added.
     */
    private void toScrollComment() {
        final int[] location = new int[2];
        lvComment.getLocationInWindow(location);// 获取在当前窗口内的绝对坐标
        int top = location[1];
        int height = mScrollView.getHeight();
        // For example, with the list at window y 1500 and a ScrollView 1200 tall, it
        // smooth-scrolls to 1500; at y 800 it scrolls to the bottom instead.
        if (top > height) {
            mScrollView.smoothScrollTo(0, top);
        } else {
            // Posted so the scroll runs after layout has taken in the newly added row.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Dispatches on the presenter flag for results that carry no distinct type.
     */
    @Override
    public <T> void updateViewWithFlag(T data, int flag) {
        super.updateViewWithFlag(data, flag);
        if (flag == V3CirclePresenter.TAG_ZAN) {
            // -1 tells updateLikeView to toggle isLike and adjust the displayed count by one.
            updateLikeView(-1);
        } else if (flag == V3CirclePresenter.TAG_DELETE_COMMENT) {
            // After a delete, the first page is reloaded and the local total is lowered by one
            // without waiting for the server.
            v3CirclePresenter.getCommentListData(transferId + "", 0, commentPageSize, false);
            --mCommentTotal;
            tvCommentCount.setText("共" + mCommentTotal + "条评论");
        } else if (flag == V3CirclePresenter.TAG_REWARD_LIST) {
            // Created lazily and then kept, so the adapter keeps working on the same list object.
            if (mRewardList == null) {
                mRewardList = new LinkedList<>();
            }
            List<V3RewardModel> rewardModels = (List<V3RewardModel>) data;
            if (rewardModels != null) {
                // A null result keeps the previous rewards; a non-null one replaces the contents.
                mRewardList.clear();
                mRewardList.addAll(rewardModels);
            }
            if (mRewardList != null && mRewardList.size() > 0) {
                llRewardList.setVisibility(View.VISIBLE);
                rewardAdapter.setDatas(mRewardList);
                rewardAdapter.notifyDataSetChanged();
                // If the detail has not arrived yet, the count falls back to the list size, and
                // the gift icon and name use price 0.
                if (v3TransferDetail == null) {
                    mRewardNum = mRewardList.size();
                    updateRewardView(false);
                    String giftUrl = CommomUtils.getGiftUrlFromPrice(this, 0L);
                    if (Protect.checkLoadImageStatus(this)) {
                        Glide
                                .with(this)
                                .load(giftUrl)
                                .placeholder(R.drawable.v3_gift_flower_big)
                                .error(R.drawable.v3_gift_flower_big)
                                .into(ivRewardIcon);
                    }
                    tvRewardName.setText(CommomUtils.getGiftNameFromPrice(this, 0L));
                }
            } else {
                // With no rewards, the whole reward section is hidden.
                llRewardList.setVisibility(View.GONE);
            }
        } else if (flag == V3CirclePresenter.TAG_ZAN_LIST) {
            // A null result leaves the liker list and the adapter untouched.
            if (mZanList == null) {
                mZanList = new ArrayList<>();
            }
            List<V3ZanModel> zanModels = (List<V3ZanModel>) data;
            if (zanModels != null) {
                mZanList.clear();
                mZanList.addAll(zanModels);
                zanAdapter.setDatas(mZanList);
                zanAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles comment pages, whether they are first loads or load-more results.
     */
    @Override
    public <T> void updateViewWithLoadMore(T data, boolean isLoadMore) {
        super.updateViewWithLoadMore(data, isLoadMore);
        if (data instanceof V3CommentRootModel) {
            // Stops the bottom spinner for both first loads and paging.
            mSwipyRefreshLayout.setRefreshing(false);
            V3CommentRootModel rootModel = (V3CommentRootModel) data;
            if (rootModel != null) {
                V3CommentStatusModel commentStatusModel = rootModel.getCommentStat();
                if (commentStatusModel != null) {
                    // The header count follows the server's total, not the number of comments held
                    // locally.
                    mCommentTotal = Integer.parseInt(commentStatusModel.getTotalComment());
                    tvCommentCount.setText("共" + mCommentTotal + "条评论");
                }
                List<V3CommentModel> all = rootModel.getCommentList();
                if (mCommentList == null) {
                    mCommentList = new LinkedList<>();
                }
                // Load-more appends; a null page shows a "no more data" toast, while an empty page
                // is appended silently.
                if (isLoadMore) {
                    if (all != null) {
                        mCommentList.addAll(all);
                    } else {
                        Toasty.info(V3TransferDetailAty.this,"没有更多数据").show();
                    }
                } else {
                    // A first load replaces all held comments with the new page.
                    mCommentList.clear();
                    if (all != null) {
                        mCommentList.addAll(all);
                    }
                }
                checkCommentList();
            }
        }
    }

    /**
     * Shows or hides the comment section by list size, and gives the adapter the list only the
     * first time.
     */
    private void checkCommentList() {
        if (mCommentList != null && mCommentList.size() > 0) {
            llCommendList.setVisibility(View.VISIBLE);
            // After that first setDatas the adapter holds the same LinkedList, so later changes
            // only need notifyDataSetChanged.
            if (commentAdapter.getDatas() == null) {
                commentAdapter.setDatas(mCommentList);
            }
            commentAdapter.notifyDataSetChanged();
        } else {
            llCommendList.setVisibility(View.GONE);
        }
    }

    private void updateDetailView() {
        if (v3TransferDetail != null) {
            // The id from the intent replaces the detail's id unless it is 0, so later requests
            // and sharing use one id.
            if (transferId != 0) {
                v3TransferDetail.id = transferId;
            }
            // replayNum from the detail becomes the reward count shown on the page.
            mRewardNum = v3TransferDetail.replayNum;
            updateRewardView(false);
            String giftUrl = CommomUtils.getGiftUrlFromPrice(this, v3TransferDetail.price);
            if (Protect.checkLoadImageStatus(this)) {
                Glide
                        .with(this)
                        .load(giftUrl)
                        .placeholder(R.drawable.v3_gift_flower_big)
                        .error(R.drawable.v3_gift_flower_big)
                        .into(ivRewardIcon);
            }
            tvRewardName.setText(CommomUtils.getGiftNameFromPrice(this, v3TransferDetail.price));
            // The page URL is built from the circle URL, module id and info id; its origin is
            // stored before loading so the bridge can compare against it.
            String url = CommomUtils.getForwardUrl(v3TransferDetail.circleUrl, v3TransferDetail.moduleId, v3TransferDetail.infoId);
            Log.d("TransferDetail", "this is idCommDetailWebview   loadurl is   " + url);
            mPageOrigin = originOf(url);
            idCommDetailWebview.loadUrl(url);
            if (v3TransferDetail.user != null) {
                // Protect.setName receives both the account name and the note name to build the
                // displayed name.
                tvName.setText(Protect.setName(v3TransferDetail.user.custNname, v3TransferDetail.user.nameNotes));
                if (Protect.checkLoadImageStatus(this)) {
                    if (v3TransferDetail.user != null) {
                        Glide
                                .with(this)
                                .load(v3TransferDetail.user.custImg)
                                .transform(new GlideCircleImage(this))
                                .placeholder(R.drawable.ic_default_head)
                                .error(R.drawable.ic_default_head)
                                .into(civHead);
                    }
                }
            }
            // Prefixes the circle name with the "from" label.
            tvCircleName.setText("来自" + v3TransferDetail.circleName);
            // createTime is formatted for display with the given date pattern.
            tvTime.setText(StringUtils.formatDisplayTime(v3TransferDetail.createTime, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    // 处理点赞逻辑
    private void updateLikeView(int zanCount) {
        // A count of 0 or more is shown as the server total. A negative count flips isLike and
        // moves the displayed number up or down by one.
        int tempCount;
        if (zanCount >= 0) {
            tempCount = zanCount;
        } else {
            String count = tvZanCount.getText().toString();
            // An empty count label means no status has been shown yet, so the toggle is skipped
            // without flipping isLike.
            if (TextUtils.isEmpty(count)) {
                return;
            }
            // The toggle works from the number on screen, so that label must hold a plain integer.
            tempCount = Integer.parseInt(count);
            isLike = !isLike;
            // For example, a label of "5" with isLike false becomes true and 6, and the current
            // user is appended to the liker grid.
            if (isLike) {
                ++tempCount;
                if (mZanList == null) {
                    mZanList = new ArrayList<>();
                }
                V3ZanModel zanModel = new V3ZanModel();
                UserInfoModel userInfoModel = new UserInfoModel();
                userInfoModel.setCustImg(Session.getUserPicUrl());
                userInfoModel.setCustId(Session.getUserId());
                zanModel.setGoodUser(userInfoModel);
                mZanList.add(zanModel);
                zanAdapter.setDatas(mZanList);
                zanAdapter.notifyDataSetChanged();
            } else {
                --tempCount;
                // On unlike, a single-entry list is simply cleared; otherwise the likers are
                // fetched again from the server.
                if (mZanList != null && mZanList.size() == 1) {
                    mZanList.clear();
                } else {
                    v3CirclePresenter.getZanListData(transferId + "", zanPageSize);
                }
            }
        }
        // The count button and the list header show the same number.
        tvZanCount.setText(tempCount + "");
        tvZanListCount.setText("共" + tempCount + "个点赞");
        ivZan.setImageDrawable(ContextCompat.getDrawable(V3TransferDetailAty.this,
                !isLike ? R.drawable.v3_icon_detail_zan_off : R.drawable.v3_icon_detail_zan_on));
        // 根据点赞数量，是否显示点赞列表
        if (tempCount > 0) {
            // The liker section is shown only when at least one like exists.
            llZanList.setVisibility(View.VISIBLE);
        } else {
            llZanList.setVisibility(View.GONE);
        }
        // 点赞超过一页时显示查看更多
        if (tempCount > zanPageSize) {
            // For example, 9 likes exceed the page size of 8 and show the more arrow; 8 do not.
            ivZanShowMore.setVisibility(View.VISIBLE);
        } else {
            ivZanShowMore.setVisibility(View.GONE);
        }
    }

    // 打赏刷新布局
    private void updateRewardView(boolean isTransfer) {
        // Does nothing until the detail is loaded. Passing true counts one new reward before the
        // labels are updated.
        if (v3TransferDetail != null) {
            if (isTransfer) {
                ++mRewardNum;
            }
            tvRewardCount.setText(mRewardNum + "");
            tvRewardListCount.setText("共" + mRewardNum + "个打赏");

            // The icon is off when the item is already rewarded, has no author, or was posted by
            // the current user; these are the same cases that make the reward click do nothing.
            ivReward.setImageDrawable(ContextCompat.getDrawable(V3TransferDetailAty.this,
                    (v3TransferDetail.isTransfer != 0 || v3TransferDetail.user == null || TextUtils.equals(v3TransferDetail.user.custId, Session.getUserId()))
                            ? R.drawable.v3_icon_detail_reward_off : R.drawable.v3_icon_detail_reward_on
            ));

            // Rewards reuse the like page size, so more than 8 rewards show the more arrow.
            if (mRewardNum > zanPageSize) {
                ivRewardShowMore.setVisibility(View.VISIBLE);
            } else {
                ivRewardShowMore.setVisibility(View.GONE);
            }
        }
    }

    // 点击弹出回复框
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping someone else's comment enters reply mode: it stores the comment, sets a "reply
        // to" hint and raises the keyboard.
        if (mCommentList != null && !mCommentList.isEmpty() && position < mCommentList.size() && position >= 0) {
            if (isLogin()) {
                String targetId = mCommentList.get((int) id).getCommentUser().getCustId();
                // Replying to your own comment is refused with an error message.
                if (!Session.getUserId().equals(targetId)) {
                    this.mReplyCommentModel = mCommentList.get((int) id);
                    etComment.setHint("回复" + mReplyCommentModel.getCommentUser().getCustNname());
                    // The send button reads this flag to send a reply instead of a comment.
                    isReplyComment = true;
                    etComment.requestFocus();
                    showKeyboard(true);
                } else {
                    SVProgressHUD.showErrorWithStatus(V3TransferDetailAty.this, "您不能回复自己");
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action does anything, by closing the popup and posting the popup's text;
        // true is always returned, so the editor action is consumed.
        switch (actionId) {
            case EditorInfo.IME_NULL:
                System.out.println("null for default_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEND://发送
                System.out.println("action send for email_content: " + v.getText());
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                requestComment();
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
        }
        return true;
    }

    @Override
    public void refreshPage() {
        // The parent refresh hook reloads everything by running initData again.
        initData();
    }

    /**
     * Builds a bottom reply popup with the event's text as hint. Its commit button only closes the
     * popup; sending happens through the keyboard send action in onEditorAction.
     */
    public PopupWindow showReplyPop(View v, CommentEvent commentEvent) {
        final View view = LayoutInflater.from(v.getContext()).inflate(R.layout.pop_show_comment_edit, null);
        final TextView view_commit = (TextView) view.findViewById(R.id.id_btn_commit);
        view_commit.setEnabled(false);
        view_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        currentEt = (EditText) view.findViewById(R.id.etv_comment);
        currentEt.setOnEditorActionListener(this);
        currentEt.setHint(commentEvent.text);
        currentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, even a space, enables commit here, unlike the comment popup,
                // which trims first.
                if (s.toString().length() == 0) {
                    view_commit.setEnabled(false);
                } else {
                    view_commit.setEnabled(true);
                }
            }
        });
        // Stored in popupWindow so that onEditorAction and the commit button can dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 设置背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow能够点击外部消失
        popupWindow.setOutsideTouchable(true);
        //允许点击
        popupWindow.setFocusable(true);
        //下面这个属性是控制EditView 唤起时键盘需要走的模式,这里设置了自适应
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //此处设置位置显示方式
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //弹出输入法
        new Handler().postDelayed(new Runnable() {
            // Runs after a 10 ms delay so the keyboard is toggled once the popup is attached.
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) v.getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10);
        return popupWindow;
    }

    public PopupWindow showCommentPop(View v) {
        // Uses the default "评论:" hint.
        return showCommentPop(v, "评论:");
    }

    /**
     * Builds a bottom comment popup whose commit button closes it and sends the text through
     * requestComment; the popup is returned, not stored in popupWindow.
     */
    public PopupWindow showCommentPop(View v, String hint) {
        final View view = LayoutInflater.from(v.getContext()).inflate(R.layout.pop_show_comment_edit, null);
        final TextView view_commit = (TextView) view.findViewById(R.id.id_btn_commit);
        view_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                requestComment();
            }
        });
        view_commit.setEnabled(false);
        currentEt = (EditText) view.findViewById(R.id.etv_comment);
        currentEt.setOnEditorActionListener(this);
        currentEt.setHint(hint);
        currentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text keeps commit disabled.
                if (s.toString().trim().length() == 0) {
                    view_commit.setEnabled(false);
                } else {
                    view_commit.setEnabled(true);
                }
            }
        });
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // 设置背景色
        pop.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow能够点击外部消失
        pop.setOutsideTouchable(true);
        //允许点击
        pop.setFocusable(true);
        //下面这个属性是控制EditView 唤起时键盘需要走的模式,这里设置了自适应
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //此处设置位置显示方式
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //弹出输入法
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) v.getContext()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10);

        return pop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the EventBus subscription starts after the parent's onCreate;
        // onDestroy unregisters it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden, then destroyed, so it stops rendering before it is released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (idCommDetailWebview != null) {
            idCommDetailWebview.setVisibility(View.GONE);
            idCommDetailWebview.destroy();
        }
    }

    /**
     * Reads currentEt, which only the two popup builders set, so a popup must have been shown
     * first. The input is cleared even when empty input is then rejected.
     */
    public void requestComment() {
        String content = currentEt.getText().toString();
        currentEt.setText("");
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("评论不能为空");
        } else {
            v3CirclePresenter.requestComment(content, transferId);
        }
    }

    private void requestReply() {
        String content = currentEt.getText().toString();
        currentEt.setText("");
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("回复不能为空");
        }
    }

    /**
     * Returns a share model only when title, description, URL and thumbnail are all non-empty;
     * otherwise it shows an error toast and returns null.
     */
    public ShareModel getShareModel(V3CircleTransfer v3CircleTransfer) {
        ShareModel shareModel;
        if (!TextUtils.isEmpty(v3CircleTransfer.infoTitle) && !TextUtils.isEmpty(v3CircleTransfer.infoDesc)
                && !TextUtils.isEmpty(v3CircleTransfer.circleUrl) && !TextUtils.isEmpty(v3CircleTransfer.infoThumbnail)) {
            shareModel = new ShareModel(v3CircleTransfer.infoTitle, v3CircleTransfer.infoDesc,
                    v3CircleTransfer.circleUrl, v3CircleTransfer.infoThumbnail);
            Log.d("TransferDetail", "getShareModel " + shareModel.toString());
        } else {
            Toasty.error(V3TransferDetailAty.this, "缺少分享参数").show();
            shareModel = null;
        }
        return shareModel;
    }

    /**
     * Same rule as the overload above, applied to a loaded detail.
     */
    public ShareModel getShareModel(V3TransferDetail transferDetail) {
        ShareModel shareModel;
        if (!TextUtils.isEmpty(transferDetail.infoTitle) && !TextUtils.isEmpty(transferDetail.infoDesc)
                && !TextUtils.isEmpty(transferDetail.circleUrl) && !TextUtils.isEmpty(transferDetail.infoThumbnail)) {
            shareModel = new ShareModel(transferDetail.infoTitle, transferDetail.infoDesc,
                    transferDetail.circleUrl, transferDetail.infoThumbnail);
            Log.d("TransferDetail", "getShareModel " + shareModel.toString());
        } else {
            Toasty.error(V3TransferDetailAty.this, "缺少分享参数").show();
            shareModel = null;
        }
        return shareModel;
    }

    @OnClick({R.id.civ_head, R.id.iv_transfer_detail_zan,
            R.id.iv_transfer_detail_reward, R.id.bt_transfer_detail_send_comment,
            R.id.iv_transfer_detail_reward_show_more, R.id.iv_transfer_detail_zan_show_more})
    public void onClick(View view) {
        // Every bound clickable view lands here and is told apart by its id.
        switch (view.getId()) {
            case R.id.civ_head:
            case R.id.tv_name:
                if (isLogin()) {
                    if (v3TransferDetail != null && v3TransferDetail.user != null) {
                        V3FriendInfoActivity.newFrindInfo(this, v3TransferDetail.user.custId);
                    }
                }
                break;
            case R.id.iv_transfer_detail_zan:
                if (isLogin()) {
                    // Likes need both a login and a network connection; the result arrives as the
                    // like flag and toggles the display.
                    if (!NetUtils.isNetworkConnected(this)) {
                        ToastUtil.showToastById(R.string.net_error);
                        return;
                    }
                    // Sends the current isLike so the presenter knows which state the user is
                    // leaving.
                    v3CirclePresenter.requestLike(isLike, transferId + "");
                }
                break;
            case R.id.iv_transfer_detail_reward:
                if (v3TransferDetail != null) {
                    // Same condition that turns the reward icon on: not yet rewarded, has an
                    // author, and the author is not the current user.
                    if (v3TransferDetail.isTransfer == 0 && v3TransferDetail.user != null && !TextUtils.equals(v3TransferDetail.user.custId, Session.getUserId())) {
                        V3TransferMoneyAty.startV3TransferMoneyAty(this, V3TransferMoneyAty.TransferModule.getInstance(v3TransferDetail), false);
                    }
                }
                break;
            case R.id.iv_transfer_detail_reward_show_more:
            case R.id.iv_transfer_detail_zan_show_more:
                // Passes a snapshot of the comment total, the like count on screen and the price
                // to the interaction page.
                V3CircleTransfer v3CircleTransfer = new V3CircleTransfer();
                v3CircleTransfer.mCommentTotal = mCommentTotal;
                String zanCount = tvZanCount.getText().toString();
                // An empty like label counts as 0.
                v3CircleTransfer.mZanTotal = TextUtils.isEmpty(zanCount) ? 0 : Integer.parseInt(zanCount);
                if (v3TransferDetail != null) {
                    v3CircleTransfer.price = v3TransferDetail.price;
                }
                V3InteractiveDetailAty.startAty(this, transferId, v3CircleTransfer);
                break;
            case R.id.bt_transfer_detail_send_comment:
                String inputText = etComment.getText().toString();
                if (!TextUtils.isEmpty(inputText)) {
                    // The local model is built before the request and is added to the list only
                    // when the comment status returns.
                    mCommentModel = new V3CommentModel();
                    UserInfoModel userInfoModel = new UserInfoModel();
                    userInfoModel.setCustNname(Session.getUserName());
                    userInfoModel.setCustId(Session.getUserId());
                    userInfoModel.setCustImg(Session.getUserPicUrl());
                    mCommentModel.setCommentUser(userInfoModel);
                    mCommentModel.setContent(inputText);
                    mCommentModel.setCategory("0");
                    // A reply sends the replied comment's id and author, and is marked type "2"
                    // with a reply user; a plain comment is type "1".
                    if (isReplyComment) { // 回复某人
                        v3CirclePresenter.requestReply(transferId + "", inputText,
                                mReplyCommentModel.getCommentId(), mReplyCommentModel.getCommentUser().getCustId());
                        mCommentModel.setCommentType("2");
                        mCommentModel.setReplyUser(mReplyCommentModel.getCommentUser());
                    } else { // 评论
                        v3CirclePresenter.requestComment(inputText, transferId);
                        mCommentModel.setCommentType("1");
                    }
                } else {
                    // Empty input gets a toast matching the current mode.
                    if (isReplyComment) {
                        ToastUtil.showToast("回复不能为空");
                    } else {
                        ToastUtil.showToast("评论不能为空");
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event leaves reply mode and clears the input before the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            isReplyComment = false;
            etComment.setText("");
            etComment.setHint("");
        }
        return super.dispatchKeyEvent(event);
    }

    private void showKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            // With no focused view, the keyboard is force-toggled; otherwise it is shown for the
            // focused view.
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                // Hiding needs a focused view to supply the window token.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public V3CirclePresenter getV3CirclePresenter() {
        return v3CirclePresenter;
    }

    /**
     * Answers calls from page script by invoke name and writes replies back into the same web
     * view.
     */
    private class ServerProxy {

        public static final String JAVA_BRIDGE = "JavascriptBridge";
        public static final String JS_BRIDGE_SEND = "window.postMessage";


        @JavascriptInterface
        public final void invoke(String params) {

            // Script calls arrive on a binder thread, not the UI thread, so web view work is
            // posted with runOnUiThread.
            try {
                Log.d("JsBridge", "js invoke -- " + params);

                ParamsObject paramsObject = ParamsObject.Parse(params);
                // Invoke names are matched without regard to case; "infoRemove" switches the page
                // to status 5 and sends no reply.
                if (paramsObject != null && "infoRemove".equalsIgnoreCase(paramsObject.getInvokeName())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataStatus(5);
                        }
                    });

                } else if (paramsObject != null && "httpHeader".equalsIgnoreCase(paramsObject.getInvokeName())){

                    if (paramsObject != null ){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Headers go back only while the web view's current origin equals
                                // the origin of the detail URL loaded in updateDetailView; if
                                // either is null, or the page has moved elsewhere, an error reply
                                // is sent instead.
                                String currentOrigin = idCommDetailWebview != null ? originOf(idCommDetailWebview.getUrl()) : null;
                                if (mPageOrigin != null && mPageOrigin.equals(currentOrigin)) {
                                    HeaderModel headerModel = httpHeader();
                                    // The request object itself is reused as the reply, with data
                                    // replaced and errMsg set to "name:success".
                                    paramsObject.data = headerModel;
                                    paramsObject.errMsg = paramsObject.getInvokeName() + ":success";
                                } else {
                                    paramsObject.data = "暂不支持此服务";
                                    paramsObject.errMsg = paramsObject.getInvokeName() + ":error";
                                }
                                callbackInvoke(new Gson().toJson(paramsObject));
                            }
                        });
                    }


                } else if (paramsObject != null && "playVideo".equalsIgnoreCase(paramsObject.getInvokeName())){
                    Gson gson = new Gson();
                    // data is written back to JSON to read videoUrl; if the key is missing, the
                    // URL stays empty and the player is still started.
                    String dataJson = gson.toJson(paramsObject.data);
                    String videoUrl = "";
                    try {
                        JSONObject jsonObject = new JSONObject(dataJson);
                        videoUrl = jsonObject.getString("videoUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(V3TransferDetailAty.this, FullScreenAty.class);
                    intent.putExtra("path",videoUrl);
                    intent.putExtra("key_boolean", false);
                    startActivity(intent);
                } else if (paramsObject != null){
                    // Any other name is answered with an "unsupported" message and errMsg
                    // "name:error".
                    paramsObject.data = "暂不支持此服务";
                    paramsObject.errMsg = paramsObject.getInvokeName() + ":error";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackInvoke(new Gson().toJson(paramsObject));
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure in parsing or dispatch is printed and swallowed, so the page gets no
                // reply.
                e.printStackTrace();
            }
        }

        public String toCallbackJsParams(String params) {
            // Wraps the JSON in a postMessage call: for example, {"a":1} becomes
            // window.postMessage('{"a":1}',window.location.origin).
            String format = String.format(Locale.getDefault(), "%s('%s',window.location.origin)", JS_BRIDGE_SEND, params);
            // 回调内容可能含有会话凭证，不写入日志
            Log.d("JsBridge", "js callback");
            return format;
        }

        public void callbackInvoke(String params) {
            try {
                String js = toCallbackJsParams(params);
                // evaluateJavascript exists from API 19; earlier devices run the script as a
                // javascript: URL.
                if (Build.VERSION.SDK_INT >= 19) {
                    idCommDetailWebview.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    idCommDetailWebview.loadUrl("javascript:" + js);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Gathers request headers from the session and the device: token, user id, device id, IP
         * and network type.
         */
        public HeaderModel httpHeader(){
            HeaderModel headerModel = new HeaderModel();
            headerModel.sign = "ceshi";
            headerModel.token = Session.getSessionKey();
            headerModel.devType = "2";
            try {
                // The model name is URL-encoded, so for example a space in it becomes a plus sign.
                headerModel.devName = URLEncoder.encode(Build.MODEL, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            headerModel.appVersion = "3.0.6";
            headerModel.devId = SystemUtils.getIMEI(App.getContext());
            headerModel.ip = SystemUtils.getIp(App.getContext());
            headerModel.net = IntentUtil.getNetType(App.getContext());
            headerModel.custId = Session.getUserId();
            return headerModel;
        }
    }

    @Subscribe
    public void onEvent(NotifyEvent notifyEvent) {
        // A "zan" event carries an updated comment total, and reloads the first comment page when
        // its add flag is set.
        if (notifyEvent.tag.equals("zan")) {
            V3CircleTransfer transfer = (V3CircleTransfer) notifyEvent.object;
            mCommentTotal = transfer.mCommentTotal;
            tvCommentCount.setText("共" + mCommentTotal + "条评论");
            if (notifyEvent.add) {
                v3CirclePresenter.getCommentListData(transferId + "", 0, commentPageSize, false);
            }
        } else if (notifyEvent.tag.equals("reward")) {
            if (v3TransferDetail != null) {
                // Marking the item as rewarded turns the reward icon off and makes the reward
                // click do nothing.
                v3TransferDetail.isTransfer = 1;
            }
            v3CirclePresenter.getRewardListData("", transferId, 8);
            // Passing true adds one to mRewardNum locally, while the reward list itself is fetched
            // again.
            updateRewardView(true);
        }
    }

    @Override
    public boolean hasDataInPage() {
        // The page counts as having data once the detail has loaded.
        return v3TransferDetail != null;
    }

}
