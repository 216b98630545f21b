/*
 * Binds a SimpleDialog's message view and button view from a source, and routes button clicks to
 * the dialog's onClick. bind looks up each required view by id, casts it into the target's field,
 * and records the button view in the unbinder. The returned unbinder can then clear both fields
 * and detach the click listener. Unbinding works only once: the second call throws because the
 * target has already been cleared.
 */
package com.rz.rz_rrz.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class SimpleDialog$$ViewBinder<T extends SimpleDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so subclasses that override createUnbinder get
    // their own unbinder type back from bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_simple_msg, "field 'mSimpleMsg'");
    target.mSimpleMsg = finder.castView(view, R.id.dialog_simple_msg, "field 'mSimpleMsg'");
    // The description string names both the field and the click method, so a missing view reports
    // which bindings depend on it.
    view = finder.findRequiredView(source, R.id.dialog_simple_btn, "field 'mSimpleBtn' and method 'onClick'");
    target.mSimpleBtn = finder.castView(view, R.id.dialog_simple_btn, "field 'mSimpleBtn'");
    // The button view is kept here because unbind nulls target.mSimpleBtn and still has to reach
    // the view to remove the listener set just below.
    unbinder.btnView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so rapid taps
    // do not call target.onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SimpleDialog> implements Unbinder {
    private T target;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // clearing a dead dialog.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSimpleMsg = null;
      // The listener is detached before the field is cleared, so the button no longer keeps the
      // dialog reachable through the anonymous listener.
      btnView.setOnClickListener(null);
      target.mSimpleBtn = null;
    }
  }
}
