/*
 * Looks up the avatar image and the two text views of a winner row inside a source view, then
 * stores them in the holder's fields. It returns an unbinder that clears those fields again. Each
 * lookup is required, so a layout missing one of the ids fails at bind time rather than later,
 * when the adapter writes to a null field.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class LotterWinningAdapter$ViewHolder$$ViewBinder<T extends LotterWinningAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = this.createUnbinder(target);
    View view = (View)finder.findRequiredView(source, R.id.img_avatar, "field \'imgAvatar\'");
    target.imgAvatar = (ImageView)finder.castView(view, R.id.img_avatar, "field \'imgAvatar\'");
    view = (View)finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
    target.tvName = (TextView)finder.castView(view, R.id.tv_name, "field \'tvName\'");
    view = (View)finder.findRequiredView(source, R.id.tv_code, "field \'tvCode\'");
    target.tvCode = (TextView)finder.castView(view, R.id.tv_code, "field \'tvCode\'");
    return unbinder;
  }

  protected LotterWinningAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LotterWinningAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LotterWinningAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws, so each binding can be cleared
      // only once.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        this.target = null;
      }
    }

    protected void unbind(T target) {
      target.imgAvatar = null;
      target.tvName = null;
      target.tvCode = null;
    }
  }
}
