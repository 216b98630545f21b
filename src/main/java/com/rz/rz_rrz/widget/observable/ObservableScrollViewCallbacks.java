package com.rz.rz_rrz.widget.observable;

/**
 * Told about the scroll position and touch gestures of an observable scrolling view.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     current vertical scroll position in pixels
     * @param firstScroll true for the first scroll after the finger went down
     * @param dragging    true while the finger is on the view
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called on every finger down, before any scroll of that gesture is reported.
     */
    void onDownMotionEvent();

    /**
     * The finger is lifted; scrollState tells which way the content moved during the gesture.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
