/*
 * Wires the three @BindView fields of LotteryMyCodeDialog. bind looks up each required view by id
 * in source, casts it to the field's type and assigns it, then returns an Unbinder tied to the
 * target. The quoted field names appear in the errors findRequiredView and castView raise when a
 * view is missing or has the wrong type. Unbinding nulls the fields again. The unbinder drops its
 * target afterwards, so it works only once.
 */
package com.rz.rz_rrz.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class LotteryMyCodeDialog$$ViewBinder<T extends LotteryMyCodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = finder.castView(view, R.id.lv_code, "field 'lvCode'");
    view = finder.findRequiredView(source, R.id.tv_code_num, "field 'tvCodeNum'");
    target.tvCodeNum = finder.castView(view, R.id.tv_code_num, "field 'tvCodeNum'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LotteryMyCodeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvCode = null;
      target.tvCodeNum = null;
      target.btnClose = null;
    }
  }
}
