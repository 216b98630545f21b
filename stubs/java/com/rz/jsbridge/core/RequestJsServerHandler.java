// Stand-in for the in-app H5 bridge library (com.rz.jsbridge), which is not served: the base of a
// native handler that serves one named request of the pages in WebContainerAty.
package com.rz.jsbridge.core;

import android.app.Activity;

import com.rz.jsbridge.RequestParamsObject;

/**
 * Native handler for the page requests named {@link #getNativeEvent()}. Register the class with
 * {@link WebContainerAty#registerHandler}; each container makes one with itself as the activity.
 */
public abstract class RequestJsServerHandler {
    protected final Activity activity;

    public RequestJsServerHandler(Activity activity) {
        this.activity = activity;
    }

    /** Whether {@link #onCallBack} must run on the main thread. */
    public abstract boolean isUi();

    /** The request name this handler serves. */
    public abstract String getNativeEvent();

    /** Serves one request. */
    public abstract void onCallBack(String nativeEvent, RequestParamsObject paramsObject);
}
