// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model), which is not served: per-message
// delivery options.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Whether a message raises a push notification and counts as unread for the receiver. */
public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
