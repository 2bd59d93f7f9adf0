// Stand-in for RangersAppLog (com.bytedance.applog, not served by any registry). It records nothing.
// Deep-link and attribution callbacks; the stand-in never calls them.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> routingInfo, Exception exception);

    void onAttributionData(Map<String, String> routingInfo, Exception exception);

    void onAttributionFailedCallback(Exception exception);
}
