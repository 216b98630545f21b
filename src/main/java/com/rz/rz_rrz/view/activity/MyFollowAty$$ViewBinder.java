/*
 * Binds four views of the follow screen onto the activity's fields after the base binder has bound
 * its own views. It also supplies an unbinder that clears those fields again. The bind step relies
 * on the base class returning the unbinder built by createUnbinder below.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.SideBar;

@SuppressWarnings({"unchecked", "SpellCheckingInspection"})
public class MyFollowAty$$ViewBinder<T extends MyFollowAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind must run first. The cast assumes that it returns the InnerUnbinder built by
    // the overridden createUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the given field, when the id is not in the inflated layout,
    // so a field is never left silently null.
    view = finder.findRequiredView(source, R.id.id_search_key, "field 'mSearchTxt'");
    target.mSearchTxt = finder.castView(view, R.id.id_search_key, "field 'mSearchTxt'");
    view = finder.findRequiredView(source, R.id.id_content_listv, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.id_content_listv, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.id_sidrbar, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.id_sidrbar, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.id_letter_dialog, "field 'mTxtDialog'");
    target.mTxtDialog = finder.castView(view, R.id.id_letter_dialog, "field 'mTxtDialog'");

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding this method lets the base bind hand back a subclass unbinder that also knows
    // about these four fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyFollowAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // The fields are nulled after the base unbind so the activity stops holding references to
      // its views once unbound.
      target.mSearchTxt = null;
      target.mListview = null;
      target.mSidebar = null;
      target.mTxtDialog = null;
    }
  }
}
