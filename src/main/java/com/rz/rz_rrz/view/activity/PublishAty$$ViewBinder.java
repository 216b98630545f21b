/*
 * Binds the publish screen's views to fields of PublishAty and attaches its click handlers. It
 * runs after the base activity's own binding and returns an unbinder that later removes those
 * handlers and clears the fields. Each view is looked up by id and then cast to the field's widget
 * type. The three clickable views are kept on the unbinder, because their listeners have to be
 * removed by reference when unbinding.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

/**
 * The bound T extends PublishAty, so the binder can assign the activity's package-visible fields
 * and call its handler methods directly.
 */
public class PublishAty$$ViewBinder<T extends PublishAty> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Calling super.bind first binds the base activity's views before this screen's own. The cast
    // relies on super.bind returning the InnerUnbinder produced by this class's createUnbinder
    // override.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View viewPicMagBtn;
    View viewClearPublish;
    View viewPreview;
    // findRequiredView fails when no view with this id exists in the source. The description
    // string names the field and method that depend on the view, so that failure points at them.
    viewPicMagBtn = (View) finder.findRequiredView(source, R.id.id_pic_mag_btn, "field 'mTxtPublish' and method 'publishShow'");
    target.mTxtPublish = (TextView) finder.castView(viewPicMagBtn, R.id.id_pic_mag_btn, "field 'mTxtPublish'");
    // Only views that get a listener are stored on the unbinder. unbind needs them to call
    // setOnClickListener(null).
    unbinder.viewPicMagBtn = viewPicMagBtn;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled. This keeps a double tap from calling publishShow twice.
    viewPicMagBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishShow();
      }
    });
    // Views without a click handler are only assigned to the target field. Nothing else keeps a
    // reference to them.
    View viewPublishTxtEdit = (View) finder.findRequiredView(source, R.id.id_publish_txt_edit, "field 'mEditText'");
    target.mEditText = (EditText) finder.castView(viewPublishTxtEdit, R.id.id_publish_txt_edit, "field 'mEditText'");
    viewClearPublish = (View) finder.findRequiredView(source, R.id.id_clear_publish, "field 'mImgClearPublish' and method 'clearText'");
    target.mImgClearPublish = (ImageView) finder.castView(viewClearPublish, R.id.id_clear_publish, "field 'mImgClearPublish'");
    unbinder.viewClearPublish = viewClearPublish;
    viewClearPublish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearText();
      }
    });
    View viewTxtNum = (View) finder.findRequiredView(source, R.id.id_txt_num, "field 'mTxtInputNum'");
    target.mTxtInputNum = (TextView) finder.castView(viewTxtNum, R.id.id_txt_num, "field 'mTxtInputNum'");
    View viewPublishGridview = (View) finder.findRequiredView(source, R.id.id_publish_gridview, "field 'mGridView'");
    target.mGridView = (GridView) finder.castView(viewPublishGridview, R.id.id_publish_gridview, "field 'mGridView'");
    View viewVideoLayout = (View) finder.findRequiredView(source, R.id.id_video_layout, "field 'videoLayout'");
    target.videoLayout = (FrameLayout) finder.castView(viewVideoLayout, R.id.id_video_layout, "field 'videoLayout'");
    viewPreview = (View) finder.findRequiredView(source, R.id.id_iv_preview, "field 'idIvPreview' and method 'onClick'");
    target.idIvPreview = (ImageView) finder.castView(viewPreview, R.id.id_iv_preview, "field 'idIvPreview'");
    unbinder.viewPreview = viewPreview;
    viewPreview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, onClick receives the clicked view as its argument.
        target.onClick(v);
      }
    });
    View viewPublishProgress = (View) finder.findRequiredView(source, R.id.id_publish_progress, "field 'mPublishProgress'");
    target.mPublishProgress = (ProgressBar) finder.castView(viewPublishProgress, R.id.id_publish_progress, "field 'mPublishProgress'");
    View viewVideoIcon = (View) finder.findRequiredView(source, R.id.id_iv_video_icon, "field 'mIvVideoIcon'");
    target.mIvVideoIcon = (ImageView) finder.castView(viewVideoIcon, R.id.id_iv_video_icon, "field 'mIvVideoIcon'");
    return unbinder;
  }

  /**
   * The superclass's bind obtains its unbinder through this method, so every unbinder made here
   * carries the three view slots filled below.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the clickable views captured during bind. These slots are null until bind has run, so
   * unbind must not be called before bind.
   */
  protected static class InnerUnbinder<T extends PublishAty> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View viewPicMagBtn;
    View viewClearPublish;
    View viewPreview;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base unbinder runs first. This class then detaches each stored listener and nulls every
     * field that bind set, so the activity no longer holds the views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      viewPicMagBtn.setOnClickListener(null);
      target.mTxtPublish = null;
      target.mEditText = null;
      viewClearPublish.setOnClickListener(null);
      target.mImgClearPublish = null;
      target.mTxtInputNum = null;
      target.mGridView = null;
      target.videoLayout = null;
      viewPreview.setOnClickListener(null);
      target.idIvPreview = null;
      target.mPublishProgress = null;
      target.mIvVideoIcon = null;
    }
  }
}
