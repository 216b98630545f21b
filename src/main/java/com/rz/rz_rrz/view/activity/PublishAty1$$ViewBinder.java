/*
 * Binds the publish screen's views by id after the base binder has bound its own, storing each
 * view in the matching activity field and routing clicks on the publish button, the clear icon and
 * the video preview to activity methods. The unbinder keeps those three clickable views so that
 * unbind can detach their listeners before it nulls every field this binder set.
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
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

public class PublishAty1$$ViewBinder<T extends PublishAty1> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind calls createUnbinder below and returns its result, which is why the cast to this
    // class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the id is absent from source, so each id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_pic_mag_btn, "field 'mTxtPublish' and method 'publishShow'");
    target.mTxtPublish = finder.castView(view, R.id.id_pic_mag_btn, "field 'mTxtPublish'");
    // Stored so unbind can remove this view's click listener later.
    unbinder.publishView = view;
    // The debouncing listener forwards the tap to publishShow, so rapid repeated taps do not each
    // start a publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.publishShow();
      }
    });
    view = finder.findRequiredView(source, R.id.id_publish_txt_edit, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.id_publish_txt_edit, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.id_clear_publish, "field 'mImgClearPublish' and method 'clearText'");
    target.mImgClearPublish = finder.castView(view, R.id.id_clear_publish, "field 'mImgClearPublish'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clearText();
      }
    });
    view = finder.findRequiredView(source, R.id.id_txt_num, "field 'mTxtInputNum'");
    target.mTxtInputNum = finder.castView(view, R.id.id_txt_num, "field 'mTxtInputNum'");
    view = finder.findRequiredView(source, R.id.id_publish_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.id_publish_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.id_video_layout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.id_video_layout, "field 'videoLayout'");
    // The preview view's tap passes the clicked view on to the activity's onClick.
    view = finder.findRequiredView(source, R.id.id_iv_preview, "field 'idIvPreview' and method 'onClick'");
    target.idIvPreview = finder.castView(view, R.id.id_iv_preview, "field 'idIvPreview'");
    unbinder.previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_publish_progress, "field 'mPublishProgress'");
    target.mPublishProgress = finder.castView(view, R.id.id_publish_progress, "field 'mPublishProgress'");
    view = finder.findRequiredView(source, R.id.id_iv_video_icon, "field 'mIvVideoIcon'");
    target.mIvVideoIcon = finder.castView(view, R.id.id_iv_video_icon, "field 'mIvVideoIcon'");
    return unbinder;
  }

  /**
   * Overridden so that super.bind builds this subclass, whose extra fields hold the clickable
   * views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PublishAty1> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View publishView;
    View clearView;
    View previewView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are unbound first; then listeners are cleared and fields nulled so no
     * reference to the activity's views remains. Unbind relies on bind having stored all three
     * clickable views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      publishView.setOnClickListener(null);
      target.mTxtPublish = null;
      target.mEditText = null;
      clearView.setOnClickListener(null);
      target.mImgClearPublish = null;
      target.mTxtInputNum = null;
      target.mGridView = null;
      target.videoLayout = null;
      previewView.setOnClickListener(null);
      target.idIvPreview = null;
      target.mPublishProgress = null;
      target.mIvVideoIcon = null;
    }
  }
}
