/*
 * Binds the activity's two views to its fields and clears them again, on top of the base
 * activity's binder. bind lets the parent bind first and reuses its unbinder, then looks up each
 * view by id and assigns it; unbind runs the parent's cleanup before nulling both fields.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class LotteryIngAty1$$ViewBinder<T extends LotteryIngAty1> extends BaseActivity$$ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, T target, Object source) {
    // This cast holds only if the parent's bind gets its unbinder from createUnbinder, which is
    // overridden below to return this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_lottery_num, "field 'tvLotteryNum'");
    target.tvLotteryNum = finder.castView(view, R.id.tv_lottery_num, "field 'tvLotteryNum'");
    view = finder.findRequiredView(source, R.id.layout_awards, "field 'layoutAwards'");
    target.layoutAwards = finder.castView(view, R.id.layout_awards, "field 'layoutAwards'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LotteryIngAty1> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.tvLotteryNum = null;
      target.layoutAwards = null;
    }
  }
}
