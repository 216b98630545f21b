/*
 * Binds the avatar, nickname, address, signature and header views of V3BaseFriendInfoActivity into
 * its fields, after super.bind has bound the base activity's views. Every view is required, so a
 * layout missing any of these ids makes bind fail. No click listeners are attached, so
 * InnerUnbinder keeps no views of its own. unbind calls the base unbind and then nulls the five
 * fields.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.CircleImageView;

public class V3BaseFriendInfoActivity$$ViewBinder<T extends V3BaseFriendInfoActivity> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.line_head, "field 'lineHead'");
    target.lineHead = finder.castView(view, R.id.line_head, "field 'lineHead'");
    return unbinder;
  }

  /**
   * Returns this class's InnerUnbinder so that unbind also releases the profile fields, not only
   * the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends V3BaseFriendInfoActivity> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.imageAvatar = null;
      target.tvNick = null;
      target.tvAddress = null;
      target.tvSignature = null;
      target.lineHead = null;
    }
  }
}
