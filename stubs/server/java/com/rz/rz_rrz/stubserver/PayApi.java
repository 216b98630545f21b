package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;
import static com.rz.rz_rrz.stubserver.Store.intOf;
import static com.rz.rz_rrz.stubserver.Store.nextId;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of paying: balance, pay password, vouchers, forwarding, adverts. Users pay from their "balance" (fen)
 * with their pay password (sent plain or as its hex MD5; none needed when "smallNopass" is 1); a wrong password or a
 * short balance is refused and nothing moves. Tables: "transferPrices" and "forwardPrices" (the prices offered),
 * "vouchers" (status 0 unused / 1 used; an unused one past its expireTime counts as expired, 2), "transfers" (the
 * circle transfers as CircleApi keeps them: a reward is a new transfer taken from the one rewarded, a forward a new
 * transfer of the work), "adverts", "redpackets" (packets paid with a forward or an advert), "lotteryCodes" (a
 * forward wins one, as LotteryApi keeps them) and "payments" (every move of a balance).
 */
class PayApi {
    /** What a bill says of each kind of payment. */
    private static final Map<String, String> BILL_DESCRIPTIONS = Map.of("transfer", "打赏转发",
            "transferIncome", "转发被打赏", "forward", "转发作品", "forwardIncome", "作品被转发", "reward", "打赏",
            "redpacket", "发红包", "redpacketIncome", "领红包", "advertRenew", "广告续费", "advertPublish", "发布广告");

