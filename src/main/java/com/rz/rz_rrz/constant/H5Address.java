/*
 * Holds base hosts and web page addresses that the app opens or shares. Most page constants are
 * built by appending a relative path to H5_HEAD. Because they are compile-time constants, their
 * full values are inlined into any class that reads them, so editing a host requires recompiling
 * those callers.
 */
package com.rz.rz_rrz.constant;

public class H5Address {
    /**
     * Share bases use the same _re, _15 and _mo suffixes as the page bases below; this one and
     * H5_HEAD_share_re hold the same value.
     */
    public static final String H5_HEAD_share = "http://wap.webapp.example/";
    public static final String H5_HEAD_share_re = "http://wap.webapp.example/";
    public static final String H5_HEAD_share_15 = "http://zx1.webapp.example/";
    public static final String H5_HEAD_share_mo = "http://mowap.webapp.example/";
    public static final String H5_HEAD_re = "http://www.webapp.example/";
    public static final String H5_HEAD_15 = "http://192.168.30.18:8080/";
    public static final String H5_HEAD_mo = "http://mo.webapp.example/";
    /**
     * Ends with a slash, so each constant below appends a path without a leading slash; H5_HEAD_re
     * holds the same value.
     */
    public static final String H5_HEAD = "http://www.webapp.example/";
    /**
     * Unlike most entries, this one is a full literal with its own scheme and is not built from
     * H5_HEAD.
     */
    public static final String REWARD_RULE = "https://www.webapp.example/web/app/andrioid/ptjlgz.html";
    public static final String SHINE_RULE = H5_HEAD + "web/app/about/sys.html";
    public static final String RED_BAG_RULE = H5_HEAD + "web/app/about/hbgg.html";
    public static final String RECHARGE_INTRODUCE = "https://www.webapp.example/web/app/andrioid/help_cz.html";
    public static final String USER_HELP = "https://www.webapp.example/web/app/andrioid/rule_list.html";
    /**
     * Shares its file name with RECHARGE_INTRODUCE but sits under the about directory instead of
     * andrioid, so the two resolve to different paths.
     */
    public static final String RECHARGE_QUESTION = H5_HEAD + "web/app/about/help_cz.html";
    public static final String TICKET_URL = H5_HEAD + "web/app/about/kqgz.html";
    public static final String CIRCLE_BAG_QUESTION = H5_HEAD + "web/app/about/help_qzhb.html";
    public static final String USER_INCOME = H5_HEAD + "web/app/about/yhhy.html";
    public static final String ABOUT_US = H5_HEAD + "web/app/about/aboutus.html";
    public static final String GET_INCOME_RULE = H5_HEAD + "web/app/about/yhsydhgz.html";
    public static final String APP_HELP_AD = H5_HEAD + "web/app/about/help_ad.html";
    public static final String PUBLISH_OPUS = H5_HEAD + "web/app/about/zpfb.html";
    public static final String PAY_DIRECTION = H5_HEAD + "web/app/about/help_pay.html";
    public static final String REGIST_DIRECTION = H5_HEAD + "web/app/about/help_reg.html";
    public static final String COMMON_QUESTION = H5_HEAD + "web/app/about/help_cjwt.html";
    public static final String ASK_US = H5_HEAD + "web/app/about/contact_us.html";
    public static final String LAW_REMIND = H5_HEAD + "web/app/about/fl.html";
    public static final String ROB_TREASURE = H5_HEAD + "web/app/about/cj.html";
    public static final String USER_SERVER = H5_HEAD + "web/app/andrioid/yhfw.html";
    public static final String APP_DOWNLOAD = H5_HEAD + "web/app/dapp.html";
    public static final String ONLINE_REPORT = "http://cn.mikecrm.com/i57MuzC";
    public static final String ONLINE_TUIGUANG = "https://all.webapp.example/Y1.html";
    /**
     * TEST_YYL below points at the same path on a separate host.
     */
    public static final String ONLINE_YYL = "https://opus.webapp.example/yyl/turnplate/index";
    public static final String TEST_YYL = "http://opus-dev.webapp.example/yyl/turnplate/index";
}
