/*
 * Wires the promotion list screen's views into MyPromotionListAty after the base activity binding
 * has run, and routes taps on the invite text to the activity's onClick. The InnerUnbinder from
 * createUnbinder keeps the invite view so unbind can detach its listener and clear each field
 * bound here.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import com.rz.rz_rrz.R;

public class MyPromotionListAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.MyPromotionListAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The base bind must run first. It obtains the unbinder through createUnbinder, which this
    // class overrides, so the cast to InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks the id, so
    // every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_promotion_havedata_ll, "field 'mHaveDataLL'");
    target.mHaveDataLL = finder.castView(view, R.id.id_promotion_havedata_ll, "field 'mHaveDataLL'");
    view = finder.findRequiredView(source, R.id.id_promotion_nodata_ll, "field 'mNoDataLL'");
    target.mNoDataLL = finder.castView(view, R.id.id_promotion_nodata_ll, "field 'mNoDataLL'");
    view = finder.findRequiredView(source, R.id.id_content_listv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.id_content_listv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.id_promotion_toinvite_tv, "field 'mToInvite' and method 'onClick'");
    target.mToInvite = finder.castView(view, R.id.id_promotion_toinvite_tv, "field 'mToInvite'");
    // Kept on the unbinder so unbind can remove the click listener later.
    unbinder.toInviteView = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_promotion_num, "field 'mNum'");
    target.mNum = finder.castView(view, R.id.id_promotion_num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.tv_my_promotion_list_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_my_promotion_list_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.fl_my_promotion_list, "field 'flList'");
    target.flList = finder.castView(view, R.id.fl_my_promotion_list, "field 'flList'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.MyPromotionListAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View toInviteView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mHaveDataLL = null;
      target.mNoDataLL = null;
      target.mLv = null;
      // Clearing the listener drops the anonymous listener's hold on the target.
      toInviteView.setOnClickListener(null);
      target.mToInvite = null;
      target.mNum = null;
      target.tvBottom = null;
      target.flList = null;
    }
  }
}
