/*
 * Binds LotteryHistoryAty's ListView and SwipyRefreshLayout with ButterKnife after the
 * BaseActivity fields, and sets both back to null on unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class LotteryHistoryAty$$ViewBinder<T extends LotteryHistoryAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Works only because createUnbinder is overridden to return this InnerUnbinder, which
    // super.bind hands back.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // A missing id_comm_refresh_ll view, or one of another type, makes binding fail with
    // mRefreshLayout named.
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LotteryHistoryAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Released after the base fields.
      target.listView = null;
      target.mRefreshLayout = null;
    }
  }
}
