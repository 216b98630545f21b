// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg), which is not served: makes messages
// from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Builds messages to send with MsgService. */
public class MessageBuilder {

    /** A message carrying {@code attachment} to {@code sessionId} (an account or a team id). */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new IMMessage(sessionId, sessionType, NIMClient.getService(AuthService.class).getAccount(), attachment);
    }
}
