// Stand-in for the yunxin chat kit's NetworkUtil (com.yryz.yunxinim.uikit.common.util.sys), which is
// not served: asks the ConnectivityManager.
package com.yryz.yunxinim.uikit.common.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state. */
public class NetworkUtil {

    /** Whether a network is connected. */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
