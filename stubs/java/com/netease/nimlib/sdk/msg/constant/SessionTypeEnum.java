// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant), which is not served.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of conversation: one-to-one or a team. */
public enum SessionTypeEnum {
    P2P,
    Team
}
