package com.rz.rz_rrz.model;

/**
 * status and integral are kept as strings; compare status against the text values, not ints.
 */
public class GetPayStatusModel {
    /**
     * 0提现中 1提现已到账 2失败
     */
    public String status;
    public String integral;
}
