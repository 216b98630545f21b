package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;
import static com.rz.rz_rrz.stubserver.Store.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the show feed, show detail and rewards.
 * <p>
 * Table "shows": one row per show, newest first, as ShowListModel reads it (sid, type, status 0 live / 1 deleted,
 * custId, custNname, custImg, title, content, preContent, link, pics, videoPic, videoUrl, timeStamp, sendTime), holding
 * its "likes" (RateModel: lid, sid, custId, custNname, custImg), "comments" (CommentModel, newest first: cid, custId,
 * custNname, custImg, authorId/authorName/authorHeadImg of the user replied to, content, timeStamp) and "gifts"
 * (DetailRewardGiftModel, newest first). isLike, likeCount, commentCount and giftsCount are worked out for the viewer
 * on the way out. Table "rewardGifts": the gifts a show can be rewarded with (RewardGiftModel: giftid, name, img,
 * price in fen); a reward moves its price from the giver's to the author's balance and is written to "payments".
 * The empty feed's AddContactsAty asks a user to be friends by phone ("friendRequires", as ProfileApi keeps them).
 */
class ShowApi {
    /** The code sendRewardModel carries: sent, balance short, wrong pay password. */
    static final int REWARD_SENT = 1, REWARD_SHORT = 24, REWARD_BAD_PASSWORD = 25;

