/*
 * Wraps a subclass's content view inside a shared status layout and switches between the content,
 * a full-page status panel (loading, network error, load failure, no data) and a short top banner.
 * The switch is driven by request codes 300 to 304 passed to the onLoadingStatus overloads, and
 * each branch asks hasDataInPage whether an error should replace the page or only show a banner or
 * HUD message. Tapping the status panel puts the page back into the loading state and asks the
 * registered IRefreshPageListener to reload. initSearchBar can add a floating search bar whose
 * visibility and opacity follow the scroll callbacks of the attached list.
 */
package com.rz.rz_rrz.view.base;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.observable.ObservableRecyclerView;
import com.rz.rz_rrz.widget.observable.ObservableScrollViewCallbacks;
import com.rz.rz_rrz.widget.observable.ScrollState;

/**
 * Fragment 通用 页面基类，提供loadingview 错误页面view 以及点击事件  childView 为子类view
 */
public abstract class BaseCommonFragment1 extends BaseFragment implements ObservableScrollViewCallbacks {
    /**
     * Top banner container, filled in by the generated view binder, shown briefly by
     * showRemindDialog.
     */
    @BindView(R.id.id_refresh_status_ll)
    RelativeLayout mRefreshErrorLL;
    @BindView(R.id.id_refresh_status_txt)
    TextView mTxtRefreshError;
    /**
     * Full-page status panel, also the click target that triggers refreshBg.
     */
    @BindView(R.id.id_comm_fail_ll)
    View mErrorNetOrData;
    @BindView(R.id.id_comm_fail_img)
    ImageView mImgError;
    @BindView(R.id.id_comm_fail_txt)
    TextView mTxtError;
    /**
     * Content frame found in loadView; the subclass view and the floating search bar are added to
     * it, so loadView must run before initSearchBar or dataStatus.
     */
    FrameLayout mCommContentLl;
    /**
     * Reload callback; while it is null, tapping the status panel does nothing.
     */
    IRefreshPageListener mListener;
    private Animation outAnim;
    private Animation inAnim;
    FrameLayout mSearchTop;
    private ViewGroup mSearchWrapper;
    /**
     * Natural height of the floating search bar, measured in initSearchBar and used as the scroll
     * threshold for its animations.
     */
    private int searchHeight = 0;
    /**
     * True only while the list is scrolled further than searchHeight; both hide and show
     * animations require it.
     */
    private boolean canAnim = false;
    private SearchBarClick mSearchBarClick;


    /**
     * Declared final and returning null, so subclasses cannot supply a plain layout here and must
     * build their page through the two-argument loadView.
     */
    @Nullable
    @Override
    public final View loadView(LayoutInflater inflater) {
        return null;
    }


    @Override
    public View loadView(LayoutInflater inflater, View objChildView) {
        // Inflated with no parent, so the returned root is not attached anywhere until the caller
        // adds it.
        View rootView = inflater.inflate(R.layout.comm_refresh_data_layout, null, false);
        mCommContentLl = (FrameLayout) rootView.findViewById(R.id.id_comm_content_ll);

        // With a null child the status layout is still returned, just with an empty content frame.
        if (objChildView != null && mCommContentLl != null) {
            mCommContentLl.addView(objChildView);
        }
        return rootView;
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean loadMore) {
        super.updateViewWithLoadMore(data, loadMore);
    }

    /**
     * A plain update is treated as a first load, never as load-more.
     */
    @Override
    public <T> void updateView(T data) {
        updateViewWithLoadMore(data, false);
    }


