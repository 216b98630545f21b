package com.rz.rz_rrz.utils;

/**
 * Click debounce: tells whether a click came too soon after the last accepted one.
 */
public class CountDownTimer {

    private static final int DEFAULT_INTERVAL = 1000;

    /**
     * Static, so shared by every caller: an accepted click anywhere blocks other clicks for the
     * interval.
     */
    private static long lastClickTime;

    /** True when less than one second passed since the last accepted click. */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /** True when less than the given milliseconds passed since the last accepted click. */
    public static synchronized boolean isFastClick(int interval) {
        long time = System.currentTimeMillis();
        // A rejected click does not move the mark. E.g. with 1000 ms, clicks at 0, 600 and 1100
        // ms: 600 is rejected and 1100 is accepted.
        if (time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
