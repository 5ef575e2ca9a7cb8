package com.alibaba.idst.nui;

/** Stand-in for the Aliyun speech (NUI) SDK: keyword-spotting result (never produced). */
public class KwsResult {
}
