/*
 * Binds PayActivity's amount text and password grid with ButterKnife after the base activity
 * binder, and wires the close button to target.close() through a debouncing listener that drops
 * rapid repeat taps. The close button view is kept in the unbinder so unbind can detach that
 * listener along with nulling the two fields.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;
import com.rz.rz_rrz.widget.password.GridPasswordView;

public class PayActivity$$ViewBinder<T extends PayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.input_pass_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.input_pass_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.input_pass_view, "field 'mPassView'");
    target.mPassView = finder.castView(view, R.id.input_pass_view, "field 'mPassView'");
    view = finder.findRequiredView(source, R.id.activity_pay_close, "method 'close'");
    // Kept because the listener lives on the view rather than on a target field, and unbind must
    // reach the view to remove it.
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View closeView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvMoney = null;
      target.mPassView = null;

      // Removing the listener stops a later tap from calling into the unbound activity.
      closeView.setOnClickListener(null);
    }
  }
}
