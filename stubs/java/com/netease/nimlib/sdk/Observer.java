// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which is not served: an event listener.
package com.netease.nimlib.sdk;

/** Receives events the IM client reports. */
public interface Observer<T> {
    void onEvent(T event);
}
