package com.rz.rz_rrz.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SwipyRefreshLayout that also reports how far the content is pulled down past its top, so a
 * header can follow the finger, and when the pull ends.
 */
public class SwipyRefreshLayoutV3 extends SwipyRefreshLayout {

    public interface CircleMoveListener {
        /**
         * Distance in pixels the finger has moved down since the content reached its top.
         */
        void circleMove(float offset);

        /**
         * The finger is lifted; isRefreshing tells whether the pull started a refresh.
         */
        void endRefresh(boolean isRefreshing);
    }

    private CircleMoveListener mCircleMoveListener;
    private float mPullStartY;
    private boolean mPulling;

    public SwipyRefreshLayoutV3(Context context) {
        super(context);
    }

    public SwipyRefreshLayoutV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleMoveListener(CircleMoveListener listener) {
        this.mCircleMoveListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent handles the event first, so at ACTION_UP isRefreshing already includes any
        // refresh this pull started.
        boolean handled = super.dispatchTouchEvent(ev);
        // Without a listener no pull is tracked.
        if (mCircleMoveListener == null) {
            return handled;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPullStartY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With the direction set to BOTTOM this is always true, so no pull down is ever
                // reported.
                if (canChildScrollUp()) {
                    // Still scrolling the content: the pull is measured from where its top is reached.
                    mPullStartY = ev.getY();
                } else {
                    // Example: the top is reached at y=300 and the finger is now at y=420, so the
                    // offset is 120.
                    float offset = ev.getY() - mPullStartY;
                    // Once pulling, offsets at or below zero are still reported, so the header can
                    // follow the finger back up.
                    if (offset > 0 || mPulling) {
                        mPulling = true;
                        mCircleMoveListener.circleMove(offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // Reset to 0 before endRefresh, so the header returns even when the pull
                    // started no refresh.
                    mCircleMoveListener.circleMove(0);
                    mCircleMoveListener.endRefresh(isRefreshing());
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
