/*
 * Binds the two views of a RedBagRecorderAty on top of the bindings its base class makes. bind
 * lets the superclass bind first and produce the unbinder, then looks up the tab strip and the
 * pager by id. The nested unbinder clears those same two fields after the superclass has unbound
 * its own.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

public class RedBagRecorderAty$$ViewBinder<T extends RedBagRecorderAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast depends on the unbinder coming from this class's createUnbinder override below.
    RedBagRecorderAty$$ViewBinder.InnerUnbinder unbinder = (RedBagRecorderAty$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description when the id is absent from the
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.id_redbag_tab, "field 'mRedbagTab'");
    target.mRedbagTab = finder.castView(view, R.id.id_redbag_tab, "field 'mRedbagTab'");
    view = finder.findRequiredView(source, R.id.id_redbag_vp, "field 'mRedbagVp'");
    target.mRedbagVp = finder.castView(view, R.id.id_redbag_vp, "field 'mRedbagVp'");
    return unbinder;
  }

  @Override protected RedBagRecorderAty$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new RedBagRecorderAty$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RedBagRecorderAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing the fields after the base unbind drops the activity's references to these views.
      target.mRedbagTab = null;
      target.mRedbagVp = null;
    }
  }
}
