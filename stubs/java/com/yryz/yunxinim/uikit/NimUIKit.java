// Stand-in for the yunxin chat kit's NimUIKit (com.yryz.yunxinim.uikit), which is not served: the
// kit's view of the IM login, read from the NIMClient stand-in.
package com.yryz.yunxinim.uikit;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/** Chat kit entry point. */
public class NimUIKit {

    /** The logged-in IM account, null when logged out. */
    public static String getAccount() {
        return NIMClient.getService(AuthService.class).getAccount();
    }
}
