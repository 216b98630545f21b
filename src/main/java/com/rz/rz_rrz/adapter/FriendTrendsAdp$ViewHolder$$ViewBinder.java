/*
 * Wires the avatar, name, time, type icon and description views of a friend-activity row into a
 * FriendTrendsAdp.ViewHolder. It returns an unbinder that later nulls those five fields. Each
 * lookup goes through findRequiredView, so a layout missing any of these ids makes bind throw
 * instead of leaving a field null.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendTrendsAdp$ViewHolder$$ViewBinder<T extends FriendTrendsAdp.ViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.image_type, "field 'imageType'");
    target.imageType = finder.castView(view, R.id.image_type, "field 'imageType'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply an InnerUnbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FriendTrendsAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is dropped after the first unbind, so any later call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields assigned in bind.
     */
    protected void unbind(T target) {
      target.imageAvatar = null;
      target.tvName = null;
      target.tvTime = null;
      target.imageType = null;
      target.tvDesc = null;
    }
  }
}
