/*
 * Handles the "publish" native event by posting one BaseEvent keyed "publishResultCode" on the
 * default EventBus. A bridge result code of 1003 is passed through as is. Otherwise the code and
 * message are read from the "code" and "msg" fields of data.
 */
package com.rz.rz_rrz.js;

import android.app.Activity;

import com.google.gson.Gson;
import com.rz.jsbridge.RequestParamsObject;
import com.rz.jsbridge.core.RequestJsServerHandler;
import com.rz.rz_rrz.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestPublishHandler extends RequestJsServerHandler {
    public RequestPublishHandler(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isUi() {
        return true;
    }

    @Override
    public String getNativeEvent() {
        return "publish";
    }

    @Override
    public void onCallBack(String nativeEvent, RequestParamsObject paramsObject) {

        // These defaults are posted if parsing fails, giving -1 and empty text. If code parses but
        // msg is missing, the code is kept with empty text.
        int resultCode = -1;
        String infoId = "";
        // When the code is 1003, data is ignored entirely, and 1003 is posted with an empty
        // infoId.
        if (paramsObject.resultCode == 1003) {
            resultCode = 1003;
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(paramsObject.data);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                resultCode = jsonObject.getInt("code");
                infoId = jsonObject.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        BaseEvent event = new BaseEvent();
        event.key = "publishResultCode";
        event.event = resultCode;
        event.infoId = infoId;
        EventBus.getDefault().post(event);
    }
}