    static void register(BackendServer server, Store store) {
        // APIService.getUserAccount(act, custId)
        server.on("v3/pay/getUserAccount", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            JsonObject account = new JsonObject();
            account.addProperty("accountSum", String.valueOf(balance(user)));
            boolean recharged = false;
            for (JsonObject p : store.table("payments")) {
                if (custId.equals(str(p, "custId")) && "recharge".equals(str(p, "kind"))) recharged = true;
            }
            account.addProperty("accountState", recharged ? 1 : 0);
            return account;
        });
        // APIService.getBillList(act, custId, date, type, start, limit): the user's payment records, newest first
        server.on("v3/pay/getOrderList", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject p : store.table("payments")) {
                if (!custId.equals(str(p, "custId"))) continue;
                JsonObject bill = new JsonObject();
                bill.addProperty("custId", custId);
                bill.addProperty("cost", String.valueOf(intOf(p, "amount")));
                bill.addProperty("orderDesc", BILL_DESCRIPTIONS.getOrDefault(str(p, "kind"), str(p, "kind")));
                bill.addProperty("createTime", timeOf(Long.parseLong(str(p, "time"))));
                bills.add(0, bill);
            }
            return Store.toArray(Store.page(bills, r.getInt("start", 0), r.getInt("limit", 20)));
        });
        // APIService.searchUserNews(act, custId): the pay state (isPayPassword, smallNopass, phyName)
        server.on("v3/pay/getUserPhy", r -> store.userInfo(store.requireSession(r.require("custId"))));
        // APIService.v3CircleGetTransferPrice(custId)
        server.on("v3/transfer/getPrice", r -> Store.toArray(store.table("transferPrices")));
        // APIService.getOpusForwardPrice(act)
        server.on("v2/opus/getForwardPrice", r -> Store.toArray(store.table("forwardPrices")));
        // APIService.MatchVoucher(cost, custId, type): the user's usable voucher of that type worth exactly cost
        server.on("v3/voucher/getUseableVoucher", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            return usableVoucher(store, custId, r.getInt("type", 0), r.getInt("cost", 0));
        });
        // APIService.getMyVoucher(status, custId, start, limit)
        server.on("v3/voucher/getMyVoucher", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            int status = r.getInt("status", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject v : store.table("vouchers")) {
                if (!custId.equals(str(v, "custId"))) continue;
                JsonObject ticket = v.deepCopy();
                ticket.remove("custId");
                ticket.addProperty("status", voucherStatus(v));
                if (voucherStatus(v) == status) mine.add(ticket);
            }
            return Store.toArray(Store.page(mine, r.getInt("start", 0), r.getInt("limit", 20)));
        });
        // APIService.v3CircleTransfer(...): reward a circle transfer, re-sharing it as a new transfer of the payer
        server.on("v3/transfer/transfer", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            JsonObject parent = store.find("transfers", "id", r.require("parentId"));
            if (parent == null) throw new ApiError("内容不存在或已删除");
            String ownerId = str(parent, "custId");
            if (custId.equals(ownerId)) throw new ApiError("不能打赏自己的转发");
            int price = r.getInt("price", 0);
            if (store.find("transferPrices", "price", String.valueOf(price)) == null) throw new ApiError("请选择打赏金额");
            checkPayPassword(user, r.get("payPasswd"));
            JsonObject voucher = usableVoucher(store, custId, 0, price);
            charge(store, user, voucher == null ? price : 0, "transfer");
            if (voucher != null) useVoucher(store, str(voucher, "voucherId"));
            JsonObject owner = store.find("users", "custId", ownerId);
            if (owner != null) credit(store, owner, price, "transferIncome");

            JsonObject row = parent.deepCopy();
            row.addProperty("id", nextId(store.table("transfers"), "id"));
            row.addProperty("custId", custId);
            row.addProperty("parentId", parent.get("id").getAsInt());
            row.addProperty("price", price);
            row.addProperty("createTime", now());
            store.table("transfers").add(row);
            JsonObject result = new JsonObject();
            result.addProperty("id", row.get("id").getAsInt());
            return result;
        });
        // APIService.forwardCircle / forwardCircleNoBag: pay the forward price (or a voucher of it) and an optional
        // red packet; the forward becomes a transfer of the payer and wins a lottery code
        server.on("v2/collection/transfer", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            String infoId = r.require("id");
            int price = r.getInt("transferMoney", 0);
            if (price <= 0) throw new ApiError("转发金额错误");
            String voucherId = r.get("voucherId");
            boolean withPacket = r.getInt("isSendRedPacket", 0) == 1;
            int count = 0, amount = 0, packetType = 0;
            if (withPacket) {
                packetType = r.getInt("packetType", -1);
                count = r.getInt("totalCount", 0);
                amount = r.getInt("amount", 0);
                if (packetType != 0 && packetType != 1) throw new ApiError("红包类型错误");
                if (count < 10 || count > 500) throw new ApiError("红包个数为10到500个");
                if (amount < 1000 || amount > 300000) throw new ApiError("红包总金额为10到3000元");
                if (amount < count * 100) throw new ApiError("单个红包金额最低为1元");
            }
            checkPayPassword(user, r.get("payPassword"));
            JsonObject voucher = null;
            if (voucherId != null && !voucherId.isEmpty()) {
                voucher = store.find("vouchers", "voucherId", voucherId);
                if (voucher == null || !custId.equals(str(voucher, "custId")) || voucherStatus(voucher) != 0
                        || intOf(voucher, "voucherType") != 0 || intOf(voucher, "cost") != price) {
                    throw new ApiError("转发券不可用");
                }
            }
            charge(store, user, (voucher == null ? price : 0) + amount, "forward");
            if (voucher != null) useVoucher(store, voucherId);
            String authorId = r.get("authorId");
            JsonObject author = authorId == null ? null : store.find("users", "custId", authorId);
            int authorProfit = 0;
            if (author != null && !custId.equals(authorId)) {
                authorProfit = price;
                credit(store, author, price, "forwardIncome");
            }

            // the forward is a new transfer of the work, its circle and content fields taken from one already there
            JsonObject row = new JsonObject();
            for (JsonObject t : store.table("transfers")) {
                if (infoId.equals(str(t, "opusId"))) {
                    row = t.deepCopy();
                    break;
                }
            }
            int id = nextId(store.table("transfers"), "id");
            row.addProperty("id", id);
            row.addProperty("custId", custId);
            row.addProperty("parentId", 0);
            row.addProperty("opusId", infoId);
            if (!row.has("infoId")) row.addProperty("infoId", infoId);
            if (authorId != null) row.addProperty("authorId", authorId);
            row.addProperty("price", price);
            row.addProperty("createTime", now());
            store.table("transfers").add(row);

            String redpackId = "";
            if (withPacket) redpackId = newRedpacket(store, custId, packetType, count, amount, "forward", String.valueOf(id));

            JsonObject code = winLotteryCode(store, custId);
            JsonObject forward = new JsonObject();
            forward.addProperty("uid", String.valueOf(id));
            forward.addProperty("id", infoId);
            forward.addProperty("status", "1");
            forward.addProperty("lotteryId", code == null ? "" : str(code, "code"));
            forward.addProperty("lotteryNumber", code == null ? 0 : 1);
            forward.addProperty("lotteryPeriod", code == null ? 0 : intOf(code, "stage"));
            forward.addProperty("lotteryAreaKey", code == null ? "" : str(code, "areaId"));
            forward.addProperty("transferMoney", price);
            forward.addProperty("authorProfit", authorProfit);
            forward.addProperty("redpackId", redpackId);
            return forward;
        });
        // APIService.getAdDayPrice(act, custId)
        server.on("v3/advert/getAdvertPrice", r -> {
            JsonObject price = new JsonObject();
            price.addProperty("advertPrice", advertDayPrice(store));
            return price;
        });
        // APIService.goAdvRenew(act, adsId, payDays, wishUpDate, custId, packetType, packetAmount, packetNum, password)
        server.on("v3/advert/renew", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            JsonObject advert = store.find("adverts", "adsId", r.require("adsId"));
            if (advert == null) throw new ApiError("广告不存在");
            if (!custId.equals(str(advert, "custId"))) throw new ApiError("只能续费自己的广告");
            int days = r.getInt("payDays", 0);
            int[] packet = advertPacket(r);
            checkPayPassword(user, r.get("password"));
            charge(store, user, days * advertDayPrice(store) + packet[1], "advertRenew");
            advert.addProperty("payDays", intOf(advert, "payDays") + days);
            if (r.get("wishUpDate") != null && !r.get("wishUpDate").isEmpty()) {
                advert.addProperty("wishUpDate", r.get("wishUpDate"));
            }
            advert.addProperty("redpacketId",
                    newRedpacket(store, custId, packet[0], packet[2], packet[1], "advert", str(advert, "adsId")));
            return null;
        });
        // APIService.publishRedAd(...): a new advert with its days and red packet paid
        server.on("v3/advert/save", r -> {
            String custId = r.require("custId");
            JsonObject user = store.requireSession(custId);
            String title = r.require("adsTitle");
            int days = r.getInt("payDays", 0);
            int[] packet = advertPacket(r);
            checkPayPassword(user, r.get("password"));
            charge(store, user, days * advertDayPrice(store) + packet[1], "advertPublish");
            JsonObject advert = new JsonObject();
            String adsId = String.valueOf(nextId(store.table("adverts"), "adsId"));
            advert.addProperty("adsId", adsId);
            advert.addProperty("custId", custId);
            advert.addProperty("nickName", str(user, "custNname"));
            advert.addProperty("headImg", str(user, "custImg"));
            advert.addProperty("title", title);
            advert.addProperty("adsDesc", r.get("adsDesc"));
            advert.addProperty("smallPic", r.get("adsSmallPic"));
            advert.addProperty("picCount", r.get("picCount"));
            advert.addProperty("content", r.get("content"));
            advert.addProperty("adsInfoPath", r.get("adsInfoPath"));
            advert.addProperty("type", r.getInt("adsType", 0));
            advert.addProperty("phone", r.get("phone"));
            advert.addProperty("payDays", days);
            advert.addProperty("wishUpDate", r.get("wishUpDate"));
            advert.addProperty("readCount", "0");
            advert.addProperty("upedTime", String.valueOf(System.currentTimeMillis()));
            advert.addProperty("redpacketId", newRedpacket(store, custId, packet[0], packet[2], packet[1], "advert", adsId));
            store.table("adverts").add(0, advert);
            return null;
        });
    }

    /**
     * The lottery code a forward wins: one entry in the current stage (highest, not drawn) of the first lottery area
     * whose stage has room (fewer codes than its needcount), as LotteryApi keeps them; null when none has room.
     */
    private static JsonObject winLotteryCode(Store store, String custId) {
        for (JsonObject area : store.table("lotteryAreas")) {
            String areaId = str(area, "areaId");
            JsonObject stage = null;
            for (JsonObject s : store.table("lotteryStages")) {
                if (areaId.equals(str(s, "areaId")) && !s.has("openTime")
                        && (stage == null || intOf(s, "stage") > intOf(stage, "stage"))) stage = s;
            }
            if (stage == null) continue;
            int taken = 0;
            String digits = areaId.replaceAll("\\D", "");
            long last = (digits.isEmpty() ? 0 : Long.parseLong(digits)) * 1_000_000L + intOf(stage, "stage") * 10_000L;
            for (JsonObject c : store.table("lotteryCodes")) {
                if (areaId.equals(str(c, "areaId")) && intOf(c, "stage") == intOf(stage, "stage")) {
                    taken++;
                    last = Math.max(last, Long.parseLong(str(c, "code")));
                }
            }
            if (taken >= intOf(area, "needcount")) continue;
            JsonObject code = new JsonObject();
            code.addProperty("custId", custId);
            code.addProperty("areaId", areaId);
            code.addProperty("stage", intOf(stage, "stage"));
            code.addProperty("code", String.valueOf(last + 1));
            code.addProperty("createDate", System.currentTimeMillis());
            store.table("lotteryCodes").add(code);
            return code;
        }
        return null;
    }

    /** The days and red packet of an advert payment, checked: {packetType, packetAmount (fen), packetNum}. */
    private static int[] advertPacket(Request r) {
        int days = r.getInt("payDays", 0);
        if (days < 7 || days > 30) throw new ApiError("投放天数为7到30天");
        int type = r.getInt("packetType", -1);
        if (type != 0 && type != 1) throw new ApiError("红包类型错误");
        int num = r.getInt("packetNum", 0);
        if (num < 200 || num > 500) throw new ApiError("红包个数为200到500个");
        int amount = r.getInt("packetAmount", 0);
        if (amount < 20000 || amount > 2000000) throw new ApiError("红包总金额为200到20000元");
        if (amount < num * 10) throw new ApiError("单个红包金额最低为0.1元");
        return new int[]{type, amount, num};
    }

    private static int advertDayPrice(Store store) {
        return store.config("advertPrice").get("advertPrice").getAsInt();
    }

    /** Refuses a payment without the right pay password; password-free pay (smallNopass 1) takes an empty one. */
    static void checkPayPassword(JsonObject user, String sent) {
        String stored = str(user, "payPassword");
        if (stored == null || stored.isEmpty()) throw new ApiError("请先设置支付密码");
        if ((sent == null || sent.isEmpty()) && intOf(user, "smallNopass") == 1) return;
        if (sent == null || sent.isEmpty()) throw new ApiError("请输入支付密码");
        if (!Store.passwordMatches(stored, sent)) throw new ApiError("支付密码错误");
    }

    private static int balance(JsonObject user) {
        return intOf(user, "balance");
    }

    /** Takes amount (fen) off the user's balance, refused when the balance is short. */
    static void charge(Store store, JsonObject user, int amount, String kind) {
        if (amount <= 0) return;
        if (balance(user) < amount) throw new ApiError("余额不足");
        user.addProperty("balance", balance(user) - amount);
        record(store, user, -amount, kind);
    }

    static void credit(Store store, JsonObject user, int amount, String kind) {
        user.addProperty("balance", balance(user) + amount);
        record(store, user, amount, kind);
    }

    private static void record(Store store, JsonObject user, int amount, String kind) {
        JsonObject p = new JsonObject();
        p.addProperty("custId", str(user, "custId"));
        p.addProperty("amount", amount);
        p.addProperty("kind", kind);
        p.addProperty("time", String.valueOf(System.currentTimeMillis()));
        store.table("payments").add(p);
    }

    /** 1 used, 2 expired (unused past its expireTime), else 0. */
    private static int voucherStatus(JsonObject v) {
        if (intOf(v, "status") == 1) return 1;
        String expire = str(v, "expireTime");
        if (expire != null && !expire.isEmpty() && Long.parseLong(expire) < System.currentTimeMillis()) return 2;
        return 0;
    }

    /** The user's unused voucher of the type worth exactly cost that expires first (as the app's Ticket), or null. */
    private static JsonObject usableVoucher(Store store, String custId, int type, int cost) {
        JsonObject best = null;
        for (JsonObject v : store.table("vouchers")) {
            if (!custId.equals(str(v, "custId")) || voucherStatus(v) != 0) continue;
            if (intOf(v, "voucherType") != type || intOf(v, "cost") != cost) continue;
            if (best == null || Long.parseLong(str(v, "expireTime")) < Long.parseLong(str(best, "expireTime"))) best = v;
        }
        if (best == null) return null;
        JsonObject ticket = best.deepCopy();
        ticket.remove("custId");
        ticket.addProperty("status", 0);
        return ticket;
    }

    private static void useVoucher(Store store, String voucherId) {
        JsonObject v = store.find("vouchers", "voucherId", voucherId);
        v.addProperty("status", 1);
        v.addProperty("useTime", String.valueOf(System.currentTimeMillis()));
    }

    private static String newRedpacket(Store store, String custId, int type, int count, int amount, String source,
                                       String sourceId) {
        List<JsonObject> packets = store.table("redpackets");
        String id = String.valueOf(nextId(packets, "redpacketId"));
        JsonObject p = new JsonObject();
        p.addProperty("redpacketId", id);
        p.addProperty("custId", custId);
        p.addProperty("packetType", type);
        p.addProperty("totalCount", count);
        p.addProperty("amount", amount);
        p.addProperty("remainCount", count);
        p.addProperty("remainAmount", amount);
        p.addProperty("source", source);
        p.addProperty("sourceId", sourceId);
        p.add("receivers", new JsonArray());
        p.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        packets.add(p);
        return id;
    }

    private static String now() {
        return timeOf(System.currentTimeMillis());
    }

    private static String timeOf(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

}
