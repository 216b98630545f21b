// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// message carrying a shared work (opus).
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** Message payload: a shared work (opus). */
public class ArticleAttachment extends CustomAttachment {

    public ArticleAttachment(JSONObject data) {
        super(data);
    }
}
