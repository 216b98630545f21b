/*
 * Looks up the two text views of a LotteryHistoryAwardeesAdapter row inside source and stores them
 * on the holder. It returns an unbinder that later sets those same fields back to null. bind must
 * run before the holder's text views are read, and unbind may run only once per bind.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class LotteryHistoryAwardeesAdapter$ViewHolder$$ViewBinder<T extends LotteryHistoryAwardeesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name instead of returning null when the id is
    // absent, so castView always receives a view.
    view = finder.findRequiredView(source, R.id.first_code, "field 'firstCode'");
    target.firstCode = finder.castView(view, R.id.first_code, "field 'firstCode'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.first_name, "field 'firstName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LotteryHistoryAwardeesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.firstCode = null;
      target.firstName = null;
    }
  }
}
