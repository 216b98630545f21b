// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which is not served: how new messages
// are announced in the status bar.
package com.netease.nimlib.sdk;

/** Status-bar notification settings. */
public class StatusBarNotificationConfig {
    /** Whether the timed do-not-disturb period is on. */
    public boolean downTimeToggle;
}
