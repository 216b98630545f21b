package com.rz.rz_rrz.constant;

/**
 * Description:手机包名定义管理
 */

public class PackageCode {
    /**
     * 读取短信
     */
    public static final int CODE_4 = 4;
    /**
     * 获取通讯录
     */
    public static final int CODE_15 = 15;
}
