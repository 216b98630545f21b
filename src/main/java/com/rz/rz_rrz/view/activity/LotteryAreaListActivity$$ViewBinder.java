/*
 * Binds LotteryAreaListActivity's two TextViews and its MyListView from the view tree with
 * ButterKnife. It first lets the base binder bind BaseActivity's own fields, and it clears the
 * same three fields on unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;
import com.rz.rz_rrz.widget.MyListView;

public class LotteryAreaListActivity$$ViewBinder<T extends LotteryAreaListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so the base bind builds this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or the view is
    // not of the field's type.
    view = finder.findRequiredView(source, R.id.btn_my_code, "field 'btnMyCode'");
    target.btnMyCode = finder.castView(view, R.id.btn_my_code, "field 'btnMyCode'");
    view = finder.findRequiredView(source, R.id.btn_my_code_history, "field 'btnMyCodeHistory'");
    target.btnMyCodeHistory = finder.castView(view, R.id.btn_my_code_history, "field 'btnMyCodeHistory'");
    view = finder.findRequiredView(source, R.id.lv_area, "field 'lvArea'");
    target.lvArea = finder.castView(view, R.id.lv_area, "field 'lvArea'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LotteryAreaListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulled after the base fields, so the activity holds none of these views once unbound.
      target.btnMyCode = null;
      target.btnMyCodeHistory = null;
      target.lvArea = null;
    }
  }
}
