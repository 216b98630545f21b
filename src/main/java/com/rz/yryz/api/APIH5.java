/*
 * Holds absolute addresses of H5 pages on one web host under the site_web context. Each page is an
 * .html file under f/app/.
 */
package com.rz.yryz.api;

/**
 * h5网站地址
 */
public class APIH5 {
    /**
     * Has no trailing slash, so a page needs a leading slash when appended: URL_WEB +
     * "/f/app/help.html" equals URL_HELP.
     */
    public static final String URL_WEB = "http://192.168.30.17:8080/site_web";

    /**
     * web端接口
     */
    public static final String URL_WELCOME = "http://192.168.30.17:8080/site_web/f/app/start.html";
    /**
     * Every page URL repeats the full host instead of building on URL_WEB, so moving the host
     * means editing URL_WEB and each page constant.
     */
    public static final String URL_HELP = "http://192.168.30.17:8080/site_web/f/app/help.html";
    public static final String URL_KNOW = "http://192.168.30.17:8080/site_web/f/app/usernotes.html";
    public static final String URL_GUIDE = "http://192.168.30.17:8080/site_web/f/app/zczn.html";
    public static final String URL_ABOUT = "http://192.168.30.17:8080/site_web/f/app/about.html";
    //我的协议
    public static final String MINE_AUTHORIZATION = "http://192.168.30.17:8080/site_web/f/app/sqs.html";
    //约稿 投稿规则规则
    public static final String MINE_YUEGAO = "http://192.168.30.17:8080/site_web/f/app/ygh.html";


    //    获取绑定银行列表
    public static final String URL_BANK_CARD = "http://192.168.30.17:8080/site_web/f/app/bkzn.html";
    //    转让须知
    public static final String URL_USER_KNOW = "http://192.168.30.17:8080/site_web/f/app/yhfwxy.html";
    //    获取充值方式
    public static final String URL_PAY_CARD = "http://192.168.30.17:8080/site_web/f/app/fkzn.html";
    //    活动规则
    public static final String URL_RULE = "http://192.168.30.17:8080/site_web/f/app/jlgz.html";
    //获取作者授权协议
    public static final String URL_AUTHOR_AGREEMENT = "http://192.168.30.17:8080/site_web/f/app/zzxy.html";
    //    法律声明
    public static final String URL_LAW = "http://192.168.30.17:8080/site_web/f/app/flsm.html";

}
