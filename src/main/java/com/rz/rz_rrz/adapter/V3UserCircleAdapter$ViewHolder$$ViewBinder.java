/*
 * Binds the fields of V3UserCircleAdapter.ViewHolder to views. bind finds the image, tv_desc and
 * tv_name views under source through the Finder, casts them into the target's fields and returns
 * an unbinder that holds the target. Unbinding sets those three fields to null and drops the
 * target, so a second unbind call throws IllegalStateException.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rz.rz_rrz.R;

public class V3UserCircleAdapter$ViewHolder$$ViewBinder<T extends V3UserCircleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is not in the row
    // layout, so every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, whose unbind(T) can then clear
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends V3UserCircleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image = null;
      target.tvDesc = null;
      target.tvName = null;
    }
  }
}
