/*
 * Binds the refresh layout and list view of the collected-items screen into the activity's fields,
 * on top of whatever the base activity binder binds. Unbinding clears the base fields first, then
 * these two.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class V3MyCollectedAty$$ViewBinder<T extends V3MyCollectedAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast only holds if the parent obtains its unbinder through the createUnbinder override
    // below. The parent's unbinder is then reused, so one unbind call releases both levels.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, when the inflated layout lacks this id.
    // Both ids must therefore exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.id_comm_listview, "field 'mListview'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends V3MyCollectedAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling the bound views stops the activity from holding them after unbind.
      target.mSwipyRefreshLayout = null;
      target.mListview = null;
    }
  }
}
