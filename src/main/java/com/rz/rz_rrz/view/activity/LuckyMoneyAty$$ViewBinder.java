/*
 * Wires LuckyMoneyAty's views for ButterKnife. bind first lets the base binder handle its own
 * views, then finds each view by id, assigns four of them to the activity's fields, and attaches
 * click listeners to four views that all forward to target.onClick. The InnerUnbinder it returns
 * keeps those clicked views so unbind can later drop the listeners and null the fields. bind must
 * run before unbind, because unbind dereferences the stored views.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

public class LuckyMoneyAty$$ViewBinder<T extends LuckyMoneyAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below is overridden to build this InnerUnbinder
    // subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.id_luck_had_money_ll, "field 'mRelaRedBagLL'");
    target.mRelaRedBagLL = finder.castView(view, R.id.id_luck_had_money_ll, "field 'mRelaRedBagLL'");
    view = finder.findRequiredView(source, R.id.id_lucky_open_bag_img, "field 'mImgBagStatus' and method 'onClick'");
    target.mImgBagStatus = finder.castView(view, R.id.id_lucky_open_bag_img, "field 'mImgBagStatus'");
    // The clicked view is kept on the unbinder so unbind can remove its listener without relying
    // on the activity field.
    unbinder.openBagImgView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_luck_bag_name_txt, "field 'mTxtUserName'");
    target.mTxtUserName = finder.castView(view, R.id.id_luck_bag_name_txt, "field 'mTxtUserName'");
    view = finder.findRequiredView(source, R.id.id_lucky_no_money_ll, "field 'mRelaNoMoneyLL'");
    target.mRelaNoMoneyLL = finder.castView(view, R.id.id_lucky_no_money_ll, "field 'mRelaNoMoneyLL'");
    // This close image is bound only for clicks, so no activity field receives it.
    view = finder.findRequiredView(source, R.id.id_lucky_del_img, "method 'onClick'");
    unbinder.delImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_lucky_no_money_del_img, "method 'onClick'");
    unbinder.noMoneyDelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_look_other_bag_txt, "method 'onClick'");
    unbinder.lookOtherBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LuckyMoneyAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View openBagImgView;

    View delImgView;

    View noMoneyDelImgView;

    View lookOtherBagView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbinding first, then clears every field assigned in bind and detaches each
     * click listener so the views no longer reference the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRelaRedBagLL = null;
      openBagImgView.setOnClickListener(null);
      target.mImgBagStatus = null;
      target.mTxtUserName = null;
      target.mRelaNoMoneyLL = null;
      delImgView.setOnClickListener(null);
      noMoneyDelImgView.setOnClickListener(null);
      lookOtherBagView.setOnClickListener(null);
    }
  }
}
