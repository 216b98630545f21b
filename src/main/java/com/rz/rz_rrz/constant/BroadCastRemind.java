/*
 * Names broadcast action strings shared by senders and receivers; a receiver only matches when its
 * filter uses the identical string, so these values must stay stable.
 */
package com.rz.rz_rrz.constant;

/**
 * @Description: 各种广播常量
 */

public class BroadCastRemind {
    /**
     * 发布成功和失败
     */
    public static final String PUBLISH_SUCCESS = "com.broadcast.publish_success";
    /**
     * Paired with PUBLISH_SUCCESS so a listener can register both actions and branch on which one
     * arrived.
     */
    public static final String PUBLISH_FAIL = "com.broadcast.publish_fail";

    /**
     * 未登录
     */
    public static final String NOT_LOGIN_ACTION = "com.broadcast.no_login";
    /**
     * 登陆成功
     */
    public static final String LOGIN_ACTION = "com.broadcast.login.showhome";
    /**
     * 首页退出按钮返回
     */
    public static final String EXIT_ACTION = "com.broadcast.exit.showhome";

    public static final String CONTACTS_SUCCESS = "com.broadcast.contacts_success";

    public static final String CONTACTS_FAIL = "com.broadcast.contacts_fail";

    /**
     * 应用更新
     */
    public static final String UPDATE_APP = "com.broadcast.update";

    /**
     * 未登录
     */
    public static final String NOT_LOGGED_IN = "com.broadcast.sessionkey_error";


}
