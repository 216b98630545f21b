/*
 * Binds the views of MakeMoneyV3Aty to its fields and click handling through Butter Knife, and
 * undoes that binding on request. bind first lets the base binder handle inherited views. It then
 * looks up each required view in the source by resource id and casts it into a target field.
 * Clickable views also get a debouncing listener that forwards to target.onClick, and each of
 * those views is recorded in the InnerUnbinder. Its unbind runs the base unbind, then clears those
 * listeners and nulls the target's fields, so bind must run before unbind on the same target.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.MyGridView;

/**
 * Extends the base binder so that super.bind handles inherited fields, while the bound on T lets
 * this class assign MakeMoneyV3Aty's fields directly.
 */
public class MakeMoneyV3Aty$$ViewBinder<T extends MakeMoneyV3Aty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only when super.bind returns the object made by createUnbinder below. Keeping
    // it as this subclass type is what lets bind record each clickable view for unbind.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local is reused for every lookup and overwritten by the next one, so anything that must
    // keep a view, such as an unbinder field or a listener, has to take it before the following
    // find.
    View view;
    // opus价格
    view = finder.findRequiredView(source, R.id.id_opus_price_ll, "field 'mLinearOpus'");
    target.mLinearOpus = (LinearLayout) finder.castView(view, R.id.id_opus_price_ll, "field 'mLinearOpus'");
    view = finder.findRequiredView(source, R.id.id_pay_price_mygridv, "field 'mMyGridView'");
    target.mMyGridView = (MyGridView) finder.castView(view, R.id.id_pay_price_mygridv, "field 'mMyGridView'");
    //打赏获取价格
    view = finder.findRequiredView(source, R.id.id_circle_price_ll, "field 'mLinearCircle'");
    target.mLinearCircle = (LinearLayout) finder.castView(view, R.id.id_circle_price_ll, "field 'mLinearCircle'");
    view = finder.findRequiredView(source, R.id.id_money_forward_txt, "field 'mTxtForwardMoney'");
    target.mTxtForwardMoney = (TextView) finder.castView(view, R.id.id_money_forward_txt, "field 'mTxtForwardMoney'");
    view = finder.findRequiredView(source, R.id.id_remind_1_txt, "field 'mTxtRemind1'");
    target.mTxtRemind1 = (TextView) finder.castView(view, R.id.id_remind_1_txt, "field 'mTxtRemind1'");
    view = finder.findRequiredView(source, R.id.id_remind_2_txt, "field 'mTxtRemind2'");
    target.mTxtRemind2 = (TextView) finder.castView(view, R.id.id_remind_2_txt, "field 'mTxtRemind2'");
    view = finder.findRequiredView(source, R.id.id_remind_3_txt, "field 'mTxtRemind3'");
    target.mTxtRemind3 = (TextView) finder.castView(view, R.id.id_remind_3_txt, "field 'mTxtRemind3'");
    view = finder.findRequiredView(source, R.id.id_remind_4_txt, "field 'mTxtRemind4'");
    target.mTxtRemind4 = (TextView) finder.castView(view, R.id.id_remind_4_txt, "field 'mTxtRemind4'");
    // The description names both a field and a method because this view is stored on the target
    // and also wired to onClick.
    view = finder.findRequiredView(source, R.id.id_look_redbag_txt, "field 'mTxtRemind' and method 'onClick'");
    target.mTxtRemind = (TextView) finder.castView(view, R.id.id_look_redbag_txt, "field 'mTxtRemind'");
    // The unbinder keeps its own reference because unbind nulls target.mTxtRemind but still needs
    // the view to remove its listener.
    unbinder.lookRedbagView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one. That gate is shared by every such listener, so two
    // quick taps on different views here fire only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view feeds the same target.onClick, so only the View argument tells the
        // activity which one was tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_money_total_txt, "field 'mTxtPayTotal'");
    target.mTxtPayTotal = (TextView) finder.castView(view, R.id.id_money_total_txt, "field 'mTxtPayTotal'");
    view = finder.findRequiredView(source, R.id.id_redbag_status_txt, "field 'mTxtIsAddBag'");
    target.mTxtIsAddBag = (TextView) finder.castView(view, R.id.id_redbag_status_txt, "field 'mTxtIsAddBag'");
    view = finder.findRequiredView(source, R.id.id_redbag_arrow_img, "field 'mImgArrow'");
    target.mImgArrow = (ImageView) finder.castView(view, R.id.id_redbag_arrow_img, "field 'mImgArrow'");
    view = finder.findRequiredView(source, R.id.id_red_bag_ll, "field 'mLineShowBag'");
    target.mLineShowBag = (LinearLayout) finder.castView(view, R.id.id_red_bag_ll, "field 'mLineShowBag'");
    view = finder.findRequiredView(source, R.id.id_luck_bag_txt, "field 'mTxtLuckBag'");
    target.mTxtLuckBag = (TextView) finder.castView(view, R.id.id_luck_bag_txt, "field 'mTxtLuckBag'");
    view = finder.findRequiredView(source, R.id.id_luck_bag_img, "field 'mImgLuckLine'");
    target.mImgLuckLine = (ImageView) finder.castView(view, R.id.id_luck_bag_img, "field 'mImgLuckLine'");
    view = finder.findRequiredView(source, R.id.id_common_bag_txt, "field 'mTxtCommonBag'");
    target.mTxtCommonBag = (TextView) finder.castView(view, R.id.id_common_bag_txt, "field 'mTxtCommonBag'");
    view = finder.findRequiredView(source, R.id.id_common_bag_img, "field 'mImgCommonLine'");
    target.mImgCommonLine = (ImageView) finder.castView(view, R.id.id_common_bag_img, "field 'mImgCommonLine'");
    // This EditText is both stored on the target and given a click listener, so its taps also
    // reach onClick.
    view = finder.findRequiredView(source, R.id.id_bag_num_txt, "field 'mEditBagNum' and method 'onClick'");
    target.mEditBagNum = (EditText) finder.castView(view, R.id.id_bag_num_txt, "field 'mEditBagNum'");
    unbinder.bagNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_total_money_txt, "field 'mEditBagTotalMoney' and method 'onClick'");
    target.mEditBagTotalMoney = (EditText) finder.castView(view, R.id.id_total_money_txt, "field 'mEditBagTotalMoney'");
    unbinder.totalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_red_money_title_txt, "field 'mTxtTotalMoney'");
    target.mTxtTotalMoney = (TextView) finder.castView(view, R.id.id_red_money_title_txt, "field 'mTxtTotalMoney'");
    view = finder.findRequiredView(source, R.id.id_user_money_txt, "field 'mTxtUserMoney'");
    target.mTxtUserMoney = (TextView) finder.castView(view, R.id.id_user_money_txt, "field 'mTxtUserMoney'");
    view = finder.findRequiredView(source, R.id.id_forward_check_box, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.id_forward_check_box, "field 'mCheckBox'");
    // The scroll container is clickable as a whole, and taps on it reach onClick with the
    // ScrollView as argument.
    view = finder.findRequiredView(source, R.id.id_money_scroll, "field 'mScrollView' and method 'onClick'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.id_money_scroll, "field 'mScrollView'");
    unbinder.moneyScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are bound for clicks only and no target field is assigned. The
    // unbinder field is the only reference kept to each of them.
    view = finder.findRequiredView(source, R.id.id_red_money_ll, "method 'onClick'");
    unbinder.redMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_red_num_ll, "method 'onClick'");
    unbinder.redNumLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_add_ll, "method 'onClick'");
    unbinder.addLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_luck_bag_ll, "method 'onClick'");
    unbinder.luckBagLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_common_bag_ll, "method 'onClick'");
    unbinder.commonBagLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_recharge_txt, "method 'onClick'");
    unbinder.rechargeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_go_pay_btn_txt, "method 'onClick'");
    unbinder.goPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must hold this unbinder to release the bindings later, since it is the only
    // holder of the listener-only views.
    return unbinder;
  }

  /**
   * Supplies this subclass's InnerUnbinder, which is the type the cast at the top of bind expects
   * super.bind to hand back.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Carries one reference per view that bind gave a click listener. These fields are set only in
   * bind, and unbind reads them all.
   */
  protected static class InnerUnbinder<T extends MakeMoneyV3Aty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View lookRedbagView;

    View bagNumView;

    View totalMoneyView;

    View moneyScrollView;

    View redMoneyLlView;

    View redNumLlView;

    View addLlView;

    View luckBagLlView;

    View commonBagLlView;

    View rechargeTxtView;

    View goPayBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super.unbind runs first, then each stored view gets a null listener and each bound target
     * field is nulled. Clearing a listener drops the anonymous class that captured target, so the
     * views no longer reach the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mLinearOpus = null;
      target.mMyGridView = null;
      target.mLinearCircle = null;
      target.mTxtForwardMoney = null;
      target.mTxtRemind1 = null;
      target.mTxtRemind2 = null;
      target.mTxtRemind3 = null;
      target.mTxtRemind4 = null;
      // The listener is removed through the unbinder's own reference, because the matching target
      // field is nulled right after.
      lookRedbagView.setOnClickListener(null);
      target.mTxtRemind = null;
      target.mTxtPayTotal = null;
      target.mTxtIsAddBag = null;
      target.mImgArrow = null;
      target.mLineShowBag = null;
      target.mTxtLuckBag = null;
      target.mImgLuckLine = null;
      target.mTxtCommonBag = null;
      target.mImgCommonLine = null;
      bagNumView.setOnClickListener(null);
      target.mEditBagNum = null;
      totalMoneyView.setOnClickListener(null);
      target.mEditBagTotalMoney = null;
      target.mTxtTotalMoney = null;
      target.mTxtUserMoney = null;
      target.mCheckBox = null;
      moneyScrollView.setOnClickListener(null);
      target.mScrollView = null;
      // These seven views were bound only for clicks, so removing their listeners is all unbind
      // has to do for them.
      redMoneyLlView.setOnClickListener(null);
      redNumLlView.setOnClickListener(null);
      addLlView.setOnClickListener(null);
      luckBagLlView.setOnClickListener(null);
      commonBagLlView.setOnClickListener(null);
      rechargeTxtView.setOnClickListener(null);
      goPayBtnView.setOnClickListener(null);
    }
  }
}
