// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment), which is not served: the
// payload of a non-text message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Attachment of a message (red packet, shared work, sticker, ...). */
public interface MsgAttachment extends Serializable {
}
