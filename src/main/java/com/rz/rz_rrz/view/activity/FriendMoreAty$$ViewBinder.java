/*
 * Binds the report, block and follow rows of the more-settings screen to FriendMoreAty fields, and
 * routes report-row clicks to its no-argument onClick. bind runs the base binding, then looks each
 * row up by id and casts it into its field. Only the report row gets a listener. Its view is kept
 * in InnerUnbinder so unbind can remove that listener before nulling the fields.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;

public class FriendMoreAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.FriendMoreAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description names both the field and the method so a missing view reports what depended
    // on it.
    view = finder.findRequiredView(source, R.id.id_report_rela, "field 'mReportLayout' and method 'onClick'");
    target.mReportLayout = finder.castView(view, R.id.id_report_rela, "field 'mReportLayout'");
    unbinder.reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The target's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_black_rela, "field 'mBlakLayout'");
    target.mBlakLayout = finder.castView(view, R.id.id_black_rela, "field 'mBlakLayout'");
    view = finder.findRequiredView(source, R.id.id_follow_rela, "field 'mFollowLayout'");
    target.mFollowLayout = finder.castView(view, R.id.id_follow_rela, "field 'mFollowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.FriendMoreAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View reportView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base unbinding comes first; then the report listener is cleared and all three fields are
     * nulled.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      reportView.setOnClickListener(null);
      target.mReportLayout = null;
      target.mBlakLayout = null;
      target.mFollowLayout = null;
    }
  }
}
