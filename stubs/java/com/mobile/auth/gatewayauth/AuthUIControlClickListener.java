// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth, vendor AAR, not served
// by any registry). Click events of the login page; the stand-in never shows the page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
