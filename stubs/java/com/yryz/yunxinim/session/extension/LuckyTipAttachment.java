// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// notice that someone opened a red packet.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * "X opened Y's red packet". Fields: workId (red packet id), sendRedId and detailTitle (the
 * packet's sender id and name), uid and title (the receiver id and name).
 */
public class LuckyTipAttachment extends CustomAttachment {

    public LuckyTipAttachment(JSONObject data) {
        super(data);
    }

    /** The red packet sender's id. */
    public String getUserId() {
        return data.getString("sendRedId");
    }

    /** The red packet sender's name. */
    public String getUserName() {
        return data.getString("detailTitle");
    }

    public String getReceiveId() {
        return data.getString("uid");
    }

    public String getReceiveName() {
        return data.getString("title");
    }
}
