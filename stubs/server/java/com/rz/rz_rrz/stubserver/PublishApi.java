package com.rz.rz_rrz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.List;

/** Endpoints of publishing a show. */
class PublishApi {
    /** The show kinds the app publishes: text, pictures, video, shared link with image, H5 link. */
    private static final int[] TYPES = {0, 1, 2, 4, 7};

    static void register(BackendServer server, Store store) {
        // A new show of the logged-in user, put at the top of the "shows" table (newest first) in ShowApi's row shape.
        server.on("v3/shine/save", r -> {
            JsonObject user = store.requireSession(r.require("custId"));
            int type = r.getInt("type", 0);
            if (!isType(type)) throw new ApiError("参数错误 type");
            String content = r.get("content") == null ? "" : r.get("content").trim();
            JsonArray pics = pics(r.get("pics"));
            if (content.isEmpty() && pics.size() == 0 && isEmpty(r.get("videoUrl")) && isEmpty(r.get("link"))) {
                throw new ApiError("发布内容不能为空");
            }
            List<JsonObject> shows = store.table("shows");
            int sid = 0;
            for (JsonObject show : shows) sid = Math.max(sid, show.get("sid").getAsInt());
            String now = String.valueOf(System.currentTimeMillis());
            JsonObject show = new JsonObject();
            show.addProperty("sid", sid + 1);
            show.addProperty("type", type);
            show.addProperty("status", 0);
            show.addProperty("custId", user.get("custId").getAsString());
            show.add("custNname", user.get("custNname"));
            show.add("custImg", user.get("custImg"));
            show.addProperty("title", text(r.get("title")));
            show.addProperty("content", content);
            show.addProperty("preContent", text(r.get("preContent")));
            show.addProperty("link", text(r.get("link")));
            show.add("pics", pics);
            show.addProperty("videoPic", text(isEmpty(r.get("videoPic")) ? r.get("preImg") : r.get("videoPic")));
            show.addProperty("videoUrl", text(r.get("videoUrl")));
            show.addProperty("timeStamp", now);
            show.addProperty("sendTime", now);
            show.add("comments", new JsonArray());
            show.add("likes", new JsonArray());
            show.add("gifts", new JsonArray());
            shows.add(0, show);
            return show;
        });
    }

    private static boolean isType(int type) {
        for (int t : TYPES) if (t == type) return true;
        return false;
    }

    /** The sent text, "" when not sent (as the seed rows hold it). */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The pictures as the app sends them: a JSON array of {id, url}; none when not sent. */
    private static JsonArray pics(String json) {
        if (isEmpty(json)) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonArray()) throw new ApiError("参数错误 pics");
            for (JsonElement pic : e.getAsJsonArray()) {
                if (!pic.isJsonObject() || !pic.getAsJsonObject().has("url")) throw new ApiError("参数错误 pics");
            }
            return e.getAsJsonArray();
        } catch (JsonParseException ex) {
            throw new ApiError("参数错误 pics");
        }
    }
}
