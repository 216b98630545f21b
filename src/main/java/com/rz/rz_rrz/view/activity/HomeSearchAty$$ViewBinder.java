/*
 * Wires the search screen's views into HomeSearchAty through ButterKnife and later undoes that
 * wiring. bind first lets the parent binder handle the inherited views. It then looks up each view
 * of this screen by id and stores it in the matching activity field. The clickable views also get
 * a debouncing listener that forwards to the activity's single onClick. Each view that got a
 * listener is kept in the InnerUnbinder, whose unbind clears those listeners and nulls the fields,
 * so unbind depends on the views recorded by an earlier bind.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.MyListView;

/**
 * Extends the parent screen's binder so the views declared in BaseCommonAty are bound by the same
 * bind call.
 */
public class HomeSearchAty$$ViewBinder<T extends HomeSearchAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on super.bind returning the unbinder made by createUnbinder, which this
    // class overrides to produce an InnerUnbinder; any other type would throw ClassCastException
    // here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // 尝试查找 id = "id_search_edit" 的View;
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'idSearchEdit'");
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView converts the view to the field's declared type; the same pair repeats for every
    // field below.
    target.idSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'idSearchEdit'");

    view = finder.findRequiredView(source, R.id.id_dymanic_listv, "field 'mDymanicListV'");
    target.mDymanicListV = finder.castView(view, R.id.id_dymanic_listv, "field 'mDymanicListV'");

    view = finder.findRequiredView(source, R.id.id_assign_category, "field 'idAssignCategory'");
    target.idAssignCategory = finder.castView(view, R.id.id_assign_category, "field 'idAssignCategory'");

    view = finder.findRequiredView(source, R.id.id_dymanic_ll, "field 'idDymanicLl'");
    target.idDymanicLl = finder.castView(view, R.id.id_dymanic_ll, "field 'idDymanicLl'");

    // 尝试查找 id = "id_user_look_txt" 的View;
    view = finder.findRequiredView(source, R.id.id_user_look_txt, "field 'idUserLookTxt' and method 'onClick'");
    target.idUserLookTxt = finder.castView(view, R.id.id_user_look_txt, "field 'idUserLookTxt'");
    // Stored because unbind needs this exact view to clear its listener, while the activity field
    // that also points at it is nulled in the same pass.
    unbinder.userLookTxtView = view; // 暂存当前的View,为了取消事件时使用
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once; all nine clickable views route to that
    // one method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "id_dymanic_txt" 的View;
    view = finder.findRequiredView(source, R.id.id_dymanic_txt, "field 'idDymanicTxt' and method 'onClick'");
    target.idDymanicTxt = finder.castView(view, R.id.id_dymanic_txt, "field 'idDymanicTxt'");
    unbinder.dymanicTxtView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "id_opus_look_txt" 的View;
    view = finder.findRequiredView(source, R.id.id_opus_look_txt, "field 'idOpusLookTxt' and method 'onClick'");
    target.idOpusLookTxt = finder.castView(view, R.id.id_opus_look_txt, "field 'idOpusLookTxt'");
    unbinder.opusLookTxtView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "id_clear_search_img" 的View;
    view = finder.findRequiredView(source, R.id.id_clear_search_img, "field 'mImgClearNews' and method 'onClick'");
    target.mImgClearNews = finder.castView(view, R.id.id_clear_search_img, "field 'mImgClearNews'");
    unbinder.clearSearchImgView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.id_look_user_ll, "field 'mLinearUser'");
    target.mLinearUser = finder.castView(view, R.id.id_look_user_ll, "field 'mLinearUser'");

    view = finder.findRequiredView(source, R.id.id_user_search_listv, "field 'mUserListV'");
    target.mUserListV = finder.castView(view, R.id.id_user_search_listv, "field 'mUserListV'");

    view = finder.findRequiredView(source, R.id.id_look_opus_ll, "field 'mLinearOpus'");
    target.mLinearOpus = finder.castView(view, R.id.id_look_opus_ll, "field 'mLinearOpus'");

    view = finder.findRequiredView(source, R.id.id_opus_search_listv, "field 'mOpusListV'");
    target.mOpusListV = finder.castView(view, R.id.id_opus_search_listv, "field 'mOpusListV'");

    // 尝试查找 id = "id_circle_search_txt" 的View;
    view = finder.findRequiredView(source, R.id.id_circle_search_txt, "field 'mTxtNoData'");
    target.mTxtNoData = finder.castView(view, R.id.id_circle_search_txt, "field 'mTxtNoData'");

    // 尝试查找 id = "tv_back_text" 的View;
    view = finder.findRequiredView(source, R.id.tv_back_text, "method 'onClick'");
    // This view has no field on the activity, only the click handler, so the reference kept here
    // is the only way unbind can reach it.
    unbinder.backTextView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "tv_right_text" 的View;
    view = finder.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    unbinder.rightTextView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "id_btn_user" 的View;
    view = finder.findRequiredView(source, R.id.id_btn_user, "method 'onClick'");
    unbinder.btnUserView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "id_btn_essence" 的View;
    view = finder.findRequiredView(source, R.id.id_btn_essence, "method 'onClick'");
    unbinder.btnEssenceView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 尝试查找 id = "id_btn_circle" 的View;
    view = finder.findRequiredView(source, R.id.id_btn_circle, "method 'onClick'");
    unbinder.btnCircleView = view; // 暂存当前的View,为了取消事件时使用
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The caller keeps this unbinder and later calls unbind on it to release the views and
    // listeners set above.
    return unbinder;
  }

  /**
   * Overridden so the unbinder created for the parent's bind is this subclass, which can hold this
   * screen's clickable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeSearchAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    /**
     * One reference per view given a click listener in bind; bind sets all nine before returning,
     * and unbind dereferences each without a null check.
     */
    View userLookTxtView;

    View dymanicTxtView;

    View opusLookTxtView;

    View clearSearchImgView;

    View backTextView;

    View rightTextView;

    View btnUserView;

    View btnEssenceView;

    View btnCircleView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Releases the parent's bindings first, then nulls each view field and detaches each click
     * listener, since every listener holds the activity through the captured target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.idSearchEdit = null;
      target.mDymanicListV = null;
      target.idAssignCategory = null;
      target.idDymanicLl = null;
      userLookTxtView.setOnClickListener(null);
      target.idUserLookTxt = null;
      dymanicTxtView.setOnClickListener(null);
      target.idDymanicTxt = null;
      opusLookTxtView.setOnClickListener(null);
      target.idOpusLookTxt = null;
      clearSearchImgView.setOnClickListener(null);
      target.mImgClearNews = null;
      target.mLinearUser = null;
      target.mUserListV = null;
      target.mLinearOpus = null;
      target.mOpusListV = null;
      target.mTxtNoData = null;
      backTextView.setOnClickListener(null);
      rightTextView.setOnClickListener(null);
      btnUserView.setOnClickListener(null);
      btnEssenceView.setOnClickListener(null);
      btnCircleView.setOnClickListener(null);
    }
  }
}
