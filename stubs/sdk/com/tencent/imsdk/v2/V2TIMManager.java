package com.tencent.imsdk.v2;

import android.content.Context;

/** Stand-in for the Tencent IM SDK manager (not served): initSDK only, no IM service behind it. */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() { return INSTANCE; }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) { return true; }
}
