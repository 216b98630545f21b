package com.rz.rz_rrz.widget.swiperefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh container that can also load more: a pull down at the top of its content is
 * the support library's SwipeRefreshLayout gesture and reports TOP; a pull up of at least 48dp
 * once the content is scrolled to its end reports BOTTOM. The direction set decides which pulls
 * are taken.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    /**
     * Told which end was pulled: TOP to reload, BOTTOM to load the next page.
     */
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private OnRefreshListener mListener;
    /**
     * Both pulls are taken until setDirection narrows it.
     */
    private SwipyRefreshLayoutDirection mDirection = SwipyRefreshLayoutDirection.BOTH;
    private final int mTouchSlop;
    private final float mLoadMoreDistance;
    private float mDownY;
    private boolean mBottomDragging;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 48dp in pixels: how far a pull up must have travelled when the finger lifts to count as
        // load more.
        mLoadMoreDistance = 48 * getResources().getDisplayMetrics().density;
        // The parent only fires this for its own pull-down gesture, so it is always reported as
        // TOP.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.mDirection = direction;
    }

    /**
     * With BOTTOM only, the content counts as never at its top, so no pull down starts.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            return true;
        }
        return super.canChildScrollUp();
    }

    private boolean canChildScrollDown() {
        // The spinner is the first child; the content is added after it.
        View target = getChildAt(getChildCount() - 1);
        // With no child at all this is false, so a pull up may start.
        return target != null && target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts clean. The down position is the reference for both the slop test
            // and the load-more distance.
            mDownY = ev.getY();
            mBottomDragging = false;
        }
        if (startsBottomDrag(ev)) {
            mBottomDragging = true;
            // Returning true takes the rest of the gesture from the child; its later events come
            // to onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A pull up past the touch slop with the content at its end, where BOTTOM is allowed. */
    private boolean startsBottomDrag(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && mDirection != SwipyRefreshLayoutDirection.TOP
                && isEnabled() && !isRefreshing() && !canChildScrollDown()
                && mDownY - ev.getY() > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child taking the touch, the moves come here without passing onInterceptTouchEvent.
        if (!mBottomDragging && startsBottomDrag(ev)) {
            mBottomDragging = true;
        }
        if (!mBottomDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                mBottomDragging = false;
                // A pull shorter than 48dp ends without a callback.
                if (mDownY - ev.getY() >= mLoadMoreDistance) {
                    // Keeps isRefreshing true, so no new bottom drag starts until the listener
                    // clears it.
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mBottomDragging = false;
                break;
            default:
                break;
        }
        // A bottom drag is consumed here in full; the parent never sees its events.
        return true;
    }
}
