// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// red-packet message.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * Red packet sent in a chat. Fields: workId (red packet id), detailTitle (its message), uid and
 * title (sender id and name), type, imageUrl, scene ("2" one-to-one, "3" team), recentId.
 */
public class LuckyAttachment extends CustomAttachment {

    public LuckyAttachment(JSONObject data) {
        super(data);
    }

    /** The sender's name. */
    public String getUserName() {
        return data.getString("title");
    }

    /** The red packet's message. */
    public String getTitle() {
        return data.getString("detailTitle");
    }

    /** The red packet's id. */
    public String getWorkId() {
        return data.getString("workId");
    }

    /** The sender's id. */
    public String getUserId() {
        return data.getString("uid");
    }

    /** The red packet's type: "0" lucky, "1" normal. */
    public String getType() {
        return data.getString("type");
    }

    public String getImageUrl() {
        return data.getString("imageUrl");
    }

    public String getScene() {
        return data.getString("scene");
    }

    public String getRecentId() {
        return data.getString("recentId");
    }
}
