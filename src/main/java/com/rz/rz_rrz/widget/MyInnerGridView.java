package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView of a fixed height placed inside a scrolling parent: while a finger is on it, the
 * parent does not take the gesture, so the grid scrolls its own rows.
 */
public class MyInnerGridView extends GridView {

    public MyInnerGridView(Context context) {
        super(context);
    }

    public MyInnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyInnerGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (getParent() != null) {
            // The parent cannot intercept while the finger is down. UP or CANCEL passes false,
            // which gives the next gesture back to the parent.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
