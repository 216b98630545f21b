/*
 * Connects the lucky-money send screen's views to LuckyMoneySendAty. bind first lets the parent
 * binder run, then looks up each required view by id and casts it into the matching activity
 * field. For the seven clickable views it also keeps the view in the unbinder and routes clicks to
 * the activity's onClick. The unbinder that bind returns is the one createUnbinder built, so
 * unbind can later clear those seven listeners before every field is nulled. bind must therefore
 * run before unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

/**
 * T is bound to LuckyMoneySendAty so every field and onClick used below resolves on the target.
 */
public class LuckyMoneySendAty$$ViewBinder<T extends LuckyMoneySendAty> extends BaseCommonAty$$ViewBinder<T> {
  /**
   * super.bind returns the object made by createUnbinder, so the cast to InnerUnbinder holds.
   * findRequiredView fails with the given description when an id is absent, so every id listed
   * here must exist in the inflated layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One variable is reused for every lookup; only the views that get a listener are copied into
    // the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.id_luck_bag_txt, "field 'mBtnLuckyRoll' and method 'onClick'");
    target.mBtnLuckyRoll = finder.castView(view, R.id.id_luck_bag_txt, "field 'mBtnLuckyRoll'");
    unbinder.luckRollView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_common_bag_txt, "field 'mBtnLuckyNormal' and method 'onClick'");
    target.mBtnLuckyNormal = finder.castView(view, R.id.id_common_bag_txt, "field 'mBtnLuckyNormal'");
    unbinder.commonBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a plain field binding with no click handler, so nothing is kept in the unbinder for
    // it.
    view = finder.findRequiredView(source, R.id.id_red_num_ll, "field 'mLayoutLuckyNum'");
    target.mLayoutLuckyNum = finder.castView(view, R.id.id_red_num_ll, "field 'mLayoutLuckyNum'");
    view = finder.findRequiredView(source, R.id.id_bag_num_txt, "field 'mEditLuckyNum' and method 'onClick'");
    target.mEditLuckyNum = finder.castView(view, R.id.id_bag_num_txt, "field 'mEditLuckyNum'");
    unbinder.bagNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_team_num, "field 'mTvTeamMemberNum'");
    target.mTvTeamMemberNum = finder.castView(view, R.id.tv_team_num, "field 'mTvTeamMemberNum'");
    view = finder.findRequiredView(source, R.id.id_red_money_title_txt, "field 'mTvMoneyDesc'");
    target.mTvMoneyDesc = finder.castView(view, R.id.id_red_money_title_txt, "field 'mTvMoneyDesc'");
    view = finder.findRequiredView(source, R.id.id_total_money_txt, "field 'mEditTotalMoney' and method 'onClick'");
    target.mEditTotalMoney = finder.castView(view, R.id.id_total_money_txt, "field 'mEditTotalMoney'");
    unbinder.totalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_remark_txt, "field 'mEditComents' and method 'onClick'");
    target.mEditComents = finder.castView(view, R.id.id_remark_txt, "field 'mEditComents'");
    unbinder.remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_money_total_txt, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.id_money_total_txt, "field 'mTvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.id_recharge_txt, "field 'mBtnRecharge' and method 'onClick'");
    target.mBtnRecharge = finder.castView(view, R.id.id_recharge_txt, "field 'mBtnRecharge'");
    unbinder.rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_go_pay_btn_txt, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, R.id.id_go_pay_btn_txt, "field 'mBtnPay'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three fields are bound without handlers and are only nulled on unbind.
    view = finder.findRequiredView(source, R.id.lucky_or_general_red, "field 'lucky_or_general_red'");
    target.lucky_or_general_red = finder.castView(view, R.id.lucky_or_general_red, "field 'lucky_or_general_red'");
    view = finder.findRequiredView(source, R.id.change_sendred_img, "field 'change_sendred_img'");
    target.change_sendred_img = finder.castView(view, R.id.change_sendred_img, "field 'change_sendred_img'");
    view = finder.findRequiredView(source, R.id.id_red_money_ll, "field 'id_red_money_ll'");
    target.id_red_money_ll = finder.castView(view, R.id.id_red_money_ll, "field 'id_red_money_ll'");
    // The caller keeps this object and hands it back for unbinding.
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder so that the result of super.bind has room for the extra view
   * references.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds each clickable view so that unbind can remove the listener that bind installed on it.
   */
  protected static class InnerUnbinder<T extends LuckyMoneySendAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View luckRollView;

    View commonBagView;

    View bagNumView;

    View totalMoneyView;

    View remarkView;

    View rechargeView;

    View payView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent unbind runs first. Each listener is then set to null before its field is cleared,
     * which drops the anonymous listeners that capture target. The stored views must have been
     * filled by bind.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      luckRollView.setOnClickListener(null);
      target.mBtnLuckyRoll = null;
      commonBagView.setOnClickListener(null);
      target.mBtnLuckyNormal = null;
      target.mLayoutLuckyNum = null;
      bagNumView.setOnClickListener(null);
      target.mEditLuckyNum = null;
      target.mTvTeamMemberNum = null;
      target.mTvMoneyDesc = null;
      totalMoneyView.setOnClickListener(null);
      target.mEditTotalMoney = null;
      remarkView.setOnClickListener(null);
      target.mEditComents = null;
      target.mTvTotalMoney = null;
      target.mTvBalance = null;
      rechargeView.setOnClickListener(null);
      target.mBtnRecharge = null;
      payView.setOnClickListener(null);
      target.mBtnPay = null;
      target.lucky_or_general_red = null;
      target.change_sendred_img = null;
      target.id_red_money_ll = null;
    }
  }
}
