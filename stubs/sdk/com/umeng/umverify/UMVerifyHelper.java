/*
 * Stand-in for the Umeng one-tap verify SDK (com.umeng.umverify), a sign-in service that is not served here.
 * It answers as a phone with no operator token would (no SIM card or mobile data): getLoginToken reports a
 * failure to the token listener, so the callers' fallbacks run. Only the members the app calls.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A single instance keeps whichever token listener was set last, by getInstance or
 * setAuthListener; getLoginToken captures it when called and posts the failure on the main looper,
 * ignoring the timeout. UI settings are only stored.
 */
public class UMVerifyHelper {
  private static UMVerifyHelper instance;
  private UMTokenResultListener tokenListener;
  private UMAuthUIControlClickListener clickListener;
  private UMAuthUIConfig uiConfig;
  private final Map<String, UMAuthRegisterViewConfig> views = new LinkedHashMap<>();

  public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
    if (instance == null) instance = new UMVerifyHelper();
    instance.tokenListener = listener;
    return instance;
  }

  public void setAuthSDKInfo(String info) {}

  public void setAuthListener(UMTokenResultListener listener) {
    tokenListener = listener;
  }

  public void setUIClickListener(UMAuthUIControlClickListener listener) {
    clickListener = listener;
  }

  public void setAuthUIConfig(UMAuthUIConfig config) {
    uiConfig = config;
  }

  public void addAuthRegistViewConfig(String id, UMAuthRegisterViewConfig config) {
    views.put(id, config);
  }

  public void removeAuthRegisterViewConfig() {
    views.clear();
  }

  public void removeAuthRegisterXmlConfig() {}

  /** No operator token on this device: the listener hears "600008" (mobile data off), as the SDK reports it. */
  public void getLoginToken(Context context, int timeoutMs) {
    UMTokenResultListener l = tokenListener;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (l != null) l.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\",\"token\":\"\"}");
    });
  }

  /** The auth page is never shown, so there is nothing to close. */
  public void quitLoginPage() {}
}
