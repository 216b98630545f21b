// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// message carrying a shared moment (show).
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** Message payload: a shared moment (show). */
public class ShowAttachment extends CustomAttachment {

    public ShowAttachment(JSONObject data) {
        super(data);
    }
}
