/*
 * Public-field record built by one of three constructors; fields a constructor doesn't take keep
 * their defaults.
 */
package com.rz.rz_rrz.model;

public class ZhuanFaModel {
    public String name;
    public String time;
    public String avater;
    public int resId;

    /**
     * Leaves avater null and resId 0; there is no no-argument constructor.
     */
    public ZhuanFaModel(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public ZhuanFaModel(String avater, String name, String time) {
        this.avater = avater;
        this.name = name;
        this.time = time;
    }
    public ZhuanFaModel(int resId, String name, String time) {
        this.resId = resId;
        this.name = name;
        this.time = time;
    }
}
