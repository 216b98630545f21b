/*
 * Wires every view field of V3UserShareDetailsActivity to its view in the layout, then clears
 * those fields again later. bind first lets the base binder handle the fields of BaseCommonAty. It
 * then looks up thirty-six views by resource id in source and assigns each one to the matching
 * field of target. createUnbinder supplies the InnerUnbinder that bind returns. That unbinder's
 * unbind runs the base unbind before nulling the same thirty-six fields, so the activity no longer
 * holds these views afterwards.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class V3UserShareDetailsActivity$$ViewBinder<T extends V3UserShareDetailsActivity> extends BaseCommonAty$$ViewBinder<T> {
  /**
   * The order matters: the superclass binds the inherited fields and produces the unbinder before
   * this screen's fields are set. findRequiredView fails with the quoted field description if the
   * id is absent from source, and castView fails if the view is not of the field's type. So a
   * renamed id or changed view class in the layout makes the whole bind fail instead of leaving
   * one field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects super.bind to hand back an InnerUnbinder of this class, which is the type
    // createUnbinder below builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // One local is reused for every lookup, because each found view is only needed until castView
    // assigns it to its field.
    View view;
    // Each pair finds the view by id, then casts it to the declared type of the target field,
    // which castView infers from the assignment. The quoted text only feeds the error messages.
    view = finder.findRequiredView(source, R.id.tv_work_transfer_num, "field 'tvWorkTransferNum'");
    target.tvWorkTransferNum = finder.castView(view, R.id.tv_work_transfer_num, "field 'tvWorkTransferNum'");
    view = finder.findRequiredView(source, R.id.tv_work_rewards, "field 'tvWorkRewards'");
    target.tvWorkRewards = finder.castView(view, R.id.tv_work_rewards, "field 'tvWorkRewards'");
    view = finder.findRequiredView(source, R.id.layout_work, "field 'layoutWork'");
    target.layoutWork = finder.castView(view, R.id.layout_work, "field 'layoutWork'");
    view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'");
    target.tvCircleName = finder.castView(view, R.id.tv_circle_name, "field 'tvCircleName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_thumbnail, "field 'ivThumbnail'");
    target.ivThumbnail = finder.castView(view, R.id.iv_thumbnail, "field 'ivThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.ll_circle_info_title_des_content, "field 'llCircleInfoTitleDesContent'");
    target.llCircleInfoTitleDesContent = finder.castView(view, R.id.ll_circle_info_title_des_content, "field 'llCircleInfoTitleDesContent'");
    view = finder.findRequiredView(source, R.id.ll_circle_info_content, "field 'llCircleInfoContent'");
    target.llCircleInfoContent = finder.castView(view, R.id.ll_circle_info_content, "field 'llCircleInfoContent'");
    // Next come the single-picture slot, the three numbered picture slots with their containers,
    // and then the video block. The activity's initView switches their visibility.
    view = finder.findRequiredView(source, R.id.iv_circle_1img, "field 'ivCircle1img'");
    target.ivCircle1img = finder.castView(view, R.id.iv_circle_1img, "field 'ivCircle1img'");
    view = finder.findRequiredView(source, R.id.iv_circle_img01, "field 'ivCircleImg01'");
    target.ivCircleImg01 = finder.castView(view, R.id.iv_circle_img01, "field 'ivCircleImg01'");
    view = finder.findRequiredView(source, R.id.tv_img_nums1, "field 'tvImgNums1'");
    target.tvImgNums1 = finder.castView(view, R.id.tv_img_nums1, "field 'tvImgNums1'");
    view = finder.findRequiredView(source, R.id.ff_xzanwei1, "field 'ffXzanwei1'");
    target.ffXzanwei1 = finder.castView(view, R.id.ff_xzanwei1, "field 'ffXzanwei1'");
    view = finder.findRequiredView(source, R.id.rl_circle_1, "field 'rlCircle1'");
    target.rlCircle1 = finder.castView(view, R.id.rl_circle_1, "field 'rlCircle1'");
    view = finder.findRequiredView(source, R.id.iv_circle_img02, "field 'ivCircleImg02'");
    target.ivCircleImg02 = finder.castView(view, R.id.iv_circle_img02, "field 'ivCircleImg02'");
    view = finder.findRequiredView(source, R.id.tv_img_nums2, "field 'tvImgNums2'");
    target.tvImgNums2 = finder.castView(view, R.id.tv_img_nums2, "field 'tvImgNums2'");
    view = finder.findRequiredView(source, R.id.ff_xzanwei2, "field 'ffXzanwei2'");
    target.ffXzanwei2 = finder.castView(view, R.id.ff_xzanwei2, "field 'ffXzanwei2'");
    view = finder.findRequiredView(source, R.id.rl_circle_2, "field 'rlCircle2'");
    target.rlCircle2 = finder.castView(view, R.id.rl_circle_2, "field 'rlCircle2'");
    view = finder.findRequiredView(source, R.id.iv_circle_img03, "field 'ivCircleImg03'");
    target.ivCircleImg03 = finder.castView(view, R.id.iv_circle_img03, "field 'ivCircleImg03'");
    view = finder.findRequiredView(source, R.id.tv_img_nums3, "field 'tvImgNums3'");
    target.tvImgNums3 = finder.castView(view, R.id.tv_img_nums3, "field 'tvImgNums3'");
    view = finder.findRequiredView(source, R.id.ff_xzanwei3, "field 'ffXzanwei3'");
    target.ffXzanwei3 = finder.castView(view, R.id.ff_xzanwei3, "field 'ffXzanwei3'");
    view = finder.findRequiredView(source, R.id.rl_circle_3, "field 'rlCircle3'");
    target.rlCircle3 = finder.castView(view, R.id.rl_circle_3, "field 'rlCircle3'");
    view = finder.findRequiredView(source, R.id.ll_circle_3imgs, "field 'llCircle3imgs'");
    target.llCircle3imgs = finder.castView(view, R.id.ll_circle_3imgs, "field 'llCircle3imgs'");
    view = finder.findRequiredView(source, R.id.layout_image, "field 'layoutImage'");
    target.layoutImage = finder.castView(view, R.id.layout_image, "field 'layoutImage'");
    view = finder.findRequiredView(source, R.id.iv_video_preview, "field 'ivVideoPreview'");
    target.ivVideoPreview = finder.castView(view, R.id.iv_video_preview, "field 'ivVideoPreview'");
    view = finder.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay'");
    target.ivVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'");
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
    target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_time, "field 'tvVideoTime'");
    target.tvVideoTime = finder.castView(view, R.id.tv_video_time, "field 'tvVideoTime'");
    view = finder.findRequiredView(source, R.id.ff_xzanwei, "field 'ffXzanwei'");
    target.ffXzanwei = finder.castView(view, R.id.ff_xzanwei, "field 'ffXzanwei'");
    view = finder.findRequiredView(source, R.id.rl_circle_video_content, "field 'rlCircleVideoContent'");
    target.rlCircleVideoContent = finder.castView(view, R.id.rl_circle_video_content, "field 'rlCircleVideoContent'");
    view = finder.findRequiredView(source, R.id.ll_circle_content, "field 'llCircleContent'");
    target.llCircleContent = finder.castView(view, R.id.ll_circle_content, "field 'llCircleContent'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_transfer_user_num, "field 'tvTransferUserNum'");
    target.tvTransferUserNum = finder.castView(view, R.id.tv_transfer_user_num, "field 'tvTransferUserNum'");
    // gvAvatar is declared as MyGridView, so the view with this id in the layout must be that
    // class or castView fails.
    view = finder.findRequiredView(source, R.id.gv_avatar, "field 'gvAvatar'");
    target.gvAvatar = finder.castView(view, R.id.gv_avatar, "field 'gvAvatar'");
    // Here the field name differs from the id. The description names the field, so any error
    // points at mRefreshLayout rather than the id.
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    // The caller keeps this unbinder to release every reference set above; until it is used, the
    // activity holds all thirty-six views.
    return unbinder;
  }

  /**
   * Overridden so the unbinder handed out for this activity is the subclass below, which also
   * nulls this screen's fields and not just the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Extends the base unbinder so that releasing views walks up the hierarchy: the base class's
   * fields first, then the ones bound in this file.
   */
  protected static class InnerUnbinder<T extends V3UserShareDetailsActivity> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super.unbind runs first, then every field set in bind is nulled in the same order. A field
     * added to bind needs a matching line here, or the activity keeps a reference to that view
     * after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvWorkTransferNum = null;
      target.tvWorkRewards = null;
      target.layoutWork = null;
      target.tvCircleName = null;
      target.tvTime = null;
      target.ivThumbnail = null;
      target.tvTitle = null;
      target.tvDes = null;
      target.llCircleInfoTitleDesContent = null;
      target.llCircleInfoContent = null;
      target.ivCircle1img = null;
      target.ivCircleImg01 = null;
      target.tvImgNums1 = null;
      target.ffXzanwei1 = null;
      target.rlCircle1 = null;
      target.ivCircleImg02 = null;
      target.tvImgNums2 = null;
      target.ffXzanwei2 = null;
      target.rlCircle2 = null;
      target.ivCircleImg03 = null;
      target.tvImgNums3 = null;
      target.ffXzanwei3 = null;
      target.rlCircle3 = null;
      target.llCircle3imgs = null;
      target.layoutImage = null;
      target.ivVideoPreview = null;
      target.ivVideoPlay = null;
      target.tvVideoTitle = null;
      target.tvVideoTime = null;
      target.ffXzanwei = null;
      target.rlCircleVideoContent = null;
      target.llCircleContent = null;
      target.tvDetail = null;
      target.tvTransferUserNum = null;
      target.gvAvatar = null;
      target.mRefreshLayout = null;
    }
  }
}
