/*
 * Runs the home screen: a banner carousel, a capped grid of circle entries, a two-column hot-topic
 * grid, a horizontal list of featured people and a feed of circle dynamics, all inside a scroll
 * view with pull-to-refresh. initData first shows cached dynamics and entries, then asks the
 * presenter for every list. Dynamics arrive through updateViewWithLoadMore, and the other lists
 * through updateViewWithFlag, keyed by the same numbers (0, 5, 6, 7) passed to the requests.
 * Entries, dynamics and featured people are reordered so that items whose app id is in the
 * followed-id set from preferences come first. A MessageEvent reloads that set and three lists,
 * while a broadcast, onResume and onVisible refresh the title bar's notice dot from the host
 * activity.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.DynamicAdapter;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.BannerAddSubjectModel;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.model.FamousModel;
import com.rz.rz_rrz.model.HotSubjectModel;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.ACache;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.MessageEvent;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.SpUtils;
import com.rz.rz_rrz.view.activity.AllCirclesAty;
import com.rz.rz_rrz.view.activity.HomeSearchAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.MessagePrimaryAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.AutoRollLayout;
import com.rz.rz_rrz.widget.ScrollableHelper;
import com.rz.rz_rrz.widget.observable.ObservableScrollView;
import com.rz.rz_rrz.widget.observable.ObservableScrollViewCallbacks;
import com.rz.rz_rrz.widget.observable.ScrollState;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;
import com.yryz.yunxinim.uikit.common.util.sys.ScreenUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentv3 extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener, BaseCommonFragment.IRefreshPageListener, View.OnClickListener, ScrollableHelper.ScrollableContainer {
    /**
     * The nine bound fields are set by HomeFragmentv3$$ViewBinder and nulled by its unbinder, so
     * they are usable only between bind and unbind.
     */
    @BindView(R.id.sv)
    ObservableScrollView mSv;
    @BindView(R.id.auto_viewpager)
    AutoRollLayout mAuto_viewpager;
    @BindView(R.id.hot_subject_rcv)
    RecyclerView mHot_subject_rcv;
    @BindView(R.id.circle_famous_rcv)
    RecyclerView mCircle_famous_rcv;
    @BindView(R.id.id_floating_button)
    ImageButton mFloatBtn;
    @BindView(R.id.id_homefrg_circles_recycleview)
    RecyclerView mCirclesRecycleview;
    @BindView(R.id.id_homefrg_listview)
    LinearLayout mLinearLayout;
    @BindView(R.id.id_homefrg_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.title_content)
    FrameLayout mTitle_content;
    /**
     * Title bar inflated in initTitleBar and placed into mTitle_content; mRedbod is its notice
     * dot, toggled by updateRedBot.
     */
    private View mNewtitilbar;
    private ImageView mRedbod;

    /**
     * Assigned at the end of initTitleBar and null before that, which updateRedBot checks for.
     */
    private MainAty mActivity;
    /**
     * Backs RecycleAdapter; rebuilt on each flag-0 update, with followed circles first and two
     * fixed named entries added.
     */
    private List<CircleEntrModle> circleEntrModleList = new ArrayList<>();
    RecycleAdapter recycleAdapter;
    DynamicAdapter dynamicAdapter;
    private MessageReceiver receiver;
    /**
     * App ids the user follows, read from preferences in initView and on each MessageEvent; while
     * null, every list keeps the order it was received in.
     */
    private HashSet<String> mFollowID;
    /**
     * Scratch lists for splitting entries and dynamics into followed and not followed; each is
     * cleared before it is refilled.
     */
    List<CircleEntrModle> noFollowList = new ArrayList<>();
    List<CircleEntrModle> followCircle = new ArrayList<>();
    private List<CircleDynamic> circleDynamicList = new ArrayList<>();
    List<CircleDynamic> followDynamicList = new ArrayList<>();
    List<CircleDynamic> noFollowDynamicList = new ArrayList<>();
    private List<BannerAddSubjectModel> bannerList = new ArrayList<>();

    private List<FamousModel> famousList = new ArrayList<>();
    private List<HotSubjectModel> subjectList = new ArrayList<>();
    /**
     * Created anew on each flag-7 update while mFollowID is set.
     */
    List<FamousModel> followFamous;
    List<FamousModel> noFollowFamous;
    private RecyclerView.Adapter mFamousAdapter;
    private RecyclerView.Adapter mSubjectAdapter;

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Both registrations here are undone in onDestroy; MessageEvent posts reach onMessageEvent
        // only after this point.
        EventBus.getDefault().register(this);
        ZhugeSDK.getInstance().openLog();
        ZhugeSDK.getInstance().init(App.getContext());
        receiver = new MessageReceiver();
        IntentFilter filter_dynamic = new IntentFilter();
        filter_dynamic.addAction("fritreadmessage");
        getActivity().registerReceiver(receiver, filter_dynamic);
        // The inflated home layout is handed to the base loadView as the child view.
        return super.loadView(inflater, inflater.inflate(R.layout.frag_home_v3, null, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The follow set is reloaded first so the reordering in the callbacks uses the new ids;
        // then entries, the feed's first page (not load-more) and featured people are requested,
        // while banner and topics are not refetched.
        mFollowID = (HashSet<String>) SpUtils.getSet(App.getContext(), "FOLLOW", "FOLLOW_ID");
        ((V3CirclePresenter) presenter).getCircleEntranceList(0);
        ((V3CirclePresenter) presenter).getCircleDynamicList(false);
        ((V3CirclePresenter) presenter).getFamousList(7);
    }

    @Override
    public void onDestroy() {
        // Pending analytics events are flushed, then the receiver and EventBus subscription from
        // loadView are removed before base teardown.
        ZhugeSDK.getInstance().flush(App.getContext());
        getActivity().unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_floating_button:
                Log.e(TAG, "onClick: ");
                // Scrolls to the top only when the feed adapter holds rows; dynamicAdapter is
                // created in initDynamicLv during initView.
                if (dynamicAdapter.getDatas() != null && dynamicAdapter.getDatas().size() > 0) {
                    mSv.smoothScrollTo(0, 0);
                }
                break;
        }
    }

    @Override
    public void initView() {
        mSv.smoothScrollTo(0, 0);
        mFollowID = (HashSet<String>) SpUtils.getSet(App.getContext(), "FOLLOW", "FOLLOW_ID");
        mSv.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                                       @Override
                                       public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                                           // The button shows once the scroll offset passes one
                                           // display height: on a 1920-pixel-tall display, scrollY
                                           // 2000 shows it and 1500 hides it.
                                           if (scrollY > ScreenUtil.getDisplayHeight()) {
                                               mFloatBtn.setVisibility(View.VISIBLE);
                                           } else {
                                               mFloatBtn.setVisibility(View.GONE);
                                           }
                                       }

                                       @Override
                                       public void onDownMotionEvent() {
                                       }

                                       @Override
                                       public void onUpOrCancelMotionEvent(ScrollState scrollState) {

                                       }
                                   }
        );
        initRecycleView();
        mFloatBtn.setVisibility(View.GONE);
        mFloatBtn.setOnClickListener(this);
        // Logged-out users get a page-view analytics event with no property value.
        if (!Session.getUserIsLogin()) {
            trackUser("圈子首页", "", "");
        }
        // dynamicAdapter has to exist before updateViewWithLoadMore renders the feed, since that
        // method builds each row through it.
        initDynamicLv();
        initTitleBar();
        intiHotSubject();
        intiFamous();
        // Pull is allowed from the top only; this fragment handles the pull itself, and
        // setOnRefreshDataListener registers refreshPage with the base class.
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        mRefreshLayout.setOnRefreshListener(this);
        setOnRefreshDataListener(this);
    }

    private void intiFamous() {
        // Horizontal row of featured people; the adapter reads famousList directly, so a flag-7
        // update only needs notifyDataSetChanged.
        mCircle_famous_rcv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mFamousAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = View.inflate(mActivity, R.layout.famous_item, null);
                return new FamousViewHolder(inflate);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                FamousViewHolder fvh = (FamousViewHolder) holder;
                FamousModel famousModel = famousList.get(position);
                Glide.with(mActivity).load(famousModel.getStarImg()).into(fvh.famous_iv);
                fvh.famous_name.setText(famousModel.getStarName());
                fvh.famous_mark.setText(famousModel.getStarTag());
                fvh.famous_des.setText(famousModel.getStarDesc());
                // A click does something only when isLogin() is true; it reads the url and name
                // from famousList at the position captured at bind time, logs the name and opens
                // the url in the web container.
                fvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            String url = famousList.get(position).getUrl();
                            String starName = famousList.get(position).getStarName();
                            trackUser("圈子达人", "达人名称", starName);
                            WebContainerAty.startAty(v.getContext(), url);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return famousList == null ? 0 : famousList.size();
            }
        };
        mCircle_famous_rcv.setAdapter(mFamousAdapter);
    }

    /**
     * Sends an analytics event titled text with one property name set to value; a JSONException
     * from put is only printed and the event is still tracked.
     */
    private void trackUser(String text, String name, String value) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(App.getContext(), text, eventObject);
    }

    /**
     * Topic tiles read subjectList directly, so a flag-6 update only needs notifyDataSetChanged.
     */
    private void intiHotSubject() {
        mSubjectAdapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View hotSubject = LayoutInflater.from(getContext()).inflate(R.layout.hot_subject_item, parent, false);
                return new hotSubjectViewHolder(hotSubject);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                hotSubjectViewHolder vh = (hotSubjectViewHolder) holder;
                String topicName = subjectList.get(position).getTopicName();
                // Names longer than 8 characters are cut: a 10-character name shows its first 8
                // characters plus "...", while an 8-character name shows whole.
                if (topicName.length() > 8) {
                    vh.tv_hot.setText(topicName.substring(0, 8) + "...");
                } else {
                    vh.tv_hot.setText(topicName.substring(0, topicName.length()));
                }
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            HotSubjectModel hotSubjectModel = subjectList.get(position);
                            trackUser("热门话题", "话题标题", hotSubjectModel.getTopicName());
                            WebContainerAty.startAty(v.getContext(), hotSubjectModel.getUrl());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return subjectList == null ? 0 : subjectList.size();
            }
        };
        // Two-column vertical grid of topic tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2, LinearLayoutManager.VERTICAL, false);
        mHot_subject_rcv.setLayoutManager(layoutManager);
        mHot_subject_rcv.setAdapter(mSubjectAdapter);
    }

    private void initDynamicLv() {
        // The adapter holds circleDynamicList itself and is used only to build row views for
        // mLinearLayout; it is never attached to a list view.
        dynamicAdapter = new DynamicAdapter(frg, circleDynamicList);
    }

    private void initRecycleView() {
        recycleAdapter = new RecycleAdapter(getContext());
        // Clicks arrive with the adapter position stored in the item view's tag.
        recycleAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped tile's notice dot is hidden before dispatching.
                view.findViewById(R.id.notice_dot).setVisibility(View.GONE);
                trackUser("圈子", "圈子名称", circleEntrModleList.get(pos).circleName);
                // The two fixed entries added in updateViewWithFlag are recognised by name: "百圈纷呈"
                // opens AllCirclesAty without a login check, "悠悠乐" opens a web page with the user
                // id after login, and other entries open their circleUrl after login.
                if (circleEntrModleList.get(pos).circleName.equals("百圈纷呈")) {
                    Intent intent = new Intent(App.getContext(), AllCirclesAty.class);
                    getActivity().startActivity(intent);
                } else if (circleEntrModleList.get(pos).circleName.equals("悠悠乐")) {
                    if (isLogin()) {
                        WebContainerAty.startAty(frg, "https://opus.example/yyl?custid=" + Session.getUserId());
                    }
                } else if (isLogin()) {
                    WebContainerAty.startAty(frg, circleEntrModleList.get(pos).circleUrl);
                }
            }
        });
        // Four-column grid; with the 12-item cap in getItemCount it shows at most three rows.
        mCirclesRecycleview.setLayoutManager(new GridLayoutManager(mActivity, 4, LinearLayoutManager.VERTICAL, false));
        mCirclesRecycleview.setAdapter(recycleAdapter);
    }

    private void initTitleBar() {
        // The title bar's left button opens messages without a login check, while the right icon
        // opens search only after login.
        mNewtitilbar = View.inflate(getActivity(), R.layout.titlebar_transparent, null);
        mNewtitilbar.setBackgroundColor(getResources().getColor(R.color.color_main));
        ImageButton right = (ImageButton) mNewtitilbar.findViewById(R.id.titlebar_login_icon_img);
        mRedbod = (ImageView) mNewtitilbar.findViewById(R.id.notice_dot);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    showActivity(getActivity(), HomeSearchAty.class);
                }
            }
        });
        mNewtitilbar.findViewById(R.id.titlebar_main_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(frg, MessagePrimaryAty.class);
            }
        });
        mTitle_content.addView(mNewtitilbar);
        mActivity = (MainAty) getActivity();
    }

    @Override
    public void onLoadingStatus(int loadingStatus, String string) {
        // For codes 301 to 304 the refresh spinner is stopped; any other code leaves it as it is,
        // and nothing happens once frg is null.
        if (frg != null) {
            switch (loadingStatus) {
                case 301:
                case 302:
                case 303:
                case 304:
                    mRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore) {
        // Same handling as the other overload: each of 301, 302, 303 and 304 stops the spinner.
        if (frg != null) {
            switch (loadingStatus) {
                case 301:
                case 303:
                case 304:
                    mRefreshLayout.setRefreshing(false);
                    break;
                case 302:
                    mRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    }


    class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "fritreadmessage" action, which is also the only one in the filter, updates
            // the dot.
            if (TextUtils.equals("fritreadmessage", intent.getAction())) {
                updateRedBot(mRedbod);
            }
        }
    }

    private void updateRedBot(ImageView redbod) {
        // This is a no-op before initTitleBar has set both the dot and mActivity; otherwise the
        // dot follows mActivity.isNotify().
        if (redbod == null || mActivity == null) return;

        if (mActivity.isNotify()) {
            redbod.setVisibility(View.VISIBLE);
        } else {
            redbod.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Cached data is pushed through the same update methods as presenter results, so it is
        // reordered the same way. A null cached feed still rebuilds the rows from the current
        // list, while a null cached entry list is skipped by the flag-0 check. All five lists are
        // then requested.
        EntityCache<CircleDynamic> entityCache = new EntityCache<>(frg, CircleDynamic.class);
        List<CircleDynamic> list = entityCache.getListEntity(CircleDynamic.class);
        updateViewWithLoadMore(list, false);

        List<CircleEntrModle> model = (List<CircleEntrModle>) ACache.get(mActivity).getAsObject("cache");
        updateViewWithFlag(model, 0);

        ((V3CirclePresenter) presenter).getCircleEntranceList(0);
        ((V3CirclePresenter) presenter).getCircleDynamicList(false);
        ((V3CirclePresenter) presenter).getBannerList(5); // 请求Banner数据
        ((V3CirclePresenter) presenter).getSubjectList(6);//请求热点话题
        ((V3CirclePresenter) presenter).getFamousList(7);
    }

    class hotSubjectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Label showing the topic name, truncated by onBindViewHolder.
         */
        TextView tv_hot;

        public hotSubjectViewHolder(View itemView) {
            super(itemView);
            tv_hot = ((TextView) itemView.findViewById(R.id.tv_hot));
        }
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        super.updateViewWithLoadMore(t, loadMore);
        if (t != null) {
            if (!loadMore) {
                circleDynamicList.clear();
            }
            if (t != null) {
                circleDynamicList.addAll((Collection<? extends CircleDynamic>) t);
            }
            if (mFollowID != null) {
                followDynamicList.clear();
                noFollowDynamicList.clear();
                for (int i = 0; i < circleDynamicList.size(); i++) {
                    boolean isfind = false;
                    for (String s : mFollowID) {
                        if (circleDynamicList.get(i).appId.equals(s)) {
                            followDynamicList.add(circleDynamicList.get(i));
                            isfind = true;
                            break;
                        }
                    }
                    if (!isfind) {
                        noFollowDynamicList.add(circleDynamicList.get(i));
                    }
                }
                circleDynamicList.clear();
                circleDynamicList.addAll(followDynamicList);
                circleDynamicList.addAll(noFollowDynamicList);
            }
        }
        // Rows are rebuilt from scratch even when t is null, each followed by a divider; the
        // closing text view is added only when the feed is non-empty and the fragment has an
        // activity.
        mLinearLayout.removeAllViews();
        for (int i = 0; i < circleDynamicList.size(); i++) {
            // j fixes this row's index for its click listener, which reads circleDynamicList at
            // click time.
            final int j = i;
            View view = dynamicAdapter.getView(i, null, mLinearLayout);
            mLinearLayout.addView(view);
            mLinearLayout.addView(View.inflate(mActivity, R.layout.divider_item, null));
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final CircleDynamic circleDynamic = circleDynamicList.get(j);
                    // Logged-in users open the detail url built from circleUrl, moduleId and
                    // infoId; otherwise the title is logged, falling back to infoDesc when the
                    // title is null, and isLogin() is called with its result ignored.
                    if (Session.getUserIsLogin()) {
                        String url = CommomUtils.getDymanicUrl(circleDynamic.circleUrl, circleDynamic.moduleId, circleDynamic.infoId);
                        WebContainerAty.startAty(frg, url);
                    } else {
                        trackUser("圈子详情", "详情标题", circleDynamic.infoTitle == null ? circleDynamic.infoDesc : circleDynamic.infoTitle);
                        isLogin();
                    }
                }
            });
        }
        if (circleDynamicList.size() != 0 && getActivity() != null) {

            TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.
                    layout_text, null, false);

            tv.setText("更多精彩内容请进圈子");
            mLinearLayout.addView(tv);
        }

        // The spinner is stopped after every feed update, cached or fresh.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The casts to V3CirclePresenter throughout this class depend on this assignment after the
        // base init.
        presenter = new V3CirclePresenter();
    }

    @Override
    public <T> void updateViewWithFlag(T t, int flag) {
        super.updateViewWithFlag(t, flag);

        // Flag 0 carries circle entries, 5 banners, 6 topics and 7 featured people; flags 5, 6 and
        // 7 cast t without a null check.
        if (flag == 0 && t != null) {
            circleEntrModleList.clear();
            followCircle.clear();
            noFollowList.clear();
            circleEntrModleList.addAll((List<? extends CircleEntrModle>) t);
            // The two fixed entries carry only a name, which is how onBindViewHolder and the click
            // listener recognise them.
            CircleEntrModle c = new CircleEntrModle();
            CircleEntrModle c1 = new CircleEntrModle();
            if (mFollowID != null) {
                for (int i = 0; i < circleEntrModleList.size(); i++) {
                    boolean isfind = false;
                    for (String s : mFollowID) {
                        if (circleEntrModleList.get(i).appId.equals(s)) {
                            followCircle.add(circleEntrModleList.get(i));
                            isfind = true;
                            break;
                        }
                    }
                    if (!isfind) {
                        noFollowList.add(circleEntrModleList.get(i));
                    }
                }
                circleEntrModleList.clear();
                circleEntrModleList.addAll(followCircle);
                circleEntrModleList.addAll(noFollowList);
            }

            c1.circleName = "悠悠乐";
            c.circleName = "百圈纷呈";

            // With 12 or more entries, the fixed two go to indices 10 and 11, the last two of the
            // 12 slots shown: 15 entries become 17, and slots 0 to 11 are displayed. With fewer,
            // they are appended: 5 entries become 7, with the fixed ones at 5 and 6.
            if (circleEntrModleList.size() >= 12) {
                circleEntrModleList.add(10, c);
                circleEntrModleList.add(11, c1);
            } else {
                circleEntrModleList.add(c);
                circleEntrModleList.add(c1);
            }
            recycleAdapter.notifyDataSetChanged();
        } else if (flag == 5) {
            bannerList.clear();
            bannerList.addAll((List<? extends BannerAddSubjectModel>) t);
            mAuto_viewpager.setItems(bannerList);
            // A single banner turns off auto-rolling and dragging; two or more turn auto-rolling
            // on.
            if (bannerList.size() == 1) {
                mAuto_viewpager.setAutoRoll(false);//只有一条关闭轮播
                mAuto_viewpager.setScrollble(false);//关闭拖动
            } else {
                mAuto_viewpager.setAutoRoll(true);//多条开启轮播
            }

            mAuto_viewpager.notifyData();
        } else if (flag == 6) {
            subjectList.clear();
            subjectList.addAll((List<? extends HotSubjectModel>) t);
            mSubjectAdapter.notifyDataSetChanged();
        } else if (flag == 7) {
            // Featured people are reordered by getAppId the same way as dynamics, followed ones
            // first, each group keeping its order.
            famousList.clear();
            famousList.addAll((List<? extends FamousModel>) t);
            if (mFollowID != null) {
                followFamous = new ArrayList<>();
                noFollowFamous = new ArrayList<>();
                followFamous.clear();
                noFollowFamous.clear();
                for (int i = 0; i < famousList.size(); i++) {
                    boolean isfind = false;
                    for (String s : mFollowID) {
                        if (famousList.get(i).getAppId().equals(s)) {
                            followFamous.add(famousList.get(i));
                            isfind = true;
                            break;
                        }
                    }
                    if (!isfind) {
                        noFollowFamous.add(famousList.get(i));
                    }
                }
                famousList.clear();
                famousList.addAll(followFamous);
                famousList.addAll(noFollowFamous);
            }
            mFamousAdapter.notifyDataSetChanged();
        }
        // Runs for every flag, including ones not handled above.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public View getScrollableView() {
        // Exposes the feed container as the scrollable view only while the refresh layout is
        // visible, otherwise null.
        return mRefreshLayout != null && mRefreshLayout.getVisibility() == View.VISIBLE ? mLinearLayout : null;
    }

    @Override
    public void refreshPage() {
        ((V3CirclePresenter) presenter).getCircleDynamicList(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((V3CirclePresenter) presenter).getCircleDynamicList(direction == SwipyRefreshLayoutDirection.BOTTOM);
        ((V3CirclePresenter) presenter).getCircleEntranceList(0);
        ((V3CirclePresenter) presenter).getBannerList(5); // 请求Banner数据
        ((V3CirclePresenter) presenter).getSubjectList(6);//请求热点话题
        ((V3CirclePresenter) presenter).getFamousList(7);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot may have changed while the fragment was paused, so it is re-read from the
        // activity.
        if (mRedbod != null) {
            updateRedBot(mRedbod);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Same re-check when the fragment becomes visible again.
        if (mRedbod != null) {
            updateRedBot(mRedbod);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos);
    }

      /*============================RecyclerViewAdapter为Recyclev圆圈背景适配器============================================*/

    public class RecycleAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
        /**
         * Null until setOnItemClickListener is called; clicks before that are ignored.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        private LayoutInflater mInflater;

        public RecycleAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item view gets the adapter as its click listener, and onBindViewHolder's tag
            // tells onClick which position was tapped.
            View view = mInflater.inflate(R.layout.item_recyclev_homev3, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setOnClickListener(this);
            viewHolder.icv_circle_img = (SimpleDraweeView) view.findViewById(R.id.id_circle_civ);
            viewHolder.red_dot = (ImageView) view.findViewById(R.id.notice_dot);
            viewHolder.tv_circle_name = (TextView) view.findViewById(R.id.id_circle_name);
            viewHolder.tv_circle_peoplenums = (TextView) view.findViewById(R.id.id_circle_peoplenums);
            return viewHolder;
        }

        /**
         * Returns 0 to 8 from a new Random on each call.
         */
        private int randomRedDot() {
            return new Random().nextInt(9);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int count = 0;
            CircleEntrModle circleEntrModle = circleEntrModleList.get(position);
            int i = randomRedDot();
            // Values 0, 3 and 6 show the dot, about one bind in three.
            if (i % 3 == 0) {
                if (++count < 6) {
                    holder.red_dot.setVisibility(View.VISIBLE);
                }
            }
            holder.tv_circle_name.setText(circleEntrModle.circleName);
            // The fixed entries use bundled drawables and hide the dot; other entries load
            // circleIcon through Fresco, with animation autoplay, only when
            // Protect.checkLoadImageStatus passes.
            if (circleEntrModleList.get(position).circleName.equals("百圈纷呈")) {
                holder.red_dot.setVisibility(View.GONE);
                holder.icv_circle_img.setImageResource(R.drawable.ic_circles);
            } else if (circleEntrModleList.get(position).circleName.equals("悠悠乐")) {
                holder.red_dot.setVisibility(View.GONE);
                holder.icv_circle_img.setImageResource(R.drawable.youyoule);
            } else {
                if (Protect.checkLoadImageStatus(HomeFragmentv3.this)) {
                    DraweeController mDraweeController = Fresco.
                            newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setUri(Uri.parse(circleEntrModle.circleIcon))
                            .build();
                    holder.icv_circle_img.setController(mDraweeController);
                }
            }
            // The position stored in the tag is read back as an Integer in onClick.
            holder.itemView.setTag(position);
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            // Shows at most 12 entries: 17 entries display as 12, while 7 display as 7.
            return circleEntrModleList.size() <= 12 ? circleEntrModleList.size() : 12;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    /**
     * The view fields are filled in RecycleAdapter.onCreateViewHolder, not in the constructor.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icv_circle_img;
        TextView tv_circle_name;
        TextView tv_circle_peoplenums;
        ImageView red_dot;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds space pixels above every item except the one at adapter position 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }

    /**
     * Holds the image and three text views of one featured-person item, found once per created
     * holder.
     */
    class FamousViewHolder extends RecyclerView.ViewHolder {
        ImageView famous_iv;
        TextView famous_name;
        TextView famous_mark;
        TextView famous_des;

        public FamousViewHolder(View itemView) {
            super(itemView);
            famous_iv = (ImageView) itemView.findViewById(R.id.famous_iv);
            famous_name = (TextView) itemView.findViewById(R.id.famous_name);
            famous_mark = (TextView) itemView.findViewById(R.id.famous_mark);
            famous_des = (TextView) itemView.findViewById(R.id.famous_des);
        }
    }


}
