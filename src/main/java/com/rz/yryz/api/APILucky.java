package com.rz.yryz.api;

/**
 * 红包模块
 */
public class APILucky {
    /**
     * 发送红包
     */
    public static final String SEND_REDBAG = "v3/redbag/sendRedpacket";
    /**
     * 列表
     */
    public static final String RECEIVE_BAG_LIST = "v3/redbag/list";
    /**
     * 开红包
     */
    public static final String OPEN_BAG = "v3/redbag/open";
    /**
     * 查看红包详情
     */
    public static final String LOOK_BAG_DETAIL = "v3/redbag/receiveList";
    /**
     * 抢红包
     */
    public static final String ROB_REDBAG = "v3/redbag/grab";
}
