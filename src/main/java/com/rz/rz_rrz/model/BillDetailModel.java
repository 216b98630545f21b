/*
 * One bill line: cost, balance, remarks, order and product ids and descriptions, creation time and
 * an int order type.
 */
package com.rz.rz_rrz.model;

/**
 * 账单
 */

public class BillDetailModel {

    public String cost;
    public String accountSum;
    public String remarks;
    public String orderDesc;
    public String custId;
    public String productId;
    public String createTime;
    public String productType;
    public String orderId;
    public int orderType;
    public String productDesc;
}
