/*
 * Holds one transfer voucher as the backend sends it; with getters only and no constructor
 * arguments, nothing in the class sets its fields, so they stay null or 0 until filled from
 * outside.
 */
package com.rz.rz_rrz.model;

/**
 * A transfer voucher of the user: its value (cost), dates, status and type.
 */
public class Ticket {

    private String voucherId;
    /**
     * Cost and the three times stay strings, as they arrive, and are not parsed here.
     */
    private String cost;
    private String receiveTime;
    private String useTime;
    private String expireTime;
    private int status;
    private int voucherType;

    public String getVoucherId() {
        return voucherId;
    }

    public String getCost() {
        return cost;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getStatus() {
        return status;
    }

    public int getVoucherType() {
        return voucherType;
    }
}
