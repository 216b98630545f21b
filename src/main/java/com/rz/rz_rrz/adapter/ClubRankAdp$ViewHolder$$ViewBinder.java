/*
 * Fills the seven view fields of a ClubRankAdp.ViewHolder by resource id and returns an Unbinder
 * that nulls them again. Each field is first looked up with findRequiredView and then cast with
 * castView. The quoted descriptions identify the field in failure messages. The Unbinder can be
 * used once.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class ClubRankAdp$ViewHolder$$ViewBinder<T extends ClubRankAdp.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.titlename, "field 'titlename'");
    target.titlename = finder.castView(view, R.id.titlename, "field 'titlename'");
    // Field follow_count is bound to the view with id R.id.count, so the field and id names
    // differ.
    view = finder.findRequiredView(source, R.id.count, "field 'follow_count'");
    target.follow_count = finder.castView(view, R.id.count, "field 'follow_count'");
    view = finder.findRequiredView(source, R.id.corner_img, "field 'corner_img'");
    target.corner_img = finder.castView(view, R.id.corner_img, "field 'corner_img'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'user_img'");
    target.user_img = finder.castView(view, R.id.user_img, "field 'user_img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // videoImg is bound to id_circle_type_img, not to an id that matches its field name.
    view = finder.findRequiredView(source, R.id.id_circle_type_img, "field 'videoImg'");
    target.videoImg = finder.castView(view, R.id.id_circle_type_img, "field 'videoImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClubRankAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It must clear every field assigned in bind.
     */
    protected void unbind(T target) {
      target.money = null;
      target.titlename = null;
      target.follow_count = null;
      target.corner_img = null;
      target.user_img = null;
      target.title = null;
      target.videoImg = null;
    }
  }
}
