// Stand-in for PRDownloader (com.downloader), which is not served: only what the app calls.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
