// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.team.constant), which is not served.
package com.netease.nimlib.sdk.team.constant;

/** Kind of team: a plain discussion group or an advanced (managed) group. */
public enum TeamTypeEnum {
    Normal,
    Advanced
}
