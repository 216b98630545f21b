/*
 * FrameLayout that stacks a full-size ViewPager under a bottom-centred row of dots. Callers pass
 * data in with setItems and must then call notifyData to rebuild the pages and dots. setAutoRoll
 * schedules mRollTask on the view's own message queue, and the task reposts itself. Attaching to a
 * window resumes rolling with the last flag, and detaching drops the pending task. Page changes,
 * whether by hand or by the task, recolour the dots through the page listener.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.model.BannerAddSubjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: pages of banner pictures with a row of dots marking the current one. With auto
 * roll on it moves to the next page every 3 seconds, back to the first after the last; dragging
 * can be switched off.
 */
public class AutoRollLayout extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page moves, and before the first one.
     */
    private static final long ROLL_DELAY = 3000;

    private final RollViewPager mViewPager;
    private final LinearLayout mDotsLayout;
    /**
     * Owned copy of the banners. The adapter and the dot row read it, so changes show only after
     * notifyData.
     */
    private final List<BannerAddSubjectModel> mItems = new ArrayList<>();
    private boolean mAutoRoll;

    /**
     * Advances one page and reschedules itself. With 3 items on page 2 it wraps to (2+1)%3 = 0. It
     * stops once auto roll is off or fewer than two items exist, until setAutoRoll or an attach
     * posts it again.
     */
    private final Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            int count = mItems.size();
            if (mAutoRoll && count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, ROLL_DELAY);
            }
        }
    };

    public AutoRollLayout(Context context) {
        this(context, null);
    }

    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new RollViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotsLayout = new LinearLayout(context);
        mDotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 8 dp in pixels, the gap below the dots.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.bottomMargin = margin;
        addView(mDotsLayout, dotsLp);
        // The adapter reads mItems directly, so it can exist before any item is set and shows zero
        // pages until then.
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /**
     * The banners to show; takes effect on notifyData().
     */
    public void setItems(List<BannerAddSubjectModel> items) {
        // Copies the caller's list instead of keeping it, so later changes to that list don't
        // reach the pager; null just clears.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void setAutoRoll(boolean autoRoll) {
        this.mAutoRoll = autoRoll;
        // Drops any pending task first, so repeated calls keep at most one roll scheduled.
        removeCallbacks(mRollTask);
        if (autoRoll) {
            postDelayed(mRollTask, ROLL_DELAY);
        }
    }

    /**
     * false stops the pages from following a drag.
     */
    public void setScrollble(boolean scrollable) {
        mViewPager.scrollable = scrollable;
    }

    /**
     * Redraws the pages and dots from the items.
     */
    public void notifyData() {
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page instead of
        // reusing it.
        mViewPager.getAdapter().notifyDataSetChanged();
        mDotsLayout.removeAllViews();
        // Dots are 6 dp with half a dot of margin on each side, so neighbouring dots are 6 dp
        // apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mItems.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mDotsLayout.addView(dot, lp);
        }
        // A single banner shows no dots.
        mDotsLayout.setVisibility(mItems.size() > 1 ? View.VISIBLE : View.GONE);
        // If the list shrank below the current index, jumps back to the first page without
        // animation.
        if (mViewPager.getCurrentItem() >= mItems.size()) {
            mViewPager.setCurrentItem(0, false);
        }
        // Recolours the dots here, which covers the case where the index is unchanged and no
        // page-selected event arrives.
        updateDots(mViewPager.getCurrentItem());
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The selected dot is white and the rest half-transparent white. Each dot gets its own
            // new drawable.
            circle.setColor(i == selected ? Color.WHITE : Color.parseColor("#80ffffff"));
            mDotsLayout.getChildAt(i).setBackground(circle);
        }
    }

    /**
     * Without a fixed height the banner is 2/5 as high as it is wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, 1080 px wide gives 432 px high. An AT_MOST or UNSPECIFIED height is
            // replaced by this exact value.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 2 / 5, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts the roll if it was on, since detaching removed the pending task.
        setAutoRoll(mAutoRoll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the task from running on a view that is no longer shown.
        removeCallbacks(mRollTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
            Glide.with(container.getContext()).load(mItems.get(position).getPic()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every notifyData.
            return POSITION_NONE;
        }
    }

    /**
     * ViewPager whose dragging can be switched off.
     */
    private static class RollViewPager extends ViewPager {
        boolean scrollable = true;

        RollViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false when dragging is off means the pager neither intercepts nor consumes
            // touches. setCurrentItem from code still works, so auto roll keeps going.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
