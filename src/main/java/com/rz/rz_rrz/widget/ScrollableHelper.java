package com.rz.rz_rrz.widget;

import android.view.View;

/**
 * Scroll coordination between a scrolling parent and the page it holds: the page tells which of
 * its views scrolls.
 */
public class ScrollableHelper {

    /**
     * A page whose scrolling view the parent watches; null when it has none at the moment.
     */
    public interface ScrollableContainer {
        /**
         * Callers must handle a null result, which this contract allows.
         */
        View getScrollableView();
    }
}
