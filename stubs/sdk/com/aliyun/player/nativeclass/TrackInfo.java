package com.aliyun.player.nativeclass;

/** Stand-in for the Aliyun player SDK's track description (not served). */
public class TrackInfo {
    public int index;
}
