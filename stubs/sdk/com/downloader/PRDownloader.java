// Stand-in for PRDownloader (com.downloader), which is not served: only what the app calls.
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private PRDownloader() {
    }

    /**
     * Does nothing here; PRDownloader sets up its configuration.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
