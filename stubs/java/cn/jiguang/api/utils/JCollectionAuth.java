// Stand-in for JCore (cn.jiguang.api, not served by any registry): whether the user allowed the
// push SDK to collect device data. The flag is kept in memory; nothing is collected either way.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private static boolean auth;

    private JCollectionAuth() {
    }

    public static synchronized void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
