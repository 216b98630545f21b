/*
 * Wires the ClubRankDetailAty views and click handlers from a layout source into the activity's
 * fields, and undoes that wiring on unbind, following ButterKnife's binder pattern. bind runs the
 * base binder first, then looks up each view by id, casts it to the field's type and assigns it.
 * The two clickable views are also kept on the unbinder so that unbind can detach their listeners
 * after nulling the activity fields.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;

/**
 * The type bound keeps target a ClubRankDetailAty, so every field written below exists on it.
 */
public class ClubRankDetailAty$$ViewBinder<T extends ClubRankDetailAty> extends BaseCommonAty$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden to return this class's InnerUnbinder,
    // which the base bind hands back.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.user_img, "field 'user_img'");
    target.user_img = finder.castView(view, R.id.user_img, "field 'user_img'");
    view = finder.findRequiredView(source, R.id.corner_img, "field 'corner_img'");
    target.corner_img = finder.castView(view, R.id.corner_img, "field 'corner_img'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.info_img, "field 'info_img' and method 'jump'");
    target.info_img = finder.castView(view, R.id.info_img, "field 'info_img'");
    // Kept on the unbinder because unbind must reach the view after target.info_img has been
    // nulled.
    unbinder.infoImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers
    // jump once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    // The id id_circle_type_img fills the field videoImg; the names differ but this mapping is
    // what links them.
    view = finder.findRequiredView(source, R.id.id_circle_type_img, "field 'videoImg'");
    target.videoImg = finder.castView(view, R.id.id_circle_type_img, "field 'videoImg'");
    view = finder.findRequiredView(source, R.id.username2, "field 'username2'");
    target.username2 = finder.castView(view, R.id.username2, "field 'username2'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.firstcount, "field 'firstcount'");
    target.firstcount = finder.castView(view, R.id.firstcount, "field 'firstcount'");
    view = finder.findRequiredView(source, R.id.secondcount, "field 'secondcount'");
    target.secondcount = finder.castView(view, R.id.secondcount, "field 'secondcount'");
    view = finder.findRequiredView(source, R.id.thirdcount, "field 'thirdcount'");
    target.thirdcount = finder.castView(view, R.id.thirdcount, "field 'thirdcount'");
    view = finder.findRequiredView(source, R.id.shouyi1, "field 'shouyi1'");
    target.shouyi1 = finder.castView(view, R.id.shouyi1, "field 'shouyi1'");
    view = finder.findRequiredView(source, R.id.shouyi2, "field 'shouyi2'");
    target.shouyi2 = finder.castView(view, R.id.shouyi2, "field 'shouyi2'");
    view = finder.findRequiredView(source, R.id.shouyi3, "field 'shouyi3'");
    target.shouyi3 = finder.castView(view, R.id.shouyi3, "field 'shouyi3'");
    view = finder.findRequiredView(source, R.id.zfmoneny, "field 'zfmoneny'");
    target.zfmoneny = finder.castView(view, R.id.zfmoneny, "field 'zfmoneny'");
    view = finder.findRequiredView(source, R.id.infotitle, "field 'infotitle'");
    target.infotitle = finder.castView(view, R.id.infotitle, "field 'infotitle'");
    view = finder.findRequiredView(source, R.id.zfbutton, "field 'zfButton' and method 'jumpZf'");
    target.zfButton = finder.castView(view, R.id.zfbutton, "field 'zfButton'");
    unbinder.zfButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpZf();
      }
    });
    // Returned so the caller can later call unbind to release these references.
    return unbinder;
  }

  /**
   * Called by the base bind; returning this subclass is what makes the cast in bind valid.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Stores the clickable views so their listeners can be cleared without going through target
   * fields.
   */
  protected static class InnerUnbinder<T extends ClubRankDetailAty> extends BaseCommonAty$$ViewBinder.InnerUnbinder<T> {
    View infoImgView;

    View zfButtonView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Expects bind to have run, since infoImgView and zfButtonView are only assigned there.
     */
    @Override
    protected void unbind(final T target) {
      super.unbind(target);
      target.user_img = null;
      target.corner_img = null;
      // Clearing the listener drops the anonymous class's reference to target, so the activity is
      // no longer held through the view.
      infoImgView.setOnClickListener(null);
      target.info_img = null;
      target.username = null;
      target.videoImg = null;
      target.username2 = null;
      target.time = null;
      target.money = null;
      target.firstcount = null;
      target.secondcount = null;
      target.thirdcount = null;
      target.shouyi1 = null;
      target.shouyi2 = null;
      target.shouyi3 = null;
      target.zfmoneny = null;
      target.infotitle = null;
      zfButtonView.setOnClickListener(null);
      target.zfButton = null;
    }
  }
}
