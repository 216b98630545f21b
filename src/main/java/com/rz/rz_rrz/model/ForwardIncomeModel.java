/*
 * A serializable forward-income summary with forward count, forwarded-by count and the profit
 * share from forwards, all as strings.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * 转发收益
 */

public class ForwardIncomeModel implements Serializable{

    private String forwardCount;    //转载次数
    private String toForwardCount;  //被转载次数
    private String toForwardBonud;  //转载赚的分润

    /**
     * Returns the raw string, which is null until set; it has no "0" fallback like
     * CircleListModel's getters.
     */
    public String getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(String forwardCount) {
        this.forwardCount = forwardCount;
    }

    public String getToForwardCount() {
        return toForwardCount;
    }

    public void setToForwardCount(String toForwardCount) {
        this.toForwardCount = toForwardCount;
    }

    public String getToForwardBonud() {
        return toForwardBonud;
    }

    public void setToForwardBonud(String toForwardBonud) {
        this.toForwardBonud = toForwardBonud;
    }
}
