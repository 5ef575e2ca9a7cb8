package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK config (not served). */
public class V2TIMSDKConfig {
}
