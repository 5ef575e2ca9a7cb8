/* Stand-in for the Aliyun player SDK (not served): player options. */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mDisableVideo = false;
}
