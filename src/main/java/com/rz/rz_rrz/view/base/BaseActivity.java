package com.rz.rz_rrz.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.presenter.IPresenter;
import com.rz.rz_rrz.view.activity.LoginAty;

/**
 * Base of the app's screens. onCreate builds the window from a title bar (the common one of
 * layout base_titlebar, or the subclass's custom / transparent one, or none) and the content
 * view of loadView, binds the views with ButterKnife, then runs initPresenter (attaching the
 * presenter to this screen), initView and initData. It also holds the title-bar setters, the
 * login check and the start-activity helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity implements IViewController {

    protected Activity aty;
    protected String TAG;
    protected IPresenter presenter;
    /** The whole window content: title bar and page. */
    protected View mRootView;
    /** Back button of the title bar; finishes the screen unless a subclass sets another listener. */
    protected View titleBack;

    private TextView mTitleText;
    private TextView mRightText;
    private ImageView mRightIcon;
    private ImageView mLoginIcon;
    private TextView mPublishText;

    /** Where a swipe-back gesture started; -1 when none is being tracked. */
    private float mSwipeStartX = -1;
    private float mSwipeStartY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        TAG = getClass().getSimpleName();
        // setStatusBarColor exists from API 21 (Lollipop) on, so older devices keep the theme's
        // bar.
        if (isStatusBarTint() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_main));
        }

        // A screen overrides one of the two loadView forms. The one-argument form returning null
        // makes onCreate try the form that takes a child view.
        View content = loadView(getLayoutInflater());
        if (content == null) {
            content = loadView(getLayoutInflater(), null);
        }
        // content may be null. buildRoot then returns the title bar alone.
        mRootView = buildRoot(content);
        setContentView(mRootView);
        // Bound after setContentView so the views ButterKnife looks up already exist.
        ButterKnife.bind(this);

        // The presenter is attached before initView and initData, so both may call it.
        initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initData();
    }

    /**
     * Puts the title bar and the page together: a transparent title bar floats over the page, a
     * custom or the common title bar sits above it, and isTitleBarShow() false leaves the page alone.
     */
    private View buildRoot(View content) {
        // A transparent bar takes precedence over isTitleBarShow() and getCustomTitleBar().
        View transparentBar = getTransparentTitleBar();
        if (transparentBar != null) {
            FrameLayout root = new FrameLayout(this);
            if (content != null) {
                root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Added after the content so it is drawn over the page.
            root.addView(transparentBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            initTitleBar(transparentBar);
            return root;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View bar = null;
        if (isTitleBarShow()) {
            bar = getCustomTitleBar();
            if (bar == null) {
                // inflated against the root so the bar keeps its own height (48dp)
                bar = getLayoutInflater().inflate(R.layout.base_titlebar, root, false);
            }
        }
        // With no bar the page itself is the window content, with no wrapper around it.
        if (bar == null && content != null) {
            return content;
        }
        if (bar != null) {
            // a bar's own LayoutParams are kept; one inflated without a parent gets match_parent x wrap_content
            root.addView(bar);
            initTitleBar(bar);
        }
        if (content != null) {
            // Height 0 with weight 1 makes the page fill the space below the bar.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return root;
    }

    /** Finds the common title-bar views in the bar (a custom bar may have none of them). */
    private void initTitleBar(View bar) {
        // Both back-button ids are accepted, so custom bars using either get the default close.
        titleBack = bar.findViewById(R.id.base_title_back);
        if (titleBack == null) {
            titleBack = bar.findViewById(R.id.titlebar_main_left_btn);
        }
        mTitleText = (TextView) bar.findViewById(R.id.base_title_text);
        mRightText = (TextView) bar.findViewById(R.id.titlebar_right_text);
        mRightIcon = (ImageView) bar.findViewById(R.id.base_title_icon);
        mLoginIcon = (ImageView) bar.findViewById(R.id.base_title_login_icon);
        mPublishText = (TextView) bar.findViewById(R.id.id_pic_mag_btn);
        if (titleBack != null) {
            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengPagerStatistics.onPagerStart(this, mTitleText == null ? null : mTitleText.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengPagerStatistics.onPagerEnd(this, mTitleText == null ? null : mTitleText.getText().toString());
    }

    @Override
    protected void onDestroy() {
        SVProgressHUDDismiss();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * With isSupportSwipeback(), a swipe to the right that starts at the left edge of the screen
     * and runs over a third of its width closes the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSupportSwipeback()) {
            // 24dp in pixels; at density 3 that is 72px from the left edge.
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch that starts outside the edge is marked -1, so its up is ignored.
                    mSwipeStartX = ev.getX() <= edge ? ev.getX() : -1;
                    mSwipeStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (mSwipeStartX >= 0) {
                        float dx = ev.getX() - mSwipeStartX;
                        float dy = Math.abs(ev.getY() - mSwipeStartY);
                        mSwipeStartX = -1;
                        // On a screen 1080px wide the finger must move more than 360px right, and
                        // further across than up or down.
                        if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dy < dx) {
                            finish();
                            // The closing up is consumed and never reaches the views below.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mSwipeStartX = -1;
                    break;
            }
        }
        // Every other event still goes to the views as usual.
        return super.dispatchTouchEvent(ev);
    }

    /** The back key closes the screen only when isSupportBack(). */
    @Override
    public void onBackPressed() {
        // Otherwise the back key is swallowed.
        if (isSupportBack()) {
            super.onBackPressed();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // hooks

    /** False: the back key does nothing (the screen has its own way out). */
    protected boolean isSupportBack() {
        return true;
    }

    /** Click of a screen's main button, which the screen's binder wires up; nothing by default. */
    public void onClick() {
    }

    /** False: the screen has no title bar (it draws its own). */
    protected boolean isTitleBarShow() {
        return true;
    }

    /** False: the left-edge swipe does not close the screen. */
    protected boolean isSupportSwipeback() {
        return true;
    }

    /** False: the status bar keeps the theme's colour instead of the title bar's. */
    protected boolean isStatusBarTint() {
        return true;
    }

    /** A title bar put above the page in place of the common one; null for the common one. */
    public View getCustomTitleBar() {
        return null;
    }

    /** A title bar laid over the top of the page (e.g. one that fades in on scroll); null for none. */
    public View getTransparentTitleBar() {
        return null;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // title bar

    public void setTitleText(String title) {
        setTitleText(title, null);
    }

    /** Sets the title; a non-null listener makes the title clickable. */
    public void setTitleText(String title, View.OnClickListener titleClick) {
        // Each setter does nothing when the bar lacks that view (no bar, or a custom bar without
        // it), so screens may call them freely.
        if (mTitleText == null) return;
        mTitleText.setText(title);
        mTitleText.setOnClickListener(titleClick);
        // setOnClickListener makes a view clickable even for a null listener. This resets it.
        mTitleText.setClickable(titleClick != null);
    }

    /**
     * Shows the icon at the right of the title bar.
     *
     * @param keepRightText false hides the right-hand text, true leaves it as it is
     */
    public void setTitleIcon(int resId, boolean keepRightText, View.OnClickListener listener) {
        if (mRightIcon == null) return;
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setOnClickListener(listener);
        if (!keepRightText && mRightText != null) {
            mRightText.setVisibility(View.GONE);
        }
    }

    /** Shows a text at the right of the title bar; an empty text hides it. */
    public void setTitleRight(String text, View.OnClickListener listener) {
        if (mRightText == null) return;
        mRightText.setText(text);
        mRightText.setOnClickListener(listener);
        // A null or empty text hides it.
        mRightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows the second icon at the right of the title bar with its click. */
    public void setRightLoginIcon(int resId, View.OnClickListener listener) {
        if (mLoginIcon == null) return;
        mLoginIcon.setImageResource(resId);
        mLoginIcon.setVisibility(View.VISIBLE);
        setOnLoginIconClick(listener);
    }

    protected void setOnLoginIconClick(View.OnClickListener loginIconClickListener) {
        if (mLoginIcon == null) return;
        mLoginIcon.setOnClickListener(loginIconClickListener);
    }

    /** Shows the publish button of the title bar with the given text. */
    public void setRightPublishText(int resId) {
        if (mPublishText == null) return;
        mPublishText.setText(resId);
        mPublishText.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the right-hand text visible.
     */
    public TextView getRigthTextView() {
        if (mRightText != null) {
            mRightText.setVisibility(View.VISIBLE);
        }
        return mRightText;
    }

    /** Hides everything at the right of the title bar. */
    public void clearTitleRight() {
        if (mRightText != null) {
            mRightText.setVisibility(View.GONE);
            mRightText.setOnClickListener(null);
        }
        if (mRightIcon != null) {
            mRightIcon.setVisibility(View.GONE);
            mRightIcon.setOnClickListener(null);
        }
        if (mLoginIcon != null) {
            mLoginIcon.setVisibility(View.GONE);
            mLoginIcon.setOnClickListener(null);
        }
        if (mPublishText != null) {
            mPublishText.setVisibility(View.GONE);
        }
    }

    /** Replaces what the back button does (by default it closes the screen). */
    public void setTitlebackIntercept(View.OnClickListener listener) {
        if (titleBack != null) {
            titleBack.setOnClickListener(listener);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // helpers

    /** True when a user is logged in; otherwise opens the login screen and answers false. */
    public boolean isLogin() {
        if (Session.getUserIsLogin()) {
            return true;
        }
        // The result comes back to onActivityResult under LoginAty.REQUEST_LOGIN. The caller stops
        // on false.
        startActivityForResult(new Intent(this, LoginAty.class), LoginAty.REQUEST_LOGIN);
        return false;
    }

    public void showActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public void showActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void showActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** Opens the screen and closes this one. */
    public void skipActivity(Activity activity, Class<?> cls) {
        showActivity(activity, cls);
        activity.finish();
    }

    public void jump(Class<?> cls) {
        showActivity(this, cls);
    }

    public void jump(Class<?> cls, Bundle extras) {
        showActivity(this, cls, extras);
    }

    public void SVProgressHUDDismiss() {
        if (SVProgressHUD.isShowing(this)) {
            SVProgressHUD.dismiss(this);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastById(int resId) {
        showToast(getString(resId));
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // IViewController: plain defaults, screens override what they use

    @Override
    public void showLoading() {
        // Only one loading dialog is shown at a time.
        if (!SVProgressHUD.isShowing(this)) {
            SVProgressHUD.showWithStatus(this, "正在加载...");
        }
    }

    @Override
    public void hideLoading() {
        SVProgressHUDDismiss();
    }

    @Override
    public void onLoadingStatus(int flag) {
    }

    @Override
    public void onLoadingStatus(int flag, String errorInfo) {
    }

    @Override
    public void onLoadingStatus(int flag, boolean endDirection) {
    }

    @Override
    public void onLoadingStatus(int loadingStaus, boolean endDirection, boolean needShow, int size) {
    }

    @Override
    public void onLoadingStatus(int flag, boolean endDirection, String errorInfo) {
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean endDirection) {
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean endDirection, String info) {
        // The variants with extra arguments fall back to the two-argument form, so screens
        // override only that one.
        updateViewWithLoadMore(data, endDirection);
    }

    @Override
    public <T> void updateView(T data) {
    }

    @Override
    public <T> void updateViewWithFlag(T data, int index) {
    }

    @Override
    public <T> void updateViewWithDirection(T data, boolean endDirection, int size) {
        updateViewWithLoadMore(data, endDirection);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        return null;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View objChildView) {
        // Passes the child through unchanged. Screens inflate their layout and hand it to this
        // super call.
        return objChildView;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean hasDataInPage() {
        return false;
    }

    @Override
    public boolean hasDataInPage(String data) {
        // Any non-empty string counts as data in the page.
        return !TextUtils.isEmpty(data);
    }
}
