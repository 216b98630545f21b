/*
 * Holds one number: the advertising price for a single day.
 */
package com.rz.rz_rrz.model;

/**
 * 广告费用(每天)
 */

public class AdDaysPrice {
    public long advertPrice;        //广告费用（每天）
}
