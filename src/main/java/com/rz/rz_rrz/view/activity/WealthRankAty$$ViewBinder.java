/*
 * Wires WealthRankAty's views after the base class binding has run. Each required view is looked
 * up by id in the source, cast to its field type and stored on the activity, and the back view
 * also gets a click handler that calls the activity's back method. The unbinder returned from bind
 * keeps the back view, so that unbind can detach that listener and then clear every field set
 * here.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty$$ViewBinder;
import com.rz.rz_rrz.widget.PagerSlidingTabStrip;

public class WealthRankAty$$ViewBinder<T extends WealthRankAty>
  extends BaseCommonAty$$ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The base bindings run first, so the base class's own views are set before this class's
    // fields.
    InnerUnbinder<T> unbinder = (InnerUnbinder)super.bind(finder, target, source);
    
    // findRequiredView fails rather than returning null when the id is missing from the layout,
    // and the quoted text names the field in that error.
    View view = (View)finder.findRequiredView(source, R.id.id_comm_viewpager, "field 'mPages'");
    target.mPages = ((ViewPager)finder.castView(view, R.id.id_comm_viewpager, "field 'mPages'"));
    view = (View)finder.findRequiredView(source, R.id.id_comm_pager_tab, "field 'mTab'");
    target.mTab = ((PagerSlidingTabStrip)finder.castView(view, R.id.id_comm_pager_tab, "field 'mTab'"));
    view = (View)finder.findRequiredView(source, R.id.id_comm_root_ll, "field 'root'");
    target.root = ((LinearLayout)finder.castView(view, R.id.id_comm_root_ll, "field 'root'"));
    view = (View)finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = ((LinearLayout)finder.castView(view, R.id.back, "field 'back'"));
    // Kept so unbind can later remove the click listener from this same view.
    unbinder.backView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, so a
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.back();
      }
    });
    
    view = (View)finder.findRequiredView(source, R.id.arrow1, "field 'arrowR1'");
    target.arrowR1 = ((RelativeLayout)finder.castView(view, R.id.arrow1, "field 'arrowR1'"));
    view = (View)finder.findRequiredView(source, R.id.arrow2, "field 'arrowR2'");
    target.arrowR2 = ((RelativeLayout)finder.castView(view, R.id.arrow2, "field 'arrowR2'"));
    view = (View)finder.findRequiredView(source, R.id.arrow3, "field 'arrowR3'");
    target.arrowR3 = ((RelativeLayout)finder.castView(view, R.id.arrow3, "field 'arrowR3'"));
    
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }
  
  protected static class InnerUnbinder<T extends WealthRankAty>
    extends BaseCommonAty$$ViewBinder.InnerUnbinder<T>
  {
    View backView;
    
    protected InnerUnbinder(T target)
    {
      super(target);
    }
    
    protected void unbind(T target)
    {
      // Base fields are cleared first, then this class's fields; the listener is removed so the
      // back view no longer refers to the activity.
      super.unbind(target);
      target.mPages = null;
      target.mTab = null;
      target.root = null;
      this.backView.setOnClickListener(null);
      target.back = null;
      target.arrowR1 = null;
      target.arrowR2 = null;
      target.arrowR3 = null;
    }
  }
}
