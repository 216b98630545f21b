/*
 * Serializable holder of payment request parameters as public strings; the fixed serialVersionUID
 * keeps serialized forms readable while the field set is unchanged.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * 微信支付实体类
 */
public class PayModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String noncestr;
    public String sign;
    public String orderStr;
    public String appid;
}
