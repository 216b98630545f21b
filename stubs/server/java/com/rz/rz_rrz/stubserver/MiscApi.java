package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of rankings, invites, report, channels and the profile edit.
 * Tables: "transfers" (as CircleApi keeps them: a row with parentId 0 is a work as its author put it in a circle,
 * any other row a transfer taken from row parentId at that row's price), "users", "invites" (inviterId, custId of
 * the user who registered through the invite, regTime in ms), "reports" (what v2/reported/save stores) and
 * "channels" (type of the channel set, channelName, channelType).
 * The rankings are computed from the transfers: a user earns the prices of the transfers taken from theirs; an
 * author earns the prices of all transfers of their works; a transfer earns the prices of the transfers taken from it
 * down to three levels.
 */
class MiscApi {
    static void register(BackendServer server, Store store) {
        // APIService.getCustRank(act, custId, start, limit): List<CustRankModel>, the users by what they earned
        server.on("v2/rank/getCustRank", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : store.table("users")) {
                String id = str(u, "custId");
                int made = 0, taken = 0, bonus = 0;
                for (JsonObject t : store.table("transfers")) {
                    if (id.equals(str(t, "custId")) && !isWork(t)) made++;
                    JsonObject parent = isWork(t) ? null : store.find("transfers", "id", str(t, "parentId"));
                    if (parent != null && id.equals(str(parent, "custId"))) {
                        taken++;
                        bonus += t.get("price").getAsInt();
                    }
                }
                if (bonus == 0) continue;
                JsonObject row = person(u);
                row.addProperty("phone", str(u, "custPhone"));
                row.addProperty("infoCount", String.valueOf(works(store, id)));
                row.addProperty("transferCount", made);
                row.addProperty("toTransferCount", taken);
                row.addProperty("transferBonud", bonus);
                rows.add(row);
            }
            return ranked(rows, r);
        });
        // APIService.getAuthorRank(act, custId, start, limit): List<AuthorRankModel>, the authors by what their works earned
        server.on("v2/rank/getAuthorRank", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : store.table("users")) {
                String id = str(u, "custId");
                int count = 0, bonus = 0;
                for (JsonObject t : store.table("transfers")) {
                    if (!isWork(t) && id.equals(str(t, "authorId"))) {
                        count++;
                        bonus += t.get("price").getAsInt();
                    }
                }
                if (bonus == 0) continue;
                JsonObject row = person(u);
                row.addProperty("infoCount", String.valueOf(works(store, id)));
                row.addProperty("transferCount", count);
                row.addProperty("transferBonud", bonus);
                rows.add(row);
            }
            return ranked(rows, r);
        });
        // APIService.getClubRank(act, custId, start, limit): List<ClubRankModel>, the transfers by what was taken from them
        server.on("v2/rank/getClubRank", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.table("transfers")) {
                JsonObject u = store.find("users", "custId", str(t, "custId"));
                if (u == null) continue;
                JsonObject row = person(u);
                List<JsonObject> level = List.of(t);
                int total = 0, count = 0;
                for (int depth = 1; depth <= 3; depth++) {
                    List<JsonObject> next = new ArrayList<>();
                    for (JsonObject p : level) next.addAll(children(store, p));
                    int bonus = 0;
                    for (JsonObject c : next) bonus += c.get("price").getAsInt();
                    row.addProperty("level" + depth + "Count", next.size());
                    row.addProperty("level" + depth + "Bonud", bonus);
                    total += bonus;
                    count += next.size();
                    level = next;
                }
                if (total == 0) continue;
                row.addProperty("clubId", str(t, "id"));
                row.addProperty("createDate", str(t, "createTime"));
                row.addProperty("custSignature", str(u, "custSignature"));
                row.addProperty("infoType", str(t, "infoVideo").isEmpty() ? 1 : 2);
                row.addProperty("transferCount", count);
                row.addProperty("transferMoney", t.get("price").getAsInt());
                row.addProperty("transferBonud", total);
                row.addProperty("infoId", str(t, "infoId"));
                row.addProperty("authorId", str(t, "authorId"));
                row.addProperty("infoThumbnail", str(t, "infoThumbnail"));
                row.addProperty("infoTitle", str(t, "infoTitle"));
                row.addProperty("infoIntroduction", str(t, "infoDesc"));
                rows.add(row);
            }
            return ranked(rows, r);
        });
        // APIService.getMyPromotion(custId, act, start, limit): PromotionModel, the users who registered through the
        // user's invite, newest first
        server.on("v2/user/myPromotion", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject i : store.table("invites")) {
                if (custId.equals(str(i, "inviterId"))) mine.add(i);
            }
            mine.sort(Comparator.comparingLong((JsonObject i) -> i.get("regTime").getAsLong()).reversed());
            JsonArray details = new JsonArray();
            for (JsonObject i : Store.page(mine, r.getInt("start", 0), r.getInt("limit", 20))) {
                JsonObject d = new JsonObject();
                d.addProperty("custId", str(i, "custId"));
                JsonObject u = store.find("users", "custId", str(i, "custId"));
                d.addProperty("nickName", u == null ? "" : str(u, "custNname"));
                d.addProperty("regTime", i.get("regTime").getAsLong());
                details.add(d);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalInviterNum", mine.size());
            data.add("custDetails", details);
            return data;
        });
        // APIService.report(custId, type, sourceId, content): stores the report
        server.on("v2/reported/save", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String sourceId = r.require("sourceId");
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) throw new ApiError("举报内容不能为空");
            List<JsonObject> reports = store.table("reports");
            JsonObject row = new JsonObject();
            row.addProperty("id", reports.size() + 1);
            row.addProperty("custId", custId);
            row.addProperty("type", r.getInt("type", 1));
            row.addProperty("sourceId", sourceId);
            row.addProperty("content", content);
            row.addProperty("createTime", System.currentTimeMillis());
            reports.add(row);
            return null;
        });
        // APIService.getChannelList(act, type): List<ChannelMode>, the channels of a channel set (types 1-3)
        server.on("v2/channel/list", r -> {
            String type = r.require("type");
            JsonArray out = new JsonArray();
            for (JsonObject c : store.table("channels")) {
                if (!type.equals(str(c, "type"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("channelName", str(c, "channelName"));
                m.addProperty("channelType", c.get("channelType").getAsInt());
                out.add(m);
            }
            return out;
        });
        // APIService.editSaveNickName / editSaveSignature / editSaveHeadImg / editSaveAress / editSaveSex /
        // editSaveDesc (act, custId, one field): changes that field of the user
        server.on("v3/user/modify", r -> {
            JsonObject user = store.requireSession(r.require("custId"));
            String[][] fields = {{"nickName", "custNname"}, {"signature", "custSignature"}, {"headImg", "custImg"},
                    {"location", "custLocation"}, {"sex", "custSex"}, {"desc", "custDesc"}};
            boolean changed = false;
            for (String[] f : fields) {
                String v = r.get(f[0]);
                if (v == null) continue;
                if (f[0].equals("nickName") && v.trim().isEmpty()) throw new ApiError("昵称不能为空");
                user.addProperty(f[1], v);
                changed = true;
            }
            if (!changed) throw new ApiError("缺少修改内容");
            return null;
        });
    }

    /** Whether a transfers row is a work as its author put it in (not taken from another row). */
    private static boolean isWork(JsonObject t) {
        return str(t, "parentId").isEmpty() || "0".equals(str(t, "parentId"));
    }

    /** How many works the user authored. */
    private static int works(Store store, String custId) {
        int n = 0;
        for (JsonObject t : store.table("transfers")) {
            if (isWork(t) && custId.equals(str(t, "authorId"))) n++;
        }
        return n;
    }

    /** The transfers taken from row t. */
    private static List<JsonObject> children(Store store, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("transfers")) {
            if (str(t, "id").equals(str(c, "parentId"))) out.add(c);
        }
        return out;
    }

    /** A rank row's user fields. */
    private static JsonObject person(JsonObject u) {
        JsonObject row = new JsonObject();
        row.addProperty("custId", str(u, "custId"));
        row.addProperty("custNname", str(u, "custNname"));
        row.addProperty("custImg", str(u, "custImg"));
        return row;
    }

    /** The rows by transferBonud, highest first, one page of them. */
    private static JsonArray ranked(List<JsonObject> rows, Request r) {
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("transferBonud").getAsInt()).reversed());
        return Store.toArray(Store.page(rows, r.getInt("start", 0), r.getInt("limit", 10)));
    }
}
