/*
 * Circle totals: members and profit shares for each of three levels.
 */
package com.rz.rz_rrz.model;

/**
 * 圈统计
 */

public class ClubStats {

    public int level1Count;
    public int level2Count;
    public int level3Count;
    public long level1Bonud;
    public long level2Bonud;
    public long level3Bonud;

    /**
     * Wraps each number in single quotes, e.g. level1Count 2 prints as level1Count='2'.
     */
    @Override
    public String toString() {
        return "ClubStats{" +
                "level1Count='" + level1Count + '\'' +
                ", level2Count='" + level2Count + '\'' +
                ", level3Count='" + level3Count + '\'' +
                ", level1Bonud='" + level1Bonud + '\'' +
                ", level2Bonud='" + level2Bonud + '\'' +
                ", level3Bonud='" + level3Bonud + '\'' +
                '}';
    }
}
