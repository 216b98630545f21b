package com.rz.rz_rrz.model;

/**
 * The user's circle statistics: how often their transfers were transferred.
 */
public class CircleStatsModel {

    private String transferNum;

    public String getTransferNum() {
        return transferNum;
    }
}
