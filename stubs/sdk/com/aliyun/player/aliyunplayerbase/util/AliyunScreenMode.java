/* Stand-in for the Aliyun player-UI module (not served): small or full-screen mode. */
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode { Small, Full }
