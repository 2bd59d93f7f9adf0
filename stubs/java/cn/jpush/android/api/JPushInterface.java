// Stand-in for the JPush client SDK (cn.jpush.android, not served by any registry). It keeps the
// alias and badge the app sets in memory and delivers no pushes; with no push connection there is
// no registration id.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static int badgeNumber;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    /** Empty: the device never registers with a push server. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Stored at once; the JPush SDK sets the alias asynchronously and reports the result to its
     * message receiver.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
