// Stand-in for RangersAppLog (com.bytedance.applog, not served by any registry). It records nothing.
// Start-up settings; none of them is kept, since nothing is tracked.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int config) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setReportOaidEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void enableDeferredALink() {
    }
}
