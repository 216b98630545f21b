// Stand-in for the in-app H5 bridge library (com.rz.jsbridge), which is not served: the JSON a page
// sends through window.JavascriptBridge.invoke(json).
package com.rz.jsbridge.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * A page's call: {"invokeName": "...", "invokeId": 1, "data": {...}, "resultCode": 0}. The same
 * object, with errMsg set, goes back to the page as the answer.
 */
public class ParamsObject {
    public String invokeName;
    public long invokeId;
    public Object data;
    public int resultCode;
    public String errMsg;

    /** Reads a page's call; null when the text is not such JSON. */
    public static ParamsObject Parse(String json) {
        try {
            return new Gson().fromJson(json, ParamsObject.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getInvokeName() {
        return invokeName;
    }
}
