/*
 * Binds the publish screen's views onto a PublishAty2 and undoes that binding. bind first lets the
 * base binder bind its own fields, then looks up each view by id, casts it to the field's widget
 * type and wires three debounced click handlers to publishShow, clearText and onClick. The
 * unbinder keeps those three clicked views so unbind can remove their listeners, and then nulls
 * every field that bind set.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

public class PublishAty2$$ViewBinder<T extends PublishAty2> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast needs super.bind to hand back an InnerUnbinder of this class, which createUnbinder
    // below supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so every view
    // looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_web_share_line, "field 'mLinearWeb'");
    target.mLinearWeb = (LinearLayout) finder.castView(view, R.id.id_web_share_line, "field 'mLinearWeb'");
    view = finder.findRequiredView(source, R.id.id_web_share_img, "field 'mImgWeb'");
    target.mImgWeb = (ImageView) finder.castView(view, R.id.id_web_share_img, "field 'mImgWeb'");
    view = finder.findRequiredView(source, R.id.id_web_title_txt, "field 'mTxtWebTitle'");
    target.mTxtWebTitle = (TextView) finder.castView(view, R.id.id_web_title_txt, "field 'mTxtWebTitle'");
    view = finder.findRequiredView(source, R.id.id_pic_mag_btn, "field 'mTxtPublish' and method 'publishShow'");
    target.mTxtPublish = (TextView) finder.castView(view, R.id.id_pic_mag_btn, "field 'mTxtPublish'");
    // Kept so unbind can detach the listener later; the listener closes over target, so leaving it
    // set would keep the activity referenced after unbinding.
    unbinder.publishClickView = view;
    // A debounced listener drops further clicks until the next main-thread frame, so rapid taps
    // call publishShow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishShow();
      }
    });
    view = finder.findRequiredView(source, R.id.id_publish_txt_edit, "field 'mEditText'");
    target.mEditText = (EditText) finder.castView(view, R.id.id_publish_txt_edit, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.id_clear_publish, "field 'mImgClearPublish' and method 'clearText'");
    target.mImgClearPublish = (ImageView) finder.castView(view, R.id.id_clear_publish, "field 'mImgClearPublish'");
    unbinder.clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    view = finder.findRequiredView(source, R.id.id_txt_num, "field 'mTxtInputNum'");
    target.mTxtInputNum = (TextView) finder.castView(view, R.id.id_txt_num, "field 'mTxtInputNum'");
    view = finder.findRequiredView(source, R.id.id_publish_gridview, "field 'mGridView'");
    target.mGridView = (GridView) finder.castView(view, R.id.id_publish_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.id_video_layout, "field 'videoLayout'");
    target.videoLayout = (FrameLayout) finder.castView(view, R.id.id_video_layout, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.id_iv_preview, "field 'idIvPreview' and method 'onClick'");
    target.idIvPreview = (ImageView) finder.castView(view, R.id.id_iv_preview, "field 'idIvPreview'");
    unbinder.previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the target's onClick takes a View.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_publish_progress, "field 'mPublishProgress'");
    target.mPublishProgress = (ProgressBar) finder.castView(view, R.id.id_publish_progress, "field 'mPublishProgress'");
    view = finder.findRequiredView(source, R.id.id_iv_video_icon, "field 'mIvVideoIcon'");
    target.mIvVideoIcon = (ImageView) finder.castView(view, R.id.id_iv_video_icon, "field 'mIvVideoIcon'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridden so the unbinder built during the base bind is this subclass, which has room for
    // the three clicked views.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views whose click listeners must be removed on unbind, alongside the target passed
   * to the base unbinder.
   */
  protected static class InnerUnbinder<T extends PublishAty2> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View publishClickView;

    View clearClickView;

    View previewClickView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then the fields bound here in the same order bind set
      // them.
      super.unbind(target);
      target.mLinearWeb = null;
      target.mImgWeb = null;
      target.mTxtWebTitle = null;
      // The stored view is used rather than the field, so the listener is removed even if the
      // target's field was reassigned.
      publishClickView.setOnClickListener(null);
      target.mTxtPublish = null;
      target.mEditText = null;
      clearClickView.setOnClickListener(null);
      target.mImgClearPublish = null;
      target.mTxtInputNum = null;
      target.mGridView = null;
      target.videoLayout = null;
      previewClickView.setOnClickListener(null);
      target.idIvPreview = null;
      target.mPublishProgress = null;
      target.mIvVideoIcon = null;
    }
  }
}
