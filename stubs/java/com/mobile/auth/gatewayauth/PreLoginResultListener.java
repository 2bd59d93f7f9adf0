// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth, vendor AAR, not served
// by any registry). The app only passes null for it to accelerateLoginPage().
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
}
