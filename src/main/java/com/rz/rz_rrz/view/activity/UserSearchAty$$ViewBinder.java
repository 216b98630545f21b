/*
 * Binds the user search screen's views and click handlers onto a UserSearchAty, after the base
 * binder has bound its own views through super.bind. bind looks up each required id through the
 * Finder and casts it into the matching target field. It also keeps the three clickable views on
 * the unbinder so their listeners can be detached later. createUnbinder returns this class's
 * InnerUnbinder, which is the type bind casts the result of super.bind to. unbind reverses the
 * work: it releases the base views first, then nulls these fields and clears the listeners.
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

public class UserSearchAty$$ViewBinder<T extends UserSearchAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binding runs first, so the base activity's views are in place before the search
    // views are attached.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field or method that needed it.
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'idSearchEdit'");
    target.idSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'idSearchEdit'");
    view = finder.findRequiredView(source, R.id.id_clear_search_img, "field 'mImgClearNews', method 'onClick', and method 'clearSearch'");
    target.mImgClearNews = finder.castView(view, R.id.id_clear_search_img, "field 'mImgClearNews'");
    // Kept on the unbinder so unbind can remove the listener without looking the view up again.
    unbinder.clearSearchView = view;
    // The debouncing listener filters out rapid repeat clicks. On each accepted click,
    // target.onClick runs before target.clearSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
        target.clearSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.id_comm_refresh_ll, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = finder.castView(view, R.id.id_comm_refresh_ll, "field 'mSwipyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_comm_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.id_comm_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.id_opus_search_txt, "field 'mTxtNoData'");
    target.mTxtNoData = finder.castView(view, R.id.id_opus_search_txt, "field 'mTxtNoData'");
    // This view only gets a listener, not a field, so the unbinder reference is the only handle to
    // it.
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

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the clickable views whose listeners must be cleared on unbind.
   */
  protected static class InnerUnbinder<T extends UserSearchAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View clearSearchView;
    View backTextView;
    View rightTextView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are cleared along with the nulled fields so the views stop pointing back at the
     * activity.
     */
    @Override protected void unbind(T target) {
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
