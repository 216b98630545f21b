/*
 * Adds the list view with id listview to the base fragment binder for the customer ranking screen.
 * Its unbinder clears that field after the base fields.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;

public class CustRankFragment$$ViewBinder<T extends CustRankFragment> extends BaseCommonFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the createUnbinder override below, through which the base bind is
    // expected to create the unbinder.
    CustRankFragment$$ViewBinder.InnerUnbinder unbinder = (CustRankFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.listview, "field 'lv'");
    return unbinder;
  }

  @Override
  protected CustRankFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CustRankFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustRankFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then lv.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.lv = null;
    }
  }
}
