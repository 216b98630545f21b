/*
 * Groups relative v3/advert paths for red-packet adverts, covering their lifecycle from listing
 * and publishing through pricing, renewal and refund requests. No path has a leading slash, so
 * each joins directly to a base URL that ends in a slash.
 */
package com.rz.yryz.api;

public class AdvertApi {
    /**
     * 获取发送红包的广告列表
     */
    public static final String REDBAG_ADV_LIST = "v3/advert/getAdverts";
    /**
     * 发布红包的广告
     */
    public static final String PUBLISH_REDPACKET_AD = "v3/advert/save";
    /**
     * 发布的广告详情
     */
    public static final String REDBAG_DETAIL = "v3/advert/getAdvertDetail";
    /**
     * 获取自己的广告列表
     */
    public static final String GET_MY_REDLIST = "v3/advert/getMyAdverts";
    /**
     * 广告的价格
     */
    public static final String ADVERT_DAYS_PRICE = "v3/advert/getAdvertPrice";

    /**
     * 广告续投
     */
    public static final String ADV_RENEW = "v3/advert/renew";

    /**
     * 申请退款
     */
    public static final String REQUEST_BACK_MONEY = "v3/advert/returnAds";
}
