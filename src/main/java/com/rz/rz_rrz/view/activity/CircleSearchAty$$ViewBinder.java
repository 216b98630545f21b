/*
 * Binds the views and click handlers of CircleSearchAty onto an activity instance, and removes
 * that binding on unbind. bind first runs the base binder, then looks up each required view,
 * stores it in the activity's field and attaches debounced click listeners. The three clickable
 * views are also kept in the unbinder so unbind can later detach their listeners. createUnbinder
 * is overridden so that the unbinder is this subclass, which the cast in bind relies on.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

public class CircleSearchAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.CircleSearchAty> extends BaseCommonAty$$ViewBinder<T>  {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the id is absent from the inflated
    // layout, so each of these ids must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'idSearchEdit'");
    target.idSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'idSearchEdit'");
    // Both clearSearch and onClick are bound to this id, so they share one listener and run in
    // that order on each click.
    view = finder.findRequiredView(source, R.id.id_clear_search_img, "field 'mImgClearNews', method 'clearSearch', and method 'onClick'");
    target.mImgClearNews = finder.castView(view, R.id.id_clear_search_img, "field 'mImgClearNews'");
    unbinder.clearSearchView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearSearch();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_comm_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.id_opus_search_txt, "field 'mTxtNoData'");
    target.mTxtNoData = finder.castView(view, R.id.id_opus_search_txt, "field 'mTxtNoData'");
    // The back and right title texts are click targets only, so no activity field is set and only
    // the unbinder keeps the view.
    view = finder.findRequiredView(source, R.id.tv_back_text, "method 'onClick'");
    unbinder.backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    unbinder.rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the clickable views so that their listeners can be removed when the activity is unbound.
   */
  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.CircleSearchAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View clearSearchView;

    View backTextView;

    View rightTextView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base unbinding runs first. The activity's view fields are then nulled and the stored
      // views lose their listeners, so neither side keeps a reference to the other.
      super.unbind(target);
      target.idSearchEdit = null;
      clearSearchView.setOnClickListener(null);
      target.mImgClearNews = null;
      target.mSwipyRefreshLayout = null;
      target.mListView = null;
      target.mTxtNoData = null;
      backTextView.setOnClickListener(null);
      rightTextView.setOnClickListener(null);
    }
  }
}
