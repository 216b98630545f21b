/*
 * Holds a user's id, nickname and a numeric registration time.
 */
package com.rz.rz_rrz.model;

/**
 * 用户信息
 */

public class CustDetail {

    public String custId;
    public String nickName;
    public long regTime;
}
