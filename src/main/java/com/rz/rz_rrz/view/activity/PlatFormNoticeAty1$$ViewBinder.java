/*
 * Binds PlatFormNoticeAty1's notice list view with ButterKnife after the base activity binder has
 * run, and sets that field back to null on unbind after the base unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class PlatFormNoticeAty1$$ViewBinder<T extends PlatFormNoticeAty1> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming mListView if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.id_notice_listv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_notice_listv, "field 'mListView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlatFormNoticeAty1> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing the field drops the activity's hold on the list view.
      target.mListView = null;
    }
  }
}
