// Stand-in for the JPush SDK's TagAliasCallback (cn.jpush.android.api), which is not served.
package cn.jpush.android.api;

import java.util.Set;

/** Answer to setting the alias and tags: code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
