/*
 * Binds GoodPicAndArticleAty's tab strip and view pager by id after the base activity binder has
 * bound its own fields, and requires both views to be present. The matching unbinder clears the
 * two fields after the base unbind runs.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

public class GoodPicAndArticleAty$$ViewBinder<T extends GoodPicAndArticleAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is what supplies the unbinder to the base bind.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_comm_pager_tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.id_comm_pager_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.id_comm_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_comm_viewpager, "field 'mViewPager'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodPicAndArticleAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Cleared after the base unbind so the activity keeps no references to its views.
      target.mTabs = null;
      target.mViewPager = null;
    }
  }
}
