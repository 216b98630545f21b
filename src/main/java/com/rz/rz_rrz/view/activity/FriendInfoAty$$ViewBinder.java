/*
 * Binds the views of the friend profile screen to the fields of FriendInfoAty, attaches its click
 * handlers, and undoes both when unbound. bind lets the base binder run first and then extends the
 * unbinder it returns, so the cast there depends on createUnbinder supplying this class's
 * InnerUnbinder. Each view is looked up by id as a required view. Views that get a handler are
 * also stored in the unbinder, so unbind can remove the listener later. Every click goes through a
 * debouncing listener that calls one or two target methods in a fixed order.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.MyGridView;
import com.yryz.yunxinim.uikit.common.ui.widget.SwitchButton;

public class FriendInfoAty$$ViewBinder<T extends FriendInfoAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast only holds if the base bind returns the object built by createUnbinder below, which
    // here is always an InnerUnbinder of this class.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the source hierarchy, and the description
    // string names the field and method in that error. The same lookup, cast and field assignment
    // pattern repeats for every view below.
    view = finder.findRequiredView(source, R.id.id_user_info_head_img, "field 'mUserHeadImg' and method 'onClick'");
    target.mUserHeadImg = finder.castView(view, R.id.id_user_info_head_img, "field 'mUserHeadImg'");
    // The view is kept in the unbinder because unbind has to clear this listener. Clearing it also
    // drops the listener's reference to target.
    unbinder.headImgView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives while another debounced
    // click is still being handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_name_txt, "field 'mTxtNickName'");
    target.mTxtNickName = finder.castView(view, R.id.id_user_name_txt, "field 'mTxtNickName'");
    view = finder.findRequiredView(source, R.id.id_user_gender_img, "field 'mImgGender'");
    target.mImgGender = finder.castView(view, R.id.id_user_gender_img, "field 'mImgGender'");
    view = finder.findRequiredView(source, R.id.id_user_location_txt, "field 'mTxtLoction'");
    target.mTxtLoction = finder.castView(view, R.id.id_user_location_txt, "field 'mTxtLoction'");
    view = finder.findRequiredView(source, R.id.id_user_sign_txt, "field 'txtSign'");
    target.txtSign = finder.castView(view, R.id.id_user_sign_txt, "field 'txtSign'");
    view = finder.findRequiredView(source, R.id.id_user_modify_remark_line, "field 'mModifyNickLL' and method 'onClick'");
    target.mModifyNickLL = finder.castView(view, R.id.id_user_modify_remark_line, "field 'mModifyNickLL'");
    unbinder.modifyNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_note_txt, "field 'mTxtUserNote'");
    target.mTxtUserNote = finder.castView(view, R.id.id_user_note_txt, "field 'mTxtUserNote'");
    view = finder.findRequiredView(source, R.id.id_user_mark_txt, "field 'mTxtMarkName'");
    target.mTxtMarkName = finder.castView(view, R.id.id_user_mark_txt, "field 'mTxtMarkName'");
    view = finder.findRequiredView(source, R.id.id_user_gridview, "field 'mForwardGridV'");
    target.mForwardGridV = finder.castView(view, R.id.id_user_gridview, "field 'mForwardGridV'");
    view = finder.findRequiredView(source, R.id.id_user_forward_ll, "field 'mLayoutForward', method 'toCircleNews', and method 'onClick'");
    target.mLayoutForward = finder.castView(view, R.id.id_user_forward_ll, "field 'mLayoutForward'");
    unbinder.forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toCircleNews runs before the general onClick handler, following the order of the two
        // bindings declared for this id.
        target.toCircleNews();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_send_btn, "field 'mSendBtn', method 'addFocus', and method 'onClick'");
    target.mSendBtn = finder.castView(view, R.id.id_user_send_btn, "field 'mSendBtn'");
    unbinder.sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // addFocus runs before onClick, so the send action is taken before the generic click
        // handling, which does nothing for this id in the activity.
        target.addFocus();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_toggle, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.user_profile_toggle, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.user_info_notify_layout, "field 'notifyLayout'");
    target.notifyLayout = finder.castView(view, R.id.user_info_notify_layout, "field 'notifyLayout'");
    view = finder.findRequiredView(source, R.id.user_profile_disturb_toggle, "field 'switchDisturbButton'");
    target.switchDisturbButton = finder.castView(view, R.id.user_profile_disturb_toggle, "field 'switchDisturbButton'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layoutNormal'");
    target.layoutNormal = finder.castView(view, R.id.layout1, "field 'layoutNormal'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layoutSetting'");
    target.layoutSetting = finder.castView(view, R.id.layout2, "field 'layoutSetting'");
    view = finder.findRequiredView(source, R.id.btn_msg_history_clear, "field 'mBtnMsgClear' and method 'onMsgClear'");
    // The field is declared as a plain View, so the found view is assigned without castView.
    target.mBtnMsgClear = view;
    unbinder.msgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgClear();
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_to_edit_layout, "field 'mBtnInfoEdit' and method 'toUserInfoEdit'");
    target.mBtnInfoEdit = view;
    unbinder.userInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserInfoEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.id_arrow_img, "field 'id_arrow_img'");
    target.id_arrow_img = finder.castView(view, R.id.id_arrow_img, "field 'id_arrow_img'");
    // This id binds only methods and no field, so the view is kept solely in the unbinder for
    // listener removal.
    view = finder.findRequiredView(source, R.id.id_user_show_ll, "method 'toShowUser' and method 'onClick'");
    unbinder.showUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowUser();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_production, "method 'toProduction' and method 'onClick'");
    unbinder.productionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProduction();
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // The base class builds its unbinder through this hook, which lets bind above treat the result
    // as this subclass and add the extra view references.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views that received click listeners, so unbind can detach those listeners without
   * looking the views up again.
   */
  protected static class InnerUnbinder<T extends FriendInfoAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View headImgView;

    View modifyNickView;

    View forwardView;

    View sendBtnView;

    View msgClearView;

    View userInfoEditView;

    View showUserView;

    View productionView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base bindings are released first. Then each listener is cleared, and each field is nulled
      // so the activity no longer holds the views after unbinding.
      super.unbind(target);
      headImgView.setOnClickListener(null);
      target.mUserHeadImg = null;
      target.mTxtNickName = null;
      target.mImgGender = null;
      target.mTxtLoction = null;
      target.txtSign = null;
      modifyNickView.setOnClickListener(null);
      target.mModifyNickLL = null;
      target.mTxtUserNote = null;
      target.mTxtMarkName = null;
      target.mForwardGridV = null;
      forwardView.setOnClickListener(null);
      target.mLayoutForward = null;
      sendBtnView.setOnClickListener(null);
      target.mSendBtn = null;
      target.switchButton = null;
      target.notifyLayout = null;
      target.switchDisturbButton = null;
      target.layoutNormal = null;
      target.layoutSetting = null;
      msgClearView.setOnClickListener(null);
      target.mBtnMsgClear = null;
      userInfoEditView.setOnClickListener(null);
      target.mBtnInfoEdit = null;
      target.id_arrow_img = null;
      // These two views have listeners but no field on the activity, so clearing the listener is
      // all that is needed for them.
      showUserView.setOnClickListener(null);
      productionView.setOnClickListener(null);
    }
  }
}
