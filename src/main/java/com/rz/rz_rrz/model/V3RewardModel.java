package com.rz.rz_rrz.model;

/**
 * A user who rewarded a transfer.
 */
public class V3RewardModel {

    /**
     * Only the rewarder's id and avatar are read from the answer.
     */
    private String custId;
    private String custImg;

    public String getCustId() {
        return custId;
    }

    public String getCustImg() {
        return custImg;
    }
}
