package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;
import static com.rz.rz_rrz.stubserver.Store.nextId;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the circle square, transfer detail, comments, likes and collection.
 * <p>
 * Tables: "transfers" (one row per transfer of a circle work: id, custId of the user who transferred it, parentId of
 * the transfer it was taken from or 0, opusId and authorId of the original work, the work's circle and content
 * fields as CircleDynamic names them, price, createTime); a transfer's rewards are the transfers taken from it
 * (parentId = its id). "transferComments" (commentId, infoId = transfer id, custId, content, commentType 1 comment /
 * 2 reply, replyId, replyBy, time), "transferGoods" (goodId, infoId, custId, type, goodTime), "circleCollections"
 * (cid, custId, transferId, time).
 */
class CircleApi {
    /** The commentStatus the detail screen takes as "the comment was stored" (it then shows it at the top). */
    static final String COMMENT_POSTED = "-10001";

    static void register(BackendServer server, Store store) {
        // APIService.getCircleSquareList(custId, id, limit): every transfer, newest first, after the last id shown
        server.on("v3/transfer/getSquareTransfer", r -> {
            String viewer = r.get("custId");
            return transfersOut(store, beforeId(store.table("transfers"), r.getInt("id", 0), r.getInt("limit", 20)), viewer);
        });
        // APIService.v3CircleTransferOthers(custId, start, limit): the user's own transfers; start is the last id shown
        server.on("v3/transfer/getTransferList", r -> {
            String custId = r.require("custId");
            store.requireUser(custId);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : store.table("transfers")) {
                if (custId.equals(str(t, "custId"))) mine.add(t);
            }
            return transfersOut(store, beforeId(mine, r.getInt("start", 0), r.getInt("limit", 20)), custId);
        });
        // APIService.v3CircleOthersTransferMe(custId, start, limit): the user's works that others transferred, one row
        // per work (its latest transfer by another user) with transferNum = how often others transferred it
        server.on("v3/transfer/getOpus", r -> {
            String custId = r.require("custId");
            store.requireUser(custId);
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject t : sortedDesc(store.table("transfers"))) {
                if (!custId.equals(str(t, "authorId")) || custId.equals(str(t, "custId"))) continue;
                boolean seen = false;
                for (JsonObject l : latest) seen |= str(l, "opusId").equals(str(t, "opusId"));
                if (!seen) latest.add(t);
            }
            List<JsonObject> out = transfersOut(store, beforeId(latest, r.getInt("start", 0), r.getInt("limit", 20)), custId);
            for (JsonObject o : out) o.addProperty("transferNum", transferrersOfOpus(store, str(o, "opusId")).size());
            return out;
        });
        // APIService.v3CircleGetCust / v3CircleRewardList(custId, id, opusId, start, limit): the users who transferred
        // one work (opusId) or who transferred from one transfer (id, its rewarders)
        server.on("v3/transfer/getCust", r -> {
            String opusId = r.get("opusId");
            List<String> custIds = new ArrayList<>();
            if (opusId != null && !opusId.isEmpty()) {
                custIds.addAll(transferrersOfOpus(store, opusId));
            } else {
                JsonObject t = requireTransfer(store, r.require("id"));
                for (JsonObject c : children(store, t)) custIds.add(str(c, "custId"));
            }
            List<JsonObject> users = new ArrayList<>();
            for (String id : Store.page(custIds, r.getInt("start", 0), r.getInt("limit", 20))) users.add(user(store, id));
            return users;
        });
        // APIService.v3CircleTransferDetail(id, custId)
        server.on("v3/transfer/getTransferDetail", r ->
                transferOut(store, requireTransfer(store, r.require("id")), r.get("custId")));

        // APIService.getCircleCommentList(infoId, custId, start, limit): the comment count and a page, newest first
        server.on("v3/comment/commentList", r -> {
            String infoId = r.require("infoId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : Store.page(comments(store, infoId), r.getInt("start", 0), r.getInt("limit", 20))) {
                list.add(commentOut(store, c));
            }
            JsonObject root = new JsonObject();
            root.add("commentStat", commentStat(store, infoId, r.get("custId"), null));
            root.add("commentList", Store.toArray(list));
            return root;
        });
        // APIService.v3CommentStats(infoId, custId): the count; commentStatus 1 when that user has commented
        server.on("v3/comment/commentStat", r -> commentStat(store, r.require("infoId"), r.get("custId"), null));
        // APIService.v3Comment(infoId, custId, content, category)
        server.on("v3/comment/comment", r -> addComment(store, r, false));
        // APIService.v3CommentReply(infoId, custId, content, category, replyId, replyBy)
        server.on("v3/comment/reply", r -> addComment(store, r, true));
        // APIService.v3DeleteComment(commentId, custId): only the writer deletes a comment
        server.on("v3/comment/delete", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            JsonObject c = store.find("transferComments", "commentId", r.require("commentId"));
            if (c == null) throw new ApiError("评论不存在");
            if (!custId.equals(str(c, "custId"))) throw new ApiError("只能删除自己的评论");
            store.table("transferComments").remove(c);
            return commentStat(store, str(c, "infoId"), custId, null);
        });

        // APIService.v3ZanStats(infoId, custId)
        server.on("v3/good/goodStat", r -> {
            String infoId = r.require("infoId");
            JsonObject stat = new JsonObject();
            stat.addProperty("goodStatus", findGood(store, infoId, r.get("custId")) != null ? 1 : 0);
            stat.addProperty("goodTotal", goods(store, infoId).size());
            return stat;
        });
        // APIService.v3Zan(infoId, custId, type, like): like 1 likes, 0 or -1 takes the like back
        server.on("v3/good/good", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            String infoId = r.require("infoId");
            requireTransfer(store, infoId);
            JsonObject good = findGood(store, infoId, custId);
            if (r.getInt("like", 1) == 1) {
                if (good != null) throw new ApiError("已经赞过了");
                good = new JsonObject();
                good.addProperty("goodId", String.valueOf(nextId(store.table("transferGoods"), "goodId")));
                good.addProperty("infoId", infoId);
                good.addProperty("custId", custId);
                good.addProperty("type", r.getInt("type", 0));
                good.addProperty("goodTime", String.valueOf(System.currentTimeMillis()));
                store.table("transferGoods").add(good);
            } else {
                if (good == null) throw new ApiError("还没有赞过");
                store.table("transferGoods").remove(good);
            }
            return null;
        });
        // APIService.v3ZanList(infoId, custId, start, limit): newest first
        server.on("v3/good/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Store.page(goods(store, r.require("infoId")), r.getInt("start", 0), r.getInt("limit", 20))) {
                JsonObject o = g.deepCopy();
                o.add("goodUser", user(store, str(g, "custId")));
                out.add(o);
            }
            return out;
        });

        // APIService.getCircleCollect(custId, start, limit): the collected transfers with their cid, newest first
        server.on("v3/collection/list", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : store.table("circleCollections")) {
                if (custId.equals(str(c, "custId")) && store.find("transfers", "id", str(c, "transferId")) != null) mine.add(c);
            }
            mine.sort(Comparator.comparingInt((JsonObject c) -> c.get("cid").getAsInt()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.page(mine, r.getInt("start", 0), r.getInt("limit", 20))) {
                JsonObject t = transferOut(store, store.find("transfers", "id", str(c, "transferId")), custId);
                t.addProperty("cid", c.get("cid").getAsInt());
                out.add(t);
            }
            return out;
        });
        // APIService.deleteCircleCollect(custId, cid)
        server.on("v3/collection/delete", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            JsonObject c = store.find("circleCollections", "cid", r.require("cid"));
            if (c == null || !custId.equals(str(c, "custId"))) throw new ApiError("收藏不存在");
            store.table("circleCollections").remove(c);
            return null;
        });
    }

    private static Object addComment(Store store, Request r, boolean reply) {
        String custId = r.require("custId");
        store.requireSession(custId);
        String infoId = r.require("infoId");
        requireTransfer(store, infoId);
        String content = r.get("content");
        if (content == null || content.trim().isEmpty()) throw new ApiError(reply ? "回复不能为空" : "评论不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", String.valueOf(nextId(store.table("transferComments"), "commentId")));
        c.addProperty("infoId", infoId);
        c.addProperty("custId", custId);
        c.addProperty("content", content);
        c.addProperty("commentType", reply ? "2" : "1");
        c.addProperty("category", r.getInt("category", 0));
        if (reply) {
            JsonObject to = store.find("transferComments", "commentId", r.require("replyId"));
            if (to == null || !infoId.equals(str(to, "infoId"))) throw new ApiError("回复的评论不存在");
            String replyBy = r.require("replyBy");
            store.requireUser(replyBy);
            if (replyBy.equals(custId)) throw new ApiError("您不能回复自己");
            c.addProperty("replyId", str(to, "commentId"));
            c.addProperty("replyBy", replyBy);
        }
        c.addProperty("time", String.valueOf(System.currentTimeMillis()));
        store.table("transferComments").add(c);
        return commentStat(store, infoId, custId, c);
    }

    /** V3CommentStatusModel: the count of the transfer's comments; for a comment just stored its id and COMMENT_POSTED. */
    private static JsonObject commentStat(Store store, String infoId, String custId, JsonObject posted) {
        JsonObject stat = new JsonObject();
        List<JsonObject> all = comments(store, infoId);
        stat.addProperty("totalComment", String.valueOf(all.size()));
        if (posted != null) {
            stat.addProperty("commentStatus", COMMENT_POSTED);
            stat.addProperty("commentId", str(posted, "commentId"));
        } else {
            boolean commented = false;
            for (JsonObject c : all) commented |= str(c, "custId").equals(custId);
            stat.addProperty("commentStatus", commented ? "1" : "0");
        }
        return stat;
    }

    /** V3CommentModel: the row with its writer (and for a reply the user replied to). */
    private static JsonObject commentOut(Store store, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("commentUser", user(store, str(c, "custId")));
        if (!str(c, "replyBy").isEmpty()) o.add("replyUser", user(store, str(c, "replyBy")));
        return o;
    }

    private static List<JsonObject> comments(Store store, String infoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.table("transferComments")) {
            if (infoId.equals(str(c, "infoId"))) list.add(0, c);
        }
        return list;
    }

    private static List<JsonObject> goods(Store store, String infoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : store.table("transferGoods")) {
            if (infoId.equals(str(g, "infoId"))) list.add(0, g);
        }
        return list;
    }

    private static JsonObject findGood(Store store, String infoId, String custId) {
        for (JsonObject g : goods(store, infoId)) {
            if (str(g, "custId").equals(custId)) return g;
        }
        return null;
    }

    private static JsonObject requireTransfer(Store store, String id) {
        JsonObject t = store.find("transfers", "id", id);
        if (t == null) throw new ApiError("内容不存在或已删除");
        return t;
    }

    /** The transfers taken from t (its rewards). */
    private static List<JsonObject> children(Store store, JsonObject t) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sortedDesc(store.table("transfers"))) {
            if (c.has("parentId") && c.get("parentId").getAsInt() == t.get("id").getAsInt()) list.add(c);
        }
        return list;
    }

    /** The users other than the author who transferred the work, latest first, each once. */
    private static List<String> transferrersOfOpus(Store store, String opusId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject t : sortedDesc(store.table("transfers"))) {
            if (opusId.equals(str(t, "opusId")) && !str(t, "custId").equals(str(t, "authorId"))) ids.add(str(t, "custId"));
        }
        return new ArrayList<>(ids);
    }

    /** V3CircleTransfer / V3TransferDetail: the row with its user, its reward counts and whether viewer transferred it. */
    private static JsonObject transferOut(Store store, JsonObject t, String viewer) {
        JsonObject o = t.deepCopy();
        o.add("user", user(store, str(t, "custId")));
        List<JsonObject> children = children(store, t);
        o.addProperty("replayNum", children.size());
        o.addProperty("transferNum", children.size());
        boolean transferred = false;
        for (JsonObject c : children) transferred |= str(c, "custId").equals(viewer);
        o.addProperty("isTransfer", transferred ? 1 : 0);
        return o;
    }

    private static List<JsonObject> transfersOut(Store store, List<JsonObject> rows, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) out.add(transferOut(store, t, viewer));
        return out;
    }

    /** A page of rows, newest (highest id) first, taking those below the last id shown (0: from the top). */
    private static List<JsonObject> beforeId(List<JsonObject> rows, int lastId, int limit) {
        List<JsonObject> below = new ArrayList<>();
        for (JsonObject t : sortedDesc(rows)) {
            if (lastId <= 0 || t.get("id").getAsInt() < lastId) below.add(t);
        }
        return Store.page(below, 0, limit);
    }

    private static List<JsonObject> sortedDesc(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt((JsonObject t) -> t.get("id").getAsInt()).reversed());
        return sorted;
    }

    /** CircleDynamic.User / UserInfoModel of a user: id, nickname and head picture. */
    private static JsonObject user(Store store, String custId) {
        JsonObject u = new JsonObject();
        u.addProperty("custId", custId);
        JsonObject row = store.find("users", "custId", custId);
        if (row != null) {
            u.addProperty("custNname", str(row, "custNname"));
            u.addProperty("custImg", str(row, "custImg"));
        }
        return u;
    }

}
