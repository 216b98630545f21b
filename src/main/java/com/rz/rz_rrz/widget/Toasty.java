package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

/**
 * Short toasts coloured by kind: info on blue, error on red. The caller shows them.
 */
public class Toasty {

    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");

    public static Toast info(Context context, String message) {
        return make(context, message, INFO_COLOR);
    }

    public static Toast error(Context context, String message) {
        return make(context, message, ERROR_COLOR);
    }

    private static Toast make(Context context, String message, int color) {
        // The toast is returned unshown, and the caller must call show().
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Newer systems draw text toasts themselves and give no view to colour.
        View view = toast.getView();
        if (view != null && view.getBackground() != null) {
            // SRC_IN repaints the background's drawn pixels in the given colour and keeps its
            // shape and transparent corners.
            view.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return toast;
    }
}
