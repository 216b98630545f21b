package com.rz.rz_rrz.stubserver;

import com.google.gson.JsonObject;

/**
 * The user endpoints of the backend replacement: login by phone and password (answering the UserInfoModel with a
 * login token) and logout.
 */
public class UserApi {

    public static void register(BackendServer server, Store store) {
        // APIService.login(act, phone, password)
        server.on("v3/user/login", r -> {
            String phone = r.get("phone");
            if (phone == null || phone.isEmpty()) throw new ApiError("请输入手机号");
            String password = r.get("password");
            if (password == null || password.isEmpty()) throw new ApiError("请输入密码");
            JsonObject user = store.find("users", "custPhone", phone);
            if (user == null) throw new ApiError("该手机号未注册");
            if (!Store.passwordMatches(user.get("password").getAsString(), password)) throw new ApiError("密码错误");
            JsonObject info = store.userInfo(user);
            info.addProperty("token", store.newToken(user.get("custId").getAsString()));
            return info;
        });
        // APIService.exitAPP(custId)
        server.on("v3/user/loginOut", r -> {
            String custId = r.require("custId");
            store.requireUser(custId);
            store.dropTokens(custId);
            return null;
        });
    }
}
