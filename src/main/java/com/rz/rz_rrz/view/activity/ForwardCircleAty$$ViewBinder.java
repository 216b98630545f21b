/*
 * Binds the views of the forward-success screen to the fields of a ForwardCircleAty and sends
 * clicks on its two clickable views to the activity's onClick(View). Unbinding undoes both. bind
 * first lets the base binder bind its own views. It then looks each view up by id and casts it
 * into the matching field. For clickable views it also stores the view in the unbinder so unbind
 * can clear the listener later. createUnbinder supplies the InnerUnbinder subclass that holds
 * those stored views.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;

public class ForwardCircleAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.ForwardCircleAty> extends com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast to InnerUnbinder depends on the createUnbinder override below, which gives the
    // unbinder fields to keep the click views in.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_had_bag_ll, "field 'mLinearBag'");
    target.mLinearBag = finder.castView(view, R.id.id_had_bag_ll, "field 'mLinearBag'");
    view = finder.findRequiredView(source, R.id.id_red_bag_is_null_txt, "field 'mTxtBagIsNull'");
    target.mTxtBagIsNull = finder.castView(view, R.id.id_red_bag_is_null_txt, "field 'mTxtBagIsNull'");
    view = finder.findRequiredView(source, R.id.id_request_friend_make_money, "field 'mMakeMoneyBtn' and method 'onClick'");
    target.mMakeMoneyBtn = finder.castView(view, R.id.id_request_friend_make_money, "field 'mMakeMoneyBtn'");
    unbinder.makeMoneyView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so a rapid double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_prize_num_txt, "field 'mTxtBagNum'");
    target.mTxtBagNum = finder.castView(view, R.id.id_prize_num_txt, "field 'mTxtBagNum'");
    view = finder.findRequiredView(source, R.id.id_prize_code_listv, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.id_prize_code_listv, "field 'myListView'");
    // This view is bound only for its click, so no field of the target receives it.
    view = finder.findRequiredView(source, R.id.id_forward_bag_img, "method 'onClick'");
    unbinder.forwardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.ForwardCircleAty> extends com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View forwardBagView;
    View makeMoneyView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbinding first. It then nulls each bound field and removes both click
     * listeners so the views no longer reference the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mLinearBag = null;
      target.mTxtBagIsNull = null;
      makeMoneyView.setOnClickListener(null);
      target.mMakeMoneyBtn = null;
      target.mTxtBagNum = null;
      target.myListView = null;
      forwardBagView.setOnClickListener(null);
    }
  }
}
