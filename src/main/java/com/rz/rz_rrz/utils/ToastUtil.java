/*
 * Shows info-style Toasty messages using the application context, so callers need no Context of
 * their own.
 */
package com.rz.rz_rrz.utils;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.widget.Toasty;

/**
 * 弹出提示
 */

public class ToastUtil {

    public static void showToast(String str){
        Toasty.info(App.getContext(),str).show();
    }
    public static void showToastById(int id){
        // Resolves the string resource through the application's resources before showing it.
        Toasty.info(App.getContext(),App.getContext().getResources().getString(id)).show();
    }
}
