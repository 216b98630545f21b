/*
 * Binds MyTrendsFragment's list, refresh layout and no-data layout by id after the base binder's
 * fields, and nulls the same three on unbind.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class MyTrendsFragment$$ViewBinder<T extends MyTrendsFragment> extends BaseCommonFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects the base bind to hand back the unbinder from createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name when an id is missing; castView gives the
    // view the field's declared type.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nodatell, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.nodatell, "field 'noDataLl'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyTrendsFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared before these three.
      super.unbind(target);
      target.lv = null;
      target.mRefreshLayout = null;
      target.noDataLl = null;
    }
  }
}
