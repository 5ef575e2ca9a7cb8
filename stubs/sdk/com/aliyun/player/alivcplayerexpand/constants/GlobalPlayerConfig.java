/* Stand-in for the Aliyun player-UI module (not served): the play type and credentials the screens share. */
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {
    public enum PLAYTYPE { DEFAULT, URL, STS, AUTH, MPS, LIVE_STS }

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;
    public static String mVid, mStsAccessKeyId, mStsAccessKeySecret, mStsSecurityToken, mPlayAuth;
    public static String mMpsRegion, mMpsAuthInfo, mMpsHlsUriToken, mMpsAccessKeyId, mMpsSecurityToken, mMpsAccessKeySecret;
    public static String mLiveExpiration, mLivePlayAuth, mLiveStsAccessKeyId, mLiveStsSecurityToken, mLiveStsAccessKeySecret;

    public static class PlayConfig {
        public static boolean mEnablePlayBackground = false;
    }
}
