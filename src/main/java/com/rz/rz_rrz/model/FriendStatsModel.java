/*
 * Holds a single friend count, which stays 0 until setTotalFriends is called.
 */
package com.rz.rz_rrz.model;

/**
 * 朋友统计
 */
public class FriendStatsModel {
    private int totalFriends;

    public int getTotalFriends() {
        return totalFriends;
    }

    public void setTotalFriends(int totalFriends) {
        this.totalFriends = totalFriends;
    }
}
