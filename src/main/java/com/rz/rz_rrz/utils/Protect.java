package com.rz.rz_rrz.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

/**
 * Null guards for texts and a guard for image loads.
 */
public class Protect {

    /** The text, or "" when it is null. */
    public static String toNull(String text) {
        return text == null ? "" : text;
    }

    /** The text, or "" when it is null or the literal "null". */
    public static String removeNull(String text) {
        // Only the exact lowercase "null" is cleared; "NULL" stays.
        return text == null || "null".equals(text) ? "" : text;
    }

    /** The remark when there is one, else the name ("" when both are empty). */
    public static String setName(String name, String remark) {
        // A non-empty remark always wins over the name.
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        return toNull(name);
    }

    /** False when the context is an activity that is finishing or destroyed, so images must not load into it. */
    public static boolean checkLoadImageStatus(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity refuses image loads.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application, always pass.
        return true;
    }

    /** False when the fragment is not attached to a live activity, so images must not load into it. */
    public static boolean checkLoadImageStatus(Fragment fragment) {
        // isAdded is checked first. A detached fragment's null activity also gives false.
        return fragment.isAdded() && checkLoadImageStatus(fragment.getActivity());
    }
}
