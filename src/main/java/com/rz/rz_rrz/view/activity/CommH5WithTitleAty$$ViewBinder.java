/*
 * Binds and releases the two views of CommH5WithTitleAty for ButterKnife. bind first lets the base
 * binder attach its own views and make the unbinder, then looks up the web view and the error text
 * by id and casts them into the activity's fields. unbind clears those same two fields after the
 * base class clears its own.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.ProgressWebView;

public class CommH5WithTitleAty$$ViewBinder<T extends CommH5WithTitleAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the object made by createUnbinder below; findRequiredView fails with the
    // quoted field name if the id is absent from the layout.
    CommH5WithTitleAty$$ViewBinder.InnerUnbinder unbinder = (CommH5WithTitleAty$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.id_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.id_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.id_error_ulr_txt, "field 'mTxtErrorUrl'");
    target.mTxtErrorUrl = finder.castView(view, R.id.id_error_ulr_txt, "field 'mTxtErrorUrl'");
    return unbinder;
  }

  @Override protected CommH5WithTitleAty$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CommH5WithTitleAty$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommH5WithTitleAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.webView = null;
      target.mTxtErrorUrl = null;
    }
  }
}
