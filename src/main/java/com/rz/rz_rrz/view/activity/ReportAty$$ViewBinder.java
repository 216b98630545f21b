/*
 * Connects the report screen's reason field and send button to the activity. bind finds each
 * required view and casts it into the activity's field. It keeps the view in the unbinder and
 * attaches a debounced click listener that forwards to the activity's onClick. unbind undoes this
 * after the superclass unbinding by clearing both listeners and fields, so it relies on bind
 * having stored both views first.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

public class ReportAty$$ViewBinder<T extends ReportAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the superclass's bind gets its unbinder from createUnbinder, which is
    // overridden below to return this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.report_reason, "field 'reportReasonEdit' and method 'onClick'");
    target.reportReasonEdit = finder.castView(view, R.id.report_reason, "field 'reportReasonEdit'");
    // Keeping the view lets unbind detach its listener later, because the activity field is nulled
    // separately.
    unbinder.reasonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transmit, "field 'transmit' and method 'onClick'");
    target.transmit = finder.castView(view, R.id.transmit, "field 'transmit'");
    unbinder.transmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the base unbinder with references to the two views whose listeners this binder sets.
   */
  protected static class InnerUnbinder<T extends ReportAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View reasonView;
    View transmitView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // A null reasonView or transmitView here means bind never ran for this unbinder.
      reasonView.setOnClickListener(null);
      target.reportReasonEdit = null;
      transmitView.setOnClickListener(null);
      target.transmit = null;
    }
  }
}
