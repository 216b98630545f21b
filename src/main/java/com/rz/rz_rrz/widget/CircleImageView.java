package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view that shows its image cut to a circle; the drawing is that of
 * de.hdodenhof.circleimageview.CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * All three constructors only forward; nothing is drawn or read differently here.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
