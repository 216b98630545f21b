// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.friend.model), which is not served.
package com.netease.nimlib.sdk.friend.model;

/** An account was muted or unmuted. */
public class MuteListChangedNotify {
    private final String account;
    private final boolean mute;

    public MuteListChangedNotify(String account, boolean mute) {
        this.account = account;
        this.mute = mute;
    }

    public String getAccount() {
        return account;
    }

    public boolean isMute() {
        return mute;
    }
}
