/*
 * Binds the five status views of a BaseCommonFragment out of a source view and clears them again
 * later. bind looks up each view by its resource id through the Finder, casts it, and stores it in
 * the matching field of the target. It then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object nulls the same five fields and drops the target reference.
 */
package com.rz.rz_rrz.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class BaseCommonFragment$$ViewBinder<T extends BaseCommonFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_status_ll, "field 'mRefreshErrorLL'");
    target.mRefreshErrorLL = finder.castView(view, R.id.id_refresh_status_ll, "field 'mRefreshErrorLL'");
    view = finder.findRequiredView(source, R.id.id_refresh_status_txt, "field 'mTxtRefreshError'");
    target.mTxtRefreshError = finder.castView(view, R.id.id_refresh_status_txt, "field 'mTxtRefreshError'");
    view = finder.findRequiredView(source, R.id.id_comm_fail_ll, "field 'mErrorNetOrData'");
    target.mErrorNetOrData = finder.castView(view, R.id.id_comm_fail_ll, "field 'mErrorNetOrData'");
    view = finder.findRequiredView(source, R.id.id_comm_fail_img, "field 'mImgError'");
    target.mImgError = finder.castView(view, R.id.id_comm_fail_img, "field 'mImgError'");
    view = finder.findRequiredView(source, R.id.id_comm_fail_txt, "field 'mTxtError'");
    target.mTxtError = finder.castView(view, R.id.id_comm_fail_txt, "field 'mTxtError'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass of this binder return its own InnerUnbinder subclass,
   * whose unbind(T) can clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseCommonFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null check and the reset always wrap the per-field clearing. After the first
     * call, target is null, so a second call throws IllegalStateException instead of touching the
     * fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshErrorLL = null;
      target.mTxtRefreshError = null;
      target.mErrorNetOrData = null;
      target.mImgError = null;
      target.mTxtError = null;
    }
  }
}
