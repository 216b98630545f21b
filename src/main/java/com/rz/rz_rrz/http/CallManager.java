package com.rz.rz_rrz.http;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Keeps the Retrofit calls in flight; {@link BaseCallback} drops each call once it has answered.
 */
public class CallManager {

    /**
     * Guarded by the class lock; every access goes through the synchronized methods.
     */
    private static final List<Call<?>> CALLS = new ArrayList<>();

    public static synchronized void add(Call<?> call) {
        CALLS.add(call);
    }

    static synchronized void remove(Call<?> call) {
        // Removes one matching entry; a call that was never added is ignored.
        CALLS.remove(call);
    }
}
