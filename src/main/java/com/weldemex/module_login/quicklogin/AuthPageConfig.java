/*
 * BaseUIConfig implements it; its init hands callers the result through this type.
 */
package com.weldemex.module_login.quicklogin;

/**
 * The one-tap log-in page's configuration: set up before the token is asked for, released when the page closes.
 */
public interface AuthPageConfig {
    void configAuthPage();

    void release();
}
