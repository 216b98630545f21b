/*
 * Binds the views and click handlers of the lucky-money opening screen onto the activity's fields,
 * building on the binding done for the common base screen. bind first lets the base binder run,
 * then looks up each layout id, casts it into the matching field and, for five clickable views,
 * routes clicks to the activity's single onClick. Those five views are kept on an InnerUnbinder.
 * Its unbind clears their listeners and nulls every bound field, so it must run only after bind
 * has filled them.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

public class LuckyMoneyImAty$$ViewBinder<T extends LuckyMoneyImAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the base bind returns the object made by createUnbinder, and this
    // class overrides that method to return its own InnerUnbinder, which has the extra view fields
    // filled in below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description string is used only in the failure message when the id is missing from the
    // layout or the view has the wrong type. Binding stops there, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.id_luck_had_money_ll, "field 'mLayoutLucky'");
    target.mLayoutLucky = finder.castView(view, R.id.id_luck_had_money_ll, "field 'mLayoutLucky'");
    view = finder.findRequiredView(source, R.id.id_lucky_open_bag_img, "field 'mImgBagStatus' and method 'onClick'");
    target.mImgBagStatus = finder.castView(view, R.id.id_lucky_open_bag_img, "field 'mImgBagStatus'");
    // The raw view is kept on the unbinder, not read back from the target field, so unbind can
    // still detach its listener after target.mImgBagStatus has been set to null.
    unbinder.imgBagStatusView = view;
    // DebouncingOnClickListener drops rapid repeated taps, which keeps one open tap from being
    // delivered twice. Every wired view calls the same target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_avatar_lucky_send, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.img_avatar_lucky_send, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name_lucky_send, "field 'mTxtUserName'");
    target.mTxtUserName = finder.castView(view, R.id.tv_name_lucky_send, "field 'mTxtUserName'");
    view = finder.findRequiredView(source, R.id.img_lucky_type, "field 'mImgLuckyType'");
    target.mImgLuckyType = finder.castView(view, R.id.img_lucky_type, "field 'mImgLuckyType'");
    view = finder.findRequiredView(source, R.id.id_luck_bag_red_txt, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.id_luck_bag_red_txt, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.id_look_other_bag_txt, "field 'mBtnLuckyOther' and method 'onClick'");
    target.mBtnLuckyOther = finder.castView(view, R.id.id_look_other_bag_txt, "field 'mBtnLuckyOther'");
    unbinder.btnLuckyOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_lucky_del_img, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = finder.castView(view, R.id.id_lucky_del_img, "field 'mBtnClose'");
    unbinder.btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_lucky_no_money_ll, "field 'mLayoutNoLucky'");
    target.mLayoutNoLucky = finder.castView(view, R.id.id_lucky_no_money_ll, "field 'mLayoutNoLucky'");
    view = finder.findRequiredView(source, R.id.no_rea_headimg, "field 'mAvatar1'");
    target.mAvatar1 = finder.castView(view, R.id.no_rea_headimg, "field 'mAvatar1'");
    view = finder.findRequiredView(source, R.id.id_look_other_bag_txt1, "field 'mBtnLuckyOther1' and method 'onClick'");
    target.mBtnLuckyOther1 = finder.castView(view, R.id.id_look_other_bag_txt1, "field 'mBtnLuckyOther1'");
    unbinder.btnLuckyOther1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_lucky_del_img1, "field 'mBtnClose1' and method 'onClick'");
    target.mBtnClose1 = finder.castView(view, R.id.id_lucky_del_img1, "field 'mBtnClose1'");
    unbinder.btnClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lucky_no_desc, "field 'mTvLuckyNoDesc'");
    target.mTvLuckyNoDesc = finder.castView(view, R.id.tv_lucky_no_desc, "field 'mTvLuckyNoDesc'");
    return unbinder;
  }

  /**
   * Overriding the factory makes the base binder build this subclass, which gives bind a place to
   * store the clickable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the five views that got click listeners, because only those need cleanup beyond nulling
   * a field.
   */
  protected static class InnerUnbinder<T extends LuckyMoneyImAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View imgBagStatusView;

    View btnLuckyOtherView;

    View btnCloseView;

    View btnLuckyOther1View;

    View btnClose1View;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are released first, then each field of this screen. A listener is always
      // cleared before its field is nulled.
      super.unbind(target);
      target.mLayoutLucky = null;
      imgBagStatusView.setOnClickListener(null);
      target.mImgBagStatus = null;
      target.mAvatar = null;
      target.mTxtUserName = null;
      target.mImgLuckyType = null;
      target.mTvMessage = null;
      btnLuckyOtherView.setOnClickListener(null);
      target.mBtnLuckyOther = null;
      btnCloseView.setOnClickListener(null);
      target.mBtnClose = null;
      target.mLayoutNoLucky = null;
      target.mAvatar1 = null;
      btnLuckyOther1View.setOnClickListener(null);
      target.mBtnLuckyOther1 = null;
      btnClose1View.setOnClickListener(null);
      target.mBtnClose1 = null;
      target.mTvLuckyNoDesc = null;
    }
  }
}
