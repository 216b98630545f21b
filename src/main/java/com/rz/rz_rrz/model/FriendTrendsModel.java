package com.rz.rz_rrz.model;

/**
 * 朋友圈预览
 */
public class FriendTrendsModel {

}
