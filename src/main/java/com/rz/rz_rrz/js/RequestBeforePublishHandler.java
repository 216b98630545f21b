/*
 * Handles the JS-bridge native event "publishBefore". It converts the page's request data into an
 * HttpRequestModel and issues the matching Retrofit call through WebHttp. The call is registered
 * with CallManager and run asynchronously. These failures post a BaseEvent with code 1002 and a
 * localized failure message on the default EventBus: an empty event name, a malformed GET body, a
 * non-2xx response or a network failure.
 */
package com.rz.rz_rrz.js;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rz.jsbridge.RequestParamsObject;
import com.rz.jsbridge.core.RequestJsServerHandler;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.js.Model.HttpRequestModel;
import com.rz.rz_rrz.js.http.WebHttp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestBeforePublishHandler extends RequestJsServerHandler {
    public RequestBeforePublishHandler(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isUi() {
        return true;
    }

    /**
     * Also used by publishFail as the key of its failure event, so failures are tagged
     * "publishBefore".
     */
    @Override
    public String getNativeEvent() {
        return "publishBefore";
    }

    @Override
    public void onCallBack(String nativeEvent, RequestParamsObject paramsObject) {


        // An empty event name fails at once, without reading paramsObject.
        if (TextUtils.isEmpty(nativeEvent)) {
            publishFail();
        } else {
            Gson gson = new Gson();
            // Serializing data back to JSON and parsing it again maps whatever structure the
            // bridge delivered onto HttpRequestModel fields by name.
            String json = gson.toJson(paramsObject.data);
            HttpRequestModel requestModel = gson.fromJson(json, HttpRequestModel.class);
            Log.d("JsBridge", "requestModel = " + requestModel.toString());
            try {
                toPublish(requestModel);
            } catch (JSONException e) {
                e.printStackTrace();
                publishFail();
            }

        }
    }

    /**
     * Picks the service method by HTTP verb, compared case-insensitively, so "Post" and "POST"
     * both take the POST branch. Every call receives headerMap both for building the service and
     * as request headers.
     */
    private void toPublish(HttpRequestModel requestModel) throws JSONException {
        Map headerMap = requestModel.getHeaders();
        // A null body is sent as an empty string, so RequestBody.create always receives content.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestModel.getBody() == null ? "" : requestModel.getBody());
        Call<JsonObject> call = null;
        if (requestModel.getMethod().equalsIgnoreCase("post")) {
            call = WebHttp.getWebService(App.getContext(), headerMap).reQuestNetPost(requestModel.getUrl(), body, headerMap);
        } else if (requestModel.getMethod().equalsIgnoreCase("get")) {
            // For GET the body is not sent; its top-level fields become a map instead, e.g.
            // {"page":"2"} gives page=2.
            Map map = getMap(requestModel.getBody());
            // A null body or an empty object gives an empty map, which selects the variant without
            // map parameters.
            if (map.isEmpty()) {
                call = WebHttp.getWebService(App.getContext(), headerMap).reQuestNetGet(requestModel.getUrl(), headerMap);
            } else {
                call = WebHttp.getWebService(App.getContext(), headerMap).reQuestNetGetMap(requestModel.getUrl(), map, headerMap);
            }
        } else if (requestModel.getMethod().equalsIgnoreCase("put")) {
            call = WebHttp.getWebService(App.getContext(), headerMap).reQuestNetPut(requestModel.getUrl(), body, headerMap);
        } else if (requestModel.getMethod().equalsIgnoreCase("delete")) {
            call = WebHttp.getWebService(App.getContext(), headerMap).reQuestNetDelete(requestModel.getUrl(), body, headerMap);
        } else if (requestModel.getMethod().equalsIgnoreCase("patch")) {
            call = WebHttp.getWebService(App.getContext(), headerMap).reQuestNetPatch(requestModel.getUrl(), body, headerMap);
        }
        CallManager.add(call);
        // enqueue returns immediately; the outcome arrives later in one of these two callbacks,
        // not in toPublish.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // isSuccessful covers only 2xx status codes; any other status is reported as a
                // failure.
                if (response.isSuccessful()) {
                    String result = response.body().toString();
                } else {
                    publishFail();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and cancelled calls end here and are reported as failures too.
                publishFail();
            }
        });

    }

    /**
     * Copies each top-level key of a JSON object into a map, reading each value with getString. A
     * null body yields an empty map; text that is not a JSON object throws JSONException.
     */
    private Map getMap(String body) throws JSONException {
        if (body == null) {
            return new HashMap<String, String>();
        }
        JSONObject json = new JSONObject(body);
        Iterator<String> keysItr = json.keys();
        Map map = new HashMap<String, String>();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            String value = json.getString(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Posts a BaseEvent with code 1002, keyed by this handler's event name, and the localized
     * failure text in infoId.
     */
    private void publishFail() {
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.key = getNativeEvent();
        baseEvent.event = 1002;
        baseEvent.infoId = activity.getString(R.string.editor_two_publish_fail);
        EventBus.getDefault().post(baseEvent);
    }
}
