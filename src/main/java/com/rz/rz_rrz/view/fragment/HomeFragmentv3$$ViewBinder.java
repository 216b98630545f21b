/*
 * Binds the home fragment's views to its fields by view id, on top of the base fragment's binder,
 * and clears those fields again on unbind. bind lets the superclass bind its own views first, then
 * finds each view the fragment needs and casts it to the type of the field it is stored in.
 * createUnbinder supplies the subclass unbinder, whose unbind clears the base fields first and
 * then these nine.
 */
package com.rz.rz_rrz.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.AutoRollLayout;
import com.rz.rz_rrz.widget.observable.ObservableScrollView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class HomeFragmentv3$$ViewBinder<T extends HomeFragmentv3> extends BaseCommonFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind's result is cast to InnerUnbinder, so that result has to come from the
    // createUnbinder override below; leaving out the super call would also leave the base class
    // views unbound.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this field description when the id is absent, and castView does
    // the same when the view has another type; each pair below repeats this for one field.
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = (ObservableScrollView) finder.castView(view, R.id.sv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.auto_viewpager, "field 'mAuto_viewpager'");
    target.mAuto_viewpager = (AutoRollLayout) finder.castView(view, R.id.auto_viewpager, "field 'mAuto_viewpager'");
    view = finder.findRequiredView(source, R.id.hot_subject_rcv, "field 'mHot_subject_rcv'");
    target.mHot_subject_rcv = (RecyclerView) finder.castView(view, R.id.hot_subject_rcv, "field 'mHot_subject_rcv'");
    view = finder.findRequiredView(source, R.id.circle_famous_rcv, "field 'mCircle_famous_rcv'");
    target.mCircle_famous_rcv = (RecyclerView) finder.castView(view, R.id.circle_famous_rcv, "field 'mCircle_famous_rcv'");
    view = finder.findRequiredView(source, R.id.id_floating_button, "field 'mFloatBtn'");
    target.mFloatBtn = (ImageButton) finder.castView(view, R.id.id_floating_button, "field 'mFloatBtn'");
    view = finder.findRequiredView(source, R.id.id_homefrg_circles_recycleview, "field 'mCirclesRecycleview'");
    target.mCirclesRecycleview = (RecyclerView) finder.castView(view, R.id.id_homefrg_circles_recycleview, "field 'mCirclesRecycleview'");
    view = finder.findRequiredView(source, R.id.id_homefrg_listview, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.id_homefrg_listview, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.id_homefrg_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.id_homefrg_refresh_ll, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.title_content, "field 'mTitle_content'");
    target.mTitle_content = (FrameLayout) finder.castView(view, R.id.title_content, "field 'mTitle_content'");
    return unbinder;
  }

  /**
   * With this override, the unbinder that bind returns is the subclass version that also clears
   * the nine fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragmentv3> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then each view reference here is set to null, so these
     * fields may be read only between bind and unbind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mSv = null;
      target.mAuto_viewpager = null;
      target.mHot_subject_rcv = null;
      target.mCircle_famous_rcv = null;
      target.mFloatBtn = null;
      target.mCirclesRecycleview = null;
      target.mLinearLayout = null;
      target.mRefreshLayout = null;
      target.mTitle_content = null;
    }
  }
}
