/*
 * picUrl is set only by the constructor and has no setter.
 */
package com.rz.rz_rrz.model;

public class RollItem {

    private String picUrl;

    public RollItem(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

}
