// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.team.model), which is not served: a chat
// team as the chat screens hand it on.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

/** A team: its id, kind and member count. */
public class Team implements Serializable {
    private final String id;
    private final TeamTypeEnum type;
    private final int memberCount;

    public Team(String id, TeamTypeEnum type, int memberCount) {
        this.id = id;
        this.type = type;
        this.memberCount = memberCount;
    }

    public String getId() {
        return id;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
