// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth, vendor AAR, not served
// by any registry). The SDK's login page; the stand-in never opens it, the app only names it.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
