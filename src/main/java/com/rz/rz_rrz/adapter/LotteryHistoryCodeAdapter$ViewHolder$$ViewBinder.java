/*
 * Connects a LotteryHistoryCodeAdapter holder to its four text views for area, winning code,
 * period and time. It returns an unbinder that clears those fields again. Every view is required,
 * so one failed lookup stops binding with the quoted field name.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class LotteryHistoryCodeAdapter$ViewHolder$$ViewBinder<T extends LotteryHistoryCodeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_lottery_area, "field 'tvLotteryArea'");
    // castView assigns to a TextView field, so a view of another type under this id fails here
    // rather than later when its text is set.
    target.tvLotteryArea = finder.castView(view, R.id.tv_lottery_area, "field 'tvLotteryArea'");
    view = finder.findRequiredView(source, R.id.tv_lottery_winner_code, "field 'tvLotteryWinnerCode'");
    target.tvLotteryWinnerCode = finder.castView(view, R.id.tv_lottery_winner_code, "field 'tvLotteryWinnerCode'");
    view = finder.findRequiredView(source, R.id.tv_lottery_periods, "field 'tvLotteryPeriods'");
    target.tvLotteryPeriods = finder.castView(view, R.id.tv_lottery_periods, "field 'tvLotteryPeriods'");
    view = finder.findRequiredView(source, R.id.tv_lottery_code_time, "field 'tvLotteryCodeTime'");
    target.tvLotteryCodeTime = finder.castView(view, R.id.tv_lottery_code_time, "field 'tvLotteryCodeTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LotteryHistoryCodeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook to clear further fields. It receives the target before the
     * unbinder drops its reference.
     */
    protected void unbind(T target) {
      target.tvLotteryArea = null;
      target.tvLotteryWinnerCode = null;
      target.tvLotteryPeriods = null;
      target.tvLotteryCodeTime = null;
    }
  }
}
