package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView placed inside a pull-to-refresh or scrolling parent: while the page can still scroll in
 * the direction of the drag, the parent does not take the gesture; at the page's top or end it
 * may.
 */
public class MyWebView extends WebView {

    private float mLastY;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // The gesture is claimed at once, so the parent cannot take it before the first
                // move is seen.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                // A finger moving down scrolls the page towards its top (direction -1).
                int direction = dy > 0 ? -1 : 1;
                // The claim holds while dy is 0 or the page can still scroll that way. At the
                // page's top or end the parent may take over, for example to pull to refresh.
                getParent().requestDisallowInterceptTouchEvent(dy == 0 || canScrollVertically(direction));
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
