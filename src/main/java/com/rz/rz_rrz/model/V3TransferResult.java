package com.rz.rz_rrz.model;

/**
 * 创建转发
 */
public class V3TransferResult {
    //返回发送动态ID
    public int id;
}
