/*
 * Holds a comment text given to the constructor and an optional untyped tag that is set
 * afterwards.
 */
package com.rz.rz_rrz.event;

public class CommentEvent {
    public String text;
    public Object tag;

    public CommentEvent(String text) {
        this.text = text;
    }
}
