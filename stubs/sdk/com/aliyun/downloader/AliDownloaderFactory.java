package com.aliyun.downloader;

import android.content.Context;

/** Stand-in for the Aliyun VOD downloader factory (not served). */
public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) { return new AliMediaDownloader(); }
}
