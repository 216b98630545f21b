// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// message carrying a whiteboard session invitation.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** Message payload: a whiteboard session invitation. */
public class RTSAttachment extends CustomAttachment {

    public RTSAttachment(JSONObject data) {
        super(data);
    }
}
