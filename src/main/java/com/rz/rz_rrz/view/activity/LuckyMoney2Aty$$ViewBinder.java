/*
 * Binds this activity's views and its back-button click on top of what the base binder already
 * binds. bind casts the base class's unbinder to InnerUnbinder, then looks up four required views
 * and stores them in the target's fields. It also gives the back image a debounced listener that
 * forwards the click to target.onClick. InnerUnbinder keeps that back view, so unbind can null the
 * four fields and then detach the listener.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.XListView;

public class LuckyMoney2Aty$$ViewBinder<T extends LuckyMoney2Aty> extends BaseCommonAty$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast succeeds only if super.bind returns an InnerUnbinder, such as the one
    // createUnbinder below builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_lucky_money2_title_txt, "field 'mTxtLuckTitle'");
    target.mTxtLuckTitle = finder.castView(view, R.id.id_lucky_money2_title_txt, "field 'mTxtLuckTitle'");
    view = finder.findRequiredView(source, R.id.twofourhour_refund, "field 'mTwofourhour_refund'");
    target.mTwofourhour_refund = finder.castView(view, R.id.twofourhour_refund, "field 'mTwofourhour_refund'");
    view = finder.findRequiredView(source, R.id.id_lucky_money2_detail_txt, "field 'mTxtShowRecord'");
    target.mTxtShowRecord = finder.castView(view, R.id.id_lucky_money2_detail_txt, "field 'mTxtShowRecord'");
    view = finder.findRequiredView(source, R.id.id_lucky_money2_list, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.id_lucky_money2_list, "field 'myListView'");
    // The back image has no field on the activity, so the unbinder stores it; unbind needs it to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.id_lucky_money2_back_img, "method 'onClick'");
    unbinder.backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LuckyMoney2Aty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View backImgView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTxtLuckTitle = null;
      target.mTwofourhour_refund = null;
      target.mTxtShowRecord = null;
      target.myListView = null;

      // Removing the listener drops the anonymous listener, which captures target, so the view no
      // longer points back to the activity.
      backImgView.setOnClickListener(null);
    }
  }
}
