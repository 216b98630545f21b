package com.rz.rz_rrz.utils;

/**
 * This event to make notify data has change.
 */
public class MessageEvent {

    /**
     * Immutable payload; the text is fixed at construction.
     */
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