    static void register(BackendServer server, Store store) {
        // APIService.getSquareShowList(custId, sid, limit): every live show, newest first, after the last sid shown
        server.on("v3/shine/squareShineList", r -> {
            int after = r.getInt("sid", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject show : live(store)) {
                if (after <= 0 || show.get("sid").getAsInt() < after) rows.add(show);
            }
            return out(Store.page(rows, 0, r.getInt("limit", 20)), r.get("custId"));
        });
        // APIService.getSpecifiedShowList(custId, fid, start, limit, act): the live shows of user fid, from offset start
        server.on("v3/shine/list", r -> {
            String fid = r.require("fid");
            store.requireUser(fid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject show : live(store)) {
                if (fid.equals(str(show, "custId"))) rows.add(show);
            }
            return out(Store.page(rows, r.getInt("start", 0), r.getInt("limit", 20)), r.get("custId"));
        });
        // APIService.getShowDetail(act, sid, custId): the show, deleted ones too (status 1)
        server.on("v3/shine/detail", r -> view(show(store, r), r.get("custId")));
        // APIService.getShowCommentList(act, sid, custId, limit, cid): comments newest first, after the last cid shown
        server.on("v3/shine/commentList", r -> {
            int after = r.getInt("cid", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : liveShow(store, r).getAsJsonArray("comments")) {
                if (after <= 0 || c.getAsJsonObject().get("cid").getAsInt() < after) rows.add(c.getAsJsonObject());
            }
            return Store.page(rows, 0, r.getInt("limit", 10));
        });
        // APIService.getAllShowLikeList(sid, custId, act): every like, newest first
        server.on("v3/shine/likeListAll", r -> liveShow(store, r).getAsJsonArray("likes"));
        // APIService.rateShow(act, sid, custId, action): action 1 likes, 0 takes the like back
        server.on("v3/shine/like", r -> {
            JsonObject user = store.requireSession(r.require("custId"));
            JsonObject show = liveShow(store, r);
            JsonArray likes = show.getAsJsonArray("likes");
            JsonObject mine = null;
            for (JsonElement l : likes) if (user.get("custId").getAsString().equals(str(l.getAsJsonObject(), "custId"))) mine = l.getAsJsonObject();
            int action = r.getInt("action", -1);
            if (action == 1) {
                if (mine != null) throw new ApiError("已经赞过了");
                JsonObject like = new JsonObject();
                like.addProperty("lid", String.valueOf(nextId(likes, "lid")));
                like.addProperty("sid", show.get("sid").getAsString());
                like.add("custId", user.get("custId"));
                like.add("custNname", user.get("custNname"));
                like.add("custImg", user.get("custImg"));
                likes.asList().add(0, like);
            } else if (action == 0) {
                if (mine == null) throw new ApiError("还没有赞过");
                likes.remove(mine);
            } else {
                throw new ApiError("参数错误 action");
            }
            return null;
        });
        // APIService.commentShow(act, sid, custId, authorCustId, content): a comment, or a reply to authorCustId
        server.on("v3/shine/comment", r -> {
            JsonObject user = store.requireSession(r.require("custId"));
            JsonObject show = liveShow(store, r);
            String content = r.get("content") == null ? "" : r.get("content").trim();
            if (content.isEmpty()) throw new ApiError("评论内容不能为空");
            JsonArray comments = show.getAsJsonArray("comments");
            JsonObject c = new JsonObject();
            c.addProperty("cid", String.valueOf(nextId(comments, "cid")));
            c.add("custId", user.get("custId"));
            c.add("custNname", user.get("custNname"));
            c.add("custImg", user.get("custImg"));
            String to = r.get("authorCustId");
            if (to != null && !to.isEmpty()) {
                JsonObject author = store.requireUser(to);
                c.addProperty("authorId", to);
                c.add("authorName", author.get("custNname"));
                c.add("authorHeadImg", author.get("custImg"));
            }
            c.addProperty("content", content);
            c.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
            comments.asList().add(0, c);
            return c;
        });
        // APIService.deleteComment(sid, cid, custId, act): by the comment's writer or the show's author
        server.on("v3/shine/commentDelete", r -> {
            String custId = store.requireSession(r.require("custId")).get("custId").getAsString();
            JsonObject show = liveShow(store, r);
            String cid = r.require("cid");
            JsonArray comments = show.getAsJsonArray("comments");
            for (JsonElement e : comments) {
                JsonObject c = e.getAsJsonObject();
                if (!cid.equals(str(c, "cid"))) continue;
                if (!custId.equals(str(c, "custId")) && !custId.equals(str(show, "custId"))) throw new ApiError("无权删除该评论");
                comments.remove(e);
                return null;
            }
            throw new ApiError("评论不存在");
        });
        // APIService.deleteShow(act, sid, custId): the author marks the show deleted; it leaves the feeds
        server.on("v3/shine/delete", r -> {
            String custId = store.requireSession(r.require("custId")).get("custId").getAsString();
            JsonObject show = liveShow(store, r);
            if (!custId.equals(str(show, "custId"))) throw new ApiError("只能删除自己的悠·秀");
            show.addProperty("status", 1);
            return null;
        });

        // APIService.getRewardGiftList(act, start, limit): the gifts on offer
        server.on("v3/reward/giftList", r ->
                Store.page(store.table("rewardGifts"), r.getInt("start", 0), r.getInt("limit", 20)));
        // APIService.sendReward(act, giftId, custId, tocustId, type 1 = a show, infoId = sid, pId, infoType, giftNum,
        // infoTitle, password): pays giftNum gifts from the giver to the show's author and adds them to its gifts
        server.on("v3/reward/sendReward", r -> {
            JsonObject giver = store.requireSession(r.require("custId"));
            if (r.getInt("type", 0) != 1) throw new ApiError("参数错误 type");
            JsonObject show = store.find("shows", "sid", r.require("infoId"));
            if (show == null || show.get("status").getAsInt() != 0) throw new ApiError("该悠·秀已被删除");
            JsonObject author = store.requireUser(str(show, "custId"));
            if (!author.get("custId").getAsString().equals(r.get("tocustId"))) throw new ApiError("参数错误 tocustId");
            JsonObject gift = store.find("rewardGifts", "giftid", r.require("giftId"));
            if (gift == null) throw new ApiError("礼物不存在");
            int num = r.getInt("giftNum", 1);
            if (num < 1) throw new ApiError("参数错误 giftNum");
            JsonObject answer = new JsonObject();
            String pay = str(giver, "payPassword");
            if (pay.isEmpty()) throw new ApiError("请先设置支付密码");
            String sent = r.get("password");
            boolean free = (sent == null || sent.isEmpty()) && intOf(giver, "smallNopass") == 1;
            int amount = gift.get("price").getAsInt() * num;
            if (!free && !Store.passwordMatches(pay, sent)) {
                answer.addProperty("code", REWARD_BAD_PASSWORD);
            } else if (intOf(giver, "balance") < amount) {
                answer.addProperty("code", REWARD_SHORT);
            } else {
                PayApi.charge(store, giver, amount, "reward");
                PayApi.credit(store, author, amount, "reward");
                String now = String.valueOf(System.currentTimeMillis());
                for (int i = 0; i < num; i++) {
                    JsonObject g = new JsonObject();
                    g.add("custId", giver.get("custId"));
                    g.add("custNname", giver.get("custNname"));
                    g.add("nickName", giver.get("custNname"));
                    g.add("headImg", giver.get("custImg"));
                    g.add("giftId", gift.get("giftid"));
                    g.add("giftName", gift.get("name"));
                    g.add("img", gift.get("img"));
                    g.add("rewardPrice", gift.get("price"));
                    g.addProperty("time", now);
                    show.getAsJsonArray("gifts").asList().add(0, g);
                }
                answer.addProperty("code", REWARD_SENT);
            }
            return answer;
        });
        // APIService.getShowDetailRewardList / getRewardList(act, infoId, custId, type, start, limit): a show's gifts
        server.on("v3/reward/list", r -> {
            if (r.getInt("type", 0) != 1) throw new ApiError("参数错误 type");
            JsonObject show = store.find("shows", "sid", r.require("infoId"));
            if (show == null) throw new ApiError("该悠·秀不存在");
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonElement g : show.getAsJsonArray("gifts")) gifts.add(g.getAsJsonObject());
            return Store.page(gifts, r.getInt("start", 0), r.getInt("limit", 0));
        });

