package com.rz.rz_rrz.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rz.rz_rrz.view.base.IViewController;

/**
 * Base presenter that keeps the activity of the view it is attached to.
 */
public abstract class AbsPresenter implements IPresenter {

    /** The activity of the attached view. */
    protected Activity activity;

    @Override
    public void attachView(IViewController view) {
        // A view of any other kind leaves activity unchanged.
        if (view instanceof Activity) {
            activity = (Activity) view;
        } else if (view instanceof Fragment) {
            // getActivity() returns null while the fragment is not attached, so activity can be
            // null here.
            activity = ((Fragment) view).getActivity();
        } else if (view instanceof View) {
            Context context = ((View) view).getContext();
            // When a view's context is not an Activity itself, such as a wrapper, activity keeps
            // its earlier value.
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
    }
}
