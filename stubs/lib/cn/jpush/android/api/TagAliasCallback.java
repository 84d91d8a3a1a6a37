/* Stand-in for JPush (cn.jpush.android.api), written from this app's calls: nothing is sent anywhere. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
