/*
 * Butter Knife binding for AuthorRankAdp.ViewHolder. bind looks up seven required views by ID in
 * the source and casts each one into the holder field of the same name. It returns an
 * InnerUnbinder that nulls those same fields when unbind is called. Failed lookups and casts
 * report the field name in their messages.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class AuthorRankAdp$ViewHolder$$ViewBinder<T extends AuthorRankAdp.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first through the overridable createUnbinder hook, so a subclass can supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.work_count, "field 'work_count'");
    target.work_count = finder.castView(view, R.id.work_count, "field 'work_count'");
    view = finder.findRequiredView(source, R.id.follow_count, "field 'follow_count'");
    target.follow_count = finder.castView(view, R.id.follow_count, "field 'follow_count'");
    view = finder.findRequiredView(source, R.id.outside_img, "field 'outside_img'");
    target.outside_img = finder.castView(view, R.id.outside_img, "field 'outside_img'");
    view = finder.findRequiredView(source, R.id.inside_img, "field 'inside_img'");
    target.inside_img = finder.castView(view, R.id.inside_img, "field 'inside_img'");
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind and then clears the view fields so the views can be
   * released.
   */
  protected static class InnerUnbinder<T extends AuthorRankAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is cleared after the first call, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns; keep it in step with bind when views change.
     */
    protected void unbind(T target) {
      target.money = null;
      target.work_count = null;
      target.follow_count = null;
      target.outside_img = null;
      target.inside_img = null;
      target.rank = null;
      target.name = null;
    }
  }
}
