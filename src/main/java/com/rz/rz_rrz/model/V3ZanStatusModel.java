/*
 * Two int counters that default to 0; nothing here ties goodStatus to goodTotal or keeps either
 * non-negative.
 */
package com.rz.rz_rrz.model;

public class V3ZanStatusModel {

    private int goodStatus;
    private int goodTotal;

    public int getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(int goodStatus) {
        this.goodStatus = goodStatus;
    }

    public int getGoodTotal() {
        return goodTotal;
    }

    public void setGoodTotal(int goodTotal) {
        this.goodTotal = goodTotal;
    }
}
