/*
 * Binds the six views of an award row, found by id, to LotteryAwardsAdapter.ViewHolder and returns
 * an unbinder that nulls them again.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class LotteryAwardsAdapter$ViewHolder$$ViewBinder<T extends LotteryAwardsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and is tied to the same target they fill.
    InnerUnbinder<T> unbinder = this.createUnbinder(target);
    // Each required lookup fails with an error naming the field if the id is missing, and the cast
    // fails if the found view is not the declared type.
    View view = (View)finder.findRequiredView(source, R.id.first_lottery, "field \'firstLottery\'");
    target.firstLottery = (TextView)finder.castView(view, R.id.first_lottery, "field \'firstLottery\'");
    view = (View)finder.findRequiredView(source, R.id.tv_prize_first_num, "field \'tvPrizeFirstNum\'");
    target.tvPrizeFirstNum = (TextView)finder.castView(view, R.id.tv_prize_first_num, "field \'tvPrizeFirstNum\'");
    view = (View)finder.findRequiredView(source, R.id.tv_awards_desc, "field \'tvAwardsDesc\'");
    target.tvAwardsDesc = (TextView)finder.castView(view, R.id.tv_awards_desc, "field \'tvAwardsDesc\'");
    view = (View)finder.findRequiredView(source, R.id.layout_award1, "field \'layoutAward1\'");
    // The two award layouts differ in type, a RelativeLayout for award1 and a LinearLayout for
    // award2, and the layout file must match each one.
    target.layoutAward1 = (RelativeLayout)finder.castView(view, R.id.layout_award1, "field \'layoutAward1\'");
    view = (View)finder.findRequiredView(source, R.id.layout_award2, "field \'layoutAward2\'");
    target.layoutAward2 = (LinearLayout)finder.castView(view, R.id.layout_award2, "field \'layoutAward2\'");
    view = (View)finder.findRequiredView(source, R.id.tv_award, "field \'tvAward\'");
    target.tvAward = (TextView)finder.castView(view, R.id.tv_award, "field \'tvAward\'");
    return unbinder;
  }

  protected LotteryAwardsAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LotteryAwardsAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LotteryAwardsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target null and throws, so each binding is cleared only once.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        this.target = null;
      }
    }

    /**
     * Must null the same six fields that bind sets, so the row views can be released while the
     * holder object lives on.
     */
    protected void unbind(T target) {
      target.firstLottery = null;
      target.tvPrizeFirstNum = null;
      target.tvAwardsDesc = null;
      target.layoutAward1 = null;
      target.layoutAward2 = null;
      target.tvAward = null;
    }
  }
}
