package com.rz.rz_rrz.model;

/**
 * The answer to sending a reward: its result code.
 */
public class sendRewardModel {

    /**
     * The code is the only field read from the answer to sending a reward.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
