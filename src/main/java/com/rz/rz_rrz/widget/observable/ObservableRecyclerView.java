/*
 * Touches are bracketed as in the list version: ACTION_DOWN saves the offset and sets the dragging
 * and first-scroll flags, and ACTION_UP or ACTION_CANCEL compares the current offset with the
 * saved one to report a ScrollState. The position comes from computeVerticalScrollOffset, which
 * RecyclerView delegates to its LayoutManager, so no row heights are kept here. Tracking is added
 * with addOnScrollListener, so other scroll listeners can still be added beside it.
 */
package com.rz.rz_rrz.widget.observable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that reports its scroll position and touch gestures to
 * ObservableScrollViewCallbacks.
 */
public class ObservableRecyclerView extends RecyclerView {

    private ObservableScrollViewCallbacks mCallbacks;
    private int mDownScrollY;
    private boolean mDragging;
    private boolean mFirstScroll;

    public ObservableRecyclerView(Context context) {
        super(context);
        init();
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCallbacks != null) {
                    // onScrolled runs after each scroll step, and the offset is read at that
                    // moment rather than built up from dy.
                    mCallbacks.onScrollChanged(computeVerticalScrollOffset(), mFirstScroll, mDragging);
                    // The flag is cleared only when a report was actually made.
                    mFirstScroll = false;
                }
            }
        });
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCallbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The offset at touch-down is the reference for the direction reported at release.
            mDownScrollY = computeVerticalScrollOffset();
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
            int scrollY = computeVerticalScrollOffset();
            // For example, 300 at down and 450 at release gives UP, and equal values give STOP.
            ScrollState state = scrollY > mDownScrollY ? ScrollState.UP
                    : scrollY < mDownScrollY ? ScrollState.DOWN : ScrollState.STOP;
            mCallbacks.onUpOrCancelMotionEvent(state);
        }
        return super.onTouchEvent(ev);
    }
}
