// Stand-in for the SVProgressHUD library (com.bigkoo:svprogresshud), which is not served: shows the
// status text in a small Dialog over the activity (a Toast where the context is no live activity).
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Progress / message HUD: {@link #showWithStatus} stays until {@link #dismiss}; the info, success
 * and error forms close by themselves after a short while. One HUD per activity.
 */
public class SVProgressHUD {
    private static final long MESSAGE_DURATION_MS = 1500;
    private static final Map<Context, Dialog> HUDS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showWithStatus(Context context, String status) {
        show(context, status, true, "");
    }

    public static void showInfoWithStatus(Context context, String status) {
        show(context, status, false, "\u24d8 ");
    }

    public static void showSuccessWithStatus(Context context, String status) {
        show(context, status, false, "\u2714 ");
    }

    public static void showErrorWithStatus(Context context, String status) {
        show(context, status, false, "\u2716 ");
    }

    /** Whether a HUD is showing over this context. */
    public static boolean isShowing(Context context) {
        Dialog dialog = HUDS.get(context);
        return dialog != null && dialog.isShowing();
    }

    /** Closes the HUD shown over this context, if any. */
    public static void dismiss(Context context) {
        Dialog dialog = HUDS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void show(Context context, String status, boolean loading, String mark) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (!loading) {
                Toast.makeText(context.getApplicationContext(), mark + status, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        dismiss(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(!loading);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.argb(0xdd, 0x22, 0x22, 0x22));
        if (loading) {
            box.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setText(mark + (status == null ? "" : status));
        box.addView(text);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        HUDS.put(context, dialog);
        if (!loading) {
            final Context owner = context;
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (HUDS.get(owner) == dialog) {
                        dismiss(owner);
                    }
                }
            }, MESSAGE_DURATION_MS);
        }
    }
}
