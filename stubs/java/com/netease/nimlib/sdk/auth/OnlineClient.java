// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth), which is not served: another device
// logged in to the same account. The in-memory client has no other devices.
package com.netease.nimlib.sdk.auth;

/** Another device of the logged-in account. */
public interface OnlineClient {
}
