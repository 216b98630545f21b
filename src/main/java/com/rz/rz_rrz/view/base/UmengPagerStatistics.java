/*
 * Reports page start and end events to Umeng's MobclickAgent. The static lastTitle remembers the
 * name used at start so the matching end event reports the same name. A MainAty context always
 * reports "首页"; any other context reports the given title, or the context's canonical class name
 * when the title is empty.
 */
package com.rz.rz_rrz.view.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rz.rz_rrz.view.activity.MainAty;
import com.umeng.analytics.MobclickAgent;

public class UmengPagerStatistics {
    public static String lastTitle;
    /**
     * getCanonicalName returns null for anonymous or local classes, so the page name can be null
     * here.
     */
    public static String getSpecialStr(Context context){
        String title;
        title = context.getClass().getCanonicalName();
        return title;
    }

    public static void onPagerStart(Context context,String title) {
        if (context instanceof MainAty) {
            lastTitle = "首页";
            MobclickAgent.onPageStart(lastTitle);
            Log.d("pagerstat", "onpager start " + lastTitle);
        }else {
            if (!TextUtils.isEmpty(title)) {
                lastTitle = title;
            } else {
                lastTitle = getSpecialStr(context);
            }
            MobclickAgent.onPageStart(lastTitle);
            Log.d("pagerstat", "onpager start " + lastTitle);
        }
    }

    /**
     * Prefers the remembered lastTitle, then the given title, then the class name. lastTitle is
     * cleared after use, so a second end without a new start falls back to the title.
     */
    public static void onPagerEnd(Context context,String title) {
        if (!TextUtils.isEmpty(lastTitle)) {
            MobclickAgent.onPageEnd(lastTitle);
            Log.d("pagerstat", "onpager end "+ lastTitle);
            lastTitle = "";
        }else if (!TextUtils.isEmpty(title)) {
            MobclickAgent.onPageEnd(title);
            Log.d("pagerstat", "onpager end "+ title);
        }else {
            String x = getSpecialStr(context);
            MobclickAgent.onPageEnd(x);
            Log.d("pagerstat", "onpager end "+ x);
        }
    }
}
