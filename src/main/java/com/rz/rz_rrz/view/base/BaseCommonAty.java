/*
 * Base activity that wraps each screen's content in a shared frame with a status overlay. As
 * load-status callbacks arrive, it switches between the content and a full-page loading, error or
 * empty view, or a short banner. loadView inflates the frame and puts the subclass view into
 * mCommContentLl. The onLoadingStatus overloads use the status code and hasDataInPage to choose an
 * SVProgressHUD dialog, a toast, the full-page overlay through dataStatus, or the banner through
 * showRemindDialog. A tap on the failure overlay calls refreshBg, which shows the loading page and
 * asks the registered IRefreshPageListener to reload. initSearchBar can add a search header to a
 * list plus a floating copy that reacts to scrolling, and touch dispatch hides the soft keyboard
 * when a press lands outside the focused EditText.
 */
package com.rz.rz_rrz.view.base;

import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.widget.Toasty;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.observable.ObservableScrollViewCallbacks;
import com.rz.rz_rrz.widget.observable.ScrollState;
import com.yryz.yunxinim.uikit.common.util.sys.ScreenUtil;

public abstract class BaseCommonAty extends BaseActivity implements ObservableScrollViewCallbacks {
    public String clickId;
    public boolean canRefresh = true;
    /**
     * Holds the subclass content view and the floating search bar; dataStatus hides it while the
     * overlay is up, and dataSuccess shows it again.
     */
    protected FrameLayout mCommContentLl;
    /**
     * Full-page status overlay; the binder routes taps on it to refreshBg.
     */
    @BindView(R.id.id_comm_fail_ll)
    LinearLayout mErrorNetOrData;
    /**
     * 错误图片
     */
    @BindView(R.id.id_comm_fail_img)
    ImageView mImgError;
    /**
     * 错误信息
     */
    @BindView(R.id.id_comm_fail_txt)
    TextView mTxtError;
    /**
     * Short banner used by showRemindDialog for list refresh results; each showing is hidden again
     * after one second.
     */
    @BindView(R.id.id_refresh_status_ll)
    RelativeLayout mRefreshErrorLL;
    @BindView(R.id.id_refresh_status_txt)
    TextView mTxtRefreshError;
    /*****************************************************
     *********搜索模块
     **************************************************
     */
    ViewGroup mSearchTop;
    /**
     * 错误页点击刷新的监听
     */
    IRefreshPageListener mListener;
    private SearchBarClick mSearchBarClick;
    /**
     * 搜索模块
     */
    private ViewGroup mSearchWrapper;
    /**
     * Measured height of the floating search bar in pixels, set once in initSearchBar; until then
     * it is 0, so any positive scroll enables the slide animations.
     */
    private int searchHeight = 0;
    private Animation outAnim;
    private Animation inAnim;
    private boolean canAnim = false;
    /**
     * Shared by the floating bar and the list header, so both forward to the same SearchBarClick;
     * taps do nothing if none was given.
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
     * 输入法
     */
    private InputMethodManager mImm;
    //1.加载结果无数据时图片
    protected int drawableNull = 0;
    //说明文字
    protected String textNull;

