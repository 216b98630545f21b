// Stand-in for the yunxin chat kit's user-info cache (com.yryz.yunxinim.uikit.cache), which is not
// served: with no IM server to ask, it notes the accounts whose profile was asked for.
package com.yryz.yunxinim.uikit.cache;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

import java.util.LinkedHashSet;
import java.util.Set;

/** Cache of IM user profiles. */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Set<String> accounts = new LinkedHashSet<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /** Fetches {@code account}'s profile into the cache (needs a logged-in client); the callback may be null. */
    public void getUserInfoFromRemote(String account, RequestCallback<Void> callback) {
        InvocationFuture<Void> result;
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            result = InvocationFuture.failed(InvocationFuture.CODE_NOT_LOGGED_IN);
        } else {
            synchronized (accounts) {
                accounts.add(account);
            }
            result = InvocationFuture.succeeded(null);
        }
        result.setCallback(callback);
    }

}
