/*
 * Binds the invite-forward screen's four view fields once the parent binder has bound its own, and
 * clears them again on unbind. bind casts the result of super.bind to this class's InnerUnbinder,
 * which createUnbinder builds, and returns it. InnerUnbinder.unbind lets the parent clear its
 * fields first and then nulls the four fields set here.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.SideBar;

public class InviteForwardAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.InviteForwardAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    com.rz.rz_rrz.view.activity.InviteForwardAty$$ViewBinder.InnerUnbinder unbinder = (com.rz.rz_rrz.view.activity.InviteForwardAty$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name instead of returning null, so the layout
    // must contain every one of these four ids. castView then converts each view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.id_content_listv, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.id_content_listv, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.id_sidrbar, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.id_sidrbar, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.id_letter_dialog, "field 'mTxtDialog'");
    target.mTxtDialog = finder.castView(view, R.id.id_letter_dialog, "field 'mTxtDialog'");
    view = finder.findRequiredView(source, R.id.id_btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.id_btn_submit, "field 'mBtnSubmit'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only through the parent unbinder and adds no state of its own, because these
   * fields have no listeners to detach.
   */
  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.InviteForwardAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mListview = null;
      target.mSidebar = null;
      target.mTxtDialog = null;
      target.mBtnSubmit = null;
    }
  }
}
