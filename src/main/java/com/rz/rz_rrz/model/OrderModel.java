package com.rz.rz_rrz.model;

/**
 * Order returned for payment. The amount is a string, and the time is in the form yyyyMMddHHmmss,
 * for example 20070727145634.
 */
public class OrderModel {
    public String orderCurrency; //	string	款币 param:CNY
    public String orderSerialNo;//	string	订单号
    public String orderDatetime;//	string	支付时间 param:20070727145634
    public String orderAmount; //	string	交易金额
    public String productName;//	string	商品名称
    public PayModel ext; //	扩展字段

}
