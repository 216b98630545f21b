// Stand-in for the NetEase IM SDK's FriendService (com.netease.nimlib.sdk.friend), which is not
// served: the mute list (accounts whose messages raise no notification) is kept in memory.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;

import java.util.HashSet;
import java.util.Set;

/** Per-friend settings; obtain through NIMClient.getService(FriendService.class). */
public class FriendService {
    private final Set<String> muted = new HashSet<>();

    /** Turns message notification for {@code account} on or off (needs a logged-in client). */
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return InvocationFuture.failed(InvocationFuture.CODE_NOT_LOGGED_IN);
        }
        boolean changed;
        synchronized (this) {
            changed = notify ? muted.remove(account) : muted.add(account);
        }
        if (changed) {
            NIMClient.getService(FriendServiceObserve.class).notifyMuteListChanged(new MuteListChangedNotify(account, !notify));
        }
        return InvocationFuture.succeeded(null);
    }

    public synchronized boolean isNeedMessageNotify(String account) {
        return !muted.contains(account);
    }
}
