/*
 * Holds like and comment totals with their two int status codes.
 */
package com.rz.rz_rrz.model;

/**
 * 统计数据
 */

public class AdvDetailCount {
    public long totalLike;
    public long totalComment;
    public int commentStatus;
    public int likeStatus;
}
