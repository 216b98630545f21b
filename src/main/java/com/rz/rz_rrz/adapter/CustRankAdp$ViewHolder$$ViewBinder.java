/*
 * Wires the eight widgets of a ranking row into a CustRankAdp.ViewHolder and clears them again.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. It then returns an InnerUnbinder holding that target, whose unbind nulls the same
 * eight fields. The unbinder works once, because it drops its target after clearing.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class CustRankAdp$ViewHolder$$ViewBinder<T extends CustRankAdp.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field name when the id is missing from source, so
    // the row layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.work_count, "field 'work_count'");
    target.work_count = finder.castView(view, R.id.work_count, "field 'work_count'");
    view = finder.findRequiredView(source, R.id.transmit_count, "field 'transmit_count'");
    target.transmit_count = finder.castView(view, R.id.transmit_count, "field 'transmit_count'");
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

  /**
   * Protected hook so a subclass can return its own InnerUnbinder, for example one whose unbind(T)
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustRankAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the holder no longer references the row's views.
     */
    protected void unbind(T target) {
      target.money = null;
      target.work_count = null;
      target.transmit_count = null;
      target.follow_count = null;
      target.outside_img = null;
      target.inside_img = null;
      target.rank = null;
      target.name = null;
    }
  }
}
