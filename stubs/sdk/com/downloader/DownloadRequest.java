// Stand-in for PRDownloader (com.downloader), which is not served: only what the app calls.
// It really downloads: over HTTP into dirPath/fileName (through fileName.temp, resumed with a
// Range request when a part is there), callbacks on the main thread as the library's are.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url, dirPath, fileName;
    private OnStartOrResumeListener onStartOrResume;
    private OnProgressListener onProgress;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener l) {
        onStartOrResume = l;
        return this;
    }

    /**
     * This stub drops the listener, so onPause never fires; PRDownloader calls it when the
     * download is paused.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener l) {
        return this;
    }

    /**
     * Also dropped here, so onCancel never fires; PRDownloader calls it on cancel.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener l) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener l) {
        onProgress = l;
        return this;
    }

    public int start(OnDownloadListener listener) {
        // Ids here come from a counter, so the same url, dir and file name get a new id on each
        // start; PRDownloader derives the id from those three.
        int id = IDS.incrementAndGet();
        new Thread(() -> run(listener), "PRDownloader-" + id).start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResume != null) MAIN.post(onStartOrResume::onStartOrResume);
        File dir = new File(dirPath), temp = new File(dir, fileName + ".temp");
        try {
            dir.mkdirs();
            long have = temp.length();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (have > 0) c.setRequestProperty("Range", "bytes=" + have + "-");
            int code = c.getResponseCode();
            if (code >= 400) {
                String msg = c.getResponseMessage();
                c.disconnect();
                MAIN.post(() -> listener.onError(new Error(msg)));
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) have = 0;
            long total = have + c.getContentLengthLong();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp, have > 0)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    have += n;
                    Progress p = new Progress(have, total);
                    if (onProgress != null) MAIN.post(() -> onProgress.onProgress(p));
                }
            }
            File file = new File(dir, fileName);
            file.delete();
            if (!temp.renameTo(file)) throw new java.io.IOException("rename failed: " + file);
            MAIN.post(listener::onDownloadComplete);
        } catch (Exception e) {
            MAIN.post(() -> listener.onError(new Error(e.toString())));
        }
    }
}
