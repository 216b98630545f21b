package com.rz.rz_rrz.constant;

/**
 * App-wide constants.
 */
public class Constants {
    /** The colours of the pull-to-refresh spinner (the app's teal shades). */
    public static final int[] COLOR_SCHEMES = {0xFF1BC2B8, 0xFF2FD0C6, 0xFF4BE0D6, 0xFF127C76};
}
