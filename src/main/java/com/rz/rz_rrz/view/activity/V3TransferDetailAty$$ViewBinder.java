/*
 * Binds the transfer-detail activity's view fields to the views in its layout, and clears them
 * again later. bind first lets the parent binder fill its own fields and obtain the unbinder
 * through createUnbinder. It then looks up each required view by id, casts it to the field's type
 * and stores it on the target. Six clickable views also get a debouncing listener that forwards to
 * target.onClick, and each of those views is remembered on the unbinder. InnerUnbinder.unbind
 * later detaches those six listeners and nulls every field, so bind must have run on the same
 * unbinder first.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.CircleImageView;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.MyWebView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

/**
 * The type bound limits the target to the detail activity or its subclasses, whose package-private
 * fields this binder writes directly.
 */
public class V3TransferDetailAty$$ViewBinder<T extends V3TransferDetailAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the parent bind gets its unbinder from createUnbinder, which is
    // overridden below to return this class's InnerUnbinder; without that override the cast would
    // fail at runtime.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails the whole bind when the id is absent from the layout, and the quoted
    // text names the field in that failure message; castView then checks that the view has the
    // field's type.
    view = finder.findRequiredView(source, R.id.refresh_transfer_detail, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.refresh_transfer_detail, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sv_transfer_detail, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.sv_transfer_detail, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onClick'");
    target.civHead = (ImageView) finder.castView(view, R.id.civ_head, "field 'civHead'");
    // The raw view is kept on the unbinder so unbind can still remove its listener after the
    // target's field has been nulled.
    unbinder.civHeadView = view;
    // DebouncingOnClickListener drops extra clicks that come in before the first has been handled,
    // then forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields without a click method only get the lookup and the cast; nothing about them is
    // stored on the unbinder.
    view = finder.findRequiredView(source, R.id.civ_superV, "field 'civSuperV'");
    target.civSuperV = (CircleImageView) finder.castView(view, R.id.civ_superV, "field 'civSuperV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'");
    target.tvCircleName = (TextView) finder.castView(view, R.id.tv_circle_name, "field 'tvCircleName'");
    view = finder.findRequiredView(source, R.id.id_comm_detail_webview, "field 'idCommDetailWebview'");
    target.idCommDetailWebview = (MyWebView) finder.castView(view, R.id.id_comm_detail_webview, "field 'idCommDetailWebview'");
    view = finder.findRequiredView(source, R.id.id_root, "field 'idRoot'");
    target.idRoot = (LinearLayout) finder.castView(view, R.id.id_root, "field 'idRoot'");
    view = finder.findRequiredView(source, R.id.iv_transfer_detail_zan, "field 'ivZan' and method 'onClick'");
    target.ivZan = (ImageView) finder.castView(view, R.id.iv_transfer_detail_zan, "field 'ivZan'");
    unbinder.ivZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_transfer_detail_reward, "field 'ivReward' and method 'onClick'");
    target.ivReward = (ImageView) finder.castView(view, R.id.iv_transfer_detail_reward, "field 'ivReward'");
    unbinder.ivRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer_detail_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_transfer_detail_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.lv_transfer_detail_comment, "field 'lvComment'");
    target.lvComment = (MyListView) finder.castView(view, R.id.lv_transfer_detail_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.tv_transfer_detail_zan_count, "field 'tvZanCount'");
    target.tvZanCount = (TextView) finder.castView(view, R.id.tv_transfer_detail_zan_count, "field 'tvZanCount'");
    view = finder.findRequiredView(source, R.id.tv_transfer_detail_reward_count, "field 'tvRewardCount'");
    target.tvRewardCount = (TextView) finder.castView(view, R.id.tv_transfer_detail_reward_count, "field 'tvRewardCount'");
    view = finder.findRequiredView(source, R.id.et_transfer_detail_comment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.et_transfer_detail_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.bt_transfer_detail_send_comment, "field 'btComment' and method 'onClick'");
    target.btComment = (Button) finder.castView(view, R.id.bt_transfer_detail_send_comment, "field 'btComment'");
    unbinder.btCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer_detail_reward_list_count, "field 'tvRewardListCount'");
    target.tvRewardListCount = (TextView) finder.castView(view, R.id.tv_transfer_detail_reward_list_count, "field 'tvRewardListCount'");
    view = finder.findRequiredView(source, R.id.gv_transfer_detail_reward, "field 'gvReward'");
    target.gvReward = (MyGridView) finder.castView(view, R.id.gv_transfer_detail_reward, "field 'gvReward'");
    view = finder.findRequiredView(source, R.id.iv_transfer_detail_reward_show_more, "field 'ivRewardShowMore' and method 'onClick'");
    target.ivRewardShowMore = (ImageView) finder.castView(view, R.id.iv_transfer_detail_reward_show_more, "field 'ivRewardShowMore'");
    unbinder.ivRewardShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewTwo is declared as a plain View, so the found view is stored without a castView type
    // check.
    view = finder.findRequiredView(source, R.id.view_transfer_detail_two, "field 'viewTwo'");
    target.viewTwo = view;
    view = finder.findRequiredView(source, R.id.tv_transfer_detail_zan_list_count, "field 'tvZanListCount'");
    target.tvZanListCount = (TextView) finder.castView(view, R.id.tv_transfer_detail_zan_list_count, "field 'tvZanListCount'");
    view = finder.findRequiredView(source, R.id.iv_transfer_detail_zan_show_more, "field 'ivZanShowMore' and method 'onClick'");
    target.ivZanShowMore = (ImageView) finder.castView(view, R.id.iv_transfer_detail_zan_show_more, "field 'ivZanShowMore'");
    unbinder.ivZanShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_transfer_detail_zan, "field 'gvZan'");
    target.gvZan = (MyGridView) finder.castView(view, R.id.gv_transfer_detail_zan, "field 'gvZan'");
    view = finder.findRequiredView(source, R.id.ll_transfer_detail_zan_list, "field 'llZanList'");
    target.llZanList = (LinearLayout) finder.castView(view, R.id.ll_transfer_detail_zan_list, "field 'llZanList'");
    view = finder.findRequiredView(source, R.id.iv_transfer_detail_reward_icon, "field 'ivRewardIcon'");
    target.ivRewardIcon = (ImageView) finder.castView(view, R.id.iv_transfer_detail_reward_icon, "field 'ivRewardIcon'");
    view = finder.findRequiredView(source, R.id.tv_transfer_detail_reward_name, "field 'tvRewardName'");
    target.tvRewardName = (TextView) finder.castView(view, R.id.tv_transfer_detail_reward_name, "field 'tvRewardName'");
    view = finder.findRequiredView(source, R.id.ll_transfer_detail_reward_list, "field 'llRewardList'");
    target.llRewardList = (LinearLayout) finder.castView(view, R.id.ll_transfer_detail_reward_list, "field 'llRewardList'");
    view = finder.findRequiredView(source, R.id.ll_transfer_detail_commend_list, "field 'llCommendList'");
    target.llCommendList = (LinearLayout) finder.castView(view, R.id.ll_transfer_detail_commend_list, "field 'llCommendList'");
    // The caller keeps this object and calls unbind on it to release every view bound here and by
    // the parent.
    return unbinder;
  }

  /**
   * Called by the parent bind to create the unbinder, so the subclass can hold the six extra view
   * references.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the parent unbinder so that one unbind call releases both the parent's fields and
   * these; the six View fields are filled only by bind.
   */
  protected static class InnerUnbinder<T extends V3TransferDetailAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View civHeadView;
    View ivZanView;
    View ivRewardView;
    View btCommentView;
    View ivRewardShowMoreView;
    View ivZanShowMoreView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent unbind runs first. After it, each click listener is removed before its field is
      // nulled. These view fields must already be set, so calling unbind without a prior bind
      // fails at the first setOnClickListener.
      super.unbind(target);
      // Nulling the fields stops the activity from holding views whose layout it no longer uses;
      // any access to them after unbind throws.
      target.mSwipyRefreshLayout = null;

      target.mScrollView = null;

      // Clearing the listener drops the view's reference to the anonymous listener, and through it
      // to the activity captured as target.
      civHeadView.setOnClickListener(null);
      target.civHead = null;
      target.civSuperV = null;

      target.tvName = null;

      target.tvTime = null;

      target.tvCircleName = null;

      target.idCommDetailWebview = null;

      target.idRoot = null;

      ivZanView.setOnClickListener(null);
      target.ivZan = null;
      ivRewardView.setOnClickListener(null);
      target.ivReward = null;

      target.tvCommentCount = null;

      target.lvComment = null;

      target.tvZanCount = null;

      target.tvRewardCount = null;

      target.etComment = null;

      btCommentView.setOnClickListener(null);
      target.btComment = null;

      target.tvRewardListCount = null;

      target.gvReward = null;

      ivRewardShowMoreView.setOnClickListener(null);
      target.ivRewardShowMore = null;

      target.viewTwo = null;

      target.tvZanListCount = null;

      ivZanShowMoreView.setOnClickListener(null);
      target.ivZanShowMore = null;

      target.gvZan = null;

      target.llZanList = null;

      target.ivRewardIcon = null;

      target.tvRewardName = null;

      target.llRewardList = null;

      target.llCommendList = null;

    }
  }
}
