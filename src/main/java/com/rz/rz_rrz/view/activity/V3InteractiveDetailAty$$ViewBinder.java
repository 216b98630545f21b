/*
 * Binds the eleven views of the interactive-detail screen into the matching fields of
 * V3InteractiveDetailAty, after the base binder has bound its own views. The returned unbinder
 * later clears the same fields, again after the base part runs.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.MyGridView;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class V3InteractiveDetailAty$$ViewBinder<T extends V3InteractiveDetailAty> extends BaseCommonAty$$ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if the base bind returns the object built by createUnbinder below. Any
    // other unbinder type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks this id, and castView fails when the view has
    // another type. The quoted field name only labels that error message.
    view = (View) finder.findRequiredView(source, R.id.tv_interactive_detail_zan_count, "field 'tvZanCount'");
    // Every pair below repeats this find-then-cast step. Adding a view means adding a pair here
    // and a matching null assignment in unbind.
    target.tvZanCount = (TextView) finder.castView(view, R.id.tv_interactive_detail_zan_count, "field 'tvZanCount'");
    view = (View) finder.findRequiredView(source, R.id.gv_interactive_detail_zan, "field 'gvZan'");
    target.gvZan = (MyGridView) finder.castView(view, R.id.gv_interactive_detail_zan, "field 'gvZan'");
    view = (View) finder.findRequiredView(source, R.id.tv_interactive_detail_reward_count, "field 'tvRewardCount'");
    target.tvRewardCount = (TextView) finder.castView(view, R.id.tv_interactive_detail_reward_count, "field 'tvRewardCount'");
    view = (View) finder.findRequiredView(source, R.id.gv_interactive_detail_reward, "field 'gvReward'");
    target.gvReward = (MyGridView) finder.castView(view, R.id.gv_interactive_detail_reward, "field 'gvReward'");
    view = (View) finder.findRequiredView(source, R.id.tv_interactive_detail_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = (TextView) finder.castView(view, R.id.tv_interactive_detail_comment_count, "field 'tvCommentCount'");
    view = (View) finder.findRequiredView(source, R.id.lv_interactive_detail_comment, "field 'lvComment'");
    target.lvComment = (MyListView) finder.castView(view, R.id.lv_interactive_detail_comment, "field 'lvComment'");
    view = (View) finder.findRequiredView(source, R.id.ll_interactive_detail_zan, "field 'llZan'");
    target.llZan = (LinearLayout) finder.castView(view, R.id.ll_interactive_detail_zan, "field 'llZan'");
    view = (View) finder.findRequiredView(source, R.id.ll_interactive_detail_reward, "field 'llReward'");
    target.llReward = (LinearLayout) finder.castView(view, R.id.ll_interactive_detail_reward, "field 'llReward'");
    view = (View) finder.findRequiredView(source, R.id.iv_interactive_detail_reward_icon, "field 'ivRewardIcon'");
    target.ivRewardIcon = (ImageView) finder.castView(view, R.id.iv_interactive_detail_reward_icon, "field 'ivRewardIcon'");
    view = (View) finder.findRequiredView(source, R.id.ll_interactive_detail_comment, "field 'llComment'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.ll_interactive_detail_comment, "field 'llComment'");
    view = (View) finder.findRequiredView(source, R.id.refresh_interactive_detail, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.refresh_interactive_detail, "field 'mSwipyRefreshLayout'");
    return unbinder;
  }

  /**
   * Returning this subclass makes unbind also clear the eleven fields of this screen, not just the
   * base ones.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends V3InteractiveDetailAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first. Then each field bound above is set to null, so the
     * activity stops holding the views once it is unbound.
     */
    protected void unbind(T target) {
      super.unbind(target);

      target.tvZanCount = null;
      target.gvZan = null;
      target.tvRewardCount = null;
      target.gvReward = null;
      target.tvCommentCount = null;
      target.lvComment = null;
      target.llZan = null;
      target.llReward = null;
      target.ivRewardIcon = null;
      target.llComment = null;
      target.mSwipyRefreshLayout = null;
    }
  }
}
