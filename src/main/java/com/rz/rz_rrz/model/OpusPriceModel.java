/*
 * Bean with a getter and setter per field and no logic; every value, the price included, is a
 * String, so callers parse numbers themselves, and a value never set reads as null.
 */
package com.rz.rz_rrz.model;

/**
 * A transfer price the user can choose; also a row of table_opus_price (all values as text).
 */
public class OpusPriceModel {

    private String uid;
    /**
     * Kept as text, so compare prices by parsing them: as strings "10" sorts before "9".
     */
    private String price;
    private String priceType;
    private String priceStatus;
    private String createTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(String priceStatus) {
        this.priceStatus = priceStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
