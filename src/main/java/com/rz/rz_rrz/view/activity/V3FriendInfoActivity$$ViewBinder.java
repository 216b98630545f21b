/*
 * Uses ButterKnife to bind the friend profile screen's layout views into the activity's fields and
 * send its clickable views to the activity's onClick. bind lets the base binder do its own binding
 * first. It then finds each view by id, casts it to the field's type and assigns it. Eight of
 * those views also get a debouncing click listener, and each is stored on InnerUnbinder. unbind
 * later removes those eight listeners and nulls every field bound here, so the activity stops
 * holding views.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.yryz.yunxinim.uikit.common.ui.imageview.CircleImageView;

public class V3FriendInfoActivity$$ViewBinder<T extends V3FriendInfoActivity> extends BaseCommonAty$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base result is cast to this subclass's InnerUnbinder so the clickable views can be kept
    // on it; createUnbinder below is the override that builds this type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout. The
    // quoted text names the field, and the method when there is one, in that error message.
    view = finder.findRequiredView(source, R.id.iv_friend_info_header_bg, "field 'ivHeaderBg'");
    target.ivHeaderBg = finder.castView(view, R.id.iv_friend_info_header_bg, "field 'ivHeaderBg'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onClick'");
    target.imageAvatar = finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
    // The view is kept on the unbinder so unbind can clear its listener directly, without
    // searching the hierarchy again.
    unbinder.imageAvatarView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession. Every clickable
    // view sends its clicks to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    // The header row is both a bound field and a click source, so like the avatar it gets a
    // listener and an unbinder slot.
    view = finder.findRequiredView(source, R.id.line_head, "field 'lineHead' and method 'onClick'");
    target.lineHead = finder.castView(view, R.id.line_head, "field 'lineHead'");
    unbinder.lineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'layoutRemark' and method 'onClick'");
    target.layoutRemark = finder.castView(view, R.id.layout_remark, "field 'layoutRemark'");
    unbinder.layoutRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_circle_num, "field 'tvCircleNum'");
    target.tvCircleNum = finder.castView(view, R.id.tv_circle_num, "field 'tvCircleNum'");
    view = finder.findRequiredView(source, R.id.layout_circle, "field 'layoutCircle' and method 'onClick'");
    target.layoutCircle = finder.castView(view, R.id.layout_circle, "field 'layoutCircle'");
    unbinder.layoutCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.gv_circle, "field 'gvCircle'");
    target.gvCircle = finder.castView(view, R.id.gv_circle, "field 'gvCircle'");
    view = finder.findRequiredView(source, R.id.tv_show_num, "field 'tvShowNum'");
    target.tvShowNum = finder.castView(view, R.id.tv_show_num, "field 'tvShowNum'");
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layoutShow' and method 'onClick'");
    target.layoutShow = finder.castView(view, R.id.layout_show, "field 'layoutShow'");
    unbinder.layoutShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onClick'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    unbinder.layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    unbinder.btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chat, "field 'layoutChat'");
    target.layoutChat = finder.castView(view, R.id.layout_chat, "field 'layoutChat'");
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.titlebar_main_tv, "field 'titlebarMainTv'");
    target.titlebarMainTv = finder.castView(view, R.id.titlebar_main_tv, "field 'titlebarMainTv'");
    // The id titlebar_main_left_btn is bound to the field titlebarBackText, an ImageButton. The
    // names differ, but the binding goes by the id.
    view = finder.findRequiredView(source, R.id.titlebar_main_left_btn, "field 'titlebarBackText' and method 'onClick'");
    target.titlebarBackText = finder.castView(view, R.id.titlebar_main_left_btn, "field 'titlebarBackText'");
    unbinder.titlebarBackTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more icon gets no listener here; the activity attaches one itself once it knows whose
    // profile is shown.
    view = finder.findRequiredView(source, R.id.titlebar_more_icon_img, "field 'titlebarBtnMore'");
    target.titlebarBtnMore = finder.castView(view, R.id.titlebar_more_icon_img, "field 'titlebarBtnMore'");
    view = finder.findRequiredView(source, R.id.id_root, "field 'idRoot'");
    target.idRoot = finder.castView(view, R.id.id_root, "field 'idRoot'");
    view = finder.findRequiredView(source, R.id.layout_circle_no_data, "field 'layoutCircleNoData'");
    target.layoutCircleNoData = finder.castView(view, R.id.layout_circle_no_data, "field 'layoutCircleNoData'");
    // The returned unbinder holds references to the eight clickable views until unbind runs.
    return unbinder;
  }

  /**
   * The generic type is kept as T so the unbinder's unbind(T) gets the same activity type that
   * bind populated.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends V3FriendInfoActivity> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View imageAvatarView;

    View lineHeadView;

    View layoutRemarkView;

    View layoutCircleView;

    View layoutShowView;

    View layoutShareView;

    View btnChatView;

    View titlebarBackTextView;


    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base unbinder clears its own bindings first; the fields below belong only to this
      // activity's layout.
      super.unbind(target);

      target.ivHeaderBg = null;

      // The listener is removed before the field is nulled. Otherwise the anonymous listener,
      // which captures target, would keep the activity reachable from the view.
      imageAvatarView.setOnClickListener(null);
      target.imageAvatar = null;

      target.tvNick = null;

      target.tvAddress = null;

      target.tvSignature = null;

      lineHeadView.setOnClickListener(null);
      target.lineHead = null;

      target.tvRemark = null;

      layoutRemarkView.setOnClickListener(null);
      target.layoutRemark = null;

      target.tvCircleNum = null;

      layoutCircleView.setOnClickListener(null);
      target.layoutCircle = null;

      target.line = null;

      target.gvCircle = null;

      target.tvShowNum = null;

      layoutShowView.setOnClickListener(null);
      target.layoutShow = null;

      target.tvShareNum = null;

      layoutShareView.setOnClickListener(null);
      target.layoutShare = null;

      btnChatView.setOnClickListener(null);
      target.btnChat = null;

      target.layoutChat = null;

      target.tvChat = null;

      target.titlebarMainTv = null;

      titlebarBackTextView.setOnClickListener(null);
      target.titlebarBackText = null;

      target.titlebarBtnMore = null;

      target.idRoot = null;

      // After this point every field assigned in bind is null, so the activity must not touch
      // these views once unbound.
      target.layoutCircleNoData = null;
    }
  }
}
