// Stand-in for VasDolly (com.tencent.vasdolly): reads the channel written into a signed APK.
// This build writes no channel into its APK, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /** Returns the APK's channel name, or null when the APK carries none (always, in this build). */
    public static String getChannel(Context context) {
        return null;
    }
}
