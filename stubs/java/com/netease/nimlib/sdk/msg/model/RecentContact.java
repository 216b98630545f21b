// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model), which is not served: one entry
// of the recent-conversations list the MsgService stand-in keeps.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A conversation with its latest message and unread count. */
public class RecentContact {
    private final IMMessage recentMessage;
    private final int unreadCount;

    public RecentContact(IMMessage recentMessage, int unreadCount) {
        this.recentMessage = recentMessage;
        this.unreadCount = unreadCount;
    }

    /** The other party's account, or the team id. */
    public String getContactId() {
        return recentMessage.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return recentMessage.getSessionType();
    }

    public String getRecentMessageId() {
        return recentMessage.getUuid();
    }

    public String getContent() {
        return recentMessage.getContent();
    }

    public MsgAttachment getAttachment() {
        return recentMessage.getAttachment();
    }

    public long getTime() {
        return recentMessage.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
