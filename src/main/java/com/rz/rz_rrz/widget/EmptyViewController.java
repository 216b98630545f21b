/*
 * Layout that implements IViewController but mostly just passes results on to an optional
 * ViewCallback. Only two methods do anything: the two-argument updateViewWithLoadMore hands data
 * straight to the callback, and onLoadingStatus(int, boolean) turns status codes into show or
 * empty calls. Every other interface method is empty or returns null or false. With no callback
 * set, both active methods do nothing.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rz.rz_rrz.view.base.IViewController;

/**
 * @类说明： 暂无数据显示优化
 */

public class EmptyViewController extends LinearLayout implements IViewController{

    /**
     * May stay null; both forwarding methods check it before each call.
     */
    private ViewCallback viewCallback;

    public ViewCallback getViewCallback() {
        return viewCallback;
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public EmptyViewController(Context context) {
        super(context);
    }

    public EmptyViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies no view of its own; both loadView overloads return null.
     */
    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        return null;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public <T> void updateView(T t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only this two-argument overload forwards data; the overload taking a category is empty.
     */
    @Override
    public <T> void updateViewWithLoadMore(T t, boolean isLoadMore) {
        if (viewCallback != null) {
            viewCallback.updateViewWithLoadMore(t, isLoadMore);
        }
    }

    @Override
    public <T> void updateViewWithLoadMore(T t, boolean isLoadMore, String category) {

    }

    @Override
    public <T> void updateViewWithFlag(T t, int pageCount) {

    }

    @Override
    public <T> void updateViewWithDirection(T t, boolean flag, int index) {

    }

    /**
     * Reports no data for any category, and the overload without a category does the same.
     */
    @Override
    public boolean hasDataInPage(String category) {
        return false;
    }

    @Override
    public boolean hasDataInPage() {
        return false;
    }

    @Override
    public void onLoadingStatus(int status) {

    }

    @Override
    public void onLoadingStatus(int status, String msg) {

    }

    /**
     * For example, status 303 with isLoadMore false calls show(false), and 302 calls empty(false);
     * the log line is written only when a callback is set.
     */
    @Override
    public void onLoadingStatus(int status, boolean isLoadMore) {
        if (viewCallback != null) {
            Log.d("EmptyViewController", "onLoadingStatus " + status);
            // 303 shows the content, the other handled statuses show the empty view
            switch (status) {
                case 301:
                    viewCallback.empty(isLoadMore);
                    break;
                case 302:
                    viewCallback.empty(isLoadMore);
                    break;
                case 303:
                    viewCallback.show(isLoadMore);
                    break;
                case 304:
                    viewCallback.empty(isLoadMore);
                    break;
                // Codes other than 301 to 304 reach no callback method.
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoadingStatus(int status, boolean isLoadMore, String msg) {

    }

    @Override
    public void onLoadingStatus(int status, boolean isLoadMore, boolean isContainResultCount, int resultCount) {

    }

    /**
     * Receiver set from outside: updateViewWithLoadMore takes the data, show and empty take the
     * status outcome, and each gets the isLoadMore flag passed in.
     */
    public interface ViewCallback {

        public <T> void updateViewWithLoadMore(T t, boolean isLoadMore);

        public void show(boolean isLoadMore);

        public void empty(boolean isLoadMore);
    }
}
