// Stand-in for the in-app H5 bridge library (com.rz.jsbridge), which is not served: keeps a
// full-screen activity's content above the soft keyboard.
package com.rz.jsbridge.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view to the visible part of the window whenever the keyboard
 * opens or closes (adjustResize does not do it for full-screen windows).
 */
public class AndroidBug5497Workaround {
    private final View content;
    private int lastUsableHeight;

    public static void assistActivity(Activity activity) {
        FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
        if (root == null || root.getChildCount() == 0) {
            return;
        }
        new AndroidBug5497Workaround(root.getChildAt(0));
    }

    private AndroidBug5497Workaround(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleFrame();
            }
        });
    }

    private void resizeToVisibleFrame() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight == lastUsableHeight) {
            return;
        }
        lastUsableHeight = usableHeight;
        int fullHeight = content.getRootView().getHeight();
        int hidden = fullHeight - usableHeight;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // More than a quarter of the window hidden: the keyboard is up.
        params.height = hidden > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }
}
