/*
 * Forwards a payment status to one listener held in a static field, so any caller can report the
 * status without an instance.
 */
package com.rz.rz_rrz.pay;

/**
 * 微信支付回调
 */

public class WXPayResult {

    static WXPayCallback payCallback;

    public interface WXPayCallback {
        /**
         *
         * @param payStatus 支付结果
         */
        void callbackState(int payStatus);
    }

    public void setPayCallback(WXPayCallback payCallback) {
        WXPayResult.payCallback = payCallback;
    }

    public static void setPayStatus(int payStatus) {
        // Without a registered listener, the status is dropped.
        if (payCallback != null) {
            payCallback.callbackState(payStatus);
        }
    }


}
