/*
 * Binds the fragment's list view and swipe-refresh layout by view id on top of the base binder's
 * bindings, and clears both fields again on unbind.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class V3CircleFragment$$ViewBinder<T extends V3CircleFragment> extends BaseCommonFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Calling super first binds the inherited views and builds the unbinder through
    // createUnbinder, which is overridden below, so the cast to this InnerUnbinder holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_comm_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends V3CircleFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are released first, then the two views bound here.
      super.unbind(target);

      target.mListView = null;
      target.mRefreshLayout = null;
    }
  }
}
