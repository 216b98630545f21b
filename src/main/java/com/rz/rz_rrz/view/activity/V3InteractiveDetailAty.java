/*
 * Shows the rewards, likes and comments of one item, identified by an int id and a
 * V3CircleTransfer passed in the launch intent. initView reads both extras, wires the adapters to
 * lists that are still null, and seeds the header texts from the transfer. initData then fires
 * three presenter requests. Their replies come back through updateViewWithFlag (rewards, likes, a
 * deleted comment) and updateViewWithLoadMore (pages of comments). These replies fill the lists
 * and the shared comment total in v3CircleTransfer. A top swipe repeats all three requests, and a
 * bottom swipe appends the next page of comments.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.V3CommentAdapter;
import com.rz.rz_rrz.adapter.V3RewardAdapter;
import com.rz.rz_rrz.adapter.V3ZanAdapter;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3CommentModel;
import com.rz.rz_rrz.model.V3CommentRootModel;
import com.rz.rz_rrz.model.V3RewardModel;
import com.rz.rz_rrz.model.V3ZanModel;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.Toasty;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 打赏/评论/点赞列表
 */
public class V3InteractiveDetailAty extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_interactive_detail_zan_count)
    TextView tvZanCount; //点赞次数统计
    @BindView(R.id.gv_interactive_detail_zan)
    MyGridView gvZan; //点赞列表
    @BindView(R.id.tv_interactive_detail_reward_count)
    TextView tvRewardCount; //打赏人数统计
    @BindView(R.id.gv_interactive_detail_reward)
    MyGridView gvReward; //打赏列表
    @BindView(R.id.tv_interactive_detail_comment_count)
    TextView tvCommentCount; //评论人数统计
    @BindView(R.id.lv_interactive_detail_comment)
    MyListView lvComment; //评论列表
    @BindView(R.id.ll_interactive_detail_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_interactive_detail_reward)
    LinearLayout llReward;
    @BindView(R.id.iv_interactive_detail_reward_icon)
    ImageView ivRewardIcon; //打赏礼物的图标
    @BindView(R.id.ll_interactive_detail_comment)
    LinearLayout llComment;
    @BindView(R.id.refresh_interactive_detail)
    SwipyRefreshLayout mSwipyRefreshLayout; //下拉刷新/上拉加载

    /**
     * Created and attached in initPresenter. Every data request goes through it.
     */
    private V3CirclePresenter v3CirclePresenter;
    private V3ZanAdapter zanAdapter;
    private V3CommentAdapter commentAdapter;
    private V3RewardAdapter rewardAdapter;
    /**
     * All three lists start null. Rewards and likes are replaced whole by each reply, while
     * comments are cleared or appended to.
     */
    private List<V3CommentModel> mCommentList;
    private List<V3ZanModel> mZanList;
    private List<V3RewardModel> mRewardList;
    /**
     * Seeds the header counts. Its mCommentTotal is overwritten by the server and decremented on
     * each delete.
     */
    private V3CircleTransfer v3CircleTransfer;
    private int transferId;

    /**
     * The two extra keys must match the ones read in initView.
     */
    public static void startAty(Context context, int transferId, V3CircleTransfer v3CircleTransfer) {
        Intent intent = new Intent(context, V3InteractiveDetailAty.class);
        intent.putExtra("key_id", transferId);
        intent.putExtra("key_serializable", v3CircleTransfer);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        v3CirclePresenter = new V3CirclePresenter();
        v3CirclePresenter.attachView(this);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The incoming childView is discarded. The freshly inflated layout is passed to the base
        // loadView instead.
        childView = inflater.inflate(R.layout.v3_activity_interactive_detail, null);
        return super.loadView(inflater, childView);
    }

    @Override
    public void initView() {
        // Falls back to -1 when no id was passed, and that value is then sent in every request.
        transferId = getIntent().getIntExtra("key_id", -1);
        // Dereferenced below without a null check, so launching through startAty with a transfer
        // is required.
        v3CircleTransfer = (V3CircleTransfer) getIntent().getSerializableExtra("key_serializable");

        // The list is still null here. Data reach the adapter later through setDatas.
        zanAdapter = new V3ZanAdapter(this, mZanList, R.layout.comm_image_view);
        gvZan.setAdapter(zanAdapter);
        gvZan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored when the list is missing or empty, or the position is out of
                // range. Clicks also do nothing unless isLogin is true. The user is looked up by
                // the row id cast to int.
                if (mZanList != null && !mZanList.isEmpty() && position < mZanList.size() && position >= 0) {
                    if (isLogin()) {
                        String custId = mZanList.get((int) id).getGoodUser().getCustId();
                        V3FriendInfoActivity.newFrindInfo(V3InteractiveDetailAty.this, custId);
                    }
                }
            }
        });
        rewardAdapter = new V3RewardAdapter(this, mRewardList, R.layout.comm_image_view);
        // The reward grid is fixed at eight columns.
        gvReward.setNumColumns(8);
        gvReward.setAdapter(rewardAdapter);
        gvReward.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mRewardList != null && !mRewardList.isEmpty() && position < mRewardList.size() && position >= 0) {
                    if (isLogin()) {
                        String custId = mRewardList.get((int) id).getCustId();
                        V3FriendInfoActivity.newFrindInfo(V3InteractiveDetailAty.this, custId);
                    }
                }
            }
        });
        commentAdapter = new V3CommentAdapter(this, mCommentList, R.layout.show_detail_comment);
        lvComment.setAdapter(commentAdapter);
        setTitleText("互动详情");
        // This text is replaced by the real list size once the reward list arrives under flag
        // TAG_REWARD_LIST.
        if (v3CircleTransfer.replayNum >= 0)
            tvRewardCount.setText("共" + v3CircleTransfer.replayNum + "个打赏");
        // The like count comes only from the transfer. The like reply does not change this text.
        tvZanCount.setText("共" + v3CircleTransfer.mZanTotal + "个点赞");

        // With BOTH directions, onRefresh receives top pulls (reload everything) and bottom pulls
        // (next comment page).
        mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipyRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        // The gift icon is loaded only for a positive price. The same flower drawable is used both
        // while loading and on error.
        if (v3CircleTransfer.price > 0) {
            String url = CommomUtils.getGiftUrlFromPrice(this, v3CircleTransfer.price);
            // When Protect.checkLoadImageStatus returns false, no load starts and the icon keeps
            // its layout image.
            if (Protect.checkLoadImageStatus(this))
                Glide.with(this).load(url).placeholder(R.drawable.v3_gift_flower_big).error(R.drawable.v3_gift_flower_big).into(ivRewardIcon);
        }
    }

    @Override
    public void initData() {
        // Three independent requests whose replies may arrive in any order. The comment request
        // passes offset 0 with false, so its reply resets the list and the total.
        v3CirclePresenter.getRewardListData("", transferId, 500);
        v3CirclePresenter.getCommentListData("" + transferId, 0, 20, false);
        v3CirclePresenter.getZanListData("" + transferId, 500);
    }

    @Override
    public <T> void updateViewWithFlag(T data, int flag) {
        // The base handler runs before this screen's handling.
        super.updateViewWithFlag(data, flag);
        // The flags tell responses apart: TAG_REWARD_LIST rewards, TAG_ZAN_LIST zans,
        // TAG_DELETE_COMMENT a deleted comment.
        if (flag == V3CirclePresenter.TAG_REWARD_LIST) { //打赏列表
            // A null or empty reward list hides both the header row and the grid.
            mRewardList = (List<V3RewardModel>) data;
            if (mRewardList != null && mRewardList.size() > 0) {
                // Replaces the seeded text with the real size. For example, 3 rewards show
                // "共3个打赏".
                tvRewardCount.setText("共" + mRewardList.size() + "个打赏");
                llReward.setVisibility(View.VISIBLE);
                gvReward.setVisibility(View.VISIBLE);
                rewardAdapter.setDatas(mRewardList);
                rewardAdapter.notifyDataSetChanged();

            } else {
                llReward.setVisibility(View.GONE);
                gvReward.setVisibility(View.GONE);
            }
        } else if (flag == V3CirclePresenter.TAG_ZAN_LIST) { //点赞列表
            // Only the header row is toggled here. The like count text stays as seeded.
            mZanList = (List<V3ZanModel>) data;
            if (mZanList != null && mZanList.size() > 0) {
                llZan.setVisibility(View.VISIBLE);
                zanAdapter.setDatas(mZanList);
                zanAdapter.notifyDataSetChanged();

            } else {
                llZan.setVisibility(View.GONE);
            }
        } else if (flag == V3CirclePresenter.TAG_DELETE_COMMENT) { //删除评论
            V3CommentModel deleteModel = (V3CommentModel) data;
            // The index is taken before removal, so it reflects the comment's place in the list as
            // shown. Both indexOf and remove match by equals.
            int position = mCommentList.indexOf(deleteModel);
            mCommentList.remove(deleteModel);
            commentAdapter.notifyDataSetChanged();
            // Pre-decrement stores and shows the new total, so 10 becomes "共9条评论".
            tvCommentCount.setText("共" + (--v3CircleTransfer.mCommentTotal) + "条评论");

            // A comment that was not found gives -1, which also counts as below 5. For example,
            // deleting index 2 posts true and index 7 posts false. The event carries the transfer
            // with its updated total.
            if (position < 5) //更改的是前五个
                EventBus.getDefault().post(new NotifyEvent("zan", v3CircleTransfer, true));
            else
                EventBus.getDefault().post(new NotifyEvent("zan", v3CircleTransfer, false));
        }
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean isLoadMore) {
        super.updateViewWithLoadMore(data, isLoadMore);
        // Replies of any other type are left to the base handler only.
        if (data instanceof V3CommentRootModel) {
            V3CommentRootModel v3CommentRootModel = (V3CommentRootModel) data;
            // The spinner stops for both swipe directions.
            mSwipyRefreshLayout.setRefreshing(false);
            if (mCommentList == null)
                mCommentList = new ArrayList<>();
            // A first-page reply empties the list and resets the total. A load-more reply keeps
            // both.
            if (!isLoadMore) {
                mCommentList.clear();
                // parseInt throws if the server's total is not a plain integer. The total is
                // stored in mCommentTotal, which the delete path and the posted event read.
                v3CircleTransfer.mCommentTotal = Integer.parseInt(v3CommentRootModel.getCommentStat().getTotalComment());
                tvCommentCount.setText("共" + v3CircleTransfer.mCommentTotal + "条评论");
            }

            // A reply without a comment list shows the "no more data" toast only when loading
            // more.
            if (v3CommentRootModel.getCommentList() != null) {
                mCommentList.addAll(v3CommentRootModel.getCommentList());
                // If the list is still empty after appending, the comment section is hidden.
                if (mCommentList != null && mCommentList.size() > 0) {
                    llComment.setVisibility(View.VISIBLE);
                    commentAdapter.setDatas(mCommentList);
                    commentAdapter.notifyDataSetChanged();

                } else {
                    llComment.setVisibility(View.GONE);
                }
            } else if (isLoadMore) {
                Toasty.info(this, "没有更多数据").show();
            }
        }
    }

    /**
     * Returns the presenter created in initPresenter, or null before that runs.
     */
    public V3CirclePresenter getV3CirclePresenter() {
        return v3CirclePresenter;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull resends all three requests. A bottom pull asks for 20 comments starting after
        // those already held. For example, 40 loaded gives offset 40, and the reply is appended.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            initData();
        } else {
            int itemCount = mCommentList == null ? 0 : mCommentList.size();
            v3CirclePresenter.getCommentListData("" + transferId, itemCount, 20, true);
        }
    }

    @Override
    public boolean hasDataInPage() {
        // True once any reply has assigned a non-null list. A reply carrying null leaves its list
        // null.
        return mRewardList != null || mZanList != null || mCommentList != null;
    }
}
