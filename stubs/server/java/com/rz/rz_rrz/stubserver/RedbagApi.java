package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;
import static com.rz.rz_rrz.stubserver.Store.intOf;
import static com.rz.rz_rrz.stubserver.Store.nextId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Endpoints of red packets, over the "redpackets" table PayApi also fills (packets paid with a forward or an advert):
 * a row holds redpacketId, custId (the sender), packetType (0 lucky: random shares, 1 normal: equal shares),
 * totalCount, amount (fen), remainCount, remainAmount, source ("chat", "forward", "advert"), createTime (ms) and its
 * receivers ({custId, fee, time}); a chat packet also packetScene (2 one-to-one, 3 team) and message. Each user
 * claims once; the sender claims none of their own. The shares add up to the amount; the sender pays it from the
 * balance with the pay password (as PayApi checks them) and each share goes to the claimer's balance.
 * The grab/open codes are the ones the app's screens read: 1 can be opened (open: opened), 21 expired (24 hours),
 * 22 already claimed by this user, 23 all claimed, 24 the user's own packet, 25 a forward packet with no paid
 * forward left to grab it with.
 */
class RedbagApi {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Random RANDOM = new Random();

    static void register(BackendServer server, Store store) {
        // APIService.sendRedBag(act, packetScene, custId, packetType, message, packetNum, packetAmount, payword)
        server.on("v3/redbag/sendRedpacket", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            int scene = r.getInt("packetScene", 0);
            if (scene != 2 && scene != 3) throw new ApiError("红包场景错误");
            int type = r.getInt("packetType", -1);
            if (type != 0 && type != 1) throw new ApiError("红包类型错误");
            int num = r.getInt("packetNum", 0);
            if (scene == 2 && num != 1) throw new ApiError("单聊红包只能发1个");
            if (num < 1 || num > 100) throw new ApiError("红包个数为1到100个");
            long amount = Long.parseLong(r.require("packetAmount"));
            if (amount < num) throw new ApiError("单个红包金额最低为0.01元");
            if (amount > 2000000) throw new ApiError("红包总金额不可超过20000元");
            if (amount > num * 20000L) throw new ApiError("单个红包金额不可超过200元");
            if (type == 1 && amount % num != 0) throw new ApiError("普通红包每个金额须相同");
            PayApi.checkPayPassword(user, r.get("payword"));
            PayApi.charge(store, user, (int) amount, "redpacket");

            List<JsonObject> packets = store.table("redpackets");
            JsonObject p = new JsonObject();
            p.addProperty("redpacketId", String.valueOf(nextId(packets, "redpacketId")));
            p.addProperty("custId", custId);
            p.addProperty("packetType", type);
            p.addProperty("totalCount", num);
            p.addProperty("amount", amount);
            p.addProperty("remainCount", num);
            p.addProperty("remainAmount", amount);
            p.addProperty("source", "chat");
            p.addProperty("packetScene", scene);
            p.addProperty("message", r.get("message") == null ? "" : r.get("message"));
            p.add("receivers", new JsonArray());
            p.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            packets.add(p);

            JsonObject sent = new JsonObject();
            sent.addProperty("packetScene", scene);
            sent.addProperty("custId", custId);
            sent.addProperty("packetType", String.valueOf(type));
            sent.addProperty("message", str(p, "message"));
            sent.addProperty("packetNum", num);
            sent.addProperty("packetAmount", amount);
            sent.addProperty("redpacketId", str(p, "redpacketId"));
            return sent;
        });
        // APIService.robRedBag(act, redpacketId, custId): what the user may do with the packet, nothing moves
        server.on("v3/redbag/grab", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            JsonObject p = requirePacket(store, r.require("redpacketId"));
            return status(store, p, code(store, p, custId), custId);
        });
        // APIService.openRedBag(act, redpacketId, custId, friendStatus): claims the user's share when code 1
        server.on("v3/redbag/open", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            JsonObject p = requirePacket(store, r.require("redpacketId"));
            int code = code(store, p, custId);
            if (code != 1) return status(store, p, code, custId);
            int remainCount = intOf(p, "remainCount");
            int remainAmount = intOf(p, "remainAmount");
            int fee;
            if (remainCount == 1) {
                fee = remainAmount;
            } else if (intOf(p, "packetType") == 1) {
                fee = intOf(p, "amount") / intOf(p, "totalCount");
            } else {
                // a random share from 1 fen to twice the mean of what is left, leaving 1 fen for each share after it
                int max = Math.min(remainAmount - (remainCount - 1), 2 * remainAmount / remainCount);
                fee = 1 + RANDOM.nextInt(Math.max(max, 1));
            }
            long now = System.currentTimeMillis();
            JsonObject receiver = new JsonObject();
            receiver.addProperty("custId", custId);
            receiver.addProperty("fee", fee);
            receiver.addProperty("time", String.valueOf(now));
            p.getAsJsonArray("receivers").add(receiver);
            p.addProperty("remainCount", remainCount - 1);
            p.addProperty("remainAmount", remainAmount - fee);
            if (remainCount == 1) p.addProperty("overTime", String.valueOf(now));
            PayApi.credit(store, user, fee, "redpacketIncome");
            return status(store, p, 1, custId);
        });
        // APIService.LookBagDetail(act, redpacketId, custId, start, limit): the packet and a page of its claims
        server.on("v3/redbag/receiveList", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            JsonObject p = requirePacket(store, r.require("redpacketId"));
            JsonObject sender = store.find("users", "custId", str(p, "custId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("custId", str(p, "custId"));
            detail.addProperty("headImg", sender == null ? "" : str(sender, "custImg"));
            detail.addProperty("nickName", sender == null ? "" : str(sender, "custNname"));
            detail.addProperty("rId", str(p, "redpacketId"));
            detail.addProperty("message", str(p, "message"));
            detail.addProperty("packetScene", p.has("packetScene") ? intOf(p, "packetScene") : 1);
            detail.addProperty("packetType", intOf(p, "packetType"));
            detail.addProperty("isOwner", custId.equals(str(p, "custId")) ? 1 : 0);
            detail.addProperty("packetStatus", expired(p) ? 1 : 0);
            detail.addProperty("receiveOverTime",
                    p.has("overTime") ? Long.parseLong(str(p, "overTime")) - Long.parseLong(str(p, "createTime")) : 0);
            detail.addProperty("totalCount", String.valueOf(intOf(p, "totalCount")));
            detail.addProperty("reCount", String.valueOf(intOf(p, "totalCount") - intOf(p, "remainCount")));
            detail.addProperty("totalAmount", String.valueOf(intOf(p, "amount")));
            detail.addProperty("reAmount", String.valueOf(intOf(p, "amount") - intOf(p, "remainAmount")));
            JsonArray receivers = p.getAsJsonArray("receivers");
            int best = -1;
            if (intOf(p, "remainCount") == 0) {
                for (int i = 0; i < receivers.size(); i++) {
                    if (best < 0 || intOf(receivers.get(i).getAsJsonObject(), "fee")
                            > intOf(receivers.get(best).getAsJsonObject(), "fee")) best = i;
                }
            }
            List<JsonObject> claims = new ArrayList<>();
            for (int i = 0; i < receivers.size(); i++) {
                JsonObject rc = receivers.get(i).getAsJsonObject();
                JsonObject u = store.find("users", "custId", str(rc, "custId"));
                JsonObject claim = new JsonObject();
                claim.addProperty("custId", str(rc, "custId"));
                claim.addProperty("nickName", u == null ? "" : str(u, "custNname"));
                claim.addProperty("headImg", u == null ? "" : str(u, "custImg"));
                claim.addProperty("fee", String.valueOf(intOf(rc, "fee")));
                claim.addProperty("reId", str(p, "redpacketId") + "-" + (i + 1));
                claim.addProperty("rsTime", str(rc, "time"));
                claim.addProperty("isBest", i == best ? 1 : 0);
                claims.add(claim);
            }
            detail.add("redpackets", Store.toArray(Store.page(claims, r.getInt("start", 0), r.getInt("limit", 20))));
            return detail;
        });
        // APIService.receiveBagList(act, custId, type, start, limit): type 1 the packets received, 0 those sent
        server.on("v3/redbag/list", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            int type = r.getInt("type", -1);
            if (type != 0 && type != 1) throw new ApiError("参数错误 type");
            List<JsonObject> rows = new ArrayList<>();
            long total = 0;
            List<JsonObject> packets = store.table("redpackets");
            for (int i = packets.size() - 1; i >= 0; i--) {
                JsonObject p = packets.get(i);
                String typeName = intOf(p, "packetType") == 0 ? "拼手气红包" : "普通红包";
                if (type == 0) {
                    if (!custId.equals(str(p, "custId"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("rId", str(p, "redpacketId"));
                    row.addProperty("type", typeName);
                    row.addProperty("fee", String.valueOf(intOf(p, "amount")));
                    row.addProperty("count", String.valueOf(intOf(p, "totalCount")));
                    row.addProperty("over", String.valueOf(intOf(p, "totalCount") - intOf(p, "remainCount")));
                    row.addProperty("status", intOf(p, "remainCount") == 0 ? "已领完" : expired(p) ? "已过期" : "领取中");
                    row.addProperty("sence", p.has("packetScene") ? str(p, "packetScene") : "1");
                    row.addProperty("time", str(p, "createTime"));
                    total += intOf(p, "amount");
                    rows.add(row);
                } else {
                    JsonObject mine = receiverOf(p, custId);
                    if (mine == null) continue;
                    JsonObject sender = store.find("users", "custId", str(p, "custId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("rId", str(p, "redpacketId"));
                    row.addProperty("type", typeName);
                    row.addProperty("fee", String.valueOf(intOf(mine, "fee")));
                    row.addProperty("custId", str(p, "custId"));
                    row.addProperty("nickName", sender == null ? "" : str(sender, "custNname"));
                    row.addProperty("headImg", sender == null ? "" : str(sender, "custImg"));
                    row.addProperty("sign", sender == null ? "" : str(sender, "custSignature"));
                    row.addProperty("remark", str(p, "message"));
                    row.addProperty("scene", p.has("packetScene") ? str(p, "packetScene") : "1");
                    row.addProperty("rctime", str(mine, "time"));
                    total += intOf(mine, "fee");
                    rows.add(row);
                }
            }
            if (type == 1) rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "rctime")), Long.parseLong(str(a, "rctime"))));
            JsonObject record = new JsonObject();
            record.addProperty("count", String.valueOf(rows.size()));
            record.addProperty("fee", String.valueOf(total));
            record.addProperty("totalAmount", String.valueOf(total));
            record.add(type == 0 ? "rdlist" : "rlist", Store.toArray(Store.page(rows, r.getInt("start", 0), r.getInt("limit", 20))));
            return record;
        });
    }

    private static JsonObject requirePacket(Store store, String redpacketId) {
        JsonObject p = store.find("redpackets", "redpacketId", redpacketId);
        if (p == null) throw new ApiError("红包不存在");
        return p;
    }

    /** The code of what custId may do with the packet (see the class comment). */
    private static int code(Store store, JsonObject p, String custId) {
        if (custId.equals(str(p, "custId"))) return 24;
        if (receiverOf(p, custId) != null) return 22;
        if (intOf(p, "remainCount") <= 0) return 23;
        if (expired(p)) return 21;
        if ("forward".equals(str(p, "source"))) {
            // one paid forward gives one grab of a forward packet
            int forwards = 0, grabbed = 0;
            for (JsonObject pay : store.table("payments")) {
                if (custId.equals(str(pay, "custId")) && "forward".equals(str(pay, "kind"))) forwards++;
            }
            for (JsonObject other : store.table("redpackets")) {
                if ("forward".equals(str(other, "source")) && receiverOf(other, custId) != null) grabbed++;
            }
            if (grabbed >= forwards) return 25;
        }
        return 1;
    }

    /** The RedBagStatusModel: the code, the user's share (rcfee, fen) and the packet's sender. */
    private static JsonObject status(Store store, JsonObject p, int code, String custId) {
        JsonObject sender = store.find("users", "custId", str(p, "custId"));
        JsonObject mine = receiverOf(p, custId);
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("rcfee", mine == null ? "0" : String.valueOf(intOf(mine, "fee")));
        s.addProperty("rId", str(p, "redpacketId"));
        s.addProperty("custId", str(p, "custId"));
        s.addProperty("nickName", sender == null ? "" : str(sender, "custNname"));
        return s;
    }

    private static JsonObject receiverOf(JsonObject p, String custId) {
        if (!p.has("receivers")) return null;
        for (JsonElement e : p.getAsJsonArray("receivers")) {
            if (custId.equals(str(e.getAsJsonObject(), "custId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Unclaimed shares left 24 hours after sending. */
    private static boolean expired(JsonObject p) {
        String created = str(p, "createTime");
        return intOf(p, "remainCount") > 0 && created != null && !created.isEmpty()
                && Long.parseLong(created) + DAY < System.currentTimeMillis();
    }

}
