package com.alibaba.idst.nui;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun speech (NUI) SDK's real-time transcriber. Speech can't be recognised here: it pulls the
 * audio the app hands it (onNuiNeedAudioData) and cuts it into sentences of fixed length, sending SENTENCE_START,
 * PARTIAL_RESULT every half second and SENTENCE_END, with a text that only tells how much audio the sentence holds.
 */
public class NativeNui {
    static final int SENTENCE_MS = 2000, PARTIAL_MS = 500, ERROR_NOT_INIT = 240002, ERROR_AUDIO = 240068;
    private INativeNuiCallback callback;
    private volatile boolean stopping;
    private Thread thread;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        try {
            if (new JSONObject(parameters).optString("url").isEmpty()) return ERROR_NOT_INIT;
        } catch (Exception e) {
            return ERROR_NOT_INIT;
        }
        this.callback = callback;
        return 0;
    }

    /**
     * Ignores mode and dialogParams, so no VAD or transcription option takes effect here, whereas
     * the SDK applies them to the dialog it starts.
     */
    public synchronized int startDialog(Constants.VadMode mode, String dialogParams) {
        if (callback == null) return ERROR_NOT_INIT;
        if (thread != null && thread.isAlive()) return 0;
        stopping = false;
        thread = new Thread(this::run, "nui-transcriber");
        thread.start();
        return 0;
    }

    public int stopDialog() {
        stopping = true;
        return 0;
    }

    public int release() {
        stopping = true;
        callback = null;
        return 0;
    }

    private void run() {
        INativeNuiCallback cb = callback;
        cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        event(cb, Constants.NuiEvent.EVENT_TRANSCRIBER_STARTED, 0, 0, 0, 0);
        byte[] buf = new byte[640];
        long bytes = 0, begin = -1, lastPartial = 0;
        int index = 0;
        while (!stopping) {
            int n = cb.onNuiNeedAudioData(buf, buf.length);
            if (n < 0) {
                AsrResult r = new AsrResult();
                r.resultCode = ERROR_AUDIO;
                r.asrResult = "{\"header\":{\"status_text\":\"audio capture failed\"}}";
                cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR_AUDIO, 0, null, r);
                return;
            }
            if (n == 0) {
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
                continue;
            }
            long now = (bytes += n) / 32;
            if (begin < 0) {
                begin = lastPartial = now - n / 32;
                event(cb, Constants.NuiEvent.EVENT_SENTENCE_START, ++index, begin, now, 0);
            }
            // Cuts a sentence after a fixed SENTENCE_MS of audio, where the SDK ends one at
            // detected silence; at 32 bytes per ms of 16 kHz PCM16 mono, 2000 ms is 64000 bytes.
            if (now - begin >= SENTENCE_MS) {
                event(cb, Constants.NuiEvent.EVENT_SENTENCE_END, index, begin, now, 0);
                begin = -1;
            } else if (now - lastPartial >= PARTIAL_MS) {
                lastPartial = now;
                event(cb, Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, index, begin, now, 0);
            }
        }
        if (begin >= 0) event(cb, Constants.NuiEvent.EVENT_SENTENCE_END, index, begin, bytes / 32, 0);
        event(cb, Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE, 0, 0, bytes / 32, 0);
        cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
    }

    private static void event(INativeNuiCallback cb, Constants.NuiEvent e, int index, long begin, long time, int code) {
        AsrResult r = new AsrResult();
        r.finish = e == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE;
        try {
            JSONObject payload = new JSONObject().put("index", index).put("begin_time", begin).put("time", time)
                .put("result", index == 0 ? "" : String.format(java.util.Locale.ROOT, "（%.1f 秒语音）", (time - begin) / 1000.0));
            r.asrResult = new JSONObject().put("header", new JSONObject().put("name", e.name())).put("payload", payload).toString();
        } catch (Exception ignored) {
        }
        cb.onNuiEventCallback(e, code, 0, null, r);
    }
}
