// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which is not served: the answer to a request.
package com.netease.nimlib.sdk;

/** Answer to an IM request: the result, a failure code, or an exception. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
