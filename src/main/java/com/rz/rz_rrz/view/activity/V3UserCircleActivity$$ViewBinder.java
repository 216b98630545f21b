/*
 * Binds the view fields of the user-circle activity to views in its layout, and supplies the
 * unbinder that undoes this. bind first lets the base binder handle its own fields. Then, for each
 * field, it looks up a required view by resource id and casts it to the field's declared type. The
 * nested unbinder runs the base unbind and then sets each field bound here back to null, so the
 * two lists must change together.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.MyGridView;
import com.yryz.yunxinim.uikit.common.ui.imageview.CircleImageView;

public class V3UserCircleActivity$$ViewBinder<T extends com.rz.rz_rrz.view.activity.V3UserCircleActivity> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind runs first so inherited fields are bound. Its result is cast to this class's
    // InnerUnbinder, so the cast throws at runtime if the base returns any other unbinder type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description when the id is absent from source,
    // and castView fails when the view has another type, so removing or retyping one of these ids
    // in the layout breaks binding.
    view = (View) finder.findRequiredView(source, R.id.iv_friend_info_header_bg, "field 'ivHeaderBg'");
    target.ivHeaderBg = (ImageView) finder.castView(view, R.id.iv_friend_info_header_bg, "field 'ivHeaderBg'");

    view = (View) finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatar = (CircleImageView) finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");

    view = (View) finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = (TextView) finder.castView(view, R.id.tv_nick, "field 'tvNick'");

    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");

    view = (View) finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = (TextView) finder.castView(view, R.id.tv_signature, "field 'tvSignature'");

    view = (View) finder.findRequiredView(source, R.id.line_head, "field 'lineHead'");
    target.lineHead = (LinearLayout) finder.castView(view, R.id.line_head, "field 'lineHead'");

    view = (View) finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = (MyGridView) finder.castView(view, R.id.gv, "field 'gv'");

    view = (View) finder.findRequiredView(source, R.id.titlebar_main_tv, "field 'titlebarMainTv'");
    target.titlebarMainTv = (TextView) finder.castView(view, R.id.titlebar_main_tv, "field 'titlebarMainTv'");

    view = (View) finder.findRequiredView(source, R.id.titlebar_main_left_btn, "field 'titlebarBackText'");
    target.titlebarBackText = (ImageButton) finder.castView(view, R.id.titlebar_main_left_btn, "field 'titlebarBackText'");

    view = (View) finder.findRequiredView(source, R.id.id_root, "field 'idRoot'");
    target.idRoot = (NestedScrollView) finder.castView(view, R.id.id_root, "field 'idRoot'");

    return unbinder;
  }

  /**
   * Overridden so the unbinder made for this target is the subclass below, which also clears this
   * class's fields.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.V3UserCircleActivity> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Only the fields assigned in bind are cleared here; base-class fields are left to
      // super.unbind.
      target.ivHeaderBg = null;
      target.imageAvatar = null;
      target.tvNick = null;
      target.tvAddress = null;
      target.tvSignature = null;
      target.lineHead = null;
      target.gv = null;
      target.titlebarMainTv = null;
      target.titlebarBackText = null;
      target.idRoot = null;
    }
  }
}
