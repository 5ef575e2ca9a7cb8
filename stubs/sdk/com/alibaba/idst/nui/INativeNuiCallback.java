package com.alibaba.idst.nui;

/** Stand-in for the Aliyun speech (NUI) SDK: the callbacks the engine calls. */
public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);
    /** Fills buffer with up to len bytes of 16 kHz mono PCM16; 0 = none yet, negative = capture failed. */
    int onNuiNeedAudioData(byte[] buffer, int len);
    void onNuiAudioStateChanged(Constants.AudioState state);
    void onNuiAudioRMSChanged(float val);
}
