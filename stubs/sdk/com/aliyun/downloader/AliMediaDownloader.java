package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;

/**
 * Stand-in for the Aliyun VOD downloader (not served): there is no VOD service to fetch an
 * encrypted source from, so prepare reports an error on the main thread, as the SDK does for a
 * source it cannot reach.
 */
public class AliMediaDownloader {
    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener { void onError(ErrorInfo info); }

    public interface OnCompletionListener { void onCompletion(); }

    public interface OnPreparedListener { void onPrepared(MediaInfo info); }

    private OnErrorListener errorListener;

    public void setSaveDir(String dir) {}

    public void setOnProgressListener(OnProgressListener l) {}

    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    public void setOnCompletionListener(OnCompletionListener l) {}

    public void setOnPreparedListener(OnPreparedListener l) {}

    public void prepare(VidAuth auth) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "no VOD service for vid " + auth.getVid()));
            }
        });
    }

    public void selectItem(int index) {}

    public void updateSource(VidAuth auth) {}

    public void start() {}

    public void stop() {}

    public void release() {}
}
