/*
 * Binds MyTicketsFrag's seven view fields to views found by id in the inflated layout, on top of
 * the fields the base binder handles, and clears them again on unbind. bind first lets the base
 * binder run and create the unbinder, then looks up each id. findRequiredView fails with the
 * quoted field name if an id is absent, and castView converts the view to the field's declared
 * type where that type is not plain View.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.observable.ObservableListView;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class MyTicketsFrag$$ViewBinder<T extends MyTicketsFrag> extends BaseCommonFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the object built by createUnbinder below, so both
    // overrides must stay in step.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.id_comm_no_data_ll, "field 'mNullView'");
    target.mNullView = view;
    view = finder.findRequiredView(source, R.id.id_comm_btn, "field 'mBtnLogin'");
    target.mBtnLogin = view;
    view = finder.findRequiredView(source, R.id.id_comm_img, "field 'mImgPic'");
    target.mImgPic = finder.castView(view, R.id.id_comm_img, "field 'mImgPic'");
    view = finder.findRequiredView(source, R.id.id_comm_remind_txt, "field 'mTxtRemind'");
    target.mTxtRemind = finder.castView(view, R.id.id_comm_remind_txt, "field 'mTxtRemind'");
    view = finder.findRequiredView(source, R.id.id_comm_refresh_root_ll, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_comm_listview, "field 'mListView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyTicketsFrag> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the seven fields set in bind, so the fragment holds no
      // views after unbind.
      super.unbind(target);
      target.mNullView = null;
      target.mBtnLogin = null;
      target.mImgPic = null;
      target.mTxtRemind = null;
      target.mRootView = null;
      target.mRefreshLayout = null;
      target.mListView = null;
    }
  }
}
