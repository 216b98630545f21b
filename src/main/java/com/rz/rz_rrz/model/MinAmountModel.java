/*
 * Holds a single long count, read and written through its getter and setter.
 */
package com.rz.rz_rrz.model;

public class MinAmountModel {
    long num;

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
}
