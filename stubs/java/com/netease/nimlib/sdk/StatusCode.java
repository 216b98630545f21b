// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which is not served: the login status.
package com.netease.nimlib.sdk;

/** Login status of the IM client. */
public enum StatusCode {
    /**
     * Only two states; the NIM SDK also has states such as CONNECTING and NET_BROKEN.
     */
    UNLOGIN,
    LOGINED
}
