package com.rz.rz_rrz.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The replacement of the app's backend: a small HTTP server on 127.0.0.1 (port chosen at start) that takes the
 * form-encoded POSTs by the paths APIService names and answers {"ret":1,"msg":"...","data":...} from the
 * in-memory {@link Store}. Each area registers its paths with {@link #on(String, Handler)}.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();

    private BackendServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::answer);
    }

    /** Starts a server on a free port of 127.0.0.1, its store seeded from /server-seed.json, all areas registered. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer(Store.fromSeed());
            UserApi.register(server, server.store);
            ConfigApi.register(server, server.store);
            HomeApi.register(server, server.store);
            CircleApi.register(server, server.store);
            ProfileApi.register(server, server.store);
            ShowApi.register(server, server.store);
            PublishApi.register(server, server.store);
            LotteryApi.register(server, server.store);
            PayApi.register(server, server.store);
            RedbagApi.register(server, server.store);
            MiscApi.register(server, server.store);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The base URL the app's Retrofit services take: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of a path as APIService names it, e.g. "v3/user/login" (no leading slash). */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject answer = new JsonObject();
        Handler handler = handlers.get(path);
        if (handler == null) {
            System.err.println("BackendServer: no handler for " + ex.getRequestMethod() + " /" + path);
            answer.addProperty("ret", 0);
            answer.addProperty("msg", "接口不存在: " + path);
        } else {
            try {
                synchronized (store) {
                    Object data = handler.handle(new Request(path, body, ex.getRequestURI().getRawQuery()));
                    answer.addProperty("ret", 1);
                    answer.addProperty("msg", "成功");
                    if (data != null) answer.add("data", GSON.toJsonTree(data));
                }
            } catch (ApiError e) {
                answer.addProperty("ret", e.ret);
                answer.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                System.err.println("BackendServer: handler of /" + path + " failed");
                e.printStackTrace();
                answer.addProperty("ret", 0);
                answer.addProperty("msg", "服务器错误: " + e);
            }
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
