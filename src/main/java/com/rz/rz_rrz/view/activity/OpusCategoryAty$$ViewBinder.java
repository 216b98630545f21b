/*
 * Binds the container layout of OpusCategoryAty with ButterKnife after the base activity binder
 * has bound its own views, and clears that field again on unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class OpusCategoryAty$$ViewBinder<T extends OpusCategoryAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming mLayoutContainer if the inflated layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.id_layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.id_layout_container, "field 'mLayoutContainer'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OpusCategoryAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulled after the base unbind so the activity no longer holds the container view.
      target.mLayoutContainer = null;
    }
  }
}
