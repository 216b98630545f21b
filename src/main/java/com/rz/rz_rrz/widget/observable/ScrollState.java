package com.rz.rz_rrz.widget.observable;

/**
 * Which way the content moved during a touch gesture: UP when it scrolled further (scroll position
 * grew), DOWN when it scrolled back, STOP when it did not move.
 */
public enum ScrollState {
    /**
     * STOP is also reported when the content moves both ways and ends where it started.
     */
    STOP,
    UP,
    DOWN
}
