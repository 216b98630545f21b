/*
 * Binds the message text view of the payment-success screen. It also wires the lottery button to
 * the activity's onClick through a debouncing listener. The unbinder keeps the button itself so
 * the listener can be detached on unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class V3TransferSucceedAty$$ViewBinder<T extends V3TransferSucceedAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Reuses the parent's unbinder; the cast holds only when the parent creates it through the
    // createUnbinder override.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_channce, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_channce, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.bt_transfer_succeed_lottery, "method 'onClick'");
    // Kept on the unbinder because no target field holds the button, yet unbind must reach it.
    unbinder.btTransferSucceedLotteryView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends V3TransferSucceedAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View btTransferSucceedLotteryView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvInfo = null;

      // Removing the listener drops the wrapper that refers to the target.
      btTransferSucceedLotteryView.setOnClickListener(null);
    }
  }
}