    /**
     * Needs initSearchBar to have run, since mSearchTop is set only there. canAnim turns on once
     * scrollY passes the bar height: with a 120 px bar, scrollY 150 enables the slides but 100
     * does not. At the very top the floating bar becomes transparent and unclickable, leaving only
     * the list header copy. It is made opaque again only when it was fully transparent.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        Log.d("test", "audio this is onScrollChanged" + scrollY);
        canAnim = scrollY > searchHeight;
        if (scrollY == 0) {//回到刚开始时，不能点击
            mSearchTop.setAlpha(0);
            mSearchTop.setClickable(false);
        } else if (mSearchTop.getAlpha() == 0) {//不是刚开始，开始可以点击了
            mSearchTop.setAlpha(1);
            mSearchTop.setClickable(true);
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    //上滑隐藏，下滑显示
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // An upward gesture slides the floating bar out and a downward one slides it back, each
        // only past the bar height. Each starts only from the opposite resting state, because
        // visibility flips only when an animation ends.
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
     * Loads both animations once, guarded on outAnim, so repeated initSearchBar calls reuse them.
     * The out animation leaves the bar INVISIBLE when it ends and the in animation leaves it
     * VISIBLE, which is the state onUpOrCancelMotionEvent checks before starting the next slide.
     */
    private void initAnim() {
        if (outAnim == null) {
            outAnim = AnimationUtils.loadAnimation(this, R.anim.top_out_anim);
            //添加动画结束之后的监听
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
            inAnim = AnimationUtils.loadAnimation(this, R.anim.top_in_anim);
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
    }

    /**
     * Builds two copies of the search bar from one layout: a floating one over the content frame
     * and a header inside the list. Both use searchClickListener. Call it after loadView, since
     * the floating copy is added to mCommContentLl.
     */
    protected void initSearchBar(ObservableListView observableListView, SearchBarClick barClick) {
        mSearchBarClick = barClick;
        // Inflating against mCommContentLl without attaching gives the bar FrameLayout layout
        // params before addView below.
        mSearchTop = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_search_wrapper, mCommContentLl, false);
        TextView textView = (TextView) mSearchTop.findViewById(R.id.id_search_key);
        textView.setText(getString(R.string.search_key));
        mSearchTop.setOnClickListener(searchClickListener);
        mCommContentLl.addView(mSearchTop);
        if (searchHeight == 0) {
            // measure(0, 0) passes unspecified specs with size 0, so the bar reports its natural
            // height.
            mSearchTop.measure(0, 0);
            Log.d("audio", "searchHeight " + mSearchTop.getMeasuredHeight());
            searchHeight = mSearchTop.getMeasuredHeight();
        }
        mSearchWrapper = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_search_wrapper, null, false);
        TextView searchKey = (TextView) mSearchWrapper.findViewById(R.id.id_search_key);
        searchKey.setText(getString(R.string.search_key));
        mSearchWrapper.setVisibility(View.VISIBLE);
        mSearchWrapper.setOnClickListener(searchClickListener);
        observableListView.addHeaderView(mSearchWrapper);
        // Registers this activity for the list's scroll callbacks, which drive the floating bar.
        observableListView.setScrollViewCallbacks(this);
        initAnim();
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View view) {
        // Inflates the shared frame that holds the status overlay and puts the given view into its
        // content holder; a null view leaves the holder empty. The input method manager used by
        // onTouchEvent is fetched here.
        View rootView = inflater.inflate(R.layout.comm_refresh_data_layout, null, false);
        mCommContentLl = (FrameLayout) rootView.findViewById(R.id.id_comm_content_ll);
        if (view != null && mCommContentLl != null) {
            mCommContentLl.addView(view);
        }
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        return rootView;
    }

    /**
     * Final, so subclasses cannot override it; it always returns null.
     */
    @Nullable
    @Override
    public final View loadView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 加载网络监听
     * 300=加载中，301=网络错误，302=数据获取失败，303=成功，304=无数据
     *
     * @param status
     */
    @Override
    public void onLoadingStatus(int status) {
        // A null aty ignores the status, since every dialog here is shown against it.
        if (aty == null)
            return;
        switch (status) {
            case 300:
                // The loading HUD appears only when the page is empty and no HUD is already up; a
                // page with data keeps its content in view.
                if (!hasDataInPage() && !SVProgressHUD.isShowing(aty)) {
                    SVProgressHUD.showWithStatus(aty, "正在加载...");
                }
                break;
            // Failures show an error HUD over existing content, otherwise the full-page overlay:
            // 301 maps to dataStatus(1), 302 to dataStatus(2).
            case 301:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                    SVProgressHUD.showErrorWithStatus(aty, "网络错误，请检查网络是否连接");
                } else {
                    dataStatus(1);
                }
                break;
            case 302:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                    SVProgressHUD.showErrorWithStatus(aty, "数据获取失败");
                } else {
                    dataStatus(2);
                }
                break;
            // Success and no-data only close the HUD here and leave the overlay as it is.
            case 303:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                    //数据获取成功给予提示
                } else {

                }
                break;
            case 304:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {

                } else {

                }
                break;
        }
    }

    /**
     * 加载网络监听
     *
     * @param status
     */
    @Override
    public void onLoadingStatus(int status, final String desc) {
        if (aty == null)
            return;
        switch (status) {
            case 300:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                } else {
                }
                // Only this case goes through runOnUiThread, and desc is final so the Runnable can
                // capture it. An empty desc, a finishing activity or an already open HUD skips the
                // dialog.
                if (!StringUtils.isEmpty(desc) && !isFinishing() && !SVProgressHUD.isShowing(aty)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SVProgressHUD.showWithStatus(aty, desc);
                        }
                    });
                }
                break;
            case 301:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                    if (!StringUtils.isEmpty(desc) && !isFinishing() && !SVProgressHUD.isShowing(aty))
                        SVProgressHUD.showErrorWithStatus(aty, desc);
                } else {
                    dataStatus(1);
                }
                break;
            case 302:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                    if (!StringUtils.isEmpty(desc) && !isFinishing() && !SVProgressHUD.isShowing(aty))
                        SVProgressHUD.showErrorWithStatus(aty, desc);
                } else {
                    dataStatus(2);
                }
                break;
            case 303:
                SVProgressHUDDismiss();
                if (hasDataInPage()) {
                    //数据获取成功给予提示
                } else {

                }
                if (!StringUtils.isEmpty(desc) && !isFinishing() && !SVProgressHUD.isShowing(aty))
                    SVProgressHUD.showSuccessWithStatus(aty, desc);
                break;
            // Unlike the single-argument overload, 304 shows the empty overlay (flag 3) on a page
            // with no data, and both 303 and 304 show desc as a success HUD.
            case 304:
                SVProgressHUDDismiss();
                if (!hasDataInPage()) {
                    dataStatus(3);
                }
                if (!StringUtils.isEmpty(desc) && !isFinishing() && !SVProgressHUD.isShowing(aty))
                    SVProgressHUD.showSuccessWithStatus(aty, desc);
                break;
        }
    }

    @Override
    public void onLoadingStatus(int status, boolean more) {
        Log.d("yeying", "onLoadingStatus " + status);
        if (aty == null)
            return;
        // List-style handling with no HUD: an empty page gets the full-page overlay, starting with
        // the loading state (0), while a page with data gets a toast on failure.
        switch (status) {
            case 300:
                if (!hasDataInPage()) {
                    dataStatus(0);
                }
                break;
            case 301:
                if (hasDataInPage()) {
                    Toasty.error(BaseCommonAty.this, getString(R.string.net_error)).show();
                } else {
                    dataStatus(1);
                }
                break;
            case 302:
                if (hasDataInPage()) {
                    Toasty.error(BaseCommonAty.this, "数据加载失败").show();
                } else {
                    dataStatus(2);
                }
                break;
            // 303 and 304 call dataSuccess first to bring the content back.
            case 303:
                dataSuccess();
                if (hasDataInPage()) {
                    //数据获取成功给予提示
                    if (more) {

                    }
                } else {

                }

                break;
            // With existing data and more set, the user gets a no-more-data toast. On an empty
            // page, dataStatus(3) hides the content again, so the empty overlay wins either way.
            case 304:
                dataSuccess();
                if (hasDataInPage()) {
                    if (more) {
                        if (aty != null && !aty.isFinishing())
                            ToastUtil.showToast("没有更多数据");
                    }
                } else {
                    if (more) {
                        dataStatus(3);
                    } else
                        dataStatus(3);
                }
                break;
        }
    }


    /**
     * Calls the base handler first, then splits on is_list. List pages use the full-page overlay
     * and the banner, while other pages use the HUD like the single-argument overload.
     */
    @Override
    public void onLoadingStatus(int status, boolean is_list, boolean direction, int new_msg_count) {
        super.onLoadingStatus(status, is_list, direction, new_msg_count);
        if (aty == null)
            return;
        switch (status) {
            case 300:
                if (is_list) {
                    if (!hasDataInPage()) {
                        dataStatus(0);
                    }
                } else {
                    if (!hasDataInPage()) {
                        SVProgressHUD.showWithStatus(aty, "正在加载...");
                    }
                }
                break;
            case 301:
                // With data on a list page, failures show the red banner instead of a HUD: 301
                // maps to banner flag 0, 302 to flag 1.
                if (is_list) {
                    if (hasDataInPage()) {
                        showRemindDialog(0, 0);
                    } else {
                        dataStatus(1);
                    }
                } else {
                    SVProgressHUDDismiss();
                    if (hasDataInPage()) {
                        SVProgressHUD.showErrorWithStatus(aty, "网络错误，请检查网络是否连接");
                    } else {
                        dataStatus(1);
                    }
                }
                break;
            case 302:
                if (is_list) {
                    if (hasDataInPage()) {
                        showRemindDialog(1, 0);
                    } else {
                        dataStatus(2);
                    }
                } else {
                    SVProgressHUDDismiss();
                    if (hasDataInPage()) {
                        SVProgressHUD.showErrorWithStatus(aty, "数据获取失败");
                    } else {
                        dataStatus(2);
                    }
                }
                break;
            case 303:
                // With direction set, success shows banner flag 2 with new_msg_count, even on an
                // empty page. A count of 5 reads "5条新消息", and 0 shows the fixed text instead.
                if (is_list) {
                    dataSuccess();
                    if (hasDataInPage()) {
                        //数据获取成功给予提示 刷新成功给出新消息的数量

                        if (direction) {
                            showRemindDialog(2, new_msg_count);
                        } else {

                        }
                    } else {
                        if (direction) {
                            showRemindDialog(2, new_msg_count);
                        } else {

                        }
                    }
                } else {
                    SVProgressHUDDismiss();
                    if (hasDataInPage()) {
                        //数据获取成功给予提示
                    } else {

                    }
                }
                break;
            // On a list with data, 304 shows the banner when direction is set and a no-more-data
            // toast otherwise; an empty list shows the empty overlay either way.
            case 304:
                if (is_list) {
                    dataSuccess();
                    if (hasDataInPage()) {
                        if (direction) {
                            showRemindDialog(2, new_msg_count);
                        } else {
                            ToastUtil.showToast("没有更多数据");
                        }
                    } else {
                        if (direction) {
                            dataStatus(3);
                        } else {
                            dataStatus(3);
                        }
                    }
                } else {
                    SVProgressHUDDismiss();
                    if (hasDataInPage()) {
                    } else {

                    }
                }
                break;
        }
    }

    /**
     * 0=加载中，1=网络错误，2=加载失败，3=无数据，4=作品已下架，5=内容已删除
     */
    public void dataStatus(int flag) {
        // Skipped when aty is null or the activity is finishing, since Glide and view changes
        // follow. Every other call hides the content and shows the overlay and its image. A flag
        // outside 0–5 still does that but leaves the image and text unchanged.
        if (aty == null || isFinishing())
            return;
        mErrorNetOrData.setVisibility(View.VISIBLE);
        mCommContentLl.setVisibility(View.GONE);
        mImgError.setVisibility(View.VISIBLE);
        if (flag == 0) {
            // The animated image loads only when Protect.checkLoadImageStatus returns true;
            // otherwise the previous image stays.
            if (Protect.checkLoadImageStatus(BaseCommonAty.this))
                Glide.with(this).load(R.drawable.v3_bg_loading_anim).asGif().into(mImgError);
            mTxtError.setText("正在加载数据");
        } else if (flag == 1) {
            mImgError.setImageResource(R.drawable.ic_error_net);
            mTxtError.setText(getString(R.string.net_error));
        } else if (flag == 2) {
            mImgError.setImageResource(R.drawable.v3_bg_load_failed);
            mTxtError.setText(getString(R.string.load_fail));
        } else if (flag == 3) {
            // Subclasses can set drawableNull and textNull before this runs; 0 or an empty string
            // falls back to the common empty image and text.
            mImgError.setImageResource(drawableNull != 0 ? drawableNull : R.drawable.v3_bg_common_null);
            mTxtError.setText(!TextUtils.isEmpty(textNull) ? textNull : "目前暂无相关信息");
        } else if (flag == 4) {
            mImgError.setImageResource(R.drawable.v3_bg_opus_remove);
            // These size and scale-type changes stay on the view; the other flags don't restore
            // width, height or scale type.
            mImgError.getLayoutParams().width = (int) getResources().getDimension(R.dimen.px435);
            mImgError.getLayoutParams().height = (int) getResources().getDimension(R.dimen.px255);
            mImgError.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImgError.requestLayout();
            mTxtError.setText("此作品已下架");
        } else if (flag == 5) {
            mImgError.setImageResource(R.drawable.v3_bg_opus_remove);
            mImgError.getLayoutParams().width = (int) getResources().getDimension(R.dimen.px435);
            mImgError.getLayoutParams().height = (int) getResources().getDimension(R.dimen.px255);
            mImgError.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImgError.requestLayout();
            mTxtError.setText("您访问的内容已被删除");
        }
    }

    /**
     * Reverses dataStatus by hiding the overlay and showing the content; isSuccess reads that
     * content visibility back.
     */
    public void dataSuccess() {
        mErrorNetOrData.setVisibility(View.GONE);
        mCommContentLl.setVisibility(View.VISIBLE);
    }

    public boolean isSuccess() {
        return mCommContentLl.getVisibility() == View.VISIBLE;
    }

    /**
     * Anchors the overlay to the top and pads it by height after ScreenUtil.px2dip; the center and
     * bottom variants reset the padding to 0.
     */
    public void moveNoDataToTop(int height) {
        mErrorNetOrData.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mErrorNetOrData.setPadding(0, ScreenUtil.px2dip(height), 0, 0);
    }

    public void moveNoDataToCenter() {
        mErrorNetOrData.setGravity(Gravity.CENTER);
        mErrorNetOrData.setPadding(0, 0, 0, 0);
    }

    public void moveNoDataToBottom() {
        mErrorNetOrData.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        mErrorNetOrData.setPadding(0, 0, 0, 0);
    }

    /**
     * Flags 0 and 1 show a red error banner. Flag 2 shows a neutral banner with the message count,
     * or a fixed text when num is 0. Any other flag re-shows the current text. Each call posts its
     * own hide after 1000 ms, so a second call within that second is hidden by the first call's
     * timer.
     */
    public void showRemindDialog(int flag, int num) {
        if (flag == 0) {
            mRefreshErrorLL.setBackgroundResource(R.color.color_ff6060);
            mTxtRefreshError.setText(getString(R.string.net_error));
        } else if (flag == 1) {
            mRefreshErrorLL.setBackgroundResource(R.color.color_ff6060);
            mTxtRefreshError.setText("数据加载错误");
        } else if (flag == 2) {
            mRefreshErrorLL.setBackgroundResource(R.color.color_background);
            if (num == 0) {
                mTxtRefreshError.setText("小憩一会，待会再来");
            } else {
                mTxtRefreshError.setText(num + "条新消息");
            }
        }
        mRefreshErrorLL.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshErrorLL.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Does nothing until setOnRefreshDataListener has been called. Otherwise it shows the
     * list-style loading overlay (status 300, is_list true) before asking the listener to reload.
     */
    @OnClick(R.id.id_comm_fail_ll)
    public void refreshBg() {
        if (mListener != null) {
            onLoadingStatus(300, true, true, 0);
            mListener.refreshPage();
        }
    }

    public void setOnRefreshDataListener(IRefreshPageListener listener) {
        this.mListener = listener;
    }

    /**
     * Activity.onTouchEvent is reached only for touches no view consumed. On a press it hides the
     * keyboard for any focused view, using the manager fetched in loadView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//点击edittext外隐藏键盘
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Runs before any view sees the press, so the keyboard can be hidden even when the touch lands
     * on another view; the event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击editText外界便隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相比较，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean shouldHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                shouldHide = false;
            } else {
                shouldHide = true;
            }
        }
        return shouldHide;
    }

    /**
     * Fetches the manager again rather than using mImm; a null token is ignored.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Callback for taps on either copy of the search bar.
     */
    public interface SearchBarClick {
        void onSearchBarClick();
    }

    //定义接口
    public interface IRefreshPageListener {
        /**
         * Called by refreshBg after the loading overlay has been shown.
         */
        public void refreshPage();
    }
}
