/*
 * Holds three relative v3/reward endpoint paths as static constants: one sends a reward and two
 * fetch lists.
 */
package com.rz.rz_rrz.http.api;

public class rewardAPI {


    /**
     * 视频评论，文章评论，门前秀斗气值评论"
     * */
    public static final String SEND_REWARD = "v3/reward/sendReward";

    /**
     * 斗气值数量列表
     * */
    public static final String REWARD_LIST = "v3/reward/list";


    /**
     * 领取奖品列表
     * */
    public static final String GIFT_LIST = "v3/reward/giftList";

}
