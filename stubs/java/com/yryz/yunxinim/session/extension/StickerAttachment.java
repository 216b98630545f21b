// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// message carrying a sticker.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** Message payload: a sticker. */
public class StickerAttachment extends CustomAttachment {

    public StickerAttachment(JSONObject data) {
        super(data);
    }
}
