package com.alibaba.idst.nui;

/** Stand-in for the Aliyun speech (NUI) SDK: one result, as JSON {header, payload}. */
public class AsrResult {
    public String asrResult;
    public boolean finish;
    public int resultCode;
}