        // APIService.requireFriendByPhone(custId, phone): AddContactsAty (opened from the empty feed) asks the user of
        // that phone to be friends, a "friendRequires" row as ProfileApi's v3/friend/require writes it
        server.on("v3/friend/requireByPhone", r -> {
            String custId = store.requireSession(r.require("custId")).get("custId").getAsString();
            JsonObject friend = store.find("users", "custPhone", r.require("phone"));
            if (friend == null) throw new ApiError("该手机号未注册");
            String fid = friend.get("custId").getAsString();
            if (fid.equals(custId)) throw new ApiError("不能添加自己为好友");
            if (ProfileApi.relation(store, custId, fid, ProfileApi.FRIEND) != null) throw new ApiError("对方已是您的好友");
            List<JsonObject> requires = store.table("friendRequires");
            int rid = 0;
            for (JsonObject q : requires) {
                if (custId.equals(str(q, "custId")) && fid.equals(str(q, "fid")) && "0".equals(str(q, "status"))) {
                    throw new ApiError("已发送好友申请，请等待对方确认");
                }
                rid = Math.max(rid, q.get("rid").getAsInt());
            }
            JsonObject q = new JsonObject();
            q.addProperty("rid", rid + 1);
            q.addProperty("custId", custId);
            q.addProperty("fid", fid);
            q.addProperty("msg", "");
            q.addProperty("type", 1);
            q.addProperty("status", 0);
            requires.add(q);
            return new JsonObject();
        });
    }

    /** The live shows (status 0), newest first. */
    private static List<JsonObject> live(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject show : store.table("shows")) if (show.get("status").getAsInt() == 0) rows.add(show);
        return rows;
    }

    /** The show of the request's sid, refused when there is none. */
    private static JsonObject show(Store store, Request r) {
        JsonObject show = store.find("shows", "sid", r.require("sid"));
        if (show == null) throw new ApiError("该悠·秀不存在");
        return show;
    }

    /** The show of the request's sid, refused when there is none or it was deleted. */
    private static JsonObject liveShow(Store store, Request r) {
        JsonObject show = show(store, r);
        if (show.get("status").getAsInt() != 0) throw new ApiError("该悠·秀已被删除");
        return show;
    }

    private static List<JsonObject> out(List<JsonObject> shows, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject show : shows) out.add(view(show, viewer));
        return out;
    }

    /** The show as the viewer sees it: with its counts and whether the viewer liked it. */
    private static JsonObject view(JsonObject show, String viewer) {
        JsonObject o = show.deepCopy();
        int isLike = 0;
        for (JsonElement l : o.getAsJsonArray("likes")) {
            if (viewer != null && viewer.equals(str(l.getAsJsonObject(), "custId"))) isLike = 1;
        }
        o.addProperty("isLike", isLike);
        o.addProperty("likeCount", o.getAsJsonArray("likes").size());
        o.addProperty("commentCount", String.valueOf(o.getAsJsonArray("comments").size()));
        o.addProperty("giftsCount", String.valueOf(o.getAsJsonArray("gifts").size()));
        return o;
    }

    /** One more than the highest id of the field in the rows. */
    private static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

}
