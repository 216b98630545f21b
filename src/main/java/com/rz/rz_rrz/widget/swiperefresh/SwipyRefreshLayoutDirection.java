package com.rz.rz_rrz.widget.swiperefresh;

/**
 * Where a SwipyRefreshLayout may be pulled: TOP refreshes, BOTTOM loads more, BOTH allows either.
 * onRefresh is always told TOP or BOTTOM, the end that was pulled.
 */
public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    /**
     * BOTH is only a setting; it is never passed to onRefresh.
     */
    BOTH
}
