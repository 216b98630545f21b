/*
 * Base for presenters: it keeps a list of Retrofit calls, resolves an Android Context from the
 * attached view, and leaves data loading as empty hooks that subclasses override.
 */
package com.rz.rz_rrz.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rz.rz_rrz.view.base.IViewController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class GeneralPresenter<T> implements IPresenter {

    /**
     * 网络请求
     */
    public List<Call> calls = new ArrayList<>();


    public Context getContext(IViewController view) {

        // The checks run in order, so a view that is itself a Context is returned before the
        // Fragment check; a null view or one matching no check yields null.
        if (view != null) {
            if (view instanceof Context) {
                return (Context) view;
            }
            if (view instanceof Fragment) {
                return ((Fragment) view).getActivity();
            }
            if (view instanceof Activity) {
                return (Activity) view;
            }
            if (view instanceof View) {
                return ((View) view).getContext();
            }
        }
        return null;
    }

    public abstract T getCacheData();

    @Override
    public void loadData() {

    }

    public void loadData(boolean direction) {
    }
}
