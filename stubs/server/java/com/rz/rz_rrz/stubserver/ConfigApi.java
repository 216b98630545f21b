package com.rz.rz_rrz.stubserver;

/**
 * The start-up endpoint of the backend replacement: the notice list (what SplashPresenter calls).
 */
public class ConfigApi {

    public static void register(BackendServer server, Store store) {
        // APIService.getNoticeList(act, start, limit): List<NoticeModel>, newest first as seeded
        server.on("v3/notice/getNoticeList", r ->
                Store.toArray(Store.page(store.table("notices"), r.getInt("start", 0), r.getInt("limit", 10))));
    }
}
