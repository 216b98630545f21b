/*
 * Binds the notice list view onto the activity after the base binder has bound its own views, and
 * clears that field again when unbinding. The subclass InnerUnbinder chains to the base unbind
 * before resetting its own field.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class PlatformNoticeAty$$ViewBinder<T extends PlatformNoticeAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects the base bind to return this class's InnerUnbinder, which createUnbinder
    // below supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.id_notice_listv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_notice_listv, "field 'mListView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlatformNoticeAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mListView = null;
    }
  }
}
