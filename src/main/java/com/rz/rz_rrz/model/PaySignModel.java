/*
 * Serializable payment order record whose ext field holds the signing parameters in the inner
 * class Sign.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class PaySignModel implements Serializable {

    public String orderCurrency;
    public String orderId;
    public String orderDatetime;
    public String orderAmount;
    public String productName;
    public Sign ext;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing PaySignModel.
     */
    public class Sign {
        public String prepayid;
        public String sign;
        public String noncestr;
        public String orderStr;
        public String timestamp;
        public String appid;
        public String partnerid;
    }
}
