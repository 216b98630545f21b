/*
 * Adds three views from the account-safety screen to the base fragment binder. bind first runs the
 * base binding, then looks up the list, the refresh layout and the empty-state layout by id and
 * stores them in the fragment. Unbinding clears the base fields first and then these three.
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

public class AccountSafeFragment$$ViewBinder<T extends AccountSafeFragment> extends BaseCommonFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind getting its unbinder from createUnbinder, which this class
    // overrides below to return its own InnerUnbinder.
    AccountSafeFragment$$ViewBinder.InnerUnbinder unbinder = (AccountSafeFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // Each view is required, so a layout that lacks any of these ids fails binding at this point.
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nodatell, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.nodatell, "field 'noDataLl'");
    return unbinder;
  }

  @Override
  protected AccountSafeFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AccountSafeFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountSafeFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calling super first lets the base binder clear its fields before the fields this class added
     * are set to null.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.lv = null;
      target.mRefreshLayout = null;
      target.noDataLl = null;
    }
  }
}
