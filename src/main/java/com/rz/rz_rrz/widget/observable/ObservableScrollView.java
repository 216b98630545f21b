/*
 * Any number of callbacks can be registered, and each one hears every event in the order it was
 * added. Tracking runs even while the list is empty. Positions come from ScrollView's
 * onScrollChanged, whose t argument is the new vertical scroll. ACTION_DOWN in
 * onInterceptTouchEvent saves the start position and sets the flags. ACTION_UP or ACTION_CANCEL in
 * onTouchEvent reports the direction from that start.
 */
package com.rz.rz_rrz.widget.observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports its scroll position and touch gestures to ObservableScrollViewCallbacks.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Adding the same callbacks twice makes it receive each event twice, and no method here
     * removes one.
     */
    private final List<ObservableScrollViewCallbacks> mCallbacks = new ArrayList<>();
    private int mDownScrollY;
    private boolean mDragging;
    private boolean mFirstScroll;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        mCallbacks.add(callbacks);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the scroll first, and then the callbacks are told.
        super.onScrollChanged(l, t, oldl, oldt);
        for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
            callbacks.onScrollChanged(t, mFirstScroll, mDragging);
        }
        // The flag is cleared only after the loop, so every callback sees the same value for one
        // scroll.
        mFirstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownScrollY = getScrollY();
            mDragging = true;
            mFirstScroll = true;
            for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
                callbacks.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            // The position at release is compared with the start, so any scrolling after the
            // finger lifts is not counted.
            ScrollState state = getScrollY() > mDownScrollY ? ScrollState.UP
                    : getScrollY() < mDownScrollY ? ScrollState.DOWN : ScrollState.STOP;
            for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
                callbacks.onUpOrCancelMotionEvent(state);
            }
        }
        return super.onTouchEvent(ev);
    }
}
