/*
 * Binds the detail activity's view fields and click handling to views found in a source, on top of
 * what the base binder binds, and undoes both on unbind. bind calls the base bind first. It then
 * looks up each required id, casts the view to the field's type and stores it on the target. Ten
 * of those views also get a debouncing click listener that forwards to target.onClick. The
 * unbinder from the base bind is cast to InnerUnbinder to keep those ten views, which unbind later
 * reads, so bind must run before unbind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

/**
 * T is bounded by the activity type so the field assignments and onClick calls compile against its
 * package-visible members.
 */
public class ShowDetailActivity$$ViewBinder<T extends com.rz.rz_rrz.view.activity.ShowDetailActivity> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Base binding comes first and supplies the unbinder; every cast to InnerUnbinder below
    // depends on it being the object made by createUnbinder in this class.
    Unbinder unbinder = super.bind(finder, target, source);
    View view;
    // Each findRequiredView makes binding fail with an error quoting the description string when
    // the id is missing from the source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_shine_share_line, "field 'mShareLinear'");
    // castView converts to the declared field type; a view of another type makes binding fail with
    // the same description rather than a later ClassCastException.
    target.mShareLinear = finder.castView(view, R.id.id_shine_share_line, "field 'mShareLinear'");
    view = finder.findRequiredView(source, R.id.id_shine_title_txt, "field 'mTxtShareTitle'");
    target.mTxtShareTitle = finder.castView(view, R.id.id_shine_title_txt, "field 'mTxtShareTitle'");
    view = finder.findRequiredView(source, R.id.id_shine_share_img, "field 'mImageWeb'");
    target.mImageWeb = finder.castView(view, R.id.id_shine_share_img, "field 'mImageWeb'");
    view = finder.findRequiredView(source, R.id.id_show_detail_dialog, "field 'mDialogRela'");
    target.mDialogRela = finder.castView(view, R.id.id_show_detail_dialog, "field 'mDialogRela'");
    view = finder.findRequiredView(source, R.id.id_show_detail_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.id_show_detail_scroll, "field 'mScrollView'");
    // mShowNoExit and mShowExit are both required, so both state views must be in the layout even
    // though the activity shows only one at a time.
    view = finder.findRequiredView(source, R.id.id_show_is_nolexit, "field 'mShowNoExit'");
    // Fields typed as plain View take the found view directly, with no cast step.
    target.mShowNoExit = view;
    view = finder.findRequiredView(source, R.id.id_show_is_exit, "field 'mShowExit'");
    target.mShowExit = view;
    view = finder.findRequiredView(source, R.id.id_show_detail_ll, "field 'mRootLL'");
    target.mRootLL = finder.castView(view, R.id.id_show_detail_ll, "field 'mRootLL'");
    // The refresh layout is cast to the swipe layout type whose refresh listener the activity
    // registers.
    view = finder.findRequiredView(source, R.id.id_show_detail_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_show_detail_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The description names both the field and the method because this one view is stored on the
    // target and also wired to onClick.
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'");
    ((InnerUnbinder) unbinder).btnDelView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, which stops a double tap from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All ten click views forward here, leaving the activity to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_dele_line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnshare' and method 'onClick'");
    target.btnshare = finder.castView(view, R.id.btn_share, "field 'btnshare'");
    ((InnerUnbinder) unbinder).btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_share_del_list_ll, "field 'share_del_ll'");
    target.share_del_ll = finder.castView(view, R.id.id_share_del_list_ll, "field 'share_del_ll'");
    view = finder.findRequiredView(source, R.id.btn_del_detail, "field 'tvdel'");
    target.tvdel = finder.castView(view, R.id.btn_del_detail, "field 'tvdel'");
    view = finder.findRequiredView(source, R.id.id_content_line, "field 'mRela'");
    target.mRela = finder.castView(view, R.id.id_content_line, "field 'mRela'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.id_show_view_ll, "field 'mHadPicOrVedio'");
    target.mHadPicOrVedio = finder.castView(view, R.id.id_show_view_ll, "field 'mHadPicOrVedio'");
    // video_img is a layout, not an image; it is stored as videoRL and also made clickable.
    view = finder.findRequiredView(source, R.id.video_img, "field 'videoRL' and method 'onClick'");
    target.videoRL = finder.castView(view, R.id.video_img, "field 'videoRL'");
    ((InnerUnbinder) unbinder).videoRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_thumb, "field 'mImgVideo'");
    target.mImgVideo = finder.castView(view, R.id.video_thumb, "field 'mImgVideo'");
    view = finder.findRequiredView(source, R.id.id_video_type_img, "field 'mImgVideoType'");
    target.mImgVideoType = finder.castView(view, R.id.id_video_type_img, "field 'mImgVideoType'");
    view = finder.findRequiredView(source, R.id.multiImagView, "field 'mMultiImageView'");
    target.mMultiImageView = finder.castView(view, R.id.multiImagView, "field 'mMultiImageView'");
    view = finder.findRequiredView(source, R.id.id_bottom_layout, "field 'mArearLL'");
    target.mArearLL = finder.castView(view, R.id.id_bottom_layout, "field 'mArearLL'");
    view = finder.findRequiredView(source, R.id.btn_bot_zan, "field 'btnZan'");
    target.btnZan = finder.castView(view, R.id.btn_bot_zan, "field 'btnZan'");
    view = finder.findRequiredView(source, R.id.btn_zan, "field 'v3BtnZan'");
    target.v3BtnZan = finder.castView(view, R.id.btn_zan, "field 'v3BtnZan'");
    view = finder.findRequiredView(source, R.id.id_show_zan_bot_txt, "field 'mTxtZan'");
    target.mTxtZan = finder.castView(view, R.id.id_show_zan_bot_txt, "field 'mTxtZan'");
    view = finder.findRequiredView(source, R.id.rate_ll, "field 'rateLl'");
    target.rateLl = finder.castView(view, R.id.rate_ll, "field 'rateLl'");
    view = finder.findRequiredView(source, R.id.id_useris_zan_img, "field 'rateImg'");
    target.rateImg = finder.castView(view, R.id.id_useris_zan_img, "field 'rateImg'");
    view = finder.findRequiredView(source, R.id.id_user_zan_name_ll, "field 'mOtherLayout'");
    target.mOtherLayout = finder.castView(view, R.id.id_user_zan_name_ll, "field 'mOtherLayout'");
    view = finder.findRequiredView(source, R.id.id_user_zan_pic_gridv, "field 'gvZan'");
    target.gvZan = finder.castView(view, R.id.id_user_zan_pic_gridv, "field 'gvZan'");
    view = finder.findRequiredView(source, R.id.gift_ll, "field 'giftLl'");
    target.giftLl = finder.castView(view, R.id.gift_ll, "field 'giftLl'");
    view = finder.findRequiredView(source, R.id.id_user_gift_listv, "field 'gvGift'");
    target.gvGift = finder.castView(view, R.id.id_user_gift_listv, "field 'gvGift'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'commentLl'");
    target.commentLl = finder.castView(view, R.id.comment_ll, "field 'commentLl'");
    view = finder.findRequiredView(source, R.id.id_user_comment_listv1, "field 'mMyListV'");
    target.mMyListV = finder.castView(view, R.id.id_user_comment_listv1, "field 'mMyListV'");
    view = finder.findRequiredView(source, R.id.id_load_more_txt, "field 'mTxtLoadMore'");
    target.mTxtLoadMore = finder.castView(view, R.id.id_load_more_txt, "field 'mTxtLoadMore'");
    view = finder.findRequiredView(source, R.id.gift_icon_iv, "field 'mGiftIcon'");
    target.mGiftIcon = finder.castView(view, R.id.gift_icon_iv, "field 'mGiftIcon'");
    view = finder.findRequiredView(source, R.id.comment_icon_iv, "field 'mCommentIcon'");
    target.mCommentIcon = finder.castView(view, R.id.comment_icon_iv, "field 'mCommentIcon'");
    view = finder.findRequiredView(source, R.id.id_show_zan_txt, "field 'idShowZanTxt'");
    target.idShowZanTxt = finder.castView(view, R.id.id_show_zan_txt, "field 'idShowZanTxt'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.rate_line, "field 'rateLine'");
    target.rateLine = view;
    view = finder.findRequiredView(source, R.id.gift_line, "field 'giftLine'");
    target.giftLine = view;
    view = finder.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    target.commentLine = view;
    // This view has no field on the activity; it is looked up only so its listener can be set, and
    // the unbinder keeps it so that listener can be removed.
    view = finder.findRequiredView(source, R.id.id_comein_personal_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).comeinPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_click_zan_bot_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).clickZanBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_show_comment_bot_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).showCommentBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_click_zan_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).clickZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_show_comment_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).showCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_show_gift_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).showGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_show_gift_bot_ll, "method 'onClick'");
    ((InnerUnbinder) unbinder).showGiftBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returning the InnerUnbinder lets the caller undo this binding later.
    return unbinder;
  }

  /**
   * Overriding the factory makes the base bind create the subclass that has room for the ten click
   * views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Extends the base unbinder with one slot for each view that got a click listener in bind; bind
   * fills the slots and unbind reads them.
   */
  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.ShowDetailActivity> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View comeinPersonalView;

    View clickZanBotView;

    View showCommentBotView;

    View clickZanView;

    View showCommentView;

    View btnDelView;

    View btnShareView;

    View videoRLView;

    View showGiftView;

    View showGiftBotView;

    /**
     * Only passes the target to the base unbinder; the click view slots stay null until bind
     * assigns them.
     */
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base cleanup runs first, then each bound field on the target is set to null so the activity
     * stops referencing its views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mShareLinear = null;
      target.mTxtShareTitle = null;
      target.mImageWeb = null;
      target.mDialogRela = null;
      target.mScrollView = null;
      target.mShowNoExit = null;
      target.mShowExit = null;
      target.mRootLL = null;
      target.mRefreshLayout = null;
      target.imgAvatar = null;
      target.tvNick = null;
      target.tvTime = null;
      target.btnDel = null;
      target.line = null;
      target.btnshare = null;
      target.share_del_ll = null;
      target.tvdel = null;
      target.mRela = null;
      target.tvContent = null;
      target.mHadPicOrVedio = null;
      target.videoRL = null;
      target.mImgVideo = null;
      target.mImgVideoType = null;
      target.mMultiImageView = null;
      target.mArearLL = null;
      target.btnZan = null;
      target.v3BtnZan = null;
      target.mTxtZan = null;
      target.rateLl = null;
      target.rateImg = null;
      target.mOtherLayout = null;
      target.gvZan = null;
      target.giftLl = null;
      target.gvGift = null;
      target.commentLl = null;
      target.mMyListV = null;
      target.mTxtLoadMore = null;
      target.mGiftIcon = null;
      target.mCommentIcon = null;
      target.idShowZanTxt = null;
      target.tvCommentCount = null;
      target.rateLine = null;
      target.giftLine = null;
      target.commentLine = null;

      // Detaching the listeners drops the anonymous listeners, each of which holds the target; the
      // slots are dereferenced without checks, so this needs a completed bind.
      comeinPersonalView.setOnClickListener(null);
      clickZanBotView.setOnClickListener(null);
      showCommentBotView.setOnClickListener(null);
      clickZanView.setOnClickListener(null);
      showCommentView.setOnClickListener(null);
      btnDelView.setOnClickListener(null);
      btnShareView.setOnClickListener(null);
      videoRLView.setOnClickListener(null);
      showGiftView.setOnClickListener(null);
      showGiftBotView.setOnClickListener(null);
    }
  }
}
