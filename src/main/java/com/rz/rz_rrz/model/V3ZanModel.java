/*
 * Plain bean for one record: two id strings, an int type, a time string and a UserInfoModel; unset
 * fields read as null or 0.
 */
package com.rz.rz_rrz.model;

public class V3ZanModel {

    private String goodId;
    private String infoId;
    private int type;
    private String goodTime;
    /**
     * Held by reference; getGoodUser returns the same object, so changes to it show through this
     * model.
     */
    private UserInfoModel goodUser;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodTime() {
        return goodTime;
    }

    public void setGoodTime(String goodTime) {
        this.goodTime = goodTime;
    }

    public UserInfoModel getGoodUser() {
        return goodUser;
    }

    public void setGoodUser(UserInfoModel goodUser) {
        this.goodUser = goodUser;
    }
}
