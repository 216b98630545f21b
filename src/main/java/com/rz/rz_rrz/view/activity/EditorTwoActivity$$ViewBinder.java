/*
 * Binds the editor activity's layout views to its fields and wires its click handlers, in the
 * Butter Knife view-binding style, on top of the base activity binder. bind first lets the base
 * binder bind its own views, then for each id looks up a required view, casts it to the field's
 * type and stores it on the target. The 13 clickable views are also kept on the returned
 * InnerUnbinder, and each gets a debouncing listener that forwards to the activity's single
 * onClick. The InnerUnbinder's unbind reverses this by clearing those listeners and nulling every
 * field set here, so it must run only after a bind that returned it.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

/**
 * Generic over subtypes of EditorTwoActivity so the same binder serves the activity and any
 * subclass, and extends the base binder so the base fields are bound by the same call.
 */
public class EditorTwoActivity$$ViewBinder<T extends EditorTwoActivity> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast only succeeds if the unbinder that super.bind returns is the one built by
    // createUnbinder below; any other Unbinder type would fail here with a ClassCastException
    // before any view of this class is bound.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local is reused for every lookup; each lookup overwrites it, so it only ever holds the
    // view currently being bound.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that failure message, so a layout missing this id stops
    // binding at this point.
    view = finder.findRequiredView(source, R.id.sv_editor_two_root, "field 'scrollViewRoot'");
    // castView converts the found view to the declared type of scrollViewRoot; a layout widget
    // whose class does not match that field type fails here rather than later when the field is
    // used.
    target.scrollViewRoot = finder.castView(view, R.id.sv_editor_two_root, "field 'scrollViewRoot'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_editor_two_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_sort_root, "field 'llSortRoot'");
    target.llSortRoot = finder.castView(view, R.id.ll_editor_two_sort_root, "field 'llSortRoot'");
    view = finder.findRequiredView(source, R.id.iv_editor_two_page, "field 'ivPage'");
    target.ivPage = finder.castView(view, R.id.iv_editor_two_page, "field 'ivPage'");
    // The description names both the field and the handler, because a failure on this id breaks
    // both the tvPageChange field and its click wiring.
    view = finder.findRequiredView(source, R.id.tv_editor_two_page_change, "field 'tvPageChange' and method 'onClick'");
    target.tvPageChange = finder.castView(view, R.id.tv_editor_two_page_change, "field 'tvPageChange'");
    // Kept on the unbinder as well as on the target, because unbind nulls the target field and
    // still needs this reference to remove the listener.
    unbinder.tvPageChangeView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick with the clicked view as argument, so
        // onClick must tell the views apart, for example by their ids.
        target.onClick(p0);
      }
    });
    // Same pattern as tvPageChange: required lookup, cast, reference saved for unbind, debounced
    // click forwarded to onClick.
    view = finder.findRequiredView(source, R.id.tv_editor_two_page_add, "field 'tvPageAdd' and method 'onClick'");
    target.tvPageAdd = finder.castView(view, R.id.tv_editor_two_page_add, "field 'tvPageAdd'");
    unbinder.tvPageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields, with no click wiring, need no entry on the unbinder since unbind
    // only nulls them.
    view = finder.findRequiredView(source, R.id.ll_editor_two_page, "field 'llPage'");
    target.llPage = finder.castView(view, R.id.ll_editor_two_page, "field 'llPage'");
    // The title group has an edit field plus two text views for its number and count, all required
    // in the layout.
    view = finder.findRequiredView(source, R.id.et_editor_two_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_editor_two_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_title_num, "field 'tvTitleNum'");
    target.tvTitleNum = finder.castView(view, R.id.tv_editor_two_title_num, "field 'tvTitleNum'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_title_count, "field 'tvTitleCount'");
    target.tvTitleCount = finder.castView(view, R.id.tv_editor_two_title_count, "field 'tvTitleCount'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_editor_two_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_sort_name, "field 'tvSortName'");
    target.tvSortName = finder.castView(view, R.id.tv_editor_two_sort_name, "field 'tvSortName'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_editor_two_sort, "field 'tvSort'");
    // The row container rlSort gets the click listener, while its inner text views tvSortName and
    // tvSort are bound only as fields.
    view = finder.findRequiredView(source, R.id.rl_editor_two_sort, "field 'rlSort' and method 'onClick'");
    target.rlSort = finder.castView(view, R.id.rl_editor_two_sort, "field 'rlSort'");
    unbinder.rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor_two_location_name, "field 'tvLocationName'");
    target.tvLocationName = finder.castView(view, R.id.tv_editor_two_location_name, "field 'tvLocationName'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_editor_two_location, "field 'tvLocation'");
    // As with rlSort, the location row is clickable as a whole and its two text views are plain
    // fields.
    view = finder.findRequiredView(source, R.id.rl_editor_two_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = finder.castView(view, R.id.rl_editor_two_location, "field 'rlLocation'");
    unbinder.rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor_two_time_name, "field 'tvTimeName'");
    target.tvTimeName = finder.castView(view, R.id.tv_editor_two_time_name, "field 'tvTimeName'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_editor_two_time, "field 'tvTime'");
    // The time row follows the same scheme, making rlTimeView the fifth view the unbinder must
    // clear.
    view = finder.findRequiredView(source, R.id.rl_editor_two_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = finder.castView(view, R.id.rl_editor_two_time, "field 'rlTime'");
    unbinder.rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down to llBottom every binding is field-only, covering the label, introduction and
    // content groups.
    view = finder.findRequiredView(source, R.id.et_editor_two_label, "field 'etLabel'");
    target.etLabel = finder.castView(view, R.id.et_editor_two_label, "field 'etLabel'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_editor_two_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_introduction_num, "field 'tvIntroductionNum'");
    target.tvIntroductionNum = finder.castView(view, R.id.tv_editor_two_introduction_num, "field 'tvIntroductionNum'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_introduction_count, "field 'tvIntroductionCount'");
    target.tvIntroductionCount = finder.castView(view, R.id.tv_editor_two_introduction_count, "field 'tvIntroductionCount'");
    view = finder.findRequiredView(source, R.id.et_editor_two_introduction, "field 'etIntroduction'");
    target.etIntroduction = finder.castView(view, R.id.et_editor_two_introduction, "field 'etIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_introduction, "field 'llIntroduction'");
    target.llIntroduction = finder.castView(view, R.id.ll_editor_two_introduction, "field 'llIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_content_num, "field 'tvContentTextNum'");
    target.tvContentTextNum = finder.castView(view, R.id.tv_editor_two_content_num, "field 'tvContentTextNum'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_content_count, "field 'tvContentTextCount'");
    target.tvContentTextCount = finder.castView(view, R.id.tv_editor_two_content_count, "field 'tvContentTextCount'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_pic_num, "field 'tvContentPicNum'");
    target.tvContentPicNum = finder.castView(view, R.id.tv_editor_two_pic_num, "field 'tvContentPicNum'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_pic_count, "field 'tvContentPicCount'");
    target.tvContentPicCount = finder.castView(view, R.id.tv_editor_two_pic_count, "field 'tvContentPicCount'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_content_text, "field 'llContentText'");
    target.llContentText = finder.castView(view, R.id.ll_editor_two_content_text, "field 'llContentText'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_content_num, "field 'llContentNum'");
    target.llContentNum = finder.castView(view, R.id.ll_editor_two_content_num, "field 'llContentNum'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_pic_num, "field 'llContentPicNum'");
    target.llContentPicNum = finder.castView(view, R.id.ll_editor_two_pic_num, "field 'llContentPicNum'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_editor_two_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_editor_two_bottom, "field 'llBottom'");
    // The three choose icons for picture, audio and video each get their own debounced listener
    // and unbinder reference.
    view = finder.findRequiredView(source, R.id.iv_editor_two_choose_pic, "field 'ivChoosePic' and method 'onClick'");
    target.ivChoosePic = finder.castView(view, R.id.iv_editor_two_choose_pic, "field 'ivChoosePic'");
    unbinder.ivChoosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_editor_two_choose_audio, "field 'ivChooseAudio' and method 'onClick'");
    target.ivChooseAudio = finder.castView(view, R.id.iv_editor_two_choose_audio, "field 'ivChooseAudio'");
    unbinder.ivChooseAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_editor_two_choose_video, "field 'ivChooseVideo' and method 'onClick'");
    target.ivChooseVideo = finder.castView(view, R.id.iv_editor_two_choose_video, "field 'ivChooseVideo'");
    unbinder.ivChooseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The media area, its counters and containers are bound as plain fields.
    view = finder.findRequiredView(source, R.id.ll_editor_two_media_root, "field 'llMediaRoot'");
    target.llMediaRoot = finder.castView(view, R.id.ll_editor_two_media_root, "field 'llMediaRoot'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_media, "field 'llMedia'");
    target.llMedia = finder.castView(view, R.id.ll_editor_two_media, "field 'llMedia'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_editor_two_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_video_count, "field 'tvVideoCount'");
    target.tvVideoCount = finder.castView(view, R.id.tv_editor_two_video_count, "field 'tvVideoCount'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_audio_num, "field 'tvAudioNum'");
    target.tvAudioNum = finder.castView(view, R.id.tv_editor_two_audio_num, "field 'tvAudioNum'");
    view = finder.findRequiredView(source, R.id.tv_editor_two_audio_count, "field 'tvAudioCount'");
    target.tvAudioCount = finder.castView(view, R.id.tv_editor_two_audio_count, "field 'tvAudioCount'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_video_num, "field 'llVideoNum'");
    target.llVideoNum = finder.castView(view, R.id.ll_editor_two_video_num, "field 'llVideoNum'");
    view = finder.findRequiredView(source, R.id.ll_editor_two_audio_num, "field 'llAudioNum'");
    target.llAudioNum = finder.castView(view, R.id.ll_editor_two_audio_num, "field 'llAudioNum'");
    // gvPic is cast to whatever type the activity declares for it; this binder only sets the field
    // and attaches no listener.
    view = finder.findRequiredView(source, R.id.gv_editor_two_pic, "field 'gvPic'");
    target.gvPic = finder.castView(view, R.id.gv_editor_two_pic, "field 'gvPic'");
    view = finder.findRequiredView(source, R.id.rl_editor_two_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_editor_two_video, "field 'rlVideo'");
    // The video icon, preview and delete views each forward clicks to onClick and are stored for
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_editor_two_video_icon, "field 'ivVideoIcon' and method 'onClick'");
    target.ivVideoIcon = finder.castView(view, R.id.iv_editor_two_video_icon, "field 'ivVideoIcon'");
    unbinder.ivVideoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_editor_two_video_preview, "field 'ivVideoPreview' and method 'onClick'");
    target.ivVideoPreview = finder.castView(view, R.id.iv_editor_two_video_preview, "field 'ivVideoPreview'");
    unbinder.ivVideoPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_editor_two_video_delete, "field 'ivVideoDelete' and method 'onClick'");
    target.ivVideoDelete = finder.castView(view, R.id.iv_editor_two_video_delete, "field 'ivVideoDelete'");
    unbinder.ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlAudio is only a field, while the play and delete views inside the audio group carry click
    // listeners.
    view = finder.findRequiredView(source, R.id.rl_editor_two_audio, "field 'rlAudio'");
    target.rlAudio = finder.castView(view, R.id.rl_editor_two_audio, "field 'rlAudio'");
    // The field name ivVideoAudioPlay is bound to the audio play id; onClick receives this view
    // when it is tapped.
    view = finder.findRequiredView(source, R.id.iv_editor_two_audio_play, "field 'ivVideoAudioPlay' and method 'onClick'");
    target.ivVideoAudioPlay = finder.castView(view, R.id.iv_editor_two_audio_play, "field 'ivVideoAudioPlay'");
    unbinder.ivVideoAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor_two_audio_play_time, "field 'tvAudioPlayTime'");
    target.tvAudioPlayTime = finder.castView(view, R.id.tv_editor_two_audio_play_time, "field 'tvAudioPlayTime'");
    // Last of the 13 clickable views, matching the last reference field declared on InnerUnbinder.
    view = finder.findRequiredView(source, R.id.iv_editor_two_audio_delete, "field 'ivVideoAudioDelete' and method 'onClick'");
    target.ivVideoAudioDelete = finder.castView(view, R.id.iv_editor_two_audio_delete, "field 'ivVideoAudioDelete'");
    unbinder.ivVideoAudioDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_editor_two_media, "field 'tvMedia'");
    target.tvMedia = finder.castView(view, R.id.tv_editor_two_media, "field 'tvMedia'");
    // The two check boxes are bound as fields only; any change listener on them is not set by this
    // binder.
    view = finder.findRequiredView(source, R.id.cb_editor_two_anonymity, "field 'cbAnonymity'");
    target.cbAnonymity = finder.castView(view, R.id.cb_editor_two_anonymity, "field 'cbAnonymity'");
    view = finder.findRequiredView(source, R.id.cb_editor_two_vote, "field 'cbVote'");
    target.cbVote = finder.castView(view, R.id.cb_editor_two_vote, "field 'cbVote'");
    // The caller keeps this unbinder and calls unbind on it to release every view bound here and
    // in the base binder.
    return unbinder;
  }

  /**
   * Overrides the base factory so the unbinder carries the click-view fields this class writes to
   * after its cast.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the base unbinder so unbinding runs both the base cleanup and the cleanup for this
   * activity's views.
   */
  protected static class InnerUnbinder<T extends EditorTwoActivity> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each View field below holds the exact view that received a listener in bind, set there in
     * the same order the views are wired.
     */
    View tvPageChangeView;

    View tvPageAddView;

    View rlSortView;

    View rlLocationView;

    View rlTimeView;

    View ivChoosePicView;

    View ivChooseAudioView;

    View ivChooseVideoView;

    View ivVideoIconView;

    View ivVideoPreviewView;

    View ivVideoDeleteView;

    View ivVideoAudioPlayView;

    View ivVideoAudioDeleteView;

    /**
     * Passes the target to the base unbinder, which handles it for the shared base cleanup.
     */
    protected InnerUnbinder(final T target) {
      super(target);
    }

    /**
     * Clears every listener set in bind and nulls every field bound on the target, so the activity
     * no longer holds its views after unbinding.
     */
    @Override
    protected void unbind(final T target) {
      // The base cleanup runs first, then this class clears the views it added on top of it.
      super.unbind(target);

      target.scrollViewRoot = null;
      target.llRoot = null;
      target.llSortRoot = null;
      target.ivPage = null;
      // Setting the listener to null drops the anonymous listener, which captures the target, so
      // the view no longer points back at the activity.
      tvPageChangeView.setOnClickListener(null);
      target.tvPageChange = null;
      tvPageAddView.setOnClickListener(null);
      target.tvPageAdd = null;
      target.llPage = null;
      target.etTitle = null;
      target.tvTitleNum = null;
      target.tvTitleCount = null;
      target.llTitle = null;
      target.tvSortName = null;
      target.tvSort = null;
      rlSortView.setOnClickListener(null);
      target.rlSort = null;
      target.tvLocationName = null;
      target.tvLocation = null;
      rlLocationView.setOnClickListener(null);
      target.rlLocation = null;
      target.tvTimeName = null;
      target.tvTime = null;
      rlTimeView.setOnClickListener(null);
      target.rlTime = null;
      target.etLabel = null;
      target.llLabel = null;
      target.tvIntroductionNum = null;
      target.tvIntroductionCount = null;
      target.etIntroduction = null;
      target.llIntroduction = null;
      target.tvContentTextNum = null;
      target.tvContentTextCount = null;
      target.tvContentPicNum = null;
      target.tvContentPicCount = null;
      target.llContentText = null;
      target.llContentNum = null;
      target.llContentPicNum = null;
      target.llContent = null;
      target.llBottom = null;
      // The click views are each cleared through the saved reference before their target field is
      // nulled, in the same order as in bind.
      ivChoosePicView.setOnClickListener(null);
      target.ivChoosePic = null;
      ivChooseAudioView.setOnClickListener(null);
      target.ivChooseAudio = null;
      ivChooseVideoView.setOnClickListener(null);
      target.ivChooseVideo = null;
      target.llMediaRoot = null;
      target.llMedia = null;
      target.tvVideoNum = null;
      target.tvVideoCount = null;
      target.tvAudioNum = null;
      target.tvAudioCount = null;
      target.llVideoNum = null;
      target.llAudioNum = null;
      target.gvPic = null;
      target.rlVideo = null;
      ivVideoIconView.setOnClickListener(null);
      target.ivVideoIcon = null;
      ivVideoPreviewView.setOnClickListener(null);
      target.ivVideoPreview = null;
      ivVideoDeleteView.setOnClickListener(null);
      target.ivVideoDelete = null;
      target.rlAudio = null;
      ivVideoAudioPlayView.setOnClickListener(null);
      target.ivVideoAudioPlay = null;
      target.tvAudioPlayTime = null;
      ivVideoAudioDeleteView.setOnClickListener(null);
      target.ivVideoAudioDelete = null;
      target.tvMedia = null;
      target.cbAnonymity = null;
      // cbVote is the last field set in bind, so after this line none of the fields bound by this
      // class still refers to a view.
      target.cbVote = null;
    }
  }
}
