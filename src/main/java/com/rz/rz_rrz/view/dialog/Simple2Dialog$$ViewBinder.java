/*
 * Wires Simple2Dialog. bind looks up five required views by id, casts them and assigns them to the
 * dialog's fields. It also attaches debouncing click listeners to the message button and the clear
 * image, both of which call target.onClick(). The InnerUnbinder keeps its own references to those
 * two views, so unbind can detach their listeners as well as null the fields. Unbinding works once
 * and throws if called again.
 */
package com.rz.rz_rrz.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class Simple2Dialog$$ViewBinder<T extends Simple2Dialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.dialog_simple2_msg, "field 'mSimple2Msg'");
    target.mSimple2Msg = finder.castView(view, R.id.dialog_simple2_msg, "field 'mSimple2Msg'");
    view = finder.findRequiredView(source, R.id.dialog_simple2_btn, "field 'mSimple2Btn' and method 'onClick'");
    target.mSimple2Btn = finder.castView(view, R.id.dialog_simple2_btn, "field 'mSimple2Btn'");
    // The unbinder keeps this view itself so unbind can clear its listener.
    unbinder.view2131756563 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_simple2_cb, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.dialog_simple2_cb, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.dialog_simple2_btn_txt, "field 'mSimpleBtnTxt'");
    target.mSimpleBtnTxt = finder.castView(view, R.id.dialog_simple2_btn_txt, "field 'mSimpleBtnTxt'");
    view = finder.findRequiredView(source, R.id.id_chear_dialog_img, "field 'mImgClearDialog' and method 'onClick'");
    target.mImgClearDialog = finder.castView(view, R.id.id_chear_dialog_img, "field 'mImgClearDialog'");
    unbinder.view2131756562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Simple2Dialog> implements Unbinder {
    private T target;

    View view2131756563;

    View view2131756562;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSimple2Msg = null;
      // Each listener is detached before its field is nulled, so the view no longer calls back
      // into the dialog after unbinding.
      view2131756563.setOnClickListener(null);
      target.mSimple2Btn = null;
      target.mCheckBox = null;
      target.mSimpleBtnTxt = null;
      view2131756562.setOnClickListener(null);
      target.mImgClearDialog = null;
    }
  }
}
