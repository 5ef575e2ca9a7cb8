// Stand-in for PRDownloader (com.downloader), which is not served: only what the app calls.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
