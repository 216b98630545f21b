/*
 * Public-field entry in a lottery's list, holding bounds text, name, customer id, number and
 * nickname, all as strings.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * 抽奖项
 */
public class LotteryItemModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String lotteryBounds;
    public String lotteryName;
    /**用户ID*/
    public String custId;
    public String number;
    public String nickName;
}
