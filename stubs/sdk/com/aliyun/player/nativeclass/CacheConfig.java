package com.aliyun.player.nativeclass;

/** Stand-in for the Aliyun player SDK's local cache settings (not served). */
public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
