// Stand-in for the Aliyun one-key login SDK (com.mobile.auth.gatewayauth, vendor AAR, not served
// by any registry). It answers as a phone whose cellular data is off: every environment check and
// every token request ends in TokenResultListener.onTokenFailed with a failure JSON, so the app
// falls back to its own code login screen. It never reports success and never shows a page.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    /** Failure code and message sent for every request: cellular network not enabled. */
    private static final String CODE_NO_CELLULAR = "600008";
    private static final String MSG_NO_CELLULAR = "cellular network not enabled";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;
    private String authSdkInfo;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private AuthRegisterXmlConfig registerXmlConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        registerXmlConfig = config;
    }

    /** Nothing can be prefetched without a cellular connection; the listener may be null. */
    public void accelerateLoginPage(int timeoutMillis, PreLoginResultListener listener) {
    }

    public void checkEnvAvailable(int serviceType) {
        postFailure();
    }

    /**
     * The context and timeout are ignored: the failure is posted at once instead of after a
     * request to the carrier, as in the SDK.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        postFailure();
    }

    /** No login page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    /**
     * Does nothing here; in the SDK it hides the loading shown on the login page after its login
     * button is tapped.
     */
    public void hideLoginLoading() {
    }

    private void postFailure() {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        final String json = failureJson();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(json);
            }
        });
    }

    private static String failureJson() {
        try {
            return new JSONObject().put("code", CODE_NO_CELLULAR).put("msg", MSG_NO_CELLULAR).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
