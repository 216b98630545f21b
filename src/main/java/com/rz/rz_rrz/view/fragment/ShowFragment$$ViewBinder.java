/*
 * Binds the fragment's views and its add-friend click handler onto ShowFragment's fields, then
 * undoes that when the returned unbinder runs. bind first lets the base binder handle the
 * inherited views, then looks up each view by id and assigns it to the matching field. The
 * add-friend view is also stored on the unbinder, so unbind can remove its click listener before
 * clearing every field to null.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonFragment$$ViewBinder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class ShowFragment$$ViewBinder<T extends ShowFragment> extends BaseCommonFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder runs first. Its result is cast to this class's InnerUnbinder so that the
    // add-friend view can be stored on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, so every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_show_root_ll, "field 'mLinearRoot'");
    target.mLinearRoot = (LinearLayout) finder.castView(view, R.id.id_show_root_ll, "field 'mLinearRoot'");
    view = finder.findRequiredView(source, R.id.id_show_scrollv, "field 'mScrollV'");
    target.mScrollV = (ScrollView) finder.castView(view, R.id.id_show_scrollv, "field 'mScrollV'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'mNoDataLL'");
    // No cast is needed because the field's declared type is View.
    target.mNoDataLL = view;
    view = finder.findRequiredView(source, R.id.add_friend, "field 'mTxtAddFriends' and method 'onClick'");
    target.mTxtAddFriends = (TextView) finder.castView(view, R.id.add_friend, "field 'mTxtAddFriends'");
    // The unbinder keeps this view because unbind must detach its listener; the listener holds a
    // reference to the target.
    unbinder.addFriendView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Only the first one
    // reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_had_data_ll, "field 'mHadDataLL'");
    target.mHadDataLL = view;
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.id_comm_refresh_ll, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.id_comm_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutComment'");
    target.mLayoutComment = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'mLayoutComment'");
    view = finder.findRequiredView(source, R.id.etv_comment, "field 'mEtvComment'");
    target.mEtvComment = (EditText) finder.castView(view, R.id.etv_comment, "field 'mEtvComment'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies the subclass unbinder so that bind's cast succeeds and addFriendView has somewhere
    // to be stored.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowFragment> extends BaseCommonFragment$$ViewBinder.InnerUnbinder<T> {
    View addFriendView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then this class's fields, in the same order bind assigned
      // them.
      super.unbind(target);
      target.mLinearRoot = null;
      target.mScrollV = null;
      target.mNoDataLL = null;
      addFriendView.setOnClickListener(null);
      target.mTxtAddFriends = null;
      target.mHadDataLL = null;
      target.mRefreshLayout = null;
      target.mListView = null;
      target.mLayoutComment = null;
      target.mEtvComment = null;
    }
  }
}
