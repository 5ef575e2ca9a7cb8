/*
 * Nothing registers; getRegId returns empty.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for the Xiaomi push SDK (not served): registration without a push service. */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {}

    public static String getRegId(Context context) { return ""; }
}
