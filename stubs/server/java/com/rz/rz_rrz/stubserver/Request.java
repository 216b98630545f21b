package com.rz.rz_rrz.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the backend replacement: its path, its form fields (URL-decoded, UTF-8) and its query parameters.
 */
public class Request {
    public final String path;
    public final Map<String, String> form;
    public final Map<String, String> query;

    public Request(String path, String body, String rawQuery) {
        this.path = path;
        this.form = parse(body);
        this.query = parse(rawQuery);
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The form field, else the query parameter of that name; null when neither was sent. */
    public String get(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    /** The field, refused with "缺少参数 name" when missing or empty. */
    public String require(String name) {
        String v = get(name);
        if (v == null || v.isEmpty()) throw new ApiError("缺少参数 " + name);
        return v;
    }

    /** The field as an int; def when missing or empty, refused when not a number. */
    public int getInt(String name, int def) {
        String v = get(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误 " + name);
        }
    }
}
