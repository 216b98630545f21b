// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth), which is not served: with no IM
// server, login is accepted for any non-empty account and token and the status is kept in memory.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;

/** IM login; obtain through NIMClient.getService(AuthService.class). */
public class AuthService {
    /** Failure code: empty account or token. */
    public static final int CODE_BAD_LOGIN = 302;

    private StatusCode status = StatusCode.UNLOGIN;
    private String account;

    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failed(CODE_BAD_LOGIN);
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        return InvocationFuture.succeeded(info);
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, null when logged out. */
    public synchronized String getAccount() {
        return account;
    }
}
