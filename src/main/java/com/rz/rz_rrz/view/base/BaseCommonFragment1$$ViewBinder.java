/*
 * Binds the fragment's status-page views to its fields with ButterKnife. bind looks up each
 * required view by resource id in the given source, casts it into the matching target field, and
 * sends debounced clicks on the failure panel to refreshBg. It returns an InnerUnbinder that keeps
 * the panel view, so a later unbind can detach the listener and null every bound field.
 */
package com.rz.rz_rrz.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class BaseCommonFragment1$$ViewBinder<T extends BaseCommonFragment1> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_status_ll, "field 'mRefreshErrorLL'");
    target.mRefreshErrorLL = finder.castView(view, R.id.id_refresh_status_ll, "field 'mRefreshErrorLL'");
    view = finder.findRequiredView(source, R.id.id_refresh_status_txt, "field 'mTxtRefreshError'");
    target.mTxtRefreshError = finder.castView(view, R.id.id_refresh_status_txt, "field 'mTxtRefreshError'");
    // The failure panel is also stored in the unbinder, because unbind needs the view itself to
    // clear its click listener.
    view = finder.findRequiredView(source, R.id.id_comm_fail_ll, "field 'mErrorNetOrData' and method 'refreshBg'");
    target.mErrorNetOrData = view;
    unbinder.errorNetOrDataView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the current click
    // has been handled, so refreshBg is not started several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshBg();
      }
    });
    view = finder.findRequiredView(source, R.id.id_comm_fail_img, "field 'mImgError'");
    target.mImgError = finder.castView(view, R.id.id_comm_fail_img, "field 'mImgError'");
    view = finder.findRequiredView(source, R.id.id_comm_fail_txt, "field 'mTxtError'");
    target.mTxtError = finder.castView(view, R.id.id_comm_fail_txt, "field 'mTxtError'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to return their own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseCommonFragment1> implements Unbinder {
    private T target;

    View errorNetOrDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Valid once per bind: after the first call target is null, so a second call throws instead of
     * touching the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshErrorLL = null;
      target.mTxtRefreshError = null;
      errorNetOrDataView.setOnClickListener(null);
      target.mErrorNetOrData = null;
      target.mImgError = null;
      target.mTxtError = null;
    }
  }
}
