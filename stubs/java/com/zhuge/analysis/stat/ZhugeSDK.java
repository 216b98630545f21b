// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis), which is not served: keeps tracked
// events in memory until flushed and writes them to the log when logging is on.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Event tracker: events queue up after {@link #init} and {@link #flush} hands them off (here: drops them). */
public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private final List<String> pending = new ArrayList<>();
    private boolean log;
    private Context context;

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    /** Turns on logging of tracked events. */
    public void openLog() {
        log = true;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Queues an event with its properties; ignored before {@link #init}. */
    public synchronized void track(Context context, String eventName, JSONObject properties) {
        if (this.context == null) {
            return;
        }
        String event = eventName + " " + (properties == null ? "{}" : properties.toString());
        pending.add(event);
        if (log) {
            Log.d(TAG, "track " + event);
        }
    }

    /** Sends the queued events; there is no analytics server here, so they are only logged and dropped. */
    public synchronized void flush(Context context) {
        if (log) {
            Log.d(TAG, "flush " + pending.size() + " events");
        }
        pending.clear();
    }
}
