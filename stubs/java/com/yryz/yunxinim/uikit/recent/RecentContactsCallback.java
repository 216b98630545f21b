// Stand-in for the yunxin chat kit (com.yryz.yunxinim.uikit.recent), which is not served: what the
// host of RecentContactsFragment supplies and learns.
package com.yryz.yunxinim.uikit.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** Host side of the recent-contacts list. */
public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** The one-line text for a message with this attachment (null: the message's own text). */
    String getDigestOfAttachment(MsgAttachment attachment);

    /** The one-line text for a tip message. */
    String getDigestOfTipMsg(RecentContact recent);
}
