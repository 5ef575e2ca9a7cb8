/* Stand-in for the Aliyun player-UI module (not served): fetches credentials from Aliyun's demo auth service. That
 * service can't be reached here, so every request answers its listener's error. */
package com.aliyun.player.aliyunplayerbase.net;

import com.aliyun.player.aliyunplayerbase.bean.AliyunMps;
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;

public class GetAuthInformation {
    private static final String NO_SERVICE = "auth service unavailable";

    public interface OnGetStsInfoListener {
        void onGetStsError(String msg);

        void onGetStsSuccess(AliyunSts.StsBean bean);
    }

    public interface OnGetPlayAuthInfoListener {
        void onGetPlayAuthError(String msg);

        void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean bean);
    }

    public interface OnGetMpsInfoListener {
        void onGetMpsError(String msg);

        void onGetMpsSuccess(AliyunMps.MpsBean bean);
    }

    /**
     * Every request here fails at once on the caller's thread with a fixed message; the real class
     * asks a network service and answers its listener later.
     */
    public void getVideoPlayStsInfo(OnGetStsInfoListener l) { l.onGetStsError(NO_SERVICE); }

    public void getVideoPlayLiveStsInfo(OnGetStsInfoListener l) { l.onGetStsError(NO_SERVICE); }

    public void getVideoPlayAuthInfo(OnGetPlayAuthInfoListener l) { l.onGetPlayAuthError(NO_SERVICE); }

    public void getVideoPlayMpsInfo(OnGetMpsInfoListener l) { l.onGetMpsError(NO_SERVICE); }
}
