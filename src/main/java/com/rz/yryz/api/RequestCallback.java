/*
 * Generic callback whose default success and failure handlers only write a debug log line.
 * Overriding them replaces that logging.
 */
package com.rz.yryz.api;

import android.util.Log;

public class RequestCallback<T> {
    private static final String TAG = "RequestCallback";

    public void onSuccess(T param){
        Log.d(TAG, "onSuccess");
    }

    public void onFailure(int errorcode,String errorMsg){
        Log.d(TAG, "onFailure:" + errorcode + "," + errorMsg);
    }
}
