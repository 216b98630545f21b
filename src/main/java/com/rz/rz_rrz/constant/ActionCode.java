package com.rz.rz_rrz.constant;

/**
 * Description:各种意图code管理类
 */

public class ActionCode {

    /**
     * 设置消息免打扰广播
     */
    public static String IM_MSG_SETTING_ACTION = "com.rz.yryz.SETTING_ACTION";

    /**
     * 转账详情广播
     */
    public static String TRANSFER_DETAILS_ACTION = "com.rz.yryz.TRANSFER_DETAILS_ACTION";


}
