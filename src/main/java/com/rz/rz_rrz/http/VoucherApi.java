/*
 * Holds the two relative v3/voucher endpoint paths as static constants.
 */
package com.rz.rz_rrz.http;

public class VoucherApi {

    /**
     * 获取红包张数
     * */
    public static final String GET_VOUCHER = "v3/voucher/getMyVoucher";

    /**
     * 获取红包匹配数
     * */
    public static final String MATCH_VOUCHER = "v3/voucher/getUseableVoucher";
}
