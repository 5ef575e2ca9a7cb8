/* Stand-in for the Aliyun player-UI module (not served): asks Aliyun's demo service for STS credentials of a vid.
 * That service can't be reached here, so it answers onFail. */
package com.aliyun.player.alivcplayerexpand.util;

public class VidStsUtil {
    public interface OnStsResultListener {
        void onSuccess(String vid, String akid, String akSecret, String token);

        void onFail();
    }

    public static void getVidSts(String vid, OnStsResultListener listener) {
        listener.onFail();
    }
}
