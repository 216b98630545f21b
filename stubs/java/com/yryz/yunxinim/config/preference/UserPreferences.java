// Stand-in for the yunxin chat kit's UserPreferences (com.yryz.yunxinim.config.preference), which is
// not served: the chat notification settings, kept in SharedPreferences.
package com.yryz.yunxinim.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** Chat notification settings of this device. */
public class UserPreferences {
    private static final String FILE = "yunxin_user_preferences";
    private static final String KEY_NOTIFICATION = "notification_toggle";
    private static final String KEY_DOWN_TIME = "down_time_toggle";

    private static SharedPreferences sp() {
        return NIMClient.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Whether new messages are notified (on by default). */
    public static boolean getNotificationToggle() {
        return sp().getBoolean(KEY_NOTIFICATION, true);
    }

    public static void setNotificationToggle(boolean on) {
        sp().edit().putBoolean(KEY_NOTIFICATION, on).apply();
    }

    public static void setDownTimeToggle(boolean on) {
        sp().edit().putBoolean(KEY_DOWN_TIME, on).apply();
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.downTimeToggle = sp().getBoolean(KEY_DOWN_TIME, false);
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        setDownTimeToggle(config.downTimeToggle);
    }
}
