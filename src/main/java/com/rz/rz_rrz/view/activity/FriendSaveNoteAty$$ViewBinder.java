/*
 * Binds the note input and its clear icon to FriendSaveNoteAty, and routes clear-icon clicks to
 * the activity's onClick(View). bind runs the base binding first, then looks both views up by id
 * and casts them into their fields. It keeps the clear icon in InnerUnbinder so unbind can drop
 * its listener.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;

public class FriendSaveNoteAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.FriendSaveNoteAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_person_nick_edit, "field 'idPersonNickEdit'");
    target.idPersonNickEdit = finder.castView(view, R.id.id_person_nick_edit, "field 'idPersonNickEdit'");
    view = finder.findRequiredView(source, R.id.id_person_clear, "field 'idPersonClearImg' and method 'onClick'");
    target.idPersonClearImg = finder.castView(view, R.id.id_person_clear, "field 'idPersonClearImg'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // The clicked view is passed through, so onClick can tell this icon apart by its id.
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.FriendSaveNoteAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View clearView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base bindings first, then nulls both fields and removes the clear icon's
     * listener.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.idPersonNickEdit = null;
      clearView.setOnClickListener(null);
      target.idPersonClearImg = null;
    }
  }
}
