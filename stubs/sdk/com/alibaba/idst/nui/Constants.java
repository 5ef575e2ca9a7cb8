package com.alibaba.idst.nui;

/** Stand-in for the Aliyun speech (NUI) SDK: the constants AliSpeechRecognizer uses. */
public class Constants {
    public enum NuiEvent { EVENT_TRANSCRIBER_STARTED, EVENT_SENTENCE_START, EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END,
        EVENT_TRANSCRIBER_COMPLETE, EVENT_ASR_ERROR }
    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }
    public enum VadMode { TYPE_P2T }
    public enum LogLevel { LOG_LEVEL_NONE }
}
