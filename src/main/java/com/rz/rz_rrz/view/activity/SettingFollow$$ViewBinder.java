/*
 * Fills SettingFollow's two view fields from the inflated layout, after the base activity's own
 * bindings, and clears them again on unbind. bind looks each view up by id and casts it to the
 * field's type. The InnerUnbinder returned by bind runs the base unbind first and then sets both
 * fields to null.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

public class SettingFollow$$ViewBinder<T extends SettingFollow>
    extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent bind runs first and gets its unbinder through the createUnbinder override below,
    // so the cast to this class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.follow_rcv, "field 'mFollowRcv'");
    target.mFollowRcv = finder.castView(view, R.id.follow_rcv, "field 'mFollowRcv'");
    view = finder.findRequiredView(source, R.id.title_content, "field 'mTitleContent'");
    target.mTitleContent = finder.castView(view, R.id.title_content, "field 'mTitleContent'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingFollow>
      extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mFollowRcv = null;
      target.mTitleContent = null;
    }
  }
}
