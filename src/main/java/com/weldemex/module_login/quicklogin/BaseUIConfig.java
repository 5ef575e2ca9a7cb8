/*
 * Prepares the verify helper's one-tap page and clears its hooks when that page is done. init
 * returns null when no helper is given, so callers must check the result before calling
 * configAuthPage or release.
 */
package com.weldemex.module_login.quicklogin;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * The one-tap log-in page: full-screen portrait with the agreement links. The SDK's own switch button is hidden,
 * because the screen adds its own switch view.
 */
public class BaseUIConfig implements AuthPageConfig {
    public enum UI_TYPE { FULL_PORT }

    private final UMVerifyHelper mAuthHelper;

    private BaseUIConfig(UMVerifyHelper authHelper) {
        mAuthHelper = authHelper;
    }

    public static AuthPageConfig init(UI_TYPE type, Activity activity, UMVerifyHelper authHelper) {
        // type and activity are not used; FULL_PORT is the only variant.
        return authHelper == null ? null : new BaseUIConfig(authHelper);
    }

    @Override
    public void configAuthPage() {
        // Each call replaces the helper's UI config with a new build: two agreement entries, each
        // a title and a page address, and the switch-account control hidden.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://www.learnhub.example/page/Agreement")
                .setAppPrivacyTwo("《隐私政策》", "https://www.learnhub.example/page/Privacy")
                .setSwitchAccHidden(true)
                .build());
    }

    @Override
    public void release() {
        // Null listeners and removed register configs leave the helper holding no callbacks or
        // added views from this page.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
