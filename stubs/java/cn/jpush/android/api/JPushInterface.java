// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), which is not served: no push
// server here, so the device's alias and tags are kept in memory and the callback answers on the main thread;
// a custom message reaches the app as the SDK's broadcast ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/** Push registration: the alias and tags this device is addressed by. */
public class JPushInterface {
    /** The broadcast by which the SDK hands the app a custom message (sent to the app's package). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Extra of {@link #ACTION_MESSAGE_RECEIVED}: the custom message's text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String alias;
    private static final Set<String> TAGS = new LinkedHashSet<>();

    /** Replaces the device's tags. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        Set<String> applied;
        synchronized (TAGS) {
            TAGS.clear();
            if (tags != null) {
                TAGS.addAll(tags);
            }
            applied = new LinkedHashSet<>(TAGS);
        }
        answer(callback, alias, applied);
    }

    /** Sets the alias and replaces the tags; a null argument leaves that part as it is. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, TagAliasCallback callback) {
        Set<String> applied;
        synchronized (TAGS) {
            if (newAlias != null) {
                alias = newAlias;
            }
            if (tags != null) {
                TAGS.clear();
                TAGS.addAll(tags);
            }
            applied = new LinkedHashSet<>(TAGS);
        }
        answer(callback, alias, applied);
    }

    /** The tags to set: kept as given. */
    public static Set<String> filterValidTags(Set<String> tags) {
        // Keeps every tag, where the JPush SDK drops invalid ones.
        return tags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tags);
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Always code 0 here; the JPush SDK also reports failure codes.
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
