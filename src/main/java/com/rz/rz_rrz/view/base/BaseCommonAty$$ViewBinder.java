/*
 * Wires the views of a BaseCommonAty into its fields after the parent binder has bound the base
 * activity's views, and undoes that wiring on unbind. bind calls super.bind first, which returns
 * the unbinder made by the overridden createUnbinder, so the cast to InnerUnbinder holds. It then
 * finds five required views by id and casts each into its target field. Only the failure layout
 * gets a click listener, routed to refreshBg, and its view is kept in the unbinder so unbind can
 * clear that listener.
 */
package com.rz.rz_rrz.view.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;

public class BaseCommonAty$$ViewBinder<T extends BaseCommonAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_refresh_status_ll, "field 'mRefreshErrorLL'");
    target.mRefreshErrorLL = finder.castView(view, R.id.id_refresh_status_ll, "field 'mRefreshErrorLL'");
    view = finder.findRequiredView(source, R.id.id_refresh_status_txt, "field 'mTxtRefreshError'");
    target.mTxtRefreshError = finder.castView(view, R.id.id_refresh_status_txt, "field 'mTxtRefreshError'");
    view = finder.findRequiredView(source, R.id.id_comm_fail_ll, "field 'mErrorNetOrData' and method 'refreshBg'");
    target.mErrorNetOrData = finder.castView(view, R.id.id_comm_fail_ll, "field 'mErrorNetOrData'");
    unbinder.errorNetOrDataView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps on the failure
    // layout reaches refreshBg once.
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

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseCommonAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept so unbind can still detach the click listener after the target's own field has been set
     * to null.
     */
    View errorNetOrDataView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRefreshErrorLL = null;
      target.mTxtRefreshError = null;
      // The listener is cleared through this stored reference, because target.mErrorNetOrData is
      // nulled on the next line.
      errorNetOrDataView.setOnClickListener(null);
      target.mErrorNetOrData = null;
      target.mImgError = null;
      target.mTxtError = null;
    }
  }
}
