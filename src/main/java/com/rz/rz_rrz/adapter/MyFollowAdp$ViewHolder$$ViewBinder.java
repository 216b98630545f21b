/*
 * Attaches the five views of a MyFollowAdp row to the holder: section letter, avatar, name,
 * signature and relation state. It returns an unbinder that releases them. The holder reads
 * mTxtState right after ButterKnife.bind, so these fields have to be filled by the time that call
 * returns.
 */
package com.rz.rz_rrz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rz.rz_rrz.R;

public class MyFollowAdp$ViewHolder$$ViewBinder<T extends MyFollowAdp.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The alpha field is filled from id_alpha_txt. Each lookup throws with the quoted field name
    // when its id is missing from source.
    view = finder.findRequiredView(source, R.id.id_alpha_txt, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.id_alpha_txt, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.id_friends_img, "field 'mImgHead'");
    target.mImgHead = finder.castView(view, R.id.id_friends_img, "field 'mImgHead'");
    view = finder.findRequiredView(source, R.id.id_friends_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.id_friends_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.id_friends_brief, "field 'mTxtBrief'");
    target.mTxtBrief = finder.castView(view, R.id.id_friends_brief, "field 'mTxtBrief'");
    view = finder.findRequiredView(source, R.id.id_friends_state, "field 'mTxtState'");
    target.mTxtState = finder.castView(view, R.id.id_friends_state, "field 'mTxtState'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyFollowAdp.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already released, so unbind succeeds only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This override point sets each bound view field of the given target back to null.
     */
    protected void unbind(T target) {
      target.alpha = null;
      target.mImgHead = null;
      target.mTxtName = null;
      target.mTxtBrief = null;
      target.mTxtState = null;
    }
  }
}
