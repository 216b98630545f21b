/*
 * Holds three relative v3 endpoint paths as static constants, two under the config segment and one
 * under notice.
 */
package com.rz.rz_rrz.http.api;

public class homeApi {

    /**
     * 返回首页广告列表
     * */
    public static final String HOME_START_ADV = "v3/config/getIndexAdvertConfig";


    /**
     * 首页公告广告
     *
     */
    public static final String HOME_NOTICELIST = "v3/notice/getNoticeList";

    /**
     * 返回客服分布列表
     * */
    public static final String MINE_Customer_Service = "v3/config/getCustomConfig";
}
