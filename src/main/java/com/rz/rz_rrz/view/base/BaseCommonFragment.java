/*
 * Base fragment that puts a subclass's content view inside a shared layout that also has a status
 * overlay. It turns loading status codes 300 to 304 into a progress HUD, a toast, the overlay, or
 * hiding the overlay. The onLoadingStatus overloads choose among these by whether hasDataInPage
 * reports data. dataStatus and dataSuccess are the only places that switch the overlay. An
 * optional floating search bar is added over the content and is faded and slid as the list
 * scrolls. loadView(inflater, view) must run before any search-bar setup, because it sets
 * mCommContentLl. The annotated fields must be bound before onViewCreated or any status call
 * touches them.
 */
package com.rz.rz_rrz.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.widget.Toasty;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.observable.ObservableRecyclerView;
import com.rz.rz_rrz.widget.observable.ObservableScrollViewCallbacks;
import com.rz.rz_rrz.widget.observable.ScrollState;

public abstract class BaseCommonFragment extends BaseFragment
        implements ObservableScrollViewCallbacks {
    /**
     * Content frame found in loadView. It holds the subclass view and any floating search bar, and
     * it is null until loadView has run.
     */
    public FrameLayout mCommContentLl;
    @BindView(R.id.id_refresh_status_ll)
    RelativeLayout mRefreshErrorLL;
    @BindView(R.id.id_refresh_status_txt)
    TextView mTxtRefreshError;
    @BindView(R.id.id_comm_fail_ll)
    LinearLayout mErrorNetOrData;
    @BindView(R.id.id_comm_fail_img)
    ImageView mImgError;
    @BindView(R.id.id_comm_fail_txt)
    TextView mTxtError;
    /**
     * Floating search bar added to mCommContentLl. The scroll callbacks read and change its alpha
     * and visibility, so it must be set before setScrollViewCallbacks hands this fragment to a
     * list.
     */
    ViewGroup mSearchTop;
    /**
     * Second copy of the search layout, used as a list header or returned by getSearchLayout. Each
     * setup call overwrites it, so removeTopSearch removes only the newest copy.
     */
    private ViewGroup mSearchWrapper;
    public String clickId;
    /**
     * Request-code constants kept for subclasses. None of them is read in this class.
     */
    protected static final int RC_CAMERA_PERM = 123;
    protected static final int RC_LOCATION_CONTACTS_PERM = 124;
    protected static final int RC_SETTINGS_SCREEN = 125;
    protected static final int RC_AUDIO_AND_EXTENER = 126;
    protected static final int RC_VIDEO_AND_EXTENER = 127;
    protected static final int RC_EXTENER = 130;
    protected static final int RC_VIDEO_AND_OPUS = 133;
    private SearchBarClick mSearchBarClick;
    /**
     * Natural height of the floating bar, measured once. Scroll offsets beyond it turn on the show
     * and hide animations.
     */
    private int searchHeight = 0;
    private boolean canAnim = false;
    private Animation outAnim;
    private Animation inAnim;
    protected String textNull;
    /**
     * Read only in onViewCreated, so setting it to false has effect only if done before the view
     * is created.
     */
    public boolean canRefresh = true;
    /**
     * Together with textNull, this replaces the default image and text of the empty state in
     * dataStatus(3). A value of 0, or null or empty text, keeps the defaults.
     */
    protected int drawableNull = 0;

    public void setDrawableNull(int drawableNull) {
        this.drawableNull = drawableNull;
    }

    public void setTextNull(String textNull) {
        this.textNull = textNull;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        Log.d("test", "audio this is onScrollChanged" + scrollY);
        if (scrollY > searchHeight) {
            canAnim = true;
        } else {
            canAnim = false;
        }
        if (scrollY == 0) {
            mSearchTop.setAlpha(0);
            mSearchTop.setClickable(false);
        } else {
            if (mSearchTop.getAlpha() == 0) {
                mSearchTop.setAlpha(1);
                mSearchTop.setClickable(true);

            }
        }
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean isLoadingMore) {
        super.updateViewWithLoadMore(t, isLoadingMore);
    }

    @Override
    public <T> void updateView(T t) {
        updateViewWithLoadMore(t, false);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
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

    /**
     * Creates two copies of the search layout: a floating one over the content and one added as a
     * list header. Both share searchClickListener. The floating copy is inflated with attachToRoot
     * false and then added by hand. Its root must be a FrameLayout or the cast fails. Calling this
     * again adds another bar and header, and mSearchTop then points only at the newest one.
     */
    protected void initSearchBar(ObservableListView mListView, SearchBarClick searchBarClick) {
        this.mSearchBarClick = searchBarClick;
        mSearchTop = (FrameLayout) this.getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper,
                mCommContentLl, false);
        ((TextView) mSearchTop.findViewById(R.id.id_search_key)).setText(getString(R.string.search_key));
        mSearchTop.setOnClickListener(searchClickListener);
        mCommContentLl.addView(mSearchTop);

        if (searchHeight == 0) {
            // measure(0, 0) passes UNSPECIFIED size specs, so the bar reports its natural height.
            // The result is stored only the first time, while searchHeight is still 0.
            mSearchTop.measure(0, 0);
            Log.d("audio", "searchHeight " + mSearchTop.getMeasuredHeight());
            searchHeight = mSearchTop.getMeasuredHeight();
        }

        // Inflated with a null parent, so the header has no layout params from its parent; only
        // the ListView's defaults apply.
        mSearchWrapper = (ViewGroup) this.getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper,
                null, false);
        ((TextView) mSearchWrapper.findViewById(R.id.id_search_key)).setText(getString(R.string.search_key));
        mSearchWrapper.setVisibility(View.VISIBLE);
        mSearchWrapper.setOnClickListener(searchClickListener);
        mListView.addHeaderView(mSearchWrapper);
        mListView.setScrollViewCallbacks(this);

        initAnim();
    }

    /**
     * Unlike removeTopSearch, this keeps both views attached and only hides the floating one.
     * onScrollChanged can still change its alpha, but its visibility stays GONE.
     */
    protected void hideTopSearch(ObservableListView mListView) {
        mListView.setOnScrollListener(null);
        if (mSearchTop != null) {
            mSearchTop.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches both copies only if a floating bar was ever created. mSearchTop keeps pointing at
     * the detached view afterwards.
     */
    protected void removeTopSearch(ObservableListView mListView) {
        mListView.setOnScrollListener(null);
        if (mSearchTop != null) {
            mCommContentLl.removeView(mSearchTop);
            mListView.removeHeaderView(mSearchWrapper);
        }
    }

    /**
     * Variant whose layout has two tap targets: the search area goes to searchClickListener and
     * the selected button goes to the caller's listener. Unlike initSearchBar, it neither
     * registers scroll callbacks nor loads the animations.
     */
    protected void initSearchSelectedBar(ObservableListView mListView, SearchBarClick searchBarClick, View.OnClickListener selectedClick) {
        this.mSearchBarClick = searchBarClick;
        mSearchTop = (ViewGroup) this.getActivity().getLayoutInflater().inflate(R.layout.layout_search_selected,
                mCommContentLl, false);
        ((TextView) mSearchTop.findViewById(R.id.id_search_key)).setText(getString(R.string.search_key));
        mSearchTop.findViewById(R.id.id_search_key_rela).setOnClickListener(searchClickListener);
        mSearchTop.findViewById(R.id.id_selected).setOnClickListener(selectedClick);
        mCommContentLl.addView(mSearchTop);

        if (searchHeight == 0) {
            mSearchTop.measure(0, 0);
            Log.d("audio", "searchHeight " + mSearchTop.getMeasuredHeight());
            searchHeight = mSearchTop.getMeasuredHeight();
        }

        // Inflated against mListView with attachToRoot false, so the header keeps the layout
        // params of its XML root.
        mSearchWrapper = (ViewGroup) this.getActivity().getLayoutInflater().inflate(R.layout.layout_search_selected,
                mListView, false);
        ((TextView) mSearchWrapper.findViewById(R.id.id_search_key)).setText(getString(R.string.search_key));
        mSearchWrapper.setVisibility(View.VISIBLE);
        mSearchWrapper.findViewById(R.id.id_search_key_rela).setOnClickListener(searchClickListener);
        mSearchWrapper.findViewById(R.id.id_selected).setOnClickListener(selectedClick);
        mListView.addHeaderView(mSearchWrapper);
    }

    /**
     * Builds a header-style search view but neither adds it anywhere nor touches mSearchTop. It
     * still replaces mSearchWrapper, so removeTopSearch would later target this view.
     */
    protected View getSearchLayout(ViewGroup mListView) {
        mSearchWrapper = (ViewGroup) this.getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper,
                mListView, false);
        ((TextView) mSearchWrapper.findViewById(R.id.id_search_key)).setText(getString(R.string.search_key));
        mSearchWrapper.setVisibility(View.VISIBLE);
        mSearchWrapper.setOnClickListener(searchClickListener);
        return mSearchWrapper;
    }

    /**
     * RecyclerView variant: only the floating bar is created, with no header copy, and this
     * fragment receives its scroll callbacks.
     */
    protected void initSearchBar(ObservableRecyclerView mListView, SearchBarClick searchBarClick) {
        this.mSearchBarClick = searchBarClick;
        mSearchTop = (FrameLayout) this.getActivity().getLayoutInflater().inflate(R.layout.layout_search_wrapper,
                mCommContentLl, false);
        ((TextView) mSearchTop.findViewById(R.id.id_search_key)).setText(getString(R.string.search_key));
        mCommContentLl.addView(mSearchTop);

        if (searchHeight == 0) {
            mSearchTop.measure(0, 0);
            Log.d("audio", "searchHeight " + mSearchTop.getMeasuredHeight());
            searchHeight = mSearchTop.getMeasuredHeight();
        }

        mSearchTop.setOnClickListener(searchClickListener);
        mListView.setScrollViewCallbacks(this);

        initAnim();
    }

    /**
     * Created when the fragment is constructed, so it already exists when any setup method
     * attaches it. If no SearchBarClick was passed, a tap only logs.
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
     * Loads both animations once per fragment instance, guarded by outAnim, and reuses them on
     * later setup calls. The end listeners set the final visibility, since a view Animation does
     * not change visibility by itself.
     */
    private void initAnim() {
        if (outAnim == null) {
            outAnim = AnimationUtils.loadAnimation(this.getActivity(), R.anim.top_out_anim);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mSearchTop.setVisibility(View.INVISIBLE);
                }
            });

            inAnim = AnimationUtils.loadAnimation(this.getActivity(), R.anim.top_in_anim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mSearchTop.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    @Nullable
    public final View loadView(LayoutInflater inflater) {//内容由 loadView(LayoutInflater, View) 提供
        return null;
    }

    @Override
    public View loadView(LayoutInflater inflater, View view) {
        View contentView = inflater.inflate(R.layout.comm_refresh_data_layout, null, false);
        mCommContentLl = (FrameLayout) contentView.findViewById(R.id.id_comm_content_ll);
        if (view != null && mCommContentLl != null) {
            mCommContentLl.addView(view);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (canRefresh) {
            mErrorNetOrData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshBg();
                }
            });
        }
    }

    @Override
    public void onLoadingStatus(int result) {
        if (frg != null) {
            switch (result) {
                case 300://开始
                    if (!hasDataInPage()) {
                        if (!SVProgressHUD.isShowing(frg)) {
                            SVProgressHUD.showWithStatus(frg, "\u6b63\u5728\u52a0\u8f7d...");
                        }
                    }
                    break;
                case 301://网络错误
                    SVProgressHUDDismiss(frg);
                    if (!hasDataInPage()) {
                        dataStatus(1);
                    } else {
                        SVProgressHUD.showErrorWithStatus(frg, "\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                    }
                    break;
                case 302://数据异常
                    SVProgressHUDDismiss(frg);
                    if (!hasDataInPage()) {
                        dataStatus(2);
                    } else {
                        SVProgressHUD.showErrorWithStatus(frg, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                    }
                    break;
                case 303://数据正常
                    SVProgressHUDDismiss(frg);
                    dataSuccess();
                    if (hasDataInPage()) {
                    }
                    break;
                case 304://全部数据正常
                    SVProgressHUDDismiss(frg);
                    if (hasDataInPage()) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadingStatus(int result, String msg) {
        if (frg == null) {
            return;
        }
        switch (result) {
            case 300://开始
                SVProgressHUDDismiss(frg);
                if (!hasDataInPage()) {
                }
                if (!StringUtils.isEmpty(msg) && isAdded()) {
                    if (!SVProgressHUD.isShowing(frg)) {
                        SVProgressHUD.showWithStatus(frg, msg);
                    }
                }
                break;
            case 301://网络错误
                SVProgressHUDDismiss(frg);
                if (!hasDataInPage()) {
                    dataStatus(1);
                } else {
                    if (!StringUtils.isEmpty(msg) && isAdded()) {
                        SVProgressHUD.showErrorWithStatus(frg, msg);
                    }
                }

                break;
            case 302://数据异常
                SVProgressHUDDismiss(frg);
                if (!hasDataInPage()) {
                    dataStatus(2);
                } else {
                    if (!StringUtils.isEmpty(msg) && isAdded()) {
                        SVProgressHUD.showErrorWithStatus(frg, msg);
                    }
                }
                break;
            case 303://数据正常
                SVProgressHUDDismiss(frg);
                if (hasDataInPage()) {
                }
                if (!StringUtils.isEmpty(msg) && isAdded()) {
                    SVProgressHUD.showSuccessWithStatus(frg, msg);
                }
                break;
            case 304://全部数据正常
                SVProgressHUDDismiss(frg);
                if (!hasDataInPage()) {
                    dataStatus(3);
                }
                if (!StringUtils.isEmpty(msg) && isAdded()) {
                    SVProgressHUD.showSuccessWithStatus(frg, msg);
                }
                break;
        }
    }

    @Override
    public void onLoadingStatus(int result, boolean loadMore) {
        if (frg == null) {
            return;
        }
        switch (result) {
            case 300://开始
                if (!hasDataInPage()) {
                    dataStatus(0);
                }
                break;
            case 301://网络错误
                if (!hasDataInPage()) {
                    dataStatus(1);
                } else {
                    showRemindDialog(0, 0);
                }
                break;
            case 302://数据异常
                if (!hasDataInPage()) {
                    dataStatus(2);
                } else {
                    Toasty.error(frg, "\u6570\u636e\u52a0\u8f7d\u5931\u8d25").show();
                }
                break;
            case 303://数据正常
                dataSuccess();
                if (hasDataInPage()) {
                    if (loadMore) {
                    }
                }
                break;
            case 304://全部数据正常
                dataSuccess();
                if (hasDataInPage()) {
                    if (loadMore) {
                        ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                    }
                } else {
                    if (loadMore) {
                        dataStatus(3);
                    } else {
                        dataStatus(3);
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadingStatus(int result, boolean isList, boolean isTop, int position) {
        if (frg == null) {
            return;
        }
        switch (result) {
            case 300://开始
                if (isList) {
                    if (!hasDataInPage()) {
                        dataStatus(0);
                    }
                } else {
                    if (!hasDataInPage()) {
                        SVProgressHUD.showWithStatus(frg, "\u6b63\u5728\u52a0\u8f7d...");
                    }
                }
                break;
            case 301://网络错误
                if (isList) {
                    if (!hasDataInPage()) {
                        dataStatus(1);
                    } else {
                        showRemindDialog(0, 0);
                    }
                } else {
                    SVProgressHUDDismiss(frg);
                    if (!hasDataInPage()) {
                        dataStatus(1);
                    } else {
                        SVProgressHUD.showErrorWithStatus(frg, "\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                    }
                }
                break;
            case 302://数据异常
                if (isList) {
                    if (!hasDataInPage()) {
                        dataStatus(2);
                    } else {
                        showRemindDialog(1, 0);
                    }
                } else {
                    SVProgressHUDDismiss(frg);
                    if (!hasDataInPage()) {
                        dataStatus(2);
                    } else {
                        SVProgressHUD.showErrorWithStatus(frg, "\u6570\u636e\u83b7\u53d6\u5931\u8d25");
                    }
                }
                break;
            case 303://数据正常
                if (isList) {
                    dataSuccess();
                    if (hasDataInPage()) {
                        if (isTop) {
                        }
                    }
                } else {
                    SVProgressHUDDismiss(frg);
                    dataSuccess();
                    if (!hasDataInPage()) {
                    }
                }
                break;
            case 304://全部数据正常
                if (isList) {
                    dataSuccess();
                    if (hasDataInPage()) {
                        if (!isTop) {
                            ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                        }
                    } else {
                        if (isTop) {
                            dataStatus(3);
                        } else {
                            dataStatus(3);
                        }
                    }
                } else {
                    SVProgressHUDDismiss(frg);
                    if (!hasDataInPage()) {
                    }
                }
                break;
        }
    }

    /**
     * Returns early once the activity is gone or finishing, so no overlay views are changed after
     * that. Every code makes the overlay and image visible. A code outside 0 to 3 keeps the
     * previous image and text.
     */
    public void dataStatus(int result) {
        Log.d("okhttp", "dataStatus " + result);
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        mErrorNetOrData.setVisibility(View.VISIBLE);
        mImgError.setVisibility(View.VISIBLE);
        if (result == 0) {
            // The animated image is loaded only when Protect allows it. The loading text is set
            // either way.
            if (Protect.checkLoadImageStatus(this)) {
                Glide.with(this).load(R.drawable.v3_bg_loading_anim).asGif().into(mImgError);
            }
            mTxtError.setText("\u6b63\u5728\u52a0\u8f7d\u6570\u636e");
        } else if (result == 1) {
            mImgError.setImageResource(R.drawable.ic_error_net);
            mTxtError.setText(getString(R.string.net_error));
        } else if (result == 2) {
            mImgError.setImageResource(R.drawable.v3_bg_load_failed);
            mTxtError.setText(getString(R.string.load_fail));
        } else if (result == 3) {
            // Example: with drawableNull 0 and textNull null, the default image and the fixed
            // empty-state text are shown.
            mImgError.setImageResource(drawableNull != 0 ? drawableNull : R.drawable.v3_bg_common_null);
            mTxtError.setText(!TextUtils.isEmpty(textNull) ? textNull : "\u76ee\u524d\u6682\u65e0\u76f8\u5173\u4fe1\u606f");
        }
    }

    /**
     * Hides the overlay and shows the content frame. It does not dismiss any HUD, so the overloads
     * that use one dismiss it themselves.
     */
    public void dataSuccess() {
        mErrorNetOrData.setVisibility(View.GONE);
        mCommContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * The value goes unchanged into the top padding, in the pixel units that setPadding takes.
     */
    public void moveNoDataToTop(int dp) {
        mErrorNetOrData.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        mErrorNetOrData.setPadding(0, dp, 0, 0);
    }

    public void moveNoDataToCenter() {
        mErrorNetOrData.setGravity(Gravity.CENTER);
        mErrorNetOrData.setPadding(0, 0, 0, 0);
    }

    public void moveNoDataToBottom() {
        mErrorNetOrData.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mErrorNetOrData.setPadding(0, 0, 0, 0);
    }

    /**
     * Result 0 shows the net_error string, and 1 shows a fixed error text. Any other value shows
     * nothing, and position is not read.
     */
    public void showRemindDialog(int result, int position) {
        if (result == 0) {
            Toasty.error(frg, getString(R.string.net_error)).show();
        } else if (result == 1) {
            Toasty.error(frg, "\u6570\u636e\u52a0\u8f7d\u9519\u8bef").show();
        }
    }

    public interface IRefreshPageListener {
        public void refreshPage();
    }

    /**
     * Set through setOnRefreshDataListener. While it is null, refreshBg only redraws the loading
     * state.
     */
    IRefreshPageListener mListener;

    public interface SearchBarClick {
        public void onSearchBarClick();
    }

    /**
     * Calls the list overload with 300 first, so an empty page shows overlay state 0 before the
     * reload starts. A page with data shows no change. The listener is called even when frg is
     * null and the status call returned early.
     */
    public void refreshBg() {
        onLoadingStatus(300, true, true, 0);
        if (mListener != null) {
            mListener.refreshPage();
        }
    }

    public void setOnRefreshDataListener(IRefreshPageListener listener) {
        mListener = listener;
    }
}