    /**
     * @param loadingStatus 请求状态码
     * @param endDirection  true 为列表页面，错误时显示提示条；false 使用 HUD 提示
     * @param needLoading   true 时提示新数据条数
     * @param size          新数据条数
     */
    @Override
    public void onLoadingStatus(int loadingStatus, boolean endDirection, boolean needLoading, int size) {
        // Returns early when frg is null, because every branch needs it for the HUD or the status
        // views.
        if (frg == null) {
            return;
        }
        // Codes: 300 requesting, 301 network error, 302 data failure, 303 success, 304 success
        // with no data; any other code changes nothing.
        switch (loadingStatus) {
            case 300: // 请求中
                if (endDirection) {
                    // With endDirection true the page shows the loading state in its own status
                    // panel; with false it uses a HUD, and in both cases only when the page is
                    // still empty.
                    if (!hasDataInPage()) {
                        dataStatus(0);
                    }
                } else {
                    if (!hasDataInPage()) {
                        SVProgressHUD.showWithStatus(frg, "正在加载...");
                    }
                }
                break;

            case 301: // 网络错误
                if (endDirection)
                {
                    // When the page already shows data, an error only flashes the red banner and
                    // keeps the existing content visible.
                    if (hasDataInPage()) {
                        showRemindDialog(0, 0);
                    } else {
                        dataStatus(1);
                    }
                } else {
                    // The loading HUD is dismissed first so the error message or status panel is
                    // not hidden behind it.
                    SVProgressHUDDismiss(frg);
                    if (hasDataInPage()) {
                        SVProgressHUD.showErrorWithStatus(frg, "网络错误，请检查网络是否连接");
                    } else {
                        dataStatus(1);
                    }
                }
                break;
            case 302: // 数据获取失败
                if (endDirection) {
                    if (hasDataInPage()) {
                        showRemindDialog(1, 0);
                    } else {
                        dataStatus(2);
                    }
                } else

                {
                    SVProgressHUDDismiss(frg);
                    if (hasDataInPage()) {
                        SVProgressHUD.showErrorWithStatus(frg, "数据获取失败");
                    } else {
                        dataStatus(2);
                    }

                }

                break;
            case 303: // 请求成功
                if (endDirection) {
                    // Hides the status panel before the banner so the content is visible under it.
                    dataSuccess();
                    if (hasDataInPage()) {
                        if (needLoading) {//提示
                            // For example, size 5 shows a yellow banner reading "5条新消息" for one
                            // second.
                            showRemindDialog(2, size);
                        }
                    } else {
                        if (needLoading) {//提示
                            showRemindDialog(2, size);
                        } else {

                        }
                    }
                } else {
                    SVProgressHUDDismiss(frg);
                    dataSuccess();
                    if (hasDataInPage()) {

                    } else {

                    }
                }
                break;
            case 304: // 请求成功但无数据
                if (endDirection) {
                    dataSuccess();
                    if (hasDataInPage()) {
                        if (needLoading) {
                            showRemindDialog(2, size);
                        } else {
                            // A page with data and no new items gets a toast instead of a banner.
                            ToastUtil.showToast("没有更多数据");
                        }

                    } else {
                        if (needLoading) {//提示暂无数据
                            // Both branches show the same "no data" panel; needLoading makes no
                            // difference for an empty page.
                            dataStatus(3);
                        } else {//提示暂无数据
                            dataStatus(3);
                        }
                    }

                } else {
                    SVProgressHUDDismiss(frg);
                    if (hasDataInPage()) {

                    } else {

                    }
                }
                break;
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus) {
        if (frg == null)
            return;
        switch (loadingStatus) {
            case 300: // 请求中
                if (!hasDataInPage()) {
                    // Skips showing the HUD when one is already on screen for frg, so repeated 300
                    // codes do not restart it.
                    if (!SVProgressHUD.isShowing(frg)) {
                        SVProgressHUD.showWithStatus(frg, "正在加载...");
                    }
                }
                break;
            case 301: // 网络错误
                SVProgressHUDDismiss(frg);
                if (hasDataInPage()) {
                    SVProgressHUD.showErrorWithStatus(frg, "网络错误，请检查网络是否连接");
                } else {
                    dataStatus(1);
                }
                break;
            case 302: // 数据获取失败
                SVProgressHUDDismiss(frg);
                if (hasDataInPage()) {
                    SVProgressHUD.showErrorWithStatus(frg, "数据获取失败");
                } else {
                    dataStatus(2);
                }
                break;
            case 303: // 请求成功
                SVProgressHUDDismiss(frg);
                dataSuccess();
                if (hasDataInPage()) {

                } else {

                }

                break;
            case 304: // 请求成功但无数据
                SVProgressHUDDismiss(frg);
                if (hasDataInPage()) {

                } else {

                }
                break;
        }
    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean needLoading) {
        //needLoading 为 true 且页面已有数据时提示没有更多数据
        if (frg == null) {
            return;
        }
        switch (loadingStatus) {
            case 300: // 请求中
                if (!hasDataInPage()) {
                    dataStatus(0);
                }
                break;
            case 301: // 网络错误
                if (hasDataInPage()) {
                    showRemindDialog(0, 0);
                } else {
                    dataStatus(1);
                }

                break;
            case 302: // 数据获取失败
                if (hasDataInPage()) {
                    showRemindDialog(1, 0);
                } else {
                    dataStatus(2);
                }

                break;
            case 303: // 请求成功
                dataSuccess();
                if (hasDataInPage()) {
                    if (needLoading) {
                    }
                } else {
                    if (needLoading) {
                    } else {

                    }
                }
                break;
            case 304: // 请求成功但无数据
                dataSuccess();
                if (hasDataInPage()) {//提示没有更多数据
                    if (needLoading) {
                        // Only with needLoading true does a page that already has data report that
                        // there is nothing more to load.
                        ToastUtil.showToast("没有更多数据");
                    } else {
                    }

                } else {
                    if (needLoading) {//提示暂无数据
                        dataStatus(3);
                    } else {//提示暂无数据
                        dataStatus(3);
                    }
                }

                break;
        }
    }

    /**
     * @param dataState 0 加载中，1 网络错误，2 加载失败，3 暂无数据
     */
    public void dataStatus(int dataState) {
        // Resets the panel, content and image to visible on every call; state 0 then hides the
        // image again to leave only the loading text.
        mErrorNetOrData.setVisibility(View.VISIBLE);
        mCommContentLl.setVisibility(View.VISIBLE);
        mImgError.setVisibility(View.VISIBLE);
        if (dataState == 0) {
            mImgError.setVisibility(View.GONE);
            mTxtError.setText("正在加载数据");
        } else if (dataState == 1) {
            // For example, dataState 1 shows the network error icon with the net_error string; a
            // value outside 0 to 3 shows the panel with whatever image and text it last had.
            mImgError.setImageResource(R.drawable.ic_error_net);
            mTxtError.setText(getString(R.string.net_error));
        } else if (dataState == 2) {
            mImgError.setImageResource(R.drawable.ic_load_fail);
            mTxtError.setText(getString(R.string.load_fail));
        } else if (dataState == 3) {
            mImgError.setImageResource(R.drawable.ic_user_not_exist);
            mTxtError.setText("暂无数据");
        }
    }

    /**
     * Hides only the status panel; the top banner is left as it is.
     */
    public void dataSuccess() {
        mErrorNetOrData.setVisibility(View.GONE);
        mCommContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * @param dataState 0 网络错误，1 数据加载错误，2 新消息条数
     */
    public void showRemindDialog(int dataState, int nums) {
        // A dataState outside 0 to 2 still shows the banner, with its previous background and
        // text.
        if (dataState == 0) {
            mRefreshErrorLL.setBackgroundResource(R.color.color_ff6060);
            mTxtRefreshError.setText("网络错误");
        } else if (dataState == 1) {
            mRefreshErrorLL.setBackgroundResource(R.color.color_ff6060);
            mTxtRefreshError.setText("数据加载错误");
        } else if (dataState == 2) {
            mRefreshErrorLL.setBackgroundResource(R.color.color_ffd102);
            mTxtRefreshError.setText(nums + "条新消息");
        }

        mRefreshErrorLL.setVisibility(View.VISIBLE);
        // new Handler() posts to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread; the banner is hidden 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshErrorLL.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @OnClick(R.id.id_comm_fail_ll)
    public void refreshBg() {

        if (mListener != null) {
            // Runs the list-style loading branch first: an empty page switches to the loading
            // panel before the reload starts; with code 300, needLoading and size are ignored.
            onLoadingStatus(300, true, true, 0);
            mListener.refreshPage();
        }
    }

    public interface IRefreshPageListener {
        void refreshPage();
    }

    public interface SearchBarClick {
        void onSearchBarClick();
    }

    /**
     * 界面刷新接口
     *
     * @param l
     */
    public void setOnRefreshDataListener(IRefreshPageListener l) {
        mListener = l;
    }

    /**
     * Shared by the floating bar and the header copy, so both forward taps to the same
     * SearchBarClick.
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d("search", "onSearchBarClick");
            if (mSearchBarClick != null) {
                mSearchBarClick.onSearchBarClick();
            }
        }
    };

    /**
     * Replaces mSearchWrapper without setting mSearchBarClick, so taps on this copy do nothing
     * until initSearchBar has registered a callback.
     */
    protected View getSearchLayout(ViewGroup group) {
        mSearchWrapper = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper, group, false);
        mSearchWrapper.setVisibility(View.VISIBLE);
        mSearchWrapper.setOnClickListener(searchClickListener);

        return mSearchWrapper;
    }

    /**
     * List variant: puts a floating bar over the content frame and a second copy as the list
     * header that scrolls with the items.
     */
    protected void initSearchBar(ObservableListView observableListView, SearchBarClick searchBarClick) {
        mSearchBarClick = searchBarClick;

        mSearchTop = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper, mCommContentLl, false);
        mSearchTop.setOnClickListener(searchClickListener);
        mCommContentLl.addView(mSearchTop);
        // measure(0, 0) passes unspecified size specs, so the bar reports its natural height
        // before it has been laid out.
        mSearchTop.measure(0, 0);
        Log.d("audio", "searchHeight " + mSearchTop.getMeasuredHeight());
        searchHeight = mSearchTop.getMeasuredHeight();
        mSearchWrapper = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper, null, false);
        mSearchWrapper.setVisibility(View.VISIBLE);
        mSearchWrapper.setOnClickListener(searchClickListener);
        observableListView.addHeaderView(mSearchWrapper);
        observableListView.setScrollViewCallbacks(this);
        initAnim();
    }

