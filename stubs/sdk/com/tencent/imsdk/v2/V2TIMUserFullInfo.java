package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK user profile (not served). */
public class V2TIMUserFullInfo {
}
