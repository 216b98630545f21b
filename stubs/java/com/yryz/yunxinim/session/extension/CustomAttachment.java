// Stand-in for the yunxin chat kit's custom attachments (com.yryz.yunxinim.session.extension), which
// are not served: the base of the app's own message payloads, a JSON object.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A custom message payload read from its JSON fields. */
public abstract class CustomAttachment implements MsgAttachment {
    protected final JSONObject data;

    protected CustomAttachment(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }
}
