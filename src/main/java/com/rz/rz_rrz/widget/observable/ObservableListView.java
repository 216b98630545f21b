/*
 * A scroll listener set in init calls onScrollChanged on every ListView scroll. That method
 * records the heights of the visible rows by position and sums the stored heights of the rows
 * above the first visible one. Rows never measured count at the first visible row's height. A
 * gesture is bracketed by two touch hooks: ACTION_DOWN in onInterceptTouchEvent saves mScrollY and
 * sets mDragging and mFirstScroll. ACTION_UP or ACTION_CANCEL in onTouchEvent compares the current
 * position with the saved one and reports a ScrollState. Nothing is reported while no callbacks
 * are set.
 */
package com.rz.rz_rrz.widget.observable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that reports its scroll position and touch gestures to ObservableScrollViewCallbacks.
 * The scroll position is the sum of the heights of the rows above the first visible one (as
 * measured when they were on screen) plus how far that row is scrolled out. Its scroll tracking
 * is an OnScrollListener: setOnScrollListener(null) switches the position reports off.
 */
public class ObservableListView extends ListView {

    private ObservableScrollViewCallbacks mCallbacks;
    /**
     * Entries are only added or overwritten here, so a stored height stays until that position is
     * on screen again.
     */
    private final SparseIntArray mChildrenHeights = new SparseIntArray();
    private int mScrollY;
    private int mDownScrollY;
    private boolean mDragging;
    private boolean mFirstScroll;

    public ObservableListView(Context context) {
        super(context);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onScrollChanged();
            }
        });
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    private void onScrollChanged() {
        if (mCallbacks == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // Each visible row's stored height is refreshed to its current measured height.
            mChildrenHeights.put(first + i, getChildAt(i).getHeight());
        }
        int firstHeight = getChildAt(0).getHeight();
        int skipped = 0;
        for (int position = 0; position < first; position++) {
            // For example, with first = 3, rows 0 and 1 stored at 100 px, row 2 never seen and the
            // first visible row 80 px high, skipped is 280.
            skipped += mChildrenHeights.get(position, firstHeight);
        }
        View firstChild = getChildAt(0);
        // getTop() is negative when the first row is partly scrolled out, so subtracting it adds
        // that part. A top of -30 turns 280 into 310.
        mScrollY = skipped - firstChild.getTop();
        mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging);
        // Only the first report after a finger goes down carries true.
        mFirstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The intercept hook sees ACTION_DOWN even when a child row goes on to handle the touch.
        if (mCallbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownScrollY = mScrollY;
            mDragging = true;
            mFirstScroll = true;
            mCallbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mCallbacks != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mDragging = false;
            // UP means the position grew during the gesture. For example, 200 at down and 350 at
            // release gives UP.
            ScrollState state = mScrollY > mDownScrollY ? ScrollState.UP
                    : mScrollY < mDownScrollY ? ScrollState.DOWN : ScrollState.STOP;
            mCallbacks.onUpOrCancelMotionEvent(state);
        }
        return super.onTouchEvent(ev);
    }
}
