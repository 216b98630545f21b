/*
 * Holds one public int field, price, which defaults to zero until assigned.
 */
package com.rz.rz_rrz.js;

public class PriceModel {
    public int price;
}
