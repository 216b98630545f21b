// Stand-in for the yunxin chat kit's ReminderManager (com.yryz.yunxinim.main.reminder), which is not
// served: keeps the unread-message count the tab badge shows.
package com.yryz.yunxinim.main.reminder;

/** Unread counts for badges. */
public class ReminderManager {
    private static final ReminderManager INSTANCE = new ReminderManager();

    private int sessionUnreadNum;

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateSessionUnreadNum(int unreadNum) {
        sessionUnreadNum = unreadNum;
    }
}
