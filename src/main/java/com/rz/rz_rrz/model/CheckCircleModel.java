/*
 * Holds a single int check value behind a getter and a setter.
 */
package com.rz.rz_rrz.model;

public class CheckCircleModel {

    private int check;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

}
