/*
 * Fills the four view fields of an invite-row holder by looking up each id in the source view, and
 * returns an unbinder that clears them again. bind must run before the holder's fields are used.
 * The unbinder keeps a reference to the holder until unbind nulls the fields, and it may be called
 * only once.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class InviteChatAdp$ViewHolder$$ViewBinder<T extends InviteChatAdp.ViewHolder> implements ViewBinder<T> {
  /**
   * Each required lookup fails, naming the quoted field, if the id is absent from source. castView
   * then converts the found view to the field's declared type, such as CheckBox for mCbxInvite.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.id_alpha_txt, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.id_alpha_txt, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.id_friends_img, "field 'mImgHead'");
    target.mImgHead = finder.castView(view, R.id.id_friends_img, "field 'mImgHead'");
    view = finder.findRequiredView(source, R.id.id_friends_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.id_friends_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.invite_user_select, "field 'mCbxInvite'");
    target.mCbxInvite = finder.castView(view, R.id.invite_user_select, "field 'mCbxInvite'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteChatAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so the bindings are released exactly
     * once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.alpha = null;
      target.mImgHead = null;
      target.mTxtName = null;
      target.mCbxInvite = null;
    }
  }
}
