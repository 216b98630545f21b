/*
 * Serializable lottery header with id, number, time and total as strings, plus its list of
 * LotteryItemModel entries.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 抽奖
 */
public class LotteryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String lotteryId;//标识
    public String no;
    public String time;//时间
    public String total;//合计
    /**
     * 抽奖列表
     */
    public List<LotteryItemModel> list;
}
