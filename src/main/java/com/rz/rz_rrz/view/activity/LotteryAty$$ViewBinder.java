/*
 * Binds the lottery screen's views into the activity's fields, after the base binder has bound its
 * own. Every lookup is required and is cast to the field's type. Two of the views also get
 * debounced click handlers that forward to the activity's onClick. Those two views are kept in the
 * unbinder so unbind can detach their listeners, and unbind also nulls every field that bind set.
 * createUnbinder supplies the subclass unbinder that the base bind returns, which is why bind can
 * cast it.
 */
package com.rz.rz_rrz.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;

public class LotteryAty$$ViewBinder<T extends com.rz.rz_rrz.view.activity.LotteryAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the base bind gets its unbinder from createUnbinder, which is
    // overridden below to return this InnerUnbinder. The base class's own bindings run before any
    // of the ones below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // When an id is absent from source, findRequiredView throws, and the quoted description names
    // the missing field. So a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.layout_scroll, "field 'layoutScroll'");
    target.layoutScroll = finder.castView(view, R.id.layout_scroll, "field 'layoutScroll'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'myLotteryCode'");
    target.myLotteryCode = finder.castView(view, R.id.layout4, "field 'myLotteryCode'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.layout2, "field 'login'");
    // The raw view is kept so unbind can clear its listener even though the target field is nulled
    // separately.
    unbinder.loginView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound click handlers call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.gridview, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.lv_awards, "field 'mLvAwards'");
    target.mLvAwards = finder.castView(view, R.id.lv_awards, "field 'mLvAwards'");
    view = finder.findRequiredView(source, R.id.stereoView_second, "field 'mStereoSecond'");
    target.mStereoSecond = finder.castView(view, R.id.stereoView_second, "field 'mStereoSecond'");
    view = finder.findRequiredView(source, R.id.stereoView_second2, "field 'mStereoSecond2'");
    target.mStereoSecond2 = finder.castView(view, R.id.stereoView_second2, "field 'mStereoSecond2'");
    view = finder.findRequiredView(source, R.id.stereoView_munite, "field 'mStereoMinute'");
    target.mStereoMinute = finder.castView(view, R.id.stereoView_munite, "field 'mStereoMinute'");
    view = finder.findRequiredView(source, R.id.transmitcount_w, "field 'mTransmitcount_w'");
    target.mTransmitcount_w = finder.castView(view, R.id.transmitcount_w, "field 'mTransmitcount_w'");
    view = finder.findRequiredView(source, R.id.transmitcount_q, "field 'mTransmitcount_q'");
    target.mTransmitcount_q = finder.castView(view, R.id.transmitcount_q, "field 'mTransmitcount_q'");
    view = finder.findRequiredView(source, R.id.transmitcount_b, "field 'mTransmitcount_b'");
    target.mTransmitcount_b = finder.castView(view, R.id.transmitcount_b, "field 'mTransmitcount_b'");
    view = finder.findRequiredView(source, R.id.transmitcount_s, "field 'mTransmitcount_s'");
    target.mTransmitcount_s = finder.castView(view, R.id.transmitcount_s, "field 'mTransmitcount_s'");
    view = finder.findRequiredView(source, R.id.transmitcount_g, "field 'mTransmitcount_g'");
    target.mTransmitcount_g = finder.castView(view, R.id.transmitcount_g, "field 'mTransmitcount_g'");
    view = finder.findRequiredView(source, R.id.transmitcount_w2, "field 'mTransmitcount_w2'");
    target.mTransmitcount_w2 = finder.castView(view, R.id.transmitcount_w2, "field 'mTransmitcount_w2'");
    view = finder.findRequiredView(source, R.id.transmitcount_q2, "field 'mTransmitcount_q2'");
    target.mTransmitcount_q2 = finder.castView(view, R.id.transmitcount_q2, "field 'mTransmitcount_q2'");
    view = finder.findRequiredView(source, R.id.transmitcount_b2, "field 'mTransmitcount_b2'");
    target.mTransmitcount_b2 = finder.castView(view, R.id.transmitcount_b2, "field 'mTransmitcount_b2'");
    view = finder.findRequiredView(source, R.id.transmitcount_s2, "field 'mTransmitcount_s2'");
    target.mTransmitcount_s2 = finder.castView(view, R.id.transmitcount_s2, "field 'mTransmitcount_s2'");
    view = finder.findRequiredView(source, R.id.transmitcount_g2, "field 'mTransmitcount_g2'");
    target.mTransmitcount_g2 = finder.castView(view, R.id.transmitcount_g2, "field 'mTransmitcount_g2'");
    view = finder.findRequiredView(source, R.id.will_lottery, "field 'mWillLotRl'");
    target.mWillLotRl = finder.castView(view, R.id.will_lottery, "field 'mWillLotRl'");
    view = finder.findRequiredView(source, R.id.next_lottery, "field 'mNextLotRl'");
    target.mNextLotRl = finder.castView(view, R.id.next_lottery, "field 'mNextLotRl'");
    view = finder.findRequiredView(source, R.id.current_lottery, "field 'mCurrentLotRl'");
    target.mCurrentLotRl = finder.castView(view, R.id.current_lottery, "field 'mCurrentLotRl'");
    view = finder.findRequiredView(source, R.id.current_num, "field 'current_num'");
    target.current_num = finder.castView(view, R.id.current_num, "field 'current_num'");
    view = finder.findRequiredView(source, R.id.tv_winner_code_num, "field 'mTvWinnerCodeNum'");
    target.mTvWinnerCodeNum = finder.castView(view, R.id.tv_winner_code_num, "field 'mTvWinnerCodeNum'");
    view = finder.findRequiredView(source, R.id.btn_to_code_dialog, "field 'mBtnToCodeDialog'");
    target.mBtnToCodeDialog = finder.castView(view, R.id.btn_to_code_dialog, "field 'mBtnToCodeDialog'");
    view = finder.findRequiredView(source, R.id.marqueetext, "field 'mMarqueeTextViewl'");
    target.mMarqueeTextViewl = finder.castView(view, R.id.marqueetext, "field 'mMarqueeTextViewl'");
    view = finder.findRequiredView(source, R.id.fournum, "field 'fournum'");
    target.fournum = finder.castView(view, R.id.fournum, "field 'fournum'");
    view = finder.findRequiredView(source, R.id.btn_lottery_rule_more, "field 'mBtnLotteryRuleMore' and method 'onClick'");
    target.mBtnLotteryRuleMore = finder.castView(view, R.id.btn_lottery_rule_more, "field 'mBtnLotteryRuleMore'");
    // Stored for the same reason as loginView: unbind must detach this listener.
    unbinder.ruleMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    // The caller keeps this unbinder and calls its unbind at teardown to release the views.
    return unbinder;
  }

  /**
   * The base bind calls this hook to create its unbinder. Returning the subclass gives bind a
   * place to store the two clickable views.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the views whose click listeners must be removed. Both fields are filled during bind, so
   * unbind assumes bind has already run.
   */
  protected static class InnerUnbinder<T extends com.rz.rz_rrz.view.activity.LotteryAty> extends com.rz.rz_rrz.view.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {

    View loginView;
    View ruleMoreView;

    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      // Base fields are released first, then this screen's fields.
      super.unbind(target);

      target.layoutScroll = null;
      target.myLotteryCode = null;
      // Clearing the listener drops the anonymous handler, which holds a reference to the target
      // activity.
      loginView.setOnClickListener(null);
      target.login = null;
      target.myGridView = null;
      target.mLvAwards = null;
      target.mStereoSecond = null;
      target.mStereoSecond2 = null;
      target.mStereoMinute = null;
      target.mTransmitcount_w = null;
      target.mTransmitcount_q = null;
      target.mTransmitcount_b = null;
      target.mTransmitcount_s = null;
      target.mTransmitcount_g = null;
      target.mTransmitcount_w2 = null;
      target.mTransmitcount_q2 = null;
      target.mTransmitcount_b2 = null;
      target.mTransmitcount_s2 = null;
      target.mTransmitcount_g2 = null;
      target.mWillLotRl = null;
      target.mNextLotRl = null;
      target.mCurrentLotRl = null;
      target.current_num = null;
      target.mTvWinnerCodeNum = null;
      target.mBtnToCodeDialog = null;
      target.mMarqueeTextViewl = null;
      target.fournum = null;
      // As with loginView, the listener is removed before the field is nulled.
      ruleMoreView.setOnClickListener(null);
      target.mBtnLotteryRuleMore = null;
      target.tv_rule = null;
    }
  }
}
