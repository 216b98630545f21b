// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which is not served: the pending answer
// of a request. The in-memory stand-in knows the answer at once and gives it when the callback is set.
package com.netease.nimlib.sdk;

/** The outcome of an IM request, handed to the callback set on it. */
public class InvocationFuture<T> {
    /** Failure code: the client is not logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private final boolean success;
    private final T result;
    private final int code;

    private InvocationFuture(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    public static <T> InvocationFuture<T> succeeded(T result) {
        return new InvocationFuture<>(true, result, 200);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(false, null, code);
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Answers at once, on this thread; the NIM SDK answers later.
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
