/*
 * setViewPager registers a page listener and builds one TextView tab per adapter page in a
 * horizontal container; a tab click sets the pager's current item. As the pager scrolls, the
 * listener stores the position and offset, scrolls the strip and redraws, and onDraw slides an
 * underline between the current and next tab using those two fields. Page selection recolours the
 * titles, and every event is also passed to an optional delegate listener. Tab widths follow the
 * titles, or the screen width divided by a set tabs-per-screen count.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of a ViewPager, titled by the adapter's page titles, with a line under
 * the current tab that follows the pages as they are swiped. A tap on a tab opens its page. Tabs
 * are as wide as their titles and the row scrolls, unless a number of tabs per screen width is
 * set.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#1bc2b8");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    /**
     * Sole child of the scroll view; child index equals page index, which the listener and onDraw
     * rely on.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    /**
     * Left-hand page of the current swipe, with the fraction 0 to 1 moved toward the next page in
     * the field below.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * 0 means tabs wrap their titles; above 0, every tab gets a fixed share of the screen width.
     */
    private float mTabsPerScreen;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            View tab = mTabsContainer.getChildAt(position);
            if (tab != null) {
                // Keeps the moving point a third of the strip's width from its left: a tab at left
                // 300, width 200, offset 0.5 on a 900px strip gives 300 + 100 - 300 = 100.
                scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 3, 0);
            }
            // The underline position depends on the new offset, so onDraw must run again.
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Title colours change only on selection, not while dragging.
            updateTabColors(position);
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container across the width when the tabs are narrower;
        // setWillNotDraw(false) is needed so this ViewGroup's onDraw runs and paints the
        // underline.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (16 * density);
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.mPager = pager;
        // Adds rather than replaces, so every call registers the listener on the given pager.
        pager.addOnPageChangeListener(mPageListener);
        // Tabs are built here, so the pager needs its adapter before this call or nothing appears.
        notifyDataSetChanged();
    }

    /**
     * Page events of the bound ViewPager are passed on to this listener.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mDelegatePageListener = listener;
    }

    /**
     * Makes every tab 1/tabsPerScreen of the screen width.
     */
    public void setCustomLayoutParams(float tabsPerScreen) {
        this.mTabsPerScreen = tabsPerScreen;
        notifyDataSetChanged();
    }

    /**
     * Shares the screen width equally among tabCount tabs.
     */
    public void setCustomLayoutWealthParams(int tabCount) {
        // Same as the float version, with the count as tabs per screen.
        setCustomLayoutParams(tabCount);
    }

    /**
     * Rebuilds the tabs from the ViewPager's adapter.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mPager.getAdapter();
        // Uses the display width, not this view's width.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // 1080px with 4 tabs gives 270 each; 2.5 gives 432, showing two and a half tabs.
            LinearLayout.LayoutParams lp = mTabsPerScreen > 0
                    ? new LinearLayout.LayoutParams((int) (screenWidth / mTabsPerScreen), LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, lp);
        }
        // Starts the underline on the pager's current page with no offset.
        mCurrentPosition = mPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabColors(mCurrentPosition);
        invalidate();
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs, or a stale position, nothing is drawn.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        // Offset 0.25 from a tab spanning 0 to 200 toward one spanning 200 to 500 gives left 50
        // and right 275.
        if (next != null && mCurrentPositionOffset > 0) {
            left += (next.getLeft() - left) * mCurrentPositionOffset;
            right += (next.getRight() - right) * mCurrentPositionOffset;
        }
        int height = getHeight();
        // Drawn in content coordinates along the bottom edge, so the underline scrolls together
        // with the tabs.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }
}
