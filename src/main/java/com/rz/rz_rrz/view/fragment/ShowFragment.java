/*
 * Shows a feed of user posts in a pull-to-refresh list, switching between a no-data panel and the
 * list depending on login state and results. Data comes from ShowListPresenter: cached posts are
 * shown first when the list is empty, then a network load replaces or extends the list. EventBus
 * events and numeric status callbacks keep the shared mListDatas in sync after publishing, liking,
 * commenting and deleting, usually by reloading it from the presenter cache. The adapter's row
 * binder wires each post's clicks. Deletion is a two-step flow: a click records position, sid and
 * comment in the mRecord fields, then the popup's item click or status 206 acts on them.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.presenter.impl.ShowDeletePresenter;
import com.rz.rz_rrz.presenter.impl.ShowListPresenter;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.DensityUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.AddContactsAty;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.view.activity.FullScreenAty;
import com.rz.rz_rrz.view.activity.ImagePagerActivity;
import com.rz.rz_rrz.view.activity.RewardActivity;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.FavortListView;
import com.rz.rz_rrz.widget.MultiImageView;
import com.rz.rz_rrz.widget.PopupView;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.callback.IShowListOperateListener;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
*@Description:随手晒
*/

public class ShowFragment extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener
        , BaseCommonFragment.IRefreshPageListener {
    /**
     * These fields are assigned by the generated ViewBinder, which looks each one up by the id in
     * its annotation.
     */
    @BindView(R.id.id_show_root_ll)
    LinearLayout mLinearRoot;
    @BindView(R.id.id_show_scrollv)
    ScrollView mScrollV;
    @BindView(R.id.no_data_ll)
    View mNoDataLL;
    @BindView(R.id.add_friend)
    TextView mTxtAddFriends;

    @BindView(R.id.id_had_data_ll)
    View mHadDataLL;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.id_comm_listview)
    ListView mListView;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutComment;
    @BindView(R.id.etv_comment)
    EditText mEtvComment;
    /**
     * mListDatas is the adapter's backing list. It is only mutated in place with add, clear and
     * addAll, never reassigned, and every change is followed by notifyDataSetChanged.
     */
    private CommonAdapter<ShowListModel> mShowAdapter;
    private List<ShowListModel> mListDatas = new ArrayList<>();
    private ShowDeletePresenter mShowShinePresenter;
    private  ShowListModel mShowListModel;
    private TextViewUtils mTxtSpanUtils;
    /**
     * Passed to the popup: delColor sets its item color, and the other two arrays supply the
     * single item label for the comment-delete and post-delete cases.
     */
    private String delColor[] = {"#ff0000"};
    private String delComment[] = {"删除评论"};
    private String delShine[] = {"删除随手晒"};
    /**
     * Set by a row's delete or comment click just before the popup opens. A null mRecordComment
     * means the whole post is being deleted, and a non-null one means only that comment.
     */
    private int mRecordPosition;
    private int mRecordSid;
    private CommentModel mRecordComment;
    private PopupView mPopupView;
    private ShowListOperate mShowOperate;

    @Override
    public View loadView(LayoutInflater inflater, View frgView) {
        // The incoming frgView is replaced by a freshly inflated frag_show layout before the base
        // class processes it.
        frgView = inflater.inflate(R.layout.frag_show, null, false);
        return super.loadView(inflater, frgView);
    }

    @Override
    public void initPresenter() {
        // The base presenter field must hold a ShowListPresenter, because every later access casts
        // it to that type.
        presenter = new ShowListPresenter();
        mShowShinePresenter = new ShowDeletePresenter();
        mShowShinePresenter.attachView(this);
    }

    @Override
    public boolean hasDataInPage() {
        // getShowData uses this to decide whether cached posts should be shown before the network
        // load.
        return mListDatas != null && !mListDatas.isEmpty();
    }


    @Override
    public void initView() {
        mPopupView = new PopupView(frg);
        mPopupView.setItemColor(delColor);
        // The popup has a single item, so position is ignored. mRecordComment alone chooses
        // between deleting the post and deleting one comment of it.
        mPopupView.setOnItemPopupClick(new PopupView.OnItemPopupClick() {
            @Override
            public void OnItemClick(int position, String str) {
                if(mRecordComment==null) {
                    mShowShinePresenter.delShine(mRecordSid);
                }else{
                    mShowShinePresenter.deleteComment(mRecordComment,mRecordSid);
                }

            }
        });

        // The list view gets full width and a fixed height of 30dp converted to pixels for the
        // screen density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(frg, 30));
        mListView.setLayoutParams(params);
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        // With BOTH, either swipe direction fires onRefresh: the top reloads the first page and
        // the other end loads more.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        setOnRefreshDataListener(this);
        // Registration here is paired with unregister in onDetach, so events are only handled
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread, so the handler can touch views directly. Each key selects one
     * update of the list or panels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent baseEvent) {

        if (TextUtils.equals("login_in_success", baseEvent.key)) {
            isUserLogin(Session.getUserIsLogin());
        } else if (TextUtils.equals("login_out_success", baseEvent.key)) {
            isUserLogin(Session.getUserIsLogin());
        }else if(TextUtils.equals("publishLocalShow",baseEvent.key)){
            // A locally published post is inserted at index 0, so it shows at the top, and the
            // updated list is written back to the presenter's cache.
            mNoDataLL.setVisibility(View.GONE);
            mScrollV.setVisibility(View.GONE);
            mHadDataLL.setVisibility(View.VISIBLE);
            ShowListModel model = (ShowListModel) baseEvent.event;
            mListDatas.add(0,model);
            mShowAdapter.notifyDataSetChanged();
            mShowShinePresenter.refreshShowCache(mListDatas);

        }else if(TextUtils.equals("showPublishSucceed",baseEvent.key)){
            mNoDataLL.setVisibility(View.GONE);
            mScrollV.setVisibility(View.GONE);
            mHadDataLL.setVisibility(View.VISIBLE);
            ShowListModel model = (ShowListModel) baseEvent.event;
            // The published post is matched to its local copy by publishUUID, and the server sid
            // is copied into it. Rows check sid != 0 before opening details, liking, rewarding,
            // commenting or deleting. Only the first match is updated. If none matches, the list
            // is left unchanged and the adapter is not notified.
            if(mListDatas!=null && mListDatas.size()>0) {
                for (int i = 0; i < mListDatas.size(); i++) {

                    Log.d("uoload","model.publishUUID "+model.publishUUID);
                    Log.d("uoload","model.mListDatas.get(i).publishUUID "+mListDatas.get(i).publishUUID);
                    if (model.publishUUID.equals(mListDatas.get(i).publishUUID)) {
                        mListDatas.get(i).sid=model.sid;
                        mShowShinePresenter.refreshShowCache(mListDatas);
                        return;
                    }
                }
            }
        }else if(TextUtils.equals("del_shine",baseEvent.key)){
            ToastUtil.showToast("删除随手晒成功");
            // When the deleted post was the only one, the first page is reloaded instead of
            // removing it locally. A position of -1 means no row is known, so nothing is removed.
            if(mListDatas.size()==1){
                ((ShowListPresenter)presenter).loadData(false);
            }else {
                if(baseEvent.position!=-1) {
                    mShowShinePresenter.refreshShowFrag(baseEvent.position, null, baseEvent.sid);
                }
            }

        }else if(TextUtils.equals("zan_success",baseEvent.key)){
            // The list is rebuilt from the presenter's cache instead of patching one row.
            mListDatas.clear();
            List<ShowListModel> showCaches = ((ShowListPresenter)presenter).getCacheData();
            mListDatas.addAll(showCaches);
            mShowAdapter.notifyDataSetChanged();

        }else if(TextUtils.equals("del_comment",baseEvent.key)){
            if(baseEvent.position!=-1) {
                mShowShinePresenter.refreshShowFrag(baseEvent.position, (CommentModel) baseEvent.event, baseEvent.sid);
            }

        }else if(TextUtils.equals("add_comment",baseEvent.key)) {
            mListDatas.clear();
            List<ShowListModel> showCaches = ((ShowListPresenter) presenter).getCacheData();
            mListDatas.addAll(showCaches);
            mShowAdapter.notifyDataSetChanged();
        }

        else if(TextUtils.equals("change_note",baseEvent.key)) {
            // Every post by the customer whose note changed gets the new note, so all of their
            // rows show the updated name after the refresh.
            BaseInfo baseInfo = baseEvent.mBaseInfo;
            for (ShowListModel model : mListDatas) {
                if (TextUtils.equals(model.custId, baseInfo.getCustId())) {
                    model.setNameNotes(baseInfo.getNameNotes());
                }
            }
            mShowAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The adapter must exist before isUserLogin runs, because getShowData can reach
        // updateViewWithLoadMore, which calls mShowAdapter.notifyDataSetChanged.
        setShowAdapter();
        isUserLogin(Session.getUserIsLogin());
    }

    /**
     * The argument only picks which panel is visible. Whether data is loaded is decided by reading
     * the session again.
     */
    private void isUserLogin(boolean isHasLogin) {
        if (isHasLogin) {
            mNoDataLL.setVisibility(View.GONE);
            mScrollV.setVisibility(View.GONE);
            mHadDataLL.setVisibility(View.VISIBLE);
        } else {
            mNoDataLL.setVisibility(View.VISIBLE);
            mScrollV.setVisibility(View.VISIBLE);
            mHadDataLL.setVisibility(View.GONE);
        }
        if (Session.getUserIsLogin()) {
            getShowData();
        }
    }

    public void getShowData() {
        // Cache is shown only when the list is empty, so existing rows are not overwritten by
        // older cached ones. The network load then replaces the list either way.
        if (!hasDataInPage()) {
            List<ShowListModel> showCaches = ((ShowListPresenter)presenter).getCacheData();
            updateViewWithLoadMore(showCaches,false);
        }
        ((ShowListPresenter)presenter).loadData(false);
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean isLoadMore) {
        // The spinner is stopped even when data is null, not a List, or empty. In those cases the
        // current rows are kept.
        mRefreshLayout.setRefreshing(false);
        if (data != null) {
            if (data instanceof List) {
                List datas = (List) data;
                if (datas != null && !datas.isEmpty()) {
                    // A fresh load replaces the rows and load-more appends them. With 10 rows, a
                    // load-more returning 10 leaves 20, while a refresh returning 10 leaves 10.
                    if (!isLoadMore) {
                        mListDatas.clear();
                    }
                    mListDatas.addAll(datas);
                    mShowAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean isLoadMore) {
        mRefreshLayout.setRefreshing(false);
        // 304 is handled as "no posts". On a first-page load, the list is emptied and the no-data
        // panel shown. On a load-more, the existing rows stay. Every other status goes to the base
        // class.
        if (loadingStatus == 304) {
            super.dataSuccess();
            if (!isLoadMore) {
                mListDatas.clear();
                mShowAdapter.notifyDataSetChanged();
                mNoDataLL.setVisibility(View.VISIBLE);
                mScrollV.setVisibility(View.VISIBLE);
                mHadDataLL.setVisibility(View.GONE);
            }
        } else {
            super.onLoadingStatus(loadingStatus, isLoadMore);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any direction other than TOP is treated as a request for the next page.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            ((ShowListPresenter)presenter).loadData(false);
        } else {
            ((ShowListPresenter)presenter).loadData(true);
        }
    }


    @Override
    public void refreshPage() {
        // Re-runs the login check, which sets the panels and reloads when logged in.
        isUserLogin(Session.getUserIsLogin());
    }

    private void setShowAdapter() {
        // convert binds one post to its row views. Visibility of optional parts (content, images,
        // video, delete button, like icon) is set before deciding, so each binding starts from the
        // same state.
        mShowAdapter = new CommonAdapter<ShowListModel>(frg, mListDatas, R.layout.adp_show) {

            @Override
            public void convert(final ViewHolder helper, final ShowListModel item) {
                // The avatar and the nickname both open the poster's profile.
                // CountDownTimer.isFastClick filters rapid repeat taps.
                helper.getViewById(R.id.img_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CountDownTimer.isFastClick()) {
                            FriendInfoAty.newFrindInfo(getActivity(), item.custId);
                        }
                    }
                });

                helper.getViewById(R.id.tv_nick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CountDownTimer.isFastClick()) {
                            FriendInfoAty.newFrindInfo(getActivity(), item.custId);
                        }
                    }
                });
                helper.setRoundImageByUrl(R.id.img_avatar, item.custImg, R.drawable.ic_default_head,frg);
                helper.setText(R.id.tv_nick, Protect.setName(item.custNname, item.nameNotes));
                helper.setText(R.id.tv_time, StringUtils.getDetailStr(item.timeStamp));


                //TextView 显示内容
                final TextView mTxtCom = (TextView) helper.getViewById(R.id.tv_content);
                // Posts without text hide the content view entirely.
                if (StringUtils.isEmpty(item.content)) {
                    mTxtCom.setVisibility(View.GONE);
                } else {
                    mTxtCom.setVisibility(View.VISIBLE);
                    mTxtCom.setText(item.content);
                    mTxtCom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A sid of 0 blocks opening the detail screen. For locally published
                            // posts, the sid is filled in when the showPublishSucceed event
                            // arrives.
                            if(item.sid!=0){
                                ShowDetailActivity.startShowDetailAty(frg,item,item.sid,helper.getPosition());
                            }
                        }
                    });
                }

                helper.getViewById(R.id.id_show_view_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            if(item.sid!=0){
                                ShowDetailActivity.startShowDetailAty(frg,item,item.sid,helper.getPosition());
                            }
                    }
                });

                helper.getViewById(R.id.id_top_name_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            if(item.sid!=0){
                                ShowDetailActivity.startShowDetailAty(frg,item,item.sid,helper.getPosition());
                            }
                    }
                });

                //图片显示
                final MultiImageView mShowPic = (MultiImageView) helper.getViewById(R.id.multiImagView);
                mShowPic.setVisibility(View.GONE);
                final RelativeLayout mVideoLL = (RelativeLayout) helper.getViewById(R.id.video_img);
                mVideoLL.setVisibility(View.GONE);
                // Type 1 shows a picture grid, type 2 a video thumbnail, and any other type shows
                // neither.
                int type = item.type;
                if (type == 1) {
                    List<PicPublishModel> mPics = item.pics;
                    if (mPics != null && !mPics.isEmpty()) {
                        mShowPic.setVisibility(View.VISIBLE);
                        final List<String> imageList = new ArrayList<>();
                        for (PicPublishModel picModel : mPics) {
                            imageList.add(picModel.getUrl());
                        }
                        mShowPic.setList(imageList);
                        mShowPic.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // ImagePagerActivity reads these static fields, so they are set
                                // before it starts. The clicked cell's measured size is passed
                                // along.
                                ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                ImagePagerActivity.isLocation = false;
                                ImagePagerActivity.startImagePagerActivity(mContext, imageList, position);
                            }
                        });
                    }
                } else if (type == 2) {
                    //视频
                    if (!StringUtils.isEmpty(item.videoPic) || !StringUtils.isEmpty(item.videoUrl)) {
                        //显示视频缩略图
                        mVideoLL.setVisibility(View.VISIBLE);
                        // The thumbnail area appears when either the picture or the URL is
                        // present. A click without a URL shows an error message instead of
                        // starting playback.
                        helper.setImageByUrl(R.id.video_thumb, item.videoPic, R.drawable.ic_width_bg);
                        mVideoLL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 进入全屏播放视频
                                if (!StringUtils.isEmpty(item.videoUrl)) {
                                    Intent intent = new Intent(frg, FullScreenAty.class);
                                    intent.putExtra("path", item.videoUrl);
                                    intent.putExtra("key_boolean", false);
                                    showActivity(frg, intent);
                                } else {
                                    SVProgressHUD.showInfoWithStatus(frg, "播放路径错误");
                                }
                            }
                        });
                    }
                }

                final TextView mTxtDelShow = (TextView) helper.getViewById(R.id.btn_del);
                // INVISIBLE rather than GONE keeps the button's space in the layout. It becomes
                // visible only when the post belongs to the logged-in user.
                mTxtDelShow.setVisibility(View.INVISIBLE);
                if(TextUtils.equals(Session.getUserId(),item.custId)){
                    mTxtDelShow.setVisibility(View.VISIBLE);
                    mTxtDelShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(item.sid!=0){
                                // Records the target for the popup. A null comment marks this as a
                                // whole-post delete.
                                mShowListModel=item;
                                mRecordPosition = helper.getPosition();
                                mRecordSid=item.sid;
                                mRecordComment=null;
                                mPopupView.showAtLocPop(mLinearRoot,delShine);
                            }

                        }
                    });
                }

                final LinearLayout mLinearZan = (LinearLayout) helper.getViewById(R.id.rate_ll);
                TextView mTxtZanList = (TextView) helper.getViewById(R.id.tv_zan);
                FavortListView mFavortView = (FavortListView) helper.getViewById(R.id.favortListTv);
                mFavortView.setAdapter(helper.favortListAdapter);

                final ImageView mImgZan = (ImageView) helper.getViewById(R.id.btn_zan);
                final TextView showZanTxt = (TextView) helper.getViewById(R.id.id_show_zan_txt);

                // The like icon starts as "off". It becomes "on" only when the post has likes and
                // isLike is 1, so a post with isLike 1 but an empty likes list still shows "off".
                mImgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_off_v3));
                List<RateModel> mlikes = item.getLikes();
                if (mlikes.isEmpty()) {
                    mLinearZan.setVisibility(View.GONE);
                } else {
                    mLinearZan.setVisibility(View.VISIBLE);
                    helper.favortListAdapter.setDatas(mlikes);
                    helper.favortListAdapter.notifyDataSetChanged();
                    helper.setText(R.id.tv_zan_num, "" + item.likeCount);
                    int mUserIsLike = item.isLike;
                    ImageView mImgZan1 = (ImageView) helper.getViewById(R.id.id_useris_zan_img);
                    mImgZan1.setBackgroundResource(R.drawable.ic_zan_selected);
                    if (mUserIsLike == 1) {
                        mImgZan.setImageDrawable(getResources().getDrawable(R.drawable.icon_zan_on_v3));
                    }
                }

                //用户点赞
                helper.getViewById(R.id.id_click_zan_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Liking needs a logged-in user, a listener set on the adapter, a click
                        // that is not a quick repeat, and a nonzero sid.
                        if(isLogin() && mShowListOperateListener!=null && !CountDownTimer.isFastClick()){
                            if(item.sid!=0){
                                mShowListOperateListener.OnRate(helper.getPosition(), item, mImgZan, mTxtZanList, mLinearZan, true, helper.favortListAdapter);
                            }
                        }
                    }
                });

                // This method never changes the gift row's visibility, but it still counts toward
                // whether the shared footer is shown.
                final LinearLayout mLinearGift = (LinearLayout) helper.getViewById(R.id.gift_ll);
                helper.getViewById(R.id.id_show_gift_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isLogin() && !CountDownTimer.isFastClick()){
                            if(item.sid!=0){
                                // Opens the reward screen with the poster's id, the literal 1, the
                                // sid as a string, two empty strings and -1.
                                RewardActivity.startReWardAty(frg, item.custId, 1, item.sid + "", "", "",-1);
                            }
                        }
                    }
                });

                //评论
                helper.getViewById(R.id.id_show_comment_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isLogin() && !CountDownTimer.isFastClick()){
                            if(item.sid!=0){
                                ((ShowListPresenter)presenter).showCommentDialog(getActivity().getFragmentManager(), helper.getPosition(), mHadDataLL, item.sid, Session.getUserName(), "", item, null,mShowOperate);
                            }
                        }
                    }
                });

                //评论内容
                LinearLayout mLinearComment = (LinearLayout) helper.getViewById(R.id.comment_ll);
                LinearLayout mCommentLL = (LinearLayout) helper.getViewById(R.id.line_comment);
                List<CommentModel> comments = item.getComments();
                // An empty list hides the comment block. Otherwise the block is cleared first so
                // comments are not added again on top of earlier ones.
                if (comments.isEmpty()) {
                    mLinearComment.setVisibility(View.GONE);
                } else {
                    mLinearComment.setVisibility(View.VISIBLE);
                    mCommentLL.removeAllViews();
                    for (int i = 0; i < comments.size(); i++) {
                        final CommentModel model = comments.get(i);
                        TextView mTxtcomment = (TextView) LayoutInflater
                                .from(mContext).inflate(R.layout.item_show_comment, null);

                        String mConment = "";
                        String name = model.custNname;
                        String nameNote = model.nameNotes;
                        int nameEnd;
                        // nameEnd is the length of the displayed commenter name, so characters
                        // [0, nameEnd) are colored. The note takes priority over the nickname,
                        // matching the choice made by Protect.setName.
                        mConment += Protect.setName(name, nameNote);
                        if (StringUtils.isEmpty(nameNote)) {
                            nameEnd = name.length();
                        } else {
                            nameEnd = nameNote.length();
                        }
                        if (!TextUtils.isEmpty(model.authorId)) {
                            String authorName = model.authorName;
                            String authorNameNote = model.authorNameNote;
                            // A reply reads "name回复author: content", and both names are colored,
                            // each span with its own color.
                            mConment += "回复" + Protect.setName(authorName, authorNameNote) + ": " + model.content;
                            // The reply text is "name回复author: content". authorStart skips the
                            // two characters of "回复", so for a name of length 3, authorStart = 5,
                            // and the author span is [5, 5 + author length).
                            int authorStart = nameEnd + 2;
                            int authorEnd;
                            if (StringUtils.isEmpty(authorNameNote)) {
                                authorEnd = authorStart + authorName.length();
                            } else {
                                authorEnd = authorStart + authorNameNote.length();
                            }
                            // getInstance is given the full text first, so the index ranges passed
                            // next refer to positions in that string.
                            mTxtSpanUtils.getInstance(mConment);
                            mTxtSpanUtils.setTxtIndexColor(0, nameEnd, new TextViewUtils.TextViewOnClickListener() {
                                @Override
                                public void onTextClick(View view) {
                                    if (TextUtils.equals(Session.getUserId(), model.custId)) {
                                    }
                                }
                            }, R.color.color_main);
                            mTxtSpanUtils.setTxtIndexColor(authorStart, authorEnd, new TextViewUtils.TextViewOnClickListener() {
                                @Override
                                public void onTextClick(View view) {
                                    if (TextUtils.equals(Session.getUserId(), model.authorId)) {
                                    }
                                }
                            }, R.color.color_1bc2b8);
                        } else {
                            // A plain comment reads "name: content", and only the name part is
                            // colored.
                            mConment = mConment + ": " + model.content;
                            mTxtSpanUtils.getInstance(mConment);
                            mTxtSpanUtils.setTxtIndexColor(0, nameEnd, null, R.color.color_main);
                        }
                        mTxtSpanUtils.setSpannableStyle(mTxtcomment);
                        mCommentLL.addView(mTxtcomment);

                        mTxtcomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping your own comment offers to delete it. Tapping someone
                                // else's opens a reply addressed to that commenter.
                                if (TextUtils.equals(Session.getUserId(), model.custId)) {
                                    mShowListModel=item;
                                    mRecordPosition = helper.getPosition();
                                    mRecordSid=item.sid;
                                    mRecordComment=model;
                                    mPopupView.showAtLocPop(mLinearRoot, delComment);
                                } else {
                                    //点击评论回复评论主人
                                    if (!CountDownTimer.isFastClick()) {
                                        ((ShowListPresenter)presenter).showCommentDialog(getActivity().getFragmentManager(), helper.getPosition(), mLinearRoot, item.sid, Protect.setName(name, nameNote), model.custId, item, model,mShowOperate);
                                    }
                                }
                            }
                        });
                        //第5条评论后添加查看更多
                        if (i == 4) {
                            View mMore = LayoutInflater.from(mContext).inflate(R.layout.look_more_comment, null);
                            mMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(item.sid!=0){
                                        ShowDetailActivity.startShowDetailAty(frg,item,item.sid,helper.getPosition());
                                    }
                                }
                            });
                            mCommentLL.addView(mMore);
                        }
                    }
                }

                // The shared footer is shown when any of the likes, gift or comment rows is
                // visible.
                if (mLinearZan.getVisibility() == View.VISIBLE || mLinearGift.getVisibility() == View.VISIBLE || mLinearComment.getVisibility() == View.VISIBLE) {
                    helper.getViewById(R.id.id_common_ll).setVisibility(View.VISIBLE);
                } else {
                    helper.getViewById(R.id.id_common_ll).setVisibility(View.GONE);
                }

                // The divider between likes and comments is shown only when both are visible.
                if(mLinearZan.getVisibility()==View.VISIBLE && mLinearComment.getVisibility()==View.VISIBLE) {
                    helper.getViewById(R.id.rate_line).setVisibility(View.VISIBLE);
                }else{
                    helper.getViewById(R.id.rate_line).setVisibility(View.GONE);
                }
            }
        };
        // The row click handlers read mShowOperate when they fire, not when the adapter is built,
        // so setting it after the adapter exists is enough.
        mShowOperate=new ShowListOperate();
        mShowAdapter.setOnIShowListOperateListener(mShowOperate);
        mListView.setAdapter(mShowAdapter);
    }

    /**
     * Passes comment and like actions from rows and dialogs to the delete presenter, using the row
     * position and sid it receives.
     */
    public class ShowListOperate implements IShowListOperateListener{

        @Override
        public void OnDeleteItem(ShowListModel item) {

        }

        @Override
        public void OnComment(int position, int sid,String authId, String content, ShowListModel showListModel,CommentModel cInfo) {
            mShowShinePresenter.comment(position, sid,authId, content, showListModel,cInfo);
        }

        @Override
        public void OnRate(int position, ShowListModel info, ImageView rateImg, TextView rateLl, LinearLayout parentLl, boolean isFirst, FavortListAdapter fa) {
            // Toggles the like: a post with isLike 0 sends 1 (like), and any other value sends 0
            // (unlike).
            if(info.isLike==0) {
                mShowShinePresenter.rate(position, 1, info.sid, Session.getUserName());
            }else{
                mShowShinePresenter.rate(position, 0, info.sid, Session.getUserName());
            }
        }
    }


    @OnClick({R.id.add_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_friend:
                    // The add-contacts screen opens only for a logged-in user.
                    if(isLogin()){
                        showActivity(frg, AddContactsAty.class);
                    }
                break;
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus) {

        // Each code maps to a toast or a list update. Codes 201, 204 and 209 reload the rows from
        // the presenter cache, as does a successful comment (203).
        if (loadingStatus == 200) {
            ToastUtil.showToast("点赞失败");
        } else if (loadingStatus == 201
                || loadingStatus == 204
                || loadingStatus == 209) {
            mListDatas.clear();
            List<ShowListModel> showCaches = ((ShowListPresenter)presenter).getCacheData();
            mListDatas.addAll(showCaches);
            mShowAdapter.notifyDataSetChanged();

        }else if(loadingStatus== 202){
            ToastUtil.showToast("评论失败");
        }else if(loadingStatus== 203){
            ToastUtil.showToast("评论成功");
            mListDatas.clear();
            List<ShowListModel> showCaches = ((ShowListPresenter)presenter).getCacheData();
            mListDatas.addAll(showCaches);
            mShowAdapter.notifyDataSetChanged();
        }else if(loadingStatus == 205) {

            ToastUtil.showToast("删除评论失败");

        }else if(loadingStatus == 206)   {
                ToastUtil.showToast("删除评论成功");
                // Uses the position, comment and sid recorded when the delete popup was opened, so
                // the row removed is the one the user tapped.
                mShowShinePresenter.refreshShowFrag(mRecordPosition,mRecordComment,mRecordSid);

         }else if(loadingStatus == 207){
            ToastUtil.showToast("删除随手晒失败");
        }else if(loadingStatus == 208){
            ToastUtil.showToast("删除随手晒成功");
            ((ShowListPresenter)presenter).loadData(false);
        }
    }

}
