// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// message carrying a burn-after-reading picture.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** Message payload: a burn-after-reading picture. */
public class SnapChatAttachment extends CustomAttachment {

    public SnapChatAttachment(JSONObject data) {
        super(data);
    }
}
