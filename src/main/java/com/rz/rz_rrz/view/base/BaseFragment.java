/*
 * Runs a fixed setup order for every fragment: onAttach records the host activity, and
 * onCreateView builds the page, binds its views and attaches the presenter. onViewCreated then
 * runs initView and initData, so both can already use the views and the presenter. onDestroy
 * detaches the presenter again. The two visibility callbacks both lead into onVisible. Every
 * IViewController method has a no-op or forwarding default, so subclasses override only the
 * callbacks their presenter uses.
 */
package com.rz.rz_rrz.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.presenter.IPresenter;
import com.rz.rz_rrz.view.activity.LoginAty;

/**
 * Base of the app's fragments. onCreateView takes the page from loadView, binds its views with
 * ButterKnife and runs initPresenter (attaching the presenter to this fragment); initView and
 * initData follow once the view is created. onVisible is called whenever the fragment is shown
 * again (tab switch or pager page), and the fragment shares the login check and start-activity
 * helpers of BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements IViewController {

    /**
     * Null until onAttach. showLoading and hideLoading use it as the context for the loading
     * dialog.
     */
    protected Activity frg;
    /**
     * Set at construction from the runtime class, so each subclass gets its own simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected IPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        frg = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed here as well, so it points at the current host whenever a view is built.
        frg = getActivity();
        View view = loadView(inflater);
        // The default loadView(inflater) returns null, so a fragment may override either form. If
        // it overrides neither, onCreateView returns null, the framework skips onViewCreated, and
        // initView and initData never run.
        if (view == null) {
            view = loadView(inflater, null);
        }
        if (view != null) {
            // ButterKnife.bind needs a view to search, so binding is skipped when there is none.
            ButterKnife.bind(this, view);
        }
        // The presenter is created and attached before onViewCreated, so it is ready when initData
        // starts loading.
        initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // The presenter stays attached for the fragment's whole life, not only while its view
        // exists.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager can set the hint before the fragment is added. The isAdded check skips
        // onVisible then, so the first page gets no onVisible from this path.
        if (isVisibleToUser && isAdded()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show and hide transactions, not on the first add.
        if (!hidden) {
            onVisible();
        }
    }

    /** Called when the fragment comes into sight again. */
    protected void onVisible() {
    }

    /** True when a user is logged in; otherwise opens the login screen and answers false. */
    public boolean isLogin() {
        if (Session.getUserIsLogin()) {
            return true;
        }
        // The login result goes to the host activity's onActivityResult, not to the fragment's.
        // Without a host, no login screen opens and the answer is still false.
        if (getActivity() != null) {
            getActivity().startActivityForResult(new Intent(getActivity(), LoginAty.class), LoginAty.REQUEST_LOGIN);
        }
        return false;
    }

    public void showActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public void showActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void jump(Class<?> cls) {
        // Same as jump with no extras.
        jump(cls, null);
    }

    public void jump(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The fragment's own startActivity needs it to be attached to an activity, so call this
        // only while attached.
        startActivity(intent);
    }

    public void SVProgressHUDDismiss(Context context) {
        // A null context, as when frg is not yet set, dismisses nothing.
        if (context != null && SVProgressHUD.isShowing(context)) {
            SVProgressHUD.dismiss(context);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // IViewController: plain defaults, fragments override what they use

    @Override
    public void showLoading() {
        // Skipped before attach and while a dialog is already showing, so repeated calls never
        // stack a second dialog.
        if (frg != null && !SVProgressHUD.isShowing(frg)) {
            SVProgressHUD.showWithStatus(frg, "正在加载...");
        }
    }

    @Override
    public void hideLoading() {
        SVProgressHUDDismiss(frg);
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
        // Drops info and forwards to the two-argument form.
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
        // Drops size and forwards, so a subclass that overrides only the two-argument load-more
        // form handles all three.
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
        // Returning null makes onCreateView fall back to the two-argument form.
        return null;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View objChildView) {
        // Returns its argument. Called with null from onCreateView, it yields no view unless
        // overridden.
        return objChildView;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean hasDataInPage() {
        // The default counts the page as empty. The String form below treats any non-empty text as
        // data.
        return false;
    }

    @Override
    public boolean hasDataInPage(String data) {
        return !TextUtils.isEmpty(data);
    }
}
