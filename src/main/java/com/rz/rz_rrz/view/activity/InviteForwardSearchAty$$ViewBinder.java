/*
 * Binds the search screen's result list, edit box and clear icon after the parent binder, and
 * forwards clicks on the clear icon to the target's onClick. The clear icon is also kept in
 * InnerUnbinder.clearView, so unbind can detach its click listener before the fields are nulled.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class InviteForwardSearchAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.InviteForwardSearchAty> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    com.rz.rz_rrz.view.activity.InviteForwardSearchAty$$ViewBinder.InnerUnbinder unbinder = (com.rz.rz_rrz.view.activity.InviteForwardSearchAty$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_search_result_list, "field 'mSearchList'");
    target.mSearchList = finder.castView(view, R.id.id_search_result_list, "field 'mSearchList'");
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mSearchEdit'");
    target.mSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'mSearchEdit'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.id_clear, "field 'clearImg' and method 'onClick'");
    target.clearImg = finder.castView(view, R.id.id_clear, "field 'clearImg'");
    // Stored on the unbinder only so the listener can be removed later.
    unbinder.clearView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.InviteForwardSearchAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * The only reference this class keeps to a bound view; set during bind and used in unbind.
     */
    View clearView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mSearchList = null;
      target.mSearchEdit = null;
      // Detaching the listener drops the anonymous listener's reference to the target along with
      // the field references.
      clearView.setOnClickListener(null);
      target.clearImg = null;
    }
  }
}
