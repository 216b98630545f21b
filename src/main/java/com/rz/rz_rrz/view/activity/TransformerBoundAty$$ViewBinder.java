/*
 * Binds the views of a TransformerBoundAty instance and returns an unbinder that undoes the
 * binding. bind looks up each required view by id in source, casts it to the type of the matching
 * target field and stores it there. For the submit button and the cancel image it also keeps the
 * raw view in the unbinder and attaches a click listener that forwards to target.onClick. unbind
 * must run at most once: it detaches those two listeners and nulls every field that bind set.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class TransformerBoundAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.TransformerBoundAty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder;
    // whichever one is returned is what later clears the fields set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error; castView then converts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.id_iv_user_image, "field 'idIvUserImage'");
    target.idIvUserImage = finder.castView(view, R.id.id_iv_user_image, "field 'idIvUserImage'");
    view = finder.findRequiredView(source, R.id.id_tv_tran_count, "field 'idTvTranCount'");
    target.idTvTranCount = finder.castView(view, R.id.id_tv_tran_count, "field 'idTvTranCount'");
    view = finder.findRequiredView(source, R.id.id_tv_tran_bound, "field 'idTvTranBound'");
    target.idTvTranBound = finder.castView(view, R.id.id_tv_tran_bound, "field 'idTvTranBound'");
    view = finder.findRequiredView(source, R.id.id_submit_btn, "field 'idSubmitBtn' and method 'onClick'");
    target.idSubmitBtn = finder.castView(view, R.id.id_submit_btn, "field 'idSubmitBtn'");
    // Keeping the raw view here lets unbind remove the click listener without going through the
    // target's field.
    unbinder.submitBtnView = view;
    // Both clickable views forward to the same onClick, which tells them apart by view id; the
    // debouncing listener suppresses a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_iv_cancel, "field 'idIvCancel' and method 'onClick'");
    target.idIvCancel = finder.castView(view, R.id.id_iv_cancel, "field 'idIvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_tv_1, "field 'idTv1'");
    target.idTv1 = finder.castView(view, R.id.id_tv_1, "field 'idTv1'");
    view = finder.findRequiredView(source, R.id.id_tv_2, "field 'idTv2'");
    target.idTv2 = finder.castView(view, R.id.id_tv_2, "field 'idTv2'");
    view = finder.findRequiredView(source, R.id.id_tv_3, "field 'idTv3'");
    target.idTv3 = finder.castView(view, R.id.id_tv_3, "field 'idTv3'");
    view = finder.findRequiredView(source, R.id.id_total_tranbound, "field 'idTotalTranbound'");
    target.idTotalTranbound = finder.castView(view, R.id.id_total_tranbound, "field 'idTotalTranbound'");
    view = finder.findRequiredView(source, R.id.id_tv_userName, "field 'idTvUserName'");
    target.idTvUserName = finder.castView(view, R.id.id_tv_userName, "field 'idTvUserName'");
    view = finder.findRequiredView(source, R.id.id_money_layout, "field 'idMoneyLayout'");
    target.idMoneyLayout = finder.castView(view, R.id.id_money_layout, "field 'idMoneyLayout'");
    view = finder.findRequiredView(source, R.id.id_tv_self_introduce, "field 'idTvSelfIntroduce'");
    target.idTvSelfIntroduce = finder.castView(view, R.id.id_tv_self_introduce, "field 'idTvSelfIntroduce'");
    view = finder.findRequiredView(source, R.id.id_tv_transfer_money, "field 'idTvTransferMoney'");
    target.idTvTransferMoney = finder.castView(view, R.id.id_tv_transfer_money, "field 'idTvTransferMoney'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.TransformerBoundAty> implements Unbinder {
    private T target;

    View submitBtnView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of writing into an activity that has already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the saved views so those views stop calling into the target
     * once its fields are nulled.
     */
    protected void unbind(T target) {
      target.idIvUserImage = null;
      target.idTvTranCount = null;
      target.idTvTranBound = null;
      submitBtnView.setOnClickListener(null);
      target.idSubmitBtn = null;
      cancelView.setOnClickListener(null);
      target.idIvCancel = null;
      target.idTv1 = null;
      target.idTv2 = null;
      target.idTv3 = null;
      target.idTotalTranbound = null;
      target.idTvUserName = null;
      target.idMoneyLayout = null;
      target.idTvSelfIntroduce = null;
      target.idTvTransferMoney = null;
    }
  }
}
