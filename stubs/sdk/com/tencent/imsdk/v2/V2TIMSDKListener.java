package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK listener (not served): the callbacks the app overrides. */
public abstract class V2TIMSDKListener {
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {}

    public void onKickedOffline() {}
}
