/*
 * Holds a position and a count, both set by the constructor and left as public fields.
 */
package com.rz.rz_rrz.event;

public class SetNumsEvent{
    public int position;
    public int num;

    public SetNumsEvent(int position, int num) {
        this.position = position;
        this.num = num;
    }
}
