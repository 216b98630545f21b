package com.rz.rz_rrz.model;

/**
 * A reward record, as getRewardList answers it.
 */
public class RewardModel {
}
