/*
 * Two static methods that accept a Context; both bodies are empty, so calls have no effect.
 */
package com.rz.rz_rrz.utils;

import android.content.Context;

/**
 * 消息提示框
 *
 */
public class PromptUtils {

    public static final void showCustomDialog(Context context) {
    }

    public static final void showEditDialog(Context context) {
    }
}
