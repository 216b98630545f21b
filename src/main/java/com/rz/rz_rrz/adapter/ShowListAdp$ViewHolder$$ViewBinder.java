/*
 * Binds each view of a list row to the matching ShowListAdp.ViewHolder field by resource id, then
 * clears those fields again on unbind. bind looks up all twenty-two views, casts each one to its
 * field's declared type, and returns an InnerUnbinder holding the target. That unbinder nulls the
 * same fields once and refuses a second call.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class ShowListAdp$ViewHolder$$ViewBinder<T extends ShowListAdp.ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any one of these ids makes bind throw. The
   * quoted description names the field, so the error shows which binding failed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.multiImagView, "field 'mMultiImageView'");
    target.mMultiImageView = finder.castView(view, R.id.multiImagView, "field 'mMultiImageView'");
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel'");
    target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'");
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btnGift'");
    target.btnGift = finder.castView(view, R.id.btn_gift, "field 'btnGift'");
    view = finder.findRequiredView(source, R.id.btn_zan, "field 'btnZan'");
    target.btnZan = finder.castView(view, R.id.btn_zan, "field 'btnZan'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment'");
    target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'");
    target.tvZanNum = finder.castView(view, R.id.tv_zan_num, "field 'tvZanNum'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = finder.findRequiredView(source, R.id.tv_git_num, "field 'tvGitNum'");
    target.tvGitNum = finder.castView(view, R.id.tv_git_num, "field 'tvGitNum'");
    view = finder.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
    target.lineComment = finder.castView(view, R.id.line_comment, "field 'lineComment'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    // The id video_img is bound to videoRl, which the holder declares as a RelativeLayout
    // container and not as an image.
    view = finder.findRequiredView(source, R.id.video_img, "field 'videoRl'");
    target.videoRl = finder.castView(view, R.id.video_img, "field 'videoRl'");
    view = finder.findRequiredView(source, R.id.video_thumb, "field 'videothumb'");
    target.videothumb = finder.castView(view, R.id.video_thumb, "field 'videothumb'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'CommentLl'");
    target.CommentLl = finder.castView(view, R.id.comment_ll, "field 'CommentLl'");
    view = finder.findRequiredView(source, R.id.gift_ll, "field 'gigtLl'");
    target.gigtLl = finder.castView(view, R.id.gift_ll, "field 'gigtLl'");
    view = finder.findRequiredView(source, R.id.rate_ll, "field 'rateLl'");
    target.rateLl = finder.castView(view, R.id.rate_ll, "field 'rateLl'");
    view = finder.findRequiredView(source, R.id.rate_line, "field 'commentLine'");
    // commentLine is declared as a plain View, so the found view is assigned directly with no
    // cast.
    target.commentLine = view;
    view = finder.findRequiredView(source, R.id.favortListTv, "field 'flView'");
    target.flView = finder.castView(view, R.id.favortListTv, "field 'flView'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass return its own unbinder, for example one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ShowListAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Marked final so the double-unbind check and the final nulling always run around the
     * overridable unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after its fields are cleared means the unbinder no longer keeps the
      // holder reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets. A field added to bind must also be added here, or
     * it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.imgAvatar = null;
      target.tvNick = null;
      target.tvTime = null;
      target.tvContent = null;
      target.mMultiImageView = null;
      target.btnDel = null;
      target.btnGift = null;
      target.btnZan = null;
      target.btnComment = null;
      target.tvZan = null;
      target.tvZanNum = null;
      target.tvGift = null;
      target.tvGitNum = null;
      target.lineComment = null;
      target.layoutTop = null;
      target.videoRl = null;
      target.videothumb = null;
      target.CommentLl = null;
      target.gigtLl = null;
      target.rateLl = null;
      target.commentLine = null;
      target.flView = null;
    }
  }
}
