// Stand-in for the in-app H5 bridge library (com.rz.jsbridge), which is not served: hands a
// native result back to the page in WebContainerAty that asked for it.
package com.rz.jsbridge;

import com.google.gson.Gson;
import com.rz.jsbridge.core.WebContainerAty;

import java.lang.ref.WeakReference;

/**
 * Answers a page's request. The container notes each request it passes on ({@link #onInvoke});
 * a native screen opened for it later calls {@code callJsEvent} with the result.
 */
public class JsEvent {
    public static final int RESULT_SUCCESS = 1001;
    public static final int RESULT_FAIL = 1002;

    private static WeakReference<WebContainerAty> asker = new WeakReference<>(null);
    private static long lastInvokeId;

    /** Called by the container when its page sends a request. */
    public static synchronized void onInvoke(WebContainerAty container, long invokeId) {
        asker = new WeakReference<>(container);
        lastInvokeId = invokeId;
    }

    /** Answers request {@code invokeId} (null: the page's latest request) with success or failure and no data. */
    public static void callJsEvent(Long invokeId, boolean success) {
        callJsEvent(invokeId, null, success ? RESULT_SUCCESS : RESULT_FAIL);
    }

    /** Answers request {@code invokeId} (null: the page's latest request) with data and a result code. */
    public static void callJsEvent(Long invokeId, Object data, int resultCode) {
        WebContainerAty container;
        long id;
        synchronized (JsEvent.class) {
            container = asker.get();
            id = invokeId != null ? invokeId : lastInvokeId;
        }
        if (container == null || container.isFinishing()) {
            return;
        }
        container.callbackInvoke(new Gson().toJson(new RequestParamsObject(id, data, resultCode)));
    }
}
