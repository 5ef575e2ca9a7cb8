// Stand-in for PRDownloader (com.downloader), which is not served: only what the app calls.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
