/*
 * Binds the notice list view and its swipe refresh layout into NoticeAty2 after the BaseCommonAty
 * binding, and clears both fields on unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import com.rz.rz_rrz.R;

public class NoticeAty2$$ViewBinder<T extends com.rz.rz_rrz.view.activity.NoticeAty2> extends com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The base bind runs first and builds the unbinder through createUnbinder, which returns this
    // class's InnerUnbinder, so the cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.NoticeAty2> extends com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then the two fields bound here.
      super.unbind(target);
      target.listView = null;
      target.mRefreshLayout = null;
    }
  }
}
