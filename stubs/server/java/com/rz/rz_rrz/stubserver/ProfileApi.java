package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;
import static com.rz.rz_rrz.stubserver.Store.nextId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of profiles, follows and inviting friends to forward.
 * <p>
 * Tables: "relations" (custId, fid, type: 1 custId follows fid, 3 custId and fid are friends — one row each way, the
 * row of custId holding custId's remark of fid in nameNotes —, 4 custId blacklisted fid), "friendRequires" (rid,
 * custId who asks, fid who is asked, msg, type, status 0 pending), "forwardInvites" (formCustId, toCustId, type,
 * infoId). A user's circles are those of the active circles they transferred in ("transfers").
 */
class ProfileApi {
    static final int FOLLOW = 1, FRIEND = 3, BLACK = 4;
    /** Percent of a follow-up transfer's price earned by the user 1, 2 and 3 levels up its chain. */
    static final int[] LEVEL_PERCENT = {10, 5, 2};
    static final int MAX_INVITES = 9;

    static void register(BackendServer server, Store store) {
        // APIService.getFriendDetail(act, custId = viewer, fid)
        server.on("v3/user/find", r -> {
            JsonObject user = store.requireUser(r.require("fid"));
            return profile(store, user, r.get("custId"));
        });
        // APIService.remarkFriend(act, custId, fid, nameNotes)
        server.on("v3/friend/modifyfriends", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String notes = r.require("nameNotes");
            JsonObject row = relation(store, custId, r.require("fid"), FRIEND);
            if (row == null) throw new ApiError("对方不是您的好友");
            row.addProperty("nameNotes", notes);
            return null;
        });
        // APIService.requireFriend(custId, fid, msg, type, rid)
        server.on("v3/friend/require", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String fid = r.require("fid");
            store.requireUser(fid);
            if (fid.equals(custId)) throw new ApiError("不能添加自己为好友");
            if (relation(store, custId, fid, FRIEND) != null) throw new ApiError("对方已是您的好友");
            for (JsonObject q : store.table("friendRequires")) {
                if (custId.equals(str(q, "custId")) && fid.equals(str(q, "fid")) && "0".equals(str(q, "status"))) {
                    throw new ApiError("已发送好友申请，请等待对方确认");
                }
            }
            JsonObject q = new JsonObject();
            q.addProperty("rid", nextId(store.table("friendRequires"), "rid"));
            q.addProperty("custId", custId);
            q.addProperty("fid", fid);
            q.addProperty("msg", r.get("msg") == null ? "" : r.get("msg"));
            q.addProperty("type", r.getInt("type", 1));
            q.addProperty("status", 0);
            store.table("friendRequires").add(q);
            return null;
        });
        // APIService.friendDetele(custId, fid)
        server.on("v3/friend/deleteFriend", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String fid = r.require("fid");
            if (relation(store, custId, fid, FRIEND) == null) throw new ApiError("对方不是您的好友");
            store.table("relations").remove(relation(store, custId, fid, FRIEND));
            store.table("relations").remove(relation(store, fid, custId, FRIEND));
            return null;
        });
        // APIService.v3CircleByCust(custId): the active circles the user transferred in, in circle order
        server.on("v3/circle/getCircleByCust", r -> {
            String custId = r.require("custId");
            store.requireUser(custId);
            Set<String> appIds = new LinkedHashSet<>();
            for (JsonObject t : store.table("transfers")) {
                if (custId.equals(str(t, "custId"))) appIds.add(str(t, "appId"));
            }
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject c : store.table("circles")) {
                if (appIds.contains(str(c, "appId")) && "1".equals(str(c, "status"))) circles.add(c);
            }
            return circles;
        });
        // APIService.getCircleStats(custId): how many transfers the user made
        server.on("v3/transfer/getStats", r -> {
            String custId = r.require("custId");
            store.requireUser(custId);
            int n = 0;
            for (JsonObject t : store.table("transfers")) {
                if (custId.equals(str(t, "custId"))) n++;
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("transferNum", String.valueOf(n));
            return stats;
        });
        // APIService.getFriendList(act, custId, type): 1 follows, 3 friends, 4 blacklist
        server.on("v2/relation/listAll", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            int type = r.getInt("type", 0);
            if (type != FOLLOW && type != FRIEND && type != BLACK) throw new ApiError("参数错误 type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : store.table("relations")) {
                if (custId.equals(str(row, "custId")) && type == row.get("type").getAsInt()) {
                    JsonObject info = profile(store, store.requireUser(str(row, "fid")), custId);
                    if (type == FOLLOW) info.addProperty("relation", mutual(store, custId, str(row, "fid")) ? 1 : 0);
                    list.add(info);
                }
            }
            return list;
        });
        // APIService.getFansList(act, custId, start, limit): who follows the user; relation 1 when followed back
        server.on("v2/relation/listFans", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject row : store.table("relations")) {
                if (custId.equals(str(row, "fid")) && row.get("type").getAsInt() == FOLLOW) {
                    JsonObject info = profile(store, store.requireUser(str(row, "custId")), custId);
                    info.addProperty("relation", mutual(store, custId, str(row, "custId")) ? 1 : 0);
                    fans.add(info);
                }
            }
            return Store.page(fans, r.getInt("start", 0), r.getInt("limit", 20));
        });
        // APIService.saveFriend(act, custId, type, fid, action): action 0 adds, 1 removes; answers the new relation
        server.on("v2/relation/save", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String fid = r.require("fid");
            store.requireUser(fid);
            if (fid.equals(custId)) throw new ApiError("不能对自己操作");
            int type = r.getInt("type", 0);
            int action = r.getInt("action", -1);
            if (action != 0 && action != 1) throw new ApiError("参数错误 action");
            JsonObject answer = new JsonObject();
            if (type == FOLLOW || type == BLACK) {
                JsonObject row = relation(store, custId, fid, type);
                if (action == 0 && row == null) store.table("relations").add(newRelation(custId, fid, type));
                if (action == 1 && row != null) store.table("relations").remove(row);
                answer.addProperty("relation", type == FOLLOW ? followState(store, custId, fid) : 0);
            } else if (type == FRIEND && action == 1) {
                store.table("relations").remove(relation(store, custId, fid, FRIEND));
                store.table("relations").remove(relation(store, fid, custId, FRIEND));
                answer.addProperty("relation", 0);
            } else {
                throw new ApiError("参数错误 type");
            }
            return answer;
        });
        // APIService.saveFriendByFriend(act, custId, phone) / saveFriendByPhone(act, custId, Phone): follows the user of
        // that phone; relation -1 when the phone is not on the platform
        server.on("v2/relation/saveByPhone", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String phone = r.get("phone") != null ? r.get("phone") : r.get("Phone");
            if (phone == null || phone.isEmpty()) throw new ApiError("缺少参数 phone");
            JsonObject user = store.find("users", "custPhone", phone);
            if (user == null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("custPhone", phone);
                answer.addProperty("relation", -1);
                return answer;
            }
            String fid = str(user, "custId");
            if (fid.equals(custId)) throw new ApiError("不能对自己操作");
            if (relation(store, custId, fid, FOLLOW) == null) store.table("relations").add(newRelation(custId, fid, FOLLOW));
            JsonObject answer = profile(store, user, custId);
            answer.addProperty("relation", followState(store, custId, fid));
            return answer;
        });
        // APIService.inviteForward(act, toCustId = JSON array of ids, formCustId, type, infoId): answers how many were
        // invited
        server.on("v2/collection/inviteTransfer", r -> {
            String from = r.require("formCustId");
            store.requireSession(from);
            String infoId = r.require("infoId");
            List<String> to = new ArrayList<>();
            JsonElement ids;
            try {
                ids = JsonParser.parseString(r.require("toCustId"));
            } catch (JsonParseException e) {
                throw new ApiError("参数错误 toCustId");
            }
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : single(ids)) {
                if (!to.contains(id.getAsString())) to.add(id.getAsString());
            }
            if (to.isEmpty()) throw new ApiError("请选择要邀请的好友");
            if (to.size() > MAX_INVITES) throw new ApiError("您最多只能邀请" + MAX_INVITES + "人来跟转");
            for (String id : to) {
                store.requireUser(id);
                if (id.equals(from)) throw new ApiError("不能邀请自己");
            }
            for (String id : to) {
                JsonObject invite = new JsonObject();
                invite.addProperty("formCustId", from);
                invite.addProperty("toCustId", id);
                invite.addProperty("type", r.get("type") == null ? "" : r.get("type"));
                invite.addProperty("infoId", infoId);
                store.table("forwardInvites").add(invite);
            }
            return String.valueOf(to.size());
        });
        // APIService.getClubStats(act, custId, clubId = circle appId, loginUserId): the transfers taken from the user's
        // transfers in that circle, 1, 2 and 3 levels down, and what the user earned from each level
        server.on("v2/collection/getClubStatistics", r -> {
            String custId = r.require("custId");
            store.requireUser(custId);
            String clubId = r.require("clubId");
            Set<String> level = new LinkedHashSet<>();
            for (JsonObject t : store.table("transfers")) {
                if (custId.equals(str(t, "custId")) && clubId.equals(str(t, "appId"))) level.add(str(t, "id"));
            }
            JsonObject stats = new JsonObject();
            for (int n = 1; n <= 3; n++) {
                Set<String> next = new LinkedHashSet<>();
                long price = 0;
                for (JsonObject t : store.table("transfers")) {
                    if (level.contains(str(t, "parentId"))) {
                        next.add(str(t, "id"));
                        price += t.has("price") ? t.get("price").getAsLong() : 0;
                    }
                }
                stats.addProperty("level" + n + "Count", next.size());
                stats.addProperty("level" + n + "Bonud", price * LEVEL_PERCENT[n - 1] / 100);
                level = next;
            }
            return stats;
        });
    }

    /** The user as BaseInfo reads it, with viewer's remark (nameNotes) and relation 1 when they are friends. */
    static JsonObject profile(Store store, JsonObject user, String viewer) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"custId", "custPhone", "custNname", "custImg", "custSex", "custSignature", "custLocation"}) {
            info.addProperty(f, str(user, f));
        }
        JsonObject friend = viewer == null ? null : relation(store, viewer, str(user, "custId"), FRIEND);
        info.addProperty("nameNotes", friend == null ? "" : str(friend, "nameNotes"));
        info.addProperty("relation", friend == null ? 0 : 1);
        return info;
    }

    static JsonObject relation(Store store, String custId, String fid, int type) {
        for (JsonObject row : store.table("relations")) {
            if (custId.equals(str(row, "custId")) && fid.equals(str(row, "fid")) && row.get("type").getAsInt() == type) {
                return row;
            }
        }
        return null;
    }

    /** Friends, or following each other. */
    static boolean mutual(Store store, String a, String b) {
        return relation(store, a, b, FRIEND) != null
                || relation(store, a, b, FOLLOW) != null && relation(store, b, a, FOLLOW) != null;
    }

    /** 3 following each other, 1 a follows b, 2 b follows a, 0 neither. */
    static int followState(Store store, String a, String b) {
        boolean ab = relation(store, a, b, FOLLOW) != null, ba = relation(store, b, a, FOLLOW) != null;
        return ab && ba ? 3 : ab ? 1 : ba ? 2 : 0;
    }

    private static JsonObject newRelation(String custId, String fid, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("custId", custId);
        row.addProperty("fid", fid);
        row.addProperty("type", type);
        return row;
    }

    private static JsonArray single(JsonElement id) {
        JsonArray a = new JsonArray();
        a.add(id);
        return a;
    }

}