    /**
     * Recycler variant: only the floating bar is added; no header copy is created.
     */
    protected void initSearchBar(ObservableRecyclerView observableRecyclerView, SearchBarClick searchBarClick) {
        mSearchBarClick = searchBarClick;

        mSearchTop = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper, mCommContentLl, false);
        mCommContentLl.addView(mSearchTop);
        mSearchTop.measure(0, 0);
        Log.d("audio", "searchHeight " + mSearchTop.getMeasuredHeight());
        searchHeight = mSearchTop.getMeasuredHeight();
        mSearchTop.setOnClickListener(searchClickListener);
        observableRecyclerView.setScrollViewCallbacks(this);
        initAnim();
    }

    /**
     * The end listeners set the final visibility, and onUpOrCancelMotionEvent reads that
     * visibility to decide which animation may start next. INVISIBLE keeps the bar's space in the
     * layout.
     */
    private void initAnim() {
        //in out anim
        outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.top_out_anim);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSearchTop.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.top_in_anim);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSearchTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Example: with searchHeight 120, scrollY 200 sets canAnim true and scrollY 80 sets it false.
     * At scrollY 0 the floating bar becomes transparent and ignores clicks. Opacity and clicks
     * come back only when alpha is exactly 0, so a bar part-way through an animation is not reset.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        Log.d("test", "audio this is onScrollChanged" + scrollY);

        //update canAnim
        canAnim = scrollY > searchHeight;

        if (scrollY == 0) {
            mSearchTop.setAlpha(0);
            mSearchTop.setClickable(false);
        } else {
            if (mSearchTop.getAlpha() == 0){
                mSearchTop.setAlpha(1);
                mSearchTop.setClickable(true);
            }
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Scrolling up hides a visible bar and scrolling down shows a hidden one, each only past
        // the threshold. The visibility checks keep an animation from being started again on a bar
        // already in its final state.
        if (scrollState == ScrollState.UP) {
            if (mSearchTop.getVisibility() == View.VISIBLE && canAnim) {
                mSearchTop.startAnimation(outAnim);
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (canAnim && mSearchTop.getVisibility() == View.INVISIBLE) {
                mSearchTop.startAnimation(inAnim);
            }
        }

    }
}
