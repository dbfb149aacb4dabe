// Stand-in for the JPush SDK (push service, can't be had here): the alias result callback MainActivity passes to setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias was registered; the stand-in always answers non-zero. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
