package com.rz.rz_rrz.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The in-memory state of the backend replacement, seeded from the one data file /server-seed.json: named tables of
 * JSON rows ("users", "notices", ...) and named config objects ("advertPrice"), plus the
 * login tokens handed out.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject config;
    private final Map<String, String> tokens = new HashMap<>();

    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
    }

    /** A store holding a fresh copy of /server-seed.json from the classpath. */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/server-seed.json")) {
            if (in == null) throw new IllegalStateException("/server-seed.json is not on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The rows of a table, in seed order; an empty table is created when the seed has none. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A config object of the seed's "config" member; refused when the seed has none of that name. */
    public JsonObject config(String name) {
        JsonObject c = config.getAsJsonObject(name);
        if (c == null) throw new ApiError("暂无配置");
        return c;
    }

    /** The first row of the table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** The user row of custId; refused with "用户不存在" when there is none. */
    public JsonObject requireUser(String custId) {
        JsonObject user = find("users", "custId", custId);
        if (user == null) throw new ApiError("用户不存在");
        return user;
    }

    /** The user as the app's UserInfoModel reads it: the row without its passwords, with isPayPassword 1/0. */
    public JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        String pay = info.has("payPassword") ? info.remove("payPassword").getAsString() : "";
        info.addProperty("isPayPassword", pay.isEmpty() ? 0 : 1);
        return info;
    }

    /**
     * Whether a sent password matches the stored one; the app sends some passwords as the hex MD5 of what was typed
     * (pay passwords), so that form matches too.
     */
    public static boolean passwordMatches(String stored, String sent) {
        if (stored == null || stored.isEmpty() || sent == null) return false;
        return sent.equals(stored) || sent.equalsIgnoreCase(md5Hex(stored));
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new login token of custId. */
    public String newToken(String custId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, custId);
        return token;
    }

    /** Drops every token of custId; returns how many there were. */
    public int dropTokens(String custId) {
        int before = tokens.size();
        tokens.values().removeIf(custId::equals);
        return before - tokens.size();
    }

    /**
     * The user of a call that needs a live login: ret 4 (session expired) when custId holds no login token,
     * ret 2 when there is no such user.
     */
    public JsonObject requireSession(String custId) {
        JsonObject user = requireUser(custId);
        if (!tokens.containsValue(custId)) throw new ApiError(4, "登录已过期，请重新登录");
        return user;
    }

    /** Rows start .. start+limit-1 of a list (limit <= 0: all from start). */
    public static <T> List<T> page(List<T> rows, int start, int limit) {
        int from = Math.max(0, Math.min(start, rows.size()));
        int to = limit <= 0 ? rows.size() : Math.min(rows.size(), from + limit);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** The rows as a JSON array. */
    public static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return a;
    }

    /** A row's field as text, "" when it has none. */
    public static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A row's field as a whole number, 0 when it has none. */
    public static int intOf(JsonObject row, String field) {
        String s = str(row, field);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** One more than the highest number a field holds in the rows. */
    public static int nextId(List<JsonObject> rows, String field) {
        int max = 0;
        for (JsonObject row : rows) max = Math.max(max, intOf(row, field));
        return max + 1;
    }
}
