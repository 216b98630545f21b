/*
 * Binds the pay screen's list, amount text and pay button onto the activity after the base
 * binder's own bindings, and routes pay-button clicks to callPay. The returned unbinder keeps the
 * button view so that unbinding can detach its click listener as well as null the fields.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class ChoosePayAty$$ViewBinder<T extends ChoosePayAty> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind gets its unbinder from createUnbinder, which this class overrides, so the cast
    // to this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.choose_pay_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.choose_pay_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.choose_pay_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.choose_pay_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.choose_pay_btnpay, "field 'mBtnPay' and method 'callPay'");
    target.mBtnPay = finder.castView(view, R.id.choose_pay_btnpay, "field 'mBtnPay'");
    // Kept so that unbind can clear the listener on the view itself, not through the target's
    // field.
    unbinder.btnPayView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-arms, so a quick double
    // tap calls callPay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callPay();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChoosePayAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnPayView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base class's bindings are released first, then this screen's three fields.
      super.unbind(target);

      target.mListView = null;
      target.mTvMoney = null;
      btnPayView.setOnClickListener(null);
      target.mBtnPay = null;
    }
  }
}
