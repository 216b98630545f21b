/*
 * Fills the five views of one pay-list row holder from a row view, and returns an unbinder that
 * nulls them again. findRequiredView fails when an id is missing from the source, so any view
 * passed in must contain all five ids. The unbinder works once: it drops its target after
 * clearing, and a second call throws.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class ChoosePayAty$ViewHolder$$ViewBinder<T extends ChoosePayAty.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is only returned after all five views are
    // bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pay_item_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.pay_item_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.pay_item_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.pay_item_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.pay_item_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.pay_item_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.pay_item_recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.pay_item_recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.pay_item_select, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.pay_item_select, "field 'cbSelect'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChoosePayAty.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the next unbind call hit the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.ivLogo = null;
      target.tvName = null;
      target.tvBalance = null;
      target.tvRecharge = null;
      target.cbSelect = null;
    }
  }
}
