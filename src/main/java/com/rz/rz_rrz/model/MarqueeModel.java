package com.rz.rz_rrz.model;

/**
 * Holds only the lottery result as one string, for example 124478.
 */
public class MarqueeModel {
    public String lotteryStr;//开奖字符串  例如：124478
}
