/*
 * Binds the fifteen views of a lottery area row, found by id in a source view, to the matching
 * fields of LotteryAreaAdapter.ViewHolder. It returns an unbinder that clears all of them.
 * Unbinding must come after binding and may run at most once, since a second call throws.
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
import com.rz.rz_rrz.widget.MyListView;

public class LotteryAreaAdapter$ViewHolder$$ViewBinder<T extends LotteryAreaAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and keeps the same target whose fields the lookups below fill.
    InnerUnbinder<T> unbinder = this.createUnbinder(target);
    // Each field takes two steps. A required lookup fails with an error naming the field when the
    // id is absent, then a cast fails the same way when the found view is of another type. The
    // single view variable is reused from one pair to the next.
    View view = (View)finder.findRequiredView(source, R.id.tv_money, "field \'tvMoney\'");
    target.tvMoney = (TextView)finder.castView(view, R.id.tv_money, "field \'tvMoney\'");
    view = (View)finder.findRequiredView(source, R.id.tv_periods, "field \'tvPeriods\'");
    target.tvPeriods = (TextView)finder.castView(view, R.id.tv_periods, "field \'tvPeriods\'");
    view = (View)finder.findRequiredView(source, R.id.tv_desc, "field \'tvDesc\'");
    target.tvDesc = (TextView)finder.castView(view, R.id.tv_desc, "field \'tvDesc\'");
    view = (View)finder.findRequiredView(source, R.id.transmitcount_w, "field \'transmitcountW\'");
    target.transmitcountW = (ImageView)finder.castView(view, R.id.transmitcount_w, "field \'transmitcountW\'");
    view = (View)finder.findRequiredView(source, R.id.transmitcount_q, "field \'transmitcountQ\'");
    target.transmitcountQ = (ImageView)finder.castView(view, R.id.transmitcount_q, "field \'transmitcountQ\'");
    view = (View)finder.findRequiredView(source, R.id.transmitcount_b, "field \'transmitcountB\'");
    target.transmitcountB = (ImageView)finder.castView(view, R.id.transmitcount_b, "field \'transmitcountB\'");
    view = (View)finder.findRequiredView(source, R.id.transmitcount_s, "field \'transmitcountS\'");
    target.transmitcountS = (ImageView)finder.castView(view, R.id.transmitcount_s, "field \'transmitcountS\'");
    view = (View)finder.findRequiredView(source, R.id.transmitcount_g, "field \'transmitcountG\'");
    target.transmitcountG = (ImageView)finder.castView(view, R.id.transmitcount_g, "field \'transmitcountG\'");
    view = (View)finder.findRequiredView(source, R.id.lv_awards, "field \'lvAwards\'");
    // The layout must hold a MyListView, or a subclass of it, at this id for the cast to pass.
    target.lvAwards = (MyListView)finder.castView(view, R.id.lv_awards, "field \'lvAwards\'");
    view = (View)finder.findRequiredView(source, R.id.layout_awards, "field \'layoutAwards\'");
    target.layoutAwards = (LinearLayout)finder.castView(view, R.id.layout_awards, "field \'layoutAwards\'");
    view = (View)finder.findRequiredView(source, R.id.tv_winner_code_num, "field \'tvWinnerCodeNum\'");
    target.tvWinnerCodeNum = (TextView)finder.castView(view, R.id.tv_winner_code_num, "field \'tvWinnerCodeNum\'");
    view = (View)finder.findRequiredView(source, R.id.btn_details, "field \'btnDetails\'");
    // Both buttons are cast to TextView, so any view extending TextView at these ids, such as a
    // Button, passes.
    target.btnDetails = (TextView)finder.castView(view, R.id.btn_details, "field \'btnDetails\'");
    view = (View)finder.findRequiredView(source, R.id.btn_transfer, "field \'btnTransfer\'");
    target.btnTransfer = (TextView)finder.castView(view, R.id.btn_transfer, "field \'btnTransfer\'");
    view = (View)finder.findRequiredView(source, R.id.layout_loading, "field \'layoutLoading\'");
    target.layoutLoading = (LinearLayout)finder.castView(view, R.id.layout_loading, "field \'layoutLoading\'");
    view = (View)finder.findRequiredView(source, R.id.img_loading, "field \'imgLoading\'");
    target.imgLoading = (ImageView)finder.castView(view, R.id.img_loading, "field \'imgLoading\'");
    return unbinder;
  }

  protected LotteryAreaAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LotteryAreaAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LotteryAreaAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of quietly doing
      // nothing.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(this.target);
        // Clearing this field after the nulling also drops the unbinder's own reference to the
        // holder.
        this.target = null;
      }
    }

    /**
     * Nulls every field that bind sets. A field added to bind must also be cleared here, or it
     * keeps a view reference after unbinding.
     */
    protected void unbind(T target) {
      target.tvMoney = null;
      target.tvPeriods = null;
      target.tvDesc = null;
      target.transmitcountW = null;
      target.transmitcountQ = null;
      target.transmitcountB = null;
      target.transmitcountS = null;
      target.transmitcountG = null;
      target.lvAwards = null;
      target.layoutAwards = null;
      target.tvWinnerCodeNum = null;
      target.btnDetails = null;
      target.btnTransfer = null;
      target.layoutLoading = null;
      target.imgLoading = null;
    }
  }
}
