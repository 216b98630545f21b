/*
 * Binds the views of a FriTrendsFragment layout after the base fragment's views are bound, and
 * clears them again on unbind. Both steps run the base class first, so binding and unbinding cover
 * the base fields plus the list, refresh layout and no-data panel.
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

public class FriTrendsFragment$$ViewBinder<T extends FriTrendsFragment> extends BaseCommonFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    // The base bind creates the unbinder through the createUnbinder override below, so the cast to
    // this InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nodatell, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.nodatell, "field 'noDataLl'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FriTrendsFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared before this fragment's own three fields.
      super.unbind(target);

      target.lv = null;
      target.mRefreshLayout = null;
      target.noDataLl = null;
    }
  }
}
