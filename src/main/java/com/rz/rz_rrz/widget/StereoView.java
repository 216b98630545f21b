package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stack of screens (its children) of which one is shown at a time, like one face of a rolling
 * digit; setStartScreen picks the face shown.
 */
public class StereoView extends FrameLayout {

    private int mCurScreen;

    public StereoView(Context context) {
        super(context);
    }

    public StereoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StereoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the child at startScreen (wrapping round the number of children).
     */
    public void setStartScreen(int startScreen) {
        // Any int is accepted, even negative or out of range; showCurrent wraps it.
        mCurScreen = startScreen;
        showCurrent();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from XML exist only now, so the chosen screen is applied again here.
        showCurrent();
    }

    private void showCurrent() {
        int count = getChildCount();
        // With no children nothing is shown, and mCurScreen is kept for later.
        if (count == 0) {
            return;
        }
        // The double modulo keeps negative values in range; -1 with 3 children gives 2.
        int shown = ((mCurScreen % count) + count) % count;
        for (int i = 0; i < count; i++) {
            // GONE, not INVISIBLE, so hidden faces take no layout space.
            getChildAt(i).setVisibility(i == shown ? View.VISIBLE : View.GONE);
        }
    }
}
