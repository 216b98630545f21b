// Stand-in for the yunxin chat kit's CircleImageView (com.yryz.yunxinim.uikit.common.ui.imageview),
// which is not served: the round avatar view, drawn by hdodenhof's CircleImageView.
package com.yryz.yunxinim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

/** Image view that shows its picture in a circle. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
