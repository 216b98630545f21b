// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model), which is not served: one chat
// message, kept in memory by the MsgService stand-in.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/** A message of a session (made by MessageBuilder). */
public class IMMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final long time;
    private final MsgAttachment attachment;
    private String content;
    private String pushContent;
    private CustomMessageConfig config;
    private Map<String, Object> remoteExtension;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.attachment = attachment;
        this.time = System.currentTimeMillis();
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    /** Extra fields the sender attached for the server (null when none). */
    public Map<String, Object> getRemoteExtension() {
        // No setter exists, so this stub always returns null here, unlike the SDK's IMMessage,
        // whose setRemoteExtension fills it. Similarly, setConfig stores a config that no getter
        // returns here, while the SDK offers getConfig.
        return remoteExtension;
    }
}
