package com.rz.rz_rrz.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the home tab and search: the circle entries ("circles"), the dynamic feed, the banners, hot topics and
 * famous experts of the home page ("homeBanners", "hotTopics", "famous"), and the searches over users ("users") and
 * circle transfers ("transfers", each shown with the user who made it). A dynamic is a circle item (appId + infoId) as its newest transfer shows it.
 */
class HomeApi {
    static void register(BackendServer server, Store store) {
        // APIService.getCircleEntrList(status): the live circles (status 1) in seed order
        server.on("v3/circle/getCircleList", r -> {
            List<JsonObject> live = new ArrayList<>();
            for (JsonObject c : store.table("circles")) {
                if (c.has("status") && c.get("status").getAsInt() == 1) live.add(c);
            }
            return Store.toArray(live);
        });
        // APIService.getCircleDynamic(custId, start, limit): the dynamics, newest first, one page
        server.on("v3/dynamic/get", r ->
                Store.toArray(Store.page(dynamics(store, null), r.getInt("start", 0), r.getInt("limit", 20))));
        // APIService.getBanner(act)
        server.on("v3/recommend/banner", r -> {
            r.require("act");
            return Store.toArray(store.table("homeBanners"));
        });
        // APIService.getHotSubject(appIds)
        server.on("v3/recommend/topic", r -> Store.toArray(store.table("hotTopics")));
        // APIService.getFamous(appIds)
        server.on("v3/recommend/star", r -> Store.toArray(store.table("famous")));
        // APIService.v3HomeSearch(custId, keyWord): matching users, dynamics and transfers at once
        server.on("v3/search/all", r -> {
            String key = keyword(r);
            JsonObject data = new JsonObject();
            data.add("cust", Store.toArray(users(store, key)));
            data.add("dynamic", Store.toArray(dynamics(store, key)));
            data.add("transfer", Store.toArray(transfers(store, key)));
            return data;
        });
        // APIService.searchCircle(act, type, keyWord, start, custId, limit): matching transfers, one page
        server.on("v3/search/transfer", r ->
                Store.toArray(Store.page(transfers(store, keyword(r)), r.getInt("start", 0), r.getInt("limit", 20))));
        // APIService.searchDymanic(act, type, keyWord, start, loginUserId, limit): matching dynamics, one page
        server.on("v3/search/dynamic", r ->
                Store.toArray(Store.page(dynamics(store, keyword(r)), r.getInt("start", 0), r.getInt("limit", 20))));
        // APIService.searchFriend(custId, keyWord, start, limit): matching users, one page
        server.on("v3/search/cust", r ->
                Store.toArray(Store.page(users(store, keyword(r)), r.getInt("start", 0), r.getInt("limit", 20))));
    }

    /** The search keyword (keyWord, or keyword as the opus searches send it); refused when empty. */
    private static String keyword(Request r) {
        String key = r.get("keyWord");
        if (key == null || key.trim().isEmpty()) key = r.get("keyword");
        if (key == null || key.trim().isEmpty()) throw new ApiError("请输入搜索关键字");
        return key.trim();
    }

    /** The transfers whose title or description holds key (all when key is null), newest first. */
    private static List<JsonObject> transfers(Store store, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("transfers")) {
            if (key == null || text(t, "infoTitle").contains(key) || text(t, "infoDesc").contains(key)) {
                rows.add(withUser(store, t));
            }
        }
        rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return rows;
    }

    /** The dynamics matching key: of each circle item only its newest transfer, newest first. */
    private static List<JsonObject> dynamics(Store store, String key) {
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject t : transfers(store, key)) {
            if (seen.add(text(t, "appId") + "/" + text(t, "infoId"))) rows.add(t);
        }
        return rows;
    }

    /** A copy of the transfer with the user who made it (custId) as the app's CircleDynamic.User reads it. */
    private static JsonObject withUser(Store store, JsonObject transfer) {
        JsonObject row = transfer.deepCopy();
        JsonObject u = store.find("users", "custId", text(transfer, "custId"));
        if (u != null) {
            JsonObject user = new JsonObject();
            user.add("custId", u.get("custId"));
            user.addProperty("custNname", text(u, "custNname"));
            user.addProperty("custImg", text(u, "custImg"));
            row.add("user", user);
        }
        return row;
    }

    /** The users whose nickname holds key or whose phone is key, as the search lists read them. */
    private static List<JsonObject> users(Store store, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (text(u, "custNname").contains(key) || text(u, "custPhone").equals(key)) {
                JsonObject info = new JsonObject();
                for (String f : new String[]{"custId", "custNname", "custImg", "custSex", "custSignature",
                        "custLocation", "custLevel"}) {
                    if (u.has(f)) info.add(f, u.get(f));
                }
                rows.add(info);
            }
        }
        return rows;
    }

    private static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
