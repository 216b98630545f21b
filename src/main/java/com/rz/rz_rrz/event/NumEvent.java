/*
 * Pairs an int flag named addOrdelete with a string tag, both set by the constructor. toString
 * prints both fields for logging.
 */
package com.rz.rz_rrz.event;

public class NumEvent {
    public int addOrdelete;
    public String tag;

    @Override
    public String toString() {
        return "NumEvent{" +
                "addOrdelete=" + addOrdelete +
                ", tag='" + tag + '\'' +
                '}';
    }

    public NumEvent(int addOrdelete, String tag) {
        this.addOrdelete = addOrdelete;
        this.tag = tag;
    }
}
