// Stand-in for the yunxin chat kit's ScreenUtil (com.yryz.yunxinim.uikit.common.util.sys), which is
// not served: screen size and unit conversion from the display metrics.
package com.yryz.yunxinim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size in pixels and px/dip conversion. */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /** Pixels to density-independent pixels, rounded. */
    public static int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }
}
