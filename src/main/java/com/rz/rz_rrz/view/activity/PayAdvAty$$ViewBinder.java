/*
 * Connects the pay screen's layout to PayAdvAty. bind looks up each required view by id in source,
 * casts it into the matching field on the target, and gives five clickable views a debounced
 * listener that forwards to target.onClick. Those five views are also kept on InnerUnbinder, whose
 * unbind clears their listeners and nulls the target's fields after the base class has unbound its
 * own. bind must run before the activity reads any of these fields, and after unbind those fields
 * are null again.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

/**
 * Extends the base activity's binder, so the base views are bound by super.bind first and this
 * class adds only PayAdvAty's own fields and click handlers.
 */
public class PayAdvAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.PayAdvAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base result is cast to this class's InnerUnbinder so the clickable views below can be
    // stored on it for unbind.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each pair finds the view and then casts it to the field's type; the quoted text names the
    // field in the library's error if the id is missing or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.id_ad_total_txt, "field 'mAdTotalTxt'");
    target.mAdTotalTxt = (TextView) finder.castView(view, R.id.id_ad_total_txt, "field 'mAdTotalTxt'");
    view = (View) finder.findRequiredView(source, R.id.id_tv_redbag_intr, "field 'idTvRedbagIntr'");
    target.idTvRedbagIntr = (TextView) finder.castView(view, R.id.id_tv_redbag_intr, "field 'idTvRedbagIntr'");
    // This view is both a field and a click target, so it is cast into idGoPayBtnTxt and also kept
    // on the unbinder, which later needs it to remove the listener.
    view = (View) finder.findRequiredView(source, R.id.id_go_pay_btn_txt, "field 'idGoPayBtnTxt' and method 'onClick'");
    target.idGoPayBtnTxt = (TextView) finder.castView(view, R.id.id_go_pay_btn_txt, "field 'idGoPayBtnTxt'");
    unbinder.goPayBtnTxt = view;
    // The debounced listener passes only a click that is not part of a rapid repeat on to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_recharge_txt, "field 'idRechargeTxt' and method 'onClick'");
    target.idRechargeTxt = (TextView) finder.castView(view, R.id.id_recharge_txt, "field 'idRechargeTxt'");
    unbinder.rechargeTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_tv_total_money, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = (TextView) finder.castView(view, R.id.id_tv_total_money, "field 'mTvTotalMoney'");
    view = (View) finder.findRequiredView(source, R.id.id_et_days, "field 'mEtDays'");
    target.mEtDays = (EditText) finder.castView(view, R.id.id_et_days, "field 'mEtDays'");
    view = (View) finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = (View) finder.findRequiredView(source, R.id.id_red_bag_ll, "field 'mLineShowBag'");
    target.mLineShowBag = (LinearLayout) finder.castView(view, R.id.id_red_bag_ll, "field 'mLineShowBag'");
    view = (View) finder.findRequiredView(source, R.id.id_luck_bag_txt, "field 'mTxtLuckBag'");
    target.mTxtLuckBag = (TextView) finder.castView(view, R.id.id_luck_bag_txt, "field 'mTxtLuckBag'");
    view = (View) finder.findRequiredView(source, R.id.id_luck_bag_img, "field 'mImgLuckLine'");
    target.mImgLuckLine = (ImageView) finder.castView(view, R.id.id_luck_bag_img, "field 'mImgLuckLine'");
    view = (View) finder.findRequiredView(source, R.id.id_common_bag_txt, "field 'mTxtCommonBag'");
    target.mTxtCommonBag = (TextView) finder.castView(view, R.id.id_common_bag_txt, "field 'mTxtCommonBag'");
    view = (View) finder.findRequiredView(source, R.id.id_common_bag_img, "field 'mImgCommonLine'");
    target.mImgCommonLine = (ImageView) finder.castView(view, R.id.id_common_bag_img, "field 'mImgCommonLine'");
    view = (View) finder.findRequiredView(source, R.id.id_bag_num_txt, "field 'mEditBagNum'");
    target.mEditBagNum = (EditText) finder.castView(view, R.id.id_bag_num_txt, "field 'mEditBagNum'");
    view = (View) finder.findRequiredView(source, R.id.id_day_pay, "field 'idDayPay'");
    target.idDayPay = (TextView) finder.castView(view, R.id.id_day_pay, "field 'idDayPay'");
    view = (View) finder.findRequiredView(source, R.id.id_red_bag_et_money, "field 'mRedBagEtMoney'");
    target.mRedBagEtMoney = (EditText) finder.castView(view, R.id.id_red_bag_et_money, "field 'mRedBagEtMoney'");
    view = (View) finder.findRequiredView(source, R.id.id_red_total_txt, "field 'mRedTotalTxt'");
    target.mRedTotalTxt = (TextView) finder.castView(view, R.id.id_red_total_txt, "field 'mRedTotalTxt'");
    view = (View) finder.findRequiredView(source, R.id.id_user_money_txt, "field 'mTxtUserMoney'");
    target.mTxtUserMoney = (TextView) finder.castView(view, R.id.id_user_money_txt, "field 'mTxtUserMoney'");
    // The three layouts from here on have no field on the activity, so the unbinder reference is
    // the only place they are kept.
    view = (View) finder.findRequiredView(source, R.id.id_luck_bag_ll, "method 'onClick'");
    unbinder.luckBagLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_common_bag_ll, "method 'onClick'");
    unbinder.commonBagLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_tv_redbag_jump, "method 'onClick'");
    unbinder.redbagJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Supplies the unbinder subclass that has slots for the clickable views; the cast at the start
   * of bind expects this type.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the clickable views so unbind can reach them, including the three layouts that never had
   * a field on the target.
   */
  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.PayAdvAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View goPayBtnTxt;

    View rechargeTxt;

    View luckBagLl;

    View commonBagLl;

    View redbagJump;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base views are unbound first, then each listener is removed and each field set to null;
     * after this call the target must not touch these views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mAdTotalTxt = null;
      target.idTvRedbagIntr = null;
      goPayBtnTxt.setOnClickListener(null);
      target.idGoPayBtnTxt = null;
      rechargeTxt.setOnClickListener(null);
      target.idRechargeTxt = null;
      target.mTvTotalMoney = null;
      target.mEtDays = null;
      target.tvAccount = null;
      target.mLineShowBag = null;
      target.mTxtLuckBag = null;
      target.mImgLuckLine = null;
      target.mTxtCommonBag = null;
      target.mImgCommonLine = null;
      target.mEditBagNum = null;
      target.idDayPay = null;
      target.mRedBagEtMoney = null;
      target.mRedTotalTxt = null;
      target.mTxtUserMoney = null;

      // These views have no target field to clear, so removing their listeners is the only cleanup
      // they need.
      luckBagLl.setOnClickListener(null);
      commonBagLl.setOnClickListener(null);
      redbagJump.setOnClickListener(null);
    }
  }
}
