package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush SDK (not served): the members the app calls; no push service behind it. */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static String getRegistrationID(Context context) { return ""; }

    public static void setBadgeNumber(Context context, int number) {}
}
