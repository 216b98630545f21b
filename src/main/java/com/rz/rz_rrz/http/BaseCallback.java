package com.rz.rz_rrz.http;

import android.util.Log;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Common Retrofit callback; subclasses call super first. On a response whose ret says the session
 * expired (4), the session is cleared and {@link HandleRetCode#handlerExpire} opens MainAty.
 */
public abstract class BaseCallback<T> implements Callback<T> {
    private static final String TAG = "BaseCallback";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Removed first, so the call leaves the in-flight list even if the checks below throw.
        CallManager.remove(call);
        // HTTP errors and bodies that are not ResponseData skip the expiry check.
        if (response.isSuccessful() && response.body() instanceof ResponseData) {
            ResponseData res = (ResponseData) response.body();
            // The session is cleared only when handlerExpire returns true, and only after it has
            // run.
            if (HandleRetCode.handlerExpire(App.getContext(), res)) {
                Session.clearShareP();
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        CallManager.remove(call);
        // Only logged here; subclasses report the failure to the user.
        Log.e(TAG, "request failed: " + call.request().url(), t);
    }
}
