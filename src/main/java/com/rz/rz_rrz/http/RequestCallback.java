/*
 * Base request callback whose two methods only log, so subclasses override whichever result they
 * need.
 */
package com.rz.rz_rrz.http;

import android.util.Log;

public class RequestCallback<T> {
    private static final String TAG = "RequestCallback";

    public void onSuccess(T data) {
        Log.d(TAG,"onSuccess");
    }

    public void onFailure(int ret,String msg) {
        Log.d(TAG, "onFailure:"+ret + "," + msg);
    }
}
