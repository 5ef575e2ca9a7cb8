package com.downloader;

import android.content.Context;

/** Stand-in for PRDownloader (not served): the members the app calls so far. */
public class PRDownloader {
    private static Context appContext;

    public static void initialize(Context context) { appContext = context.getApplicationContext(); }
}
