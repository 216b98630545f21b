/*
 * Shows a pull-to-refresh list of circle posts in a mode chosen by the "type" argument: the square
 * feed (getCircleSquareList), or one of two per-user lists (getTransferListByUser or
 * getBeTransferList for custId). onCreate reads the arguments and creates the presenter. initView
 * picks the refresh directions and the row adapter for the mode, and loadData sends the matching
 * presenter request. Results come back through updateViewWithLoadMore, which replaces or extends
 * mCircleDynamicList, and through onLoadingStatus, which stops the spinner and picks the status
 * layout. EventBus events, registered from onCreate to onDestroy, patch rows in place or reload
 * the first page.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.CircleContentAdapter;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.ShareUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.CircleSearchAty;
import com.rz.rz_rrz.view.activity.ShareNewsAty;
import com.rz.rz_rrz.view.activity.V3FriendInfoActivity;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.view.activity.V3TransferMoneyAty;
import com.rz.rz_rrz.view.activity.V3UserShareDetailsActivity;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.CircleImageView;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.ScrollableHelper;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子动态列表，按 fromType 区分广场、我的转发和被转发列表
 */
public class V3CircleFragment extends BaseCommonFragment
        implements SwipyRefreshLayout.OnRefreshListener,
        BaseCommonFragment.IRefreshPageListener ,
        ScrollableHelper.ScrollableContainer{
    /**
     * Id of the user whose lists the per-user modes load. It is only set when getInstance got a
     * non-empty id; otherwise it stays null and loadData requests nothing in those modes.
     */
    private String custId;
    /**
     * Count shown in the header of row 0 in the transfer layout. getInstance always stores it
     * under "key_num", and it defaults to 0.
     */
    private int num;
    /**
     * Assigned by the generated ViewBinder, not by code in this class, and set back to null on
     * unbind.
     */
    @BindView(R.id.id_comm_listview)
    ObservableListView mListView;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    /**
     * Mode key compared with the constants below in most methods. It falls back to the normal mode
     * only when the fragment has no arguments at all.
     */
    private String fromType;
    public static final String CIRLCE_TYPE_NORMAL ="circle_type_normal";
    public static final String CIRCLE_TYPE_MINE_TRANSFER ="circle_type_mine_transfer";
    public static final String CIRCLE_TYPE_MINE_BE_TRANSGERED="circle_type_mine_be_transfered";
    public static final String CIRCLE_TYPE_OTHER_PERSON="circle_type_other_person";
    public static DisplayImageOptions options;

    /**
     * Rows behind the adapter. updateViewWithLoadMore, eventUpdate and onChangeList change it and
     * then call notifyDataSetChanged, and item clicks index into it.
     */
    private List<V3CircleTransfer> mCircleDynamicList = new ArrayList<>();
    /**
     * static final, so the static block below must assign it on every path.
     */
    public static final String SHARE_URL;
    /**
     * Built in setCircleAdapter; its anonymous subclass and row layout depend on fromType.
     */
    private CommonAdapter<? extends CircleDynamic> mArticleAdp;

    /**
     * Passes an empty id, so no "key_id" is stored, and a count of 0.
     */
    public static  V3CircleFragment getInstance(String type) {
        return getInstance(type,"",0);
    }

    /**
     * Packs mode, count and an optional user id into the arguments that onCreate reads back. A
     * null or empty custId is not stored at all.
     */
    public static  V3CircleFragment getInstance(String type,String  custId,int num){
        V3CircleFragment articleFrg = new V3CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("key_num", num);
        if(!TextUtils.isEmpty(custId)){
            bundle.putString("key_id", custId);
        }
        articleFrg.setArguments(bundle);
        return articleFrg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so both subscriber methods receive events for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        if(getArguments() != null) {
            fromType  = getArguments().getString("type");
            if(getArguments().containsKey("key_id")) {
                custId  = getArguments().getString("key_id");
            }
            num = getArguments().getInt("key_num");
        }else{
            fromType = CIRLCE_TYPE_NORMAL;
        }

        // Created before any view exists; loadData casts it back to V3CirclePresenter for the
        // mode-specific requests.
        presenter = new V3CirclePresenter();
    }

    /**
     * Compares the signed-in user's id with custId; initView uses the result only to choose how
     * far to move the no-data layout.
     */
    private boolean isMine(){
        return TextUtils.equals(Session.getUserId(),custId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NotifyEvent notifyEvent) {
        if(notifyEvent !=null && notifyEvent.tag.equals("zhuanfa")){
        }else if(notifyEvent !=null && notifyEvent.tag.equals("login")){
            loadData(false);
        }
    }
    @Subscribe
    public void onChangeList(BaseEvent event) {
        // Events whose payload is not a BaseInfo are ignored. Every row by the author with the
        // event's customer id gets the new nameNotes, so three rows by one author are all renamed,
        // and the list is redrawn once after the loop.
        if(event.mBaseInfo instanceof BaseInfo){
            BaseInfo info =(BaseInfo) event.mBaseInfo;
            if(mCircleDynamicList!=null){
                for(CircleDynamic model:mCircleDynamicList){
                    if(model.user!=null){
                        if(TextUtils.equals(model.user.custId,info.getCustId())){
                            model.user.nameNotes = info.getNameNotes();
                        }
                    }
                }
                mArticleAdp.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // The inflated list-plus-refresh layout is passed to the base loadView as the child view.
        View view = inflater.inflate(R.layout.comm_refresh_layout, null, false);
        return super.loadView(inflater, view);
    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore) {
        super.onLoadingStatus(loadingStatus, loadMore);
        // After the base handling, the spinner is stopped whatever the status.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }
    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);

        // The square feed refreshes in both directions (pull down to reload, pull up for more);
        // other modes only pull up. For those modes the no-data layout is moved up by px50 on
        // one's own list and by px200 on anyone else's.
        if(TextUtils.equals(fromType, CIRLCE_TYPE_NORMAL)){
            mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        }else{
            mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
            if(isMine()){
                moveNoDataToTop((int) getResources().getDimension(R.dimen.px50));
            }else{
                moveNoDataToTop((int) getResources().getDimension(R.dimen.px200));
            }

        }
        // Swipes go to onRefresh. The fragment also registers itself with the base class as the
        // IRefreshPageListener, whose refreshPage reloads the first page.
        mRefreshLayout.setOnRefreshListener(this);
        setOnRefreshDataListener(this);
        if (TextUtils.equals(fromType, CIRLCE_TYPE_NORMAL)) {
            // Only the square feed gets the search bar; tapping it opens CircleSearchAty.
            initSearchBar(mListView, new SearchBarClick() {
                @Override
                public void onSearchBarClick() {
                    CircleSearchAty.startCircleSearchAty(frg, 1, "");
                }
            });
        }
        // The adapter is chosen by mode and attached to the list before the click listener is
        // added.
        setCircleAdapter();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks require a login. The row is taken by the item id the list reports rather
                // than by position. Rows in the transferred-by-others mode open the circle's web
                // detail page built from circleUrl, moduleId and infoId; other modes open
                // V3TransferDetailAty with the row's id.
                if (!isLogin()) return;
                V3CircleTransfer v3CircleTransfer = mCircleDynamicList.get((int) id);
                if (TextUtils.equals(fromType, CIRCLE_TYPE_MINE_BE_TRANSGERED)) {
                    WebContainerAty.startAty(frg, CommomUtils.getCircleDetailUrl(v3CircleTransfer.circleUrl,v3CircleTransfer.moduleId, v3CircleTransfer.infoId));
                } else {
                    if (id >= 0 && id < mCircleDynamicList.size()) {
                        V3TransferDetailAty.startAty(frg, v3CircleTransfer.id);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load is always a reload, not a load-more.
        loadData(false);
    }

    @Override
    public boolean hasDataInPage() {
        // False before setCircleAdapter has built an adapter and after the list has been cleared;
        // true once any row exists.
        return mArticleAdp != null && mArticleAdp.getCount() != 0;
    }

    @Override
    public void dataStatus(int flag) {
        // The content layout is hidden before the base class shows the status layout for the flag.
        mCommContentLl.setVisibility(View.GONE);
        super.dataStatus(flag);
    }
    /**
     * Each mode gets an anonymous CircleContentAdapter. bindCircleContent fills the shared post
     * body, and convert then fills that mode's header, counters, status icon and click handlers.
     */
    private void setCircleAdapter() {
        if (TextUtils.equals(fromType, CIRLCE_TYPE_NORMAL)) {
            mArticleAdp = new CircleContentAdapter(frg, mCircleDynamicList, R.layout.v3_item_circle_normal) {
                @Override
                public void convert(ViewHolder helper, CircleDynamic item) {
                    // convert runs for every row that is shown, so each listener below is set
                    // again on recycled views and captures that row's item.
                    bindCircleContent(helper, item);
                    final V3CircleTransfer v3CircleTransfer = (V3CircleTransfer) item;
                    TextView tv_transfer_count = (TextView) helper.getViewById(R.id.ll_other_right_type1_tv2);
                    // In this layout the counter shows replayNum.
                    tv_transfer_count.setText(""+v3CircleTransfer.replayNum);
                    /**
                     * 标题栏
                     */
                    ImageView mCivHead;
                    CircleImageView civ_vip;
                    final TextView mTvName;
                    TextView mTvTime;
                    TextView mTvCircleName;
                    final ImageView mImageStatus;
                    mCivHead = helper.getView(R.id.civ_head);
                    civ_vip = helper.getView(R.id.civ_superV);
                    mTvName = helper.getView(R.id.tv_name);
                    mTvTime = helper.getView(R.id.tv_time);
                    mTvCircleName = helper.getView(R.id.tv_circle_name);
                    mImageStatus = helper.getView(R.id.image_status);

                    // Avatars are loaded only when Protect.checkLoadImageStatus allows image
                    // loading and the row has a user; Glide applies the circle transform and falls
                    // back to the default head image.
                    if (Protect.checkLoadImageStatus(mContext)) {
                        if(item.user!=null){
                            Glide.with(mContext).load(item.user.custImg).transform(new GlideCircleImage(mContext)).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(mCivHead);
                        }
                    }


                    if(item.user!=null){
                        // 设置昵称和备注
                        mTvName.setText(Protect.setName(item.user.custNname, item.user.nameNotes));
                    }
                    // createTime is parsed with the given pattern before StringUtils formats it
                    // for display.
                    mTvTime.setText(StringUtils.formatDisplayTime(item.createTime,"yyyy-MM-dd HH:mm:ss"));
                    mTvCircleName.setText("来自"+item.circleName);

                    // The status icon has three states: the user's own post shows the share icon,
                    // isTransfer 0 shows the transfer icon, and any other value shows the
                    // already-transferred icon. A row without a user skips straight to the
                    // isTransfer check.
                    if (item.user != null && TextUtils.equals(item.user.custId,Session.getUserId())) {
                        mImageStatus.setImageResource(R.drawable.v3_ic_transfer_share);
                    } else if(((V3CircleTransfer)item).isTransfer==0){ // 没有转发
                        mImageStatus.setImageResource(R.drawable.v3_icon_transfer);
                    }else{ // 已经转发过
                        mImageStatus.setImageResource(R.drawable.v3_icon_be_shared);
                    }
                    // These click handlers skip rows without a user, like the binding code
                    // above.
                    mCivHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLogin() || item.user == null) return;
                            V3FriendInfoActivity.newFrindInfo(v.getContext(), item.user.custId);
                        }
                    });
                    mTvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLogin() || item.user == null) return;
                            V3FriendInfoActivity.newFrindInfo(v.getContext(), item.user.custId);
                        }
                    });
                    // Opens the circle's web page from circleUrl after the login check.
                    mTvCircleName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLogin()) return;
                            WebContainerAty.startAty(v.getContext(), item.circleUrl);

                        }
                    });
                    // Follows the same three states as the icon. An own post opens the share
                    // screen, an untransferred post opens the transfer-money screen, and an
                    // already-transferred post does nothing.
                    helper.getViewById(R.id.image_status).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.user != null && TextUtils.equals(item.user.custId, Session.getUserId())) {
                                ShareNewsAty.startShareNews(frg, ShareUtils.getShareModule(v3CircleTransfer));
                            } else {
                                if(((V3CircleTransfer)item).isTransfer==0){//  未转发
                                    V3TransferMoneyAty.TransferModule transferModule = V3TransferMoneyAty.TransferModule.getInstance(v3CircleTransfer);
                                    V3TransferMoneyAty.startV3TransferMoneyAty(frg, transferModule, false);
                                }
                            }
                        }
                    });
                }
            };

        }


        // Both per-user modes share the transfer layout. They differ only in the texts, the
        // visibility of the status icon and the detail screen opened below.
        if (TextUtils.equals(fromType, CIRCLE_TYPE_MINE_TRANSFER)||TextUtils.equals(fromType, CIRCLE_TYPE_MINE_BE_TRANSGERED)) {
            mArticleAdp = new CircleContentAdapter(frg, mCircleDynamicList, R.layout.v3_item_circle_transfer) {
                @Override
                public void convert(ViewHolder helper, CircleDynamic item) {
                     TextView tv_header = (TextView)helper.getViewById(R.id.tv_header);
                    // Rows are recycled, so the header is hidden again on every other position.
                    // With num 12, row 0 shows 12 as the total.
                    if(helper.getPosition()==0){// 第一条显示内容总数
                        tv_header.setVisibility(View.VISIBLE);
                        tv_header.setText("共"+num+"条内容");
                    }else{
                        tv_header.setVisibility(View.GONE);
                    }
                    bindCircleContent(helper, item);
                    final V3CircleTransfer v3CircleTransfer = (V3CircleTransfer) item;
                    /**
                     * 标题栏
                     */
                    TextView mTvTime;
                    TextView mTvCircleName;
                    final ImageView mImageStatus;
                    mTvTime = helper.getView(R.id.tv_time);
                    mTvCircleName = helper.getView(R.id.tv_circle_name);
                    mImageStatus = helper.getView(R.id.image_status);
                    TextView mTvRewardNum =(TextView) helper.getViewById(R.id.tv_reward_num);

                    mTvTime.setText(StringUtils.formatDisplayTime(item.createTime,"yyyy-MM-dd HH:mm:ss"));
                    // 被多少人打赏
                    if(TextUtils.equals(fromType, CIRCLE_TYPE_MINE_TRANSFER)) {
                        mTvRewardNum.setText("被打赏" + ((V3CircleTransfer) item).replayNum + "次");
                    }else {
                        mTvRewardNum.setText("被打赏" + ((V3CircleTransfer) item).transferNum + "次");
                    }

                    // Only the prefix before circleName changes between the two modes.
                    if(TextUtils.equals(fromType, CIRCLE_TYPE_MINE_TRANSFER)){
                        mTvCircleName.setText("来自" + item.circleName);
                    }else {
                        mTvCircleName.setText("发布于" + item.circleName);
                    }
                    // The icon image is only changed for rows with a user.
                    if(item.user!=null){
                        if (TextUtils.equals(item.user.custId,Session.getUserId())) {
                            mImageStatus.setImageResource(R.drawable.v3_ic_transfer_share);
                        } else if(((V3CircleTransfer)item).isTransfer==0){ // 没有转发
                            mImageStatus.setImageResource(R.drawable.v3_icon_transfer);
                        }else{ // 已经转发过
                            mImageStatus.setImageResource(R.drawable.v3_icon_be_shared);
                        }
                    }
                    mImageStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareNewsAty.startShareNews(frg, ShareUtils.getShareModule(v3CircleTransfer));
                        }
                    });
                    // Uses the same three-way logic as the square layout, but does nothing when
                    // the row has no user.
                    helper.getViewById(R.id.image_status).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(item.user!=null) {
                                if (TextUtils.equals(item.user.custId, Session.getUserId())) {
                                    ShareNewsAty.startShareNews(frg, ShareUtils.getShareModule(v3CircleTransfer));
                                } else {
                                    if(((V3CircleTransfer)item).isTransfer==0){// 未转发
                                        V3TransferMoneyAty.TransferModule transferModule = V3TransferMoneyAty.TransferModule.getInstance(v3CircleTransfer);
                                        V3TransferMoneyAty.startV3TransferMoneyAty(frg, transferModule, false);
                                    }
                                }
                            }

                        }
                    });
                    // In the transferred-by-others mode, the icon stays in the layout but is made
                    // invisible.
                    if(fromType.equalsIgnoreCase(CIRCLE_TYPE_MINE_BE_TRANSGERED)){// 被转发过的
                        mImageStatus.setVisibility(View.INVISIBLE);
                    }
                    // The own-transfer mode opens the transfer detail by id; the other mode opens
                    // the user share details with the whole row.
                    helper.getViewById(R.id.layout_reward_detail).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(TextUtils.equals(fromType, CIRCLE_TYPE_MINE_TRANSFER)){
                            V3TransferDetailAty.startAty(frg,v3CircleTransfer.id);

                            }else{
                                V3UserShareDetailsActivity.toUserShareDetails(frg,v3CircleTransfer);
                            }
                        }
                    });
               }
            };
        }
        // From here on the fragment only changes mCircleDynamicList and calls
        // notifyDataSetChanged.
        mListView.setAdapter(mArticleAdp);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; results with any other code are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 2001:
                    break;
                case 2003:
                    String id = data.getStringExtra("key_id");
                    data.getIntExtra("key_money", 0);
                    Log.d("circle_log","zhuanfa result id "+id);
                    if (mCircleDynamicList != null) {
                        for (int i=0;i<mCircleDynamicList.size();i++) {
                            CircleDynamic dynamic = mCircleDynamicList.get(i);
                        }
                    }
                    break;

            }

        }
    }

    /**
     * The mode constants are distinct, so at most one request is sent. The per-user modes also
     * need a non-empty custId. loadMore is passed through unchanged.
     */
    public void loadData(boolean loadMore) {
        if (TextUtils.equals(fromType, CIRLCE_TYPE_NORMAL)) {
            ((V3CirclePresenter) presenter).getCircleSquareList(loadMore);
        }
        if(TextUtils.equals(fromType,CIRCLE_TYPE_MINE_TRANSFER)&&!TextUtils.isEmpty(custId)){
            ((V3CirclePresenter) presenter).getTransferListByUser(custId,loadMore);
        }
        if(TextUtils.equals(fromType,CIRCLE_TYPE_MINE_BE_TRANSGERED)&&!TextUtils.isEmpty(custId)){
            ((V3CirclePresenter) presenter).getBeTransferList(custId,loadMore);
        }
    }

    static {
        // Both branches assign the field, because a static final must be assigned on every path.
        if ( App.isFlag == 1) {
            SHARE_URL = "sapp.html?";
        } else {
            SHARE_URL = "sapp.html?";
        }
    }
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A swipe from the bottom loads more. Any other direction, which here is only the square
        // feed's pull from the top, reloads the first page.
        loadData(direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public boolean hasDataInPage(String category) {
        // Returns false for every category, so the status handler below always takes its no-data
        // branches.
        return false;
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        // A non-empty result replaces the list on reload and is appended on load-more: 20 rows
        // plus 10 more gives 30. A null or empty result clears the list in either case, so 20 rows
        // followed by an empty load-more leaves 0.
        mRefreshLayout.setRefreshing(false);
        List<V3CircleTransfer> opusDatas = (List<V3CircleTransfer>) t;
        if (opusDatas != null && opusDatas.size() > 0) {
            if (loadMore) {
                mCircleDynamicList.addAll(opusDatas);
                mArticleAdp.notifyDataSetChanged();
            } else {
                mCircleDynamicList.clear();
                mCircleDynamicList.addAll(opusDatas);
                mArticleAdp.notifyDataSetChanged();
            }
        } else {
            mCircleDynamicList.clear();
            mArticleAdp.notifyDataSetChanged();
        }
    }

    /**
     * 数据加载状态
     *
     * @param loadingStatus
     */
    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore, String categroy) {
        // Nothing is done when frg is null.
        if (frg == null) {
            return;
        }
        // hasDataInPage(category) is always false here, so status 300 shows dataStatus(0), 301
        // shows dataStatus(1), 302 shows dataStatus(2) and 304 shows dataStatus(3). 303 only calls
        // dataSuccess. Every case except 300 stops the spinner.
        switch (loadingStatus) {
            case 300:
                if (!hasDataInPage(categroy)) {
                    dataStatus(0);
                }
                break;
            case 301:
                mRefreshLayout.setRefreshing(false);
                if (hasDataInPage(categroy)) {
                    //没有网络时，若之前没有数据，就显示没有网络的布局
                    showRemindDialog(0, 0);
                } else {
                    dataStatus(1);
                }
                mRefreshLayout.setRefreshing(false);
                break;
            case 302:
                mRefreshLayout.setRefreshing(false);
                if (hasDataInPage(categroy)) {
                    //程序异常时，若之前没有数据，就显示程序异常的布局
                    showRemindDialog(1, 0);
                } else {
                    dataStatus(2);
                }
                mRefreshLayout.setRefreshing(false);
                break;
            case 303:
                mRefreshLayout.setRefreshing(false);
                dataSuccess();
                if (hasDataInPage(categroy)) {
                    //加载新数据成功
                } else {
                }
                mRefreshLayout.setRefreshing(false);
                break;
            case 304:
                mRefreshLayout.setRefreshing(false);
                dataSuccess();
                if (hasDataInPage(categroy)) {
                    if (loadMore) {
                        ToastUtil.showToast("没有更多数据");
                    }
                } else {
                    //初次加载的时候没有数据，就显示没有数据的布局
                    if (loadMore) {
                        dataStatus(3);
                    } else {
                        dataStatus(3);
                    }
                }
                mRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshPage() {
        // The base page's retry does the same as initData: a reload of the first page.
        loadData(false);
    }

    @Override
    public View getScrollableView() {
        // Exposes the list as this container's scrollable view for ScrollableHelper.
        return mListView;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(NotifyEvent event) {
        if(!TextUtils.equals(fromType, CIRCLE_TYPE_MINE_BE_TRANSGERED)){
            if(TextUtils.equals("circle_fragment_refresh",event.tag)){
                V3CircleTransfer data = (V3CircleTransfer) event.object;
                for (V3CircleTransfer item:mCircleDynamicList) {
                    if(item.id == data.parentId){
                        item.isTransfer = 1;
                        item.transferNum++;
                    }
                }
                mCircleDynamicList.add(0,data);
                mArticleAdp.notifyDataSetChanged();
            }
        }
    }
}
