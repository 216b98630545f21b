/*
 * Binds the eight views of a LotteryHistoryAwardeesAdapter1 row to the holder's fields and returns
 * an unbinder that clears them. Each id is looked up in source and cast to the declared type of
 * its field. The fields do not depend on each other, so the order of lookups has no effect. The
 * holder's text views and layouts are usable only between bind and unbind.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class LotteryHistoryAwardeesAdapter1$ViewHolder$$ViewBinder<T extends LotteryHistoryAwardeesAdapter1.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, failing with the quoted field name if it is missing, and
    // then casts it to the field's type. A layout that lacks any one of these ids therefore cannot
    // be bound.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'");
    view = finder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'");
    target.layoutStatus = finder.castView(view, R.id.layout_status, "field 'layoutStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.img_to_receive, "field 'imgToReceive'");
    target.imgToReceive = finder.castView(view, R.id.img_to_receive, "field 'imgToReceive'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LotteryHistoryAwardeesAdapter1.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the unbound flag. It is non-null from construction until the first
      // unbind, and any later call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This hook is separate from unbind() and protected, so a subclass can override it to clear
     * extra fields of the same target.
     */
    protected void unbind(T target) {
      target.tvLevel = null;
      target.tvMoney = null;
      target.tvCode = null;
      target.tvNick = null;
      target.layoutArea = null;
      target.layoutStatus = null;
      target.tvStatus = null;
      target.imgToReceive = null;
    }
  }
}
