/*
 * Binds EditorActivity's layout views to its fields, sets up click handling, and later undoes
 * both. bind first lets the parent binder handle its own fields. It then looks up each required
 * view by resource id, casts it to the field's type and stores it on the target. Eight of these
 * views also get a debounced click listener that forwards to target.onClick, and InnerUnbinder
 * keeps those eight views. Its unbind clears their listeners and nulls every field this bind set,
 * so it needs bind to have run first.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder;

/**
 * Generic over T so the same bindings serve EditorActivity and any subclass; the base activity
 * binder's fields are bound and cleared along with these.
 */
public class EditorActivity$$ViewBinder<T extends EditorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent runs first so its fields are set before these. The cast only holds if the parent
    // hands back this class's InnerUnbinder, which createUnbinder below produces.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast and the listener setup.
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // quoted text names the field in that error. castView likewise fails if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.id_vg_container, "field 'idVgContainer'");
    target.idVgContainer = finder.castView(view, R.id.id_vg_container, "field 'idVgContainer'");
    view = finder.findRequiredView(source, R.id.id_tv_describe_count, "field 'idTvDescribeCount'");
    target.idTvDescribeCount = finder.castView(view, R.id.id_tv_describe_count, "field 'idTvDescribeCount'");
    view = finder.findRequiredView(source, R.id.id_tv_img_count, "field 'idTvImgCount'");
    target.idTvImgCount = finder.castView(view, R.id.id_tv_img_count, "field 'idTvImgCount'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.id_iv_video_icon, "field 'idIvVideoIcon' and method 'onClick'");
    target.idIvVideoIcon = finder.castView(view, R.id.id_iv_video_icon, "field 'idIvVideoIcon'");
    // The view is also kept on the unbinder so unbind can still reach it to remove the listener.
    unbinder.idIvVideoIconView = view;
    // A debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick and pass the tapped view, which is the only
        // way that method can tell the sources apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_video_preview, "field 'ivVideoPreview' and method 'onClick'");
    target.ivVideoPreview = finder.castView(view, R.id.iv_video_preview, "field 'ivVideoPreview'");
    unbinder.ivVideoPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_video_delete, "field 'ivVideoDelete' and method 'onClick'");
    target.ivVideoDelete = finder.castView(view, R.id.iv_video_delete, "field 'ivVideoDelete'");
    unbinder.ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_video_layout, "field 'idVideoLayout'");
    target.idVideoLayout = finder.castView(view, R.id.id_video_layout, "field 'idVideoLayout'");
    view = finder.findRequiredView(source, R.id.iv_audio_delete, "field 'ivAudioDelete' and method 'onClick'");
    target.ivAudioDelete = finder.castView(view, R.id.iv_audio_delete, "field 'ivAudioDelete'");
    unbinder.ivAudioDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_audio_layout, "field 'idAudioLayout' and method 'onClick'");
    target.idAudioLayout = finder.castView(view, R.id.id_audio_layout, "field 'idAudioLayout'");
    unbinder.idAudioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_media_layout, "field 'idMediaLayout'");
    target.idMediaLayout = finder.castView(view, R.id.id_media_layout, "field 'idMediaLayout'");
    view = finder.findRequiredView(source, R.id.id_public_choose_video_btn, "field 'idPublicChooseVideoBtn' and method 'onClick'");
    target.idPublicChooseVideoBtn = finder.castView(view, R.id.id_public_choose_video_btn, "field 'idPublicChooseVideoBtn'");
    unbinder.idPublicChooseVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_public_choose_audio_btn, "field 'idPublicChooseAudioBtn' and method 'onClick'");
    target.idPublicChooseAudioBtn = finder.castView(view, R.id.id_public_choose_audio_btn, "field 'idPublicChooseAudioBtn'");
    unbinder.idPublicChooseAudioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_public_choose_pic_btn, "field 'idPublicChoosePicBtn' and method 'onClick'");
    // No castView here: the found View is stored as is, which compiles only because the field's
    // declared type accepts a plain View.
    target.idPublicChoosePicBtn = view;
    unbinder.idPublicChoosePicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_public_root_ll, "field 'idPublicRootLl'");
    target.idPublicRootLl = finder.castView(view, R.id.id_public_root_ll, "field 'idPublicRootLl'");
    view = finder.findRequiredView(source, R.id.id_audio_play_time_txt, "field 'idAudioPlayTimeTxt'");
    target.idAudioPlayTimeTxt = finder.castView(view, R.id.id_audio_play_time_txt, "field 'idAudioPlayTimeTxt'");
    view = finder.findRequiredView(source, R.id.id_audio_play_img, "field 'idAudioPlayImg'");
    target.idAudioPlayImg = finder.castView(view, R.id.id_audio_play_img, "field 'idAudioPlayImg'");
    view = finder.findRequiredView(source, R.id.id_audio_play_txt, "field 'idAudioPlayTxt'");
    target.idAudioPlayTxt = finder.castView(view, R.id.id_audio_play_txt, "field 'idAudioPlayTxt'");
    view = finder.findRequiredView(source, R.id.id_audio_text, "field 'idAudioText'");
    target.idAudioText = finder.castView(view, R.id.id_audio_text, "field 'idAudioText'");
    view = finder.findRequiredView(source, R.id.id_video_text, "field 'idVideoText'");
    target.idVideoText = finder.castView(view, R.id.id_video_text, "field 'idVideoText'");
    view = finder.findRequiredView(source, R.id.id_et_max, "field 'idEtMax'");
    target.idEtMax = finder.castView(view, R.id.id_et_max, "field 'idEtMax'");
    view = finder.findRequiredView(source, R.id.id_img_max, "field 'idImgMax'");
    target.idImgMax = finder.castView(view, R.id.id_img_max, "field 'idImgMax'");
    view = finder.findRequiredView(source, R.id.layout_audio_count, "field 'layoutAudioCount'");
    target.layoutAudioCount = finder.castView(view, R.id.layout_audio_count, "field 'layoutAudioCount'");
    view = finder.findRequiredView(source, R.id.layout_video_count, "field 'layoutVideoCount'");
    target.layoutVideoCount = finder.castView(view, R.id.layout_video_count, "field 'layoutVideoCount'");
    view = finder.findRequiredView(source, R.id.id_audio_publish_progress, "field 'idAudioPublishProgress'");
    target.idAudioPublishProgress = finder.castView(view, R.id.id_audio_publish_progress, "field 'idAudioPublishProgress'");
    view = finder.findRequiredView(source, R.id.id_audio_listen_ll, "field 'idAudioListenLl'");
    target.idAudioListenLl = finder.castView(view, R.id.id_audio_listen_ll, "field 'idAudioListenLl'");
    view = finder.findRequiredView(source, R.id.layout_image_count, "field 'layoutImageCount'");
    target.layoutImageCount = finder.castView(view, R.id.layout_image_count, "field 'layoutImageCount'");
    // The caller must keep this unbinder; calling unbind on it is the only way to detach the
    // listeners and release the views.
    return unbinder;
  }

  /**
   * Supplies the subclass that has slots for this activity's clickable views, which the cast at
   * the top of bind expects.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clickable views so their listeners can be removed even after the activity's own
   * fields have been set to null.
   */
  protected static class InnerUnbinder<T extends EditorActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each of these is set in bind right after the matching listener is attached; views without
     * click handling get no slot.
     */
    View idIvVideoIconView;

    View ivVideoPreviewView;

    View ivVideoDeleteView;

    View ivAudioDeleteView;

    View idAudioLayoutView;

    View idPublicChooseVideoBtnView;

    View idPublicChooseAudioBtnView;

    View idPublicChoosePicBtnView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Order matters: each listener is removed through the kept view before or alongside nulling
     * the field, and all kept views are dereferenced, so unbind before a completed bind would
     * throw.
     */
    @Override protected void unbind(T target) {
      // The parent's fields are cleared first, the reverse of bind's order only at the class
      // level; within this class the order follows bind.
      super.unbind(target);
      target.idVgContainer = null;
      target.idTvDescribeCount = null;
      target.idTvImgCount = null;
      // Removing the listener lets the view stop holding a reference that leads back to the target
      // activity.
      idIvVideoIconView.setOnClickListener(null);
      target.idIvVideoIcon = null;
      ivVideoPreviewView.setOnClickListener(null);
      target.ivVideoPreview = null;
      ivVideoDeleteView.setOnClickListener(null);
      target.ivVideoDelete = null;
      target.idVideoLayout = null;
      ivAudioDeleteView.setOnClickListener(null);
      target.ivAudioDelete = null;
      idAudioLayoutView.setOnClickListener(null);
      target.idAudioLayout = null;
      target.idMediaLayout = null;
      idPublicChooseVideoBtnView.setOnClickListener(null);
      target.idPublicChooseVideoBtn = null;
      idPublicChooseAudioBtnView.setOnClickListener(null);
      target.idPublicChooseAudioBtn = null;
      idPublicChoosePicBtnView.setOnClickListener(null);
      target.idPublicChoosePicBtn = null;
      target.idPublicRootLl = null;
      target.idAudioPlayTimeTxt = null;
      target.idAudioPlayImg = null;
      target.idAudioPlayTxt = null;
      target.idAudioText = null;
      target.idVideoText = null;
      target.idEtMax = null;
      target.idImgMax = null;
      target.layoutAudioCount = null;
      target.layoutVideoCount = null;
      target.idAudioPublishProgress = null;
      target.idAudioListenLl = null;
      // After this, every field bind assigned is null, so any code that reads these views after
      // unbind must check for null.
      target.layoutImageCount = null;
    }
  }
}
