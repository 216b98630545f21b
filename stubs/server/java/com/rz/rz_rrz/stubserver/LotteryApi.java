package com.rz.rz_rrz.stubserver;

import static com.rz.rz_rrz.stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the lottery. State: "lotteryAreas" (areaId, remark, needcount entries per stage, awardValiTime days
 * to claim a prize, levels: levelValue/levelText/levelCount/awardType/amount/awardName), "lotteryStages" (one row per
 * stage of an area: lotteryId, areaId, stage, stageText; a drawn stage has openTime and winners: levelValue, code,
 * awardStatus) and "lotteryCodes" (custId, areaId, stage, code, createDate). An area's current stage is its highest
 * stage not yet drawn; what a stage has taken is the number of its codes.
 */
class LotteryApi {
    private static final long DAY = 24L * 60 * 60 * 1000;

    static void register(BackendServer server, Store store) {
        // APIService.getLotteryArea(act)
        server.on("v3/lottery/getAllClientKey", r -> {
            JsonArray areas = new JsonArray();
            for (JsonObject area : store.table("lotteryAreas")) {
                JsonObject a = new JsonObject();
                a.addProperty("areaId", str(area, "areaId"));
                a.addProperty("remark", str(area, "remark"));
                areas.add(a);
            }
            return areas;
        });
        // APIService.getLotteryDetail1(act, custId, clientKey): the current stage of an area
        server.on("v3/lottery/getMaxLotteryDetail", r -> {
            JsonObject area = requireArea(store, r.require("clientKey"));
            JsonObject stage = currentStage(store, area);
            List<JsonObject> codes = codesOf(store, stage);
            String custId = r.get("custId");
            JsonArray mine = new JsonArray();
            for (JsonObject c : codes) {
                if (str(c, "custId").equals(custId)) mine.add(str(c, "code"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("stageText", str(stage, "stageText"));
            d.addProperty("maxstage", str(stage, "stage"));
            d.addProperty("count", codes.size());
            d.addProperty("needcount", area.get("needcount").getAsInt());
            d.add("mycodes", mine);
            JsonArray levels = new JsonArray();
            for (JsonElement e : area.getAsJsonArray("levels")) {
                JsonObject level = e.getAsJsonObject().deepCopy();
                level.addProperty("awardCount", 1);
                levels.add(level);
            }
            d.add("levelVos", levels);
            return d;
        });
        // APIService.getLotteryHistory1(act, start, limit, clientKey, isNeedOld): drawn stages, newest first
        server.on("v3/lottery/getOpenList", r -> {
            JsonObject area = requireArea(store, r.require("clientKey"));
            List<JsonObject> drawn = new ArrayList<>();
            for (JsonObject s : stagesOf(store, area)) {
                if (s.has("openTime")) drawn.add(s);
            }
            drawn.sort(Comparator.comparingInt((JsonObject s) -> s.get("stage").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(drawn, r.getInt("start", 0), r.getInt("limit", 20))) {
                list.add(draw(store, area, s));
            }
            return list;
        });
        // APIService.getLotteryWinnerDetails(act, stage, clientKey, isNeedOld): the winners of one drawn stage
        server.on("v3/lottery/getOpenDetail", r -> {
            JsonObject area = requireArea(store, r.require("clientKey"));
            String stageNo = r.require("stage");
            JsonObject stage = null;
            for (JsonObject s : stagesOf(store, area)) {
                if (str(s, "stage").equals(stageNo)) stage = s;
            }
            if (stage == null) throw new ApiError("该期不存在");
            if (!stage.has("openTime")) throw new ApiError("该期尚未开奖");
            JsonArray list = new JsonArray();
            for (JsonElement e : area.getAsJsonArray("levels")) {
                JsonObject level = e.getAsJsonObject();
                JsonArray details = new JsonArray();
                for (JsonObject w : winnersAt(stage, level)) {
                    JsonObject owner = codeRow(store, stage, str(w, "code"));
                    JsonObject user = store.find("users", "custId", str(owner, "custId"));
                    JsonObject d = new JsonObject();
                    d.addProperty("nickName", user == null ? "" : str(user, "custNname"));
                    d.addProperty("headImg", user == null ? "" : str(user, "custImg"));
                    d.addProperty("code", str(w, "code"));
                    d.addProperty("awardType", level.get("awardType").getAsInt());
                    d.addProperty("amount", str(level, "amount"));
                    d.addProperty("awardName", str(level, "awardName"));
                    details.add(d);
                }
                if (details.size() == 0) continue;
                JsonObject info = new JsonObject();
                info.addProperty("level", str(level, "levelText"));
                info.add("lottoDetails", details);
                list.add(info);
            }
            return list;
        });
        // APIService.getLotteryMyCodeHistory(act, custId, start, limit): the user's codes, newest first
        server.on("v3/lottery/getMyLottoCode", r -> {
            String custId = r.require("custId");
            store.requireSession(custId);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : store.table("lotteryCodes")) {
                if (str(c, "custId").equals(custId)) mine.add(c);
            }
            mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("createDate").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.page(mine, r.getInt("start", 0), r.getInt("limit", 20))) {
                JsonObject area = store.find("lotteryAreas", "areaId", str(c, "areaId"));
                JsonObject stage = stageRow(store, str(c, "areaId"), str(c, "stage"));
                JsonObject m = new JsonObject();
                m.addProperty("lottoStage", str(c, "stage"));
                m.addProperty("stageText", stage == null ? "" : str(stage, "stageText"));
                m.addProperty("bindRemark", area == null ? "" : str(area, "remark"));
                m.addProperty("lottoCode", str(c, "code"));
                m.addProperty("createDate", str(c, "createDate"));
                list.add(m);
            }
            return list;
        });
        // APIService.getMarqueeText(act, clientKeys): the latest draw of each listed area as one line
        server.on("v3/lottery/getAllMaxLottoStageInfo", r -> {
            StringBuilder text = new StringBuilder();
            for (String key : r.require("clientKeys").split(",")) {
                JsonObject area = store.find("lotteryAreas", "areaId", key.trim());
                if (area == null) continue;
                JsonObject latest = null;
                for (JsonObject s : stagesOf(store, area)) {
                    if (s.has("openTime") && (latest == null || s.get("stage").getAsInt() > latest.get("stage").getAsInt())) {
                        latest = s;
                    }
                }
                if (latest == null) continue;
                for (JsonElement e : area.getAsJsonArray("levels")) {
                    JsonObject level = e.getAsJsonObject();
                    for (JsonObject w : winnersAt(latest, level)) {
                        JsonObject owner = codeRow(store, latest, str(w, "code"));
                        JsonObject user = store.find("users", "custId", str(owner, "custId"));
                        if (text.length() > 0) text.append("    ");
                        text.append(str(latest, "stageText")).append(str(level, "levelText")).append(' ')
                                .append(user == null ? "" : str(user, "custNname")).append(' ').append(str(w, "code"));
                    }
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("lotteryStr", text.toString());
            return m;
        });
    }

    /** A drawn stage as LotteryWinnerModel reads it: its prize levels, each with its winning codes and winners. */
    private static JsonObject draw(Store store, JsonObject area, JsonObject stage) {
        long openTime = stage.get("openTime").getAsLong();
        int valiDays = area.get("awardValiTime").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("lotteryId", str(stage, "lotteryId"));
        d.addProperty("stage", str(stage, "stage"));
        d.addProperty("stageText", str(stage, "stageText"));
        d.addProperty("time", openTime);
        d.addProperty("total", codesOf(store, stage).size());
        d.addProperty("awardValiTime", valiDays);
        JsonArray levels = new JsonArray();
        for (JsonElement e : area.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject();
            JsonArray codes = new JsonArray();
            for (JsonObject w : winnersAt(stage, level)) {
                JsonObject owner = codeRow(store, stage, str(w, "code"));
                JsonObject user = store.find("users", "custId", str(owner, "custId"));
                JsonObject c = new JsonObject();
                c.addProperty("custId", str(owner, "custId"));
                c.addProperty("nickName", user == null ? "" : str(user, "custNname"));
                c.addProperty("number", str(w, "code"));
                c.addProperty("lotteryBounds", str(level, "amount"));
                c.addProperty("awardName", str(level, "awardName"));
                c.addProperty("awardType", level.get("awardType").getAsInt());
                c.addProperty("awardCount", 1);
                c.addProperty("awardStatus", w.has("awardStatus") ? w.get("awardStatus").getAsInt() : 0);
                c.addProperty("expireDate", openTime + valiDays * DAY);
                codes.add(c);
            }
            JsonObject l = new JsonObject();
            l.addProperty("levelValue", level.get("levelValue").getAsInt());
            l.addProperty("levelCount", level.get("levelCount").getAsInt());
            l.addProperty("levelText", str(level, "levelText"));
            l.addProperty("amount", str(level, "amount"));
            l.add("codes", codes);
            levels.add(l);
        }
        d.add("levelVos", levels);
        return d;
    }

    private static JsonObject requireArea(Store store, String areaId) {
        JsonObject area = store.find("lotteryAreas", "areaId", areaId);
        if (area == null) throw new ApiError("抽奖区不存在");
        return area;
    }

    private static List<JsonObject> stagesOf(Store store, JsonObject area) {
        List<JsonObject> stages = new ArrayList<>();
        for (JsonObject s : store.table("lotteryStages")) {
            if (str(s, "areaId").equals(str(area, "areaId"))) stages.add(s);
        }
        return stages;
    }

    /** The area's highest stage not yet drawn. */
    private static JsonObject currentStage(Store store, JsonObject area) {
        JsonObject current = null;
        for (JsonObject s : stagesOf(store, area)) {
            if (!s.has("openTime") && (current == null || s.get("stage").getAsInt() > current.get("stage").getAsInt())) {
                current = s;
            }
        }
        if (current == null) throw new ApiError("本区暂无进行中的抽奖");
        return current;
    }

    private static JsonObject stageRow(Store store, String areaId, String stage) {
        for (JsonObject s : store.table("lotteryStages")) {
            if (str(s, "areaId").equals(areaId) && str(s, "stage").equals(stage)) return s;
        }
        return null;
    }

    private static List<JsonObject> codesOf(Store store, JsonObject stage) {
        List<JsonObject> codes = new ArrayList<>();
        for (JsonObject c : store.table("lotteryCodes")) {
            if (str(c, "areaId").equals(str(stage, "areaId")) && str(c, "stage").equals(str(stage, "stage"))) codes.add(c);
        }
        return codes;
    }

    private static JsonObject codeRow(Store store, JsonObject stage, String code) {
        for (JsonObject c : codesOf(store, stage)) {
            if (str(c, "code").equals(code)) return c;
        }
        throw new IllegalStateException("winning code " + code + " was not drawn from its stage");
    }

    private static List<JsonObject> winnersAt(JsonObject stage, JsonObject level) {
        List<JsonObject> winners = new ArrayList<>();
        if (!stage.has("winners")) return winners;
        for (JsonElement e : stage.getAsJsonArray("winners")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("levelValue").getAsInt() == level.get("levelValue").getAsInt()) winners.add(w);
        }
        return winners;
    }

}
