package com.rz.rz_rrz.model;

/**
 * The user's circle statistics: how many transfers the user made.
 */
public class CircleStatsModel {

    /**
     * A count carried as text; parse it before comparing or adding.
     */
    private String transferNum;

    public String getTransferNum() {
        return transferNum;
    }
}
