/*
 * Binds the notice list view into NoticeAty on top of the base activity binding, and clears that
 * field again on unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import com.rz.rz_rrz.R;

public class NoticeAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.NoticeAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The base binding runs first. The cast works because createUnbinder below returns this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_notice_listv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_notice_listv, "field 'mListView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.NoticeAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // The base step runs first, then the list reference is dropped.
      target.mListView = null;
    }
  }
}
