package com.rz.rz_rrz.stubserver;

/**
 * The start-up endpoints of the backend replacement: the start advert, the customer-service info and the notice
 * list (what SplashPresenter calls).
 */
public class ConfigApi {

    public static void register(BackendServer server, Store store) {
        // APIService.getStartAdv(act): StartAdvModel {picUrl, url, upIngDate, expireDate}
        server.on("v3/config/getIndexAdvertConfig", r -> store.config("startAdvert"));
        // APIService.getCustomerService(act): CustormServiceModel
        server.on("v3/config/getCustomConfig", r -> store.config("customService"));
        // APIService.getNoticeList(act, start, limit): List<NoticeModel>, newest first as seeded
        server.on("v3/notice/getNoticeList", r ->
                Store.toArray(Store.page(store.table("notices"), r.getInt("start", 0), r.getInt("limit", 10))));
    }
}
