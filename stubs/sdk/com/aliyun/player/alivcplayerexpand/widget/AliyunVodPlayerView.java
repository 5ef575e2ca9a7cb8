/* Stand-in for the Aliyun player-UI module (not served): the player view. It draws nothing; it
 * keeps what it is told (source, position, speed, track, screen mode, config) and calls the
 * listeners as a player would: after a source is set it reads the media's length (an HLS playlist's
 * segments, an MP4's header) on a background thread, then reports prepared and starts; while
 * playing it reports the position once a second (a second of media times the speed) and completion
 * at the end; a source it cannot read reports an error. */
package com.aliyun.player.alivcplayerexpand.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AliyunVodPlayerView extends RelativeLayout {
    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface OnOrientationChangeListener { void orientationChange(boolean from, AliyunScreenMode currentMode); }

    public interface OnTimeExpiredErrorListener { void onTimeExpiredError(); }

    public interface OnScreenBrightnessListener { void onScreenBrightness(int brightness); }

    public interface OnFinishListener { void onFinishClick(); }

    public interface OnSoftKeyHideListener {
        void softKeyHide();

        void onClickPaint();
    }

    /** Position in ms. */
    public long mCurrentPosition;
    private final ControlView controlView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::advance;
    private PlayerConfig playerConfig = new PlayerConfig();
    private UrlSource source;
    private MediaInfo mediaInfo;
    private TrackInfo track;
    private float speed = 1f;
    private int state = IPlayer.idle, generation, coverVisibility = GONE, brightness;
    private long duration;
    private boolean autoPlay = true, stoppedWhilePlaying;
    private String coverUri;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private IPlayer.OnPreparedListener onPrepared;
    private IPlayer.OnCompletionListener onCompletion;
    private IPlayer.OnErrorListener onError;
    private IPlayer.OnInfoListener onInfo;
    private IPlayer.OnTrackReadyListener onTrackReady;
    private IPlayer.OnTrackChangedListener onTrackChanged;
    private OnOrientationChangeListener onOrientation;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLocalSource(UrlSource urlSource) {
        handler.removeCallbacks(tick);
        source = urlSource;
        state = IPlayer.initalized;
        mCurrentPosition = 0;
        mediaInfo = null;
        int gen = ++generation;
        String uri = urlSource.getUri();
        new Thread(() -> {
            long d;
            try {
                d = length(uri, 0);
            } catch (Exception e) {
                d = -1;
            }
            long len = d;
            handler.post(() -> {
                if (gen == generation) prepared(len);
            });
        }).start();
    }

    private void prepared(long len) {
        if (len < 0) {
            state = IPlayer.error;
            ErrorInfo e = new ErrorInfo();
            e.setCode(ErrorCode.ERROR_NETWORK_HTTP_404);
            e.setMsg("media cannot be read: " + source.getUri());
            if (onError != null) onError.onError(e);
            return;
        }
        duration = len;
        state = IPlayer.prepared;
        mediaInfo = new MediaInfo();
        if (onTrackReady != null) onTrackReady.onTrackReady(mediaInfo);
        if (onPrepared != null) onPrepared.onPrepared();
        if (autoPlay) start();
    }

    /** Length in ms: an HLS playlist's #EXTINF sum (a master playlist's first variant), an MP4's mvhd; 0 if unknown. */
    private static long length(String uri, int depth) throws Exception {
        byte[] b = read(uri);
        String text = new String(b, StandardCharsets.UTF_8);
        if (text.startsWith("#EXTM3U")) {
            double sum = 0;
            String[] lines = text.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String l = lines[i].trim();
                if (l.startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.length && depth == 0) {
                    return length(URI.create(uri).resolve(lines[i + 1].trim()).toString(), 1);
                }
                if (l.startsWith("#EXTINF:")) sum += Double.parseDouble(l.substring(8).split(",")[0]);
            }
            return (long) (sum * 1000);
        }
        // Only the first 64 KB that read returns are searched, so an MP4 whose mvhd box lies past
        // that point (its moov at the end of the file) gets a length of 0 here. With a length of
        // 0, advance never reports completion. The real player reads the duration wherever the box
        // lies.
        for (int i = 4; i + 24 < b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                boolean v1 = b[i + 4] == 1;
                long scale = num(b, i + (v1 ? 24 : 16), 4), d = num(b, i + (v1 ? 28 : 20), v1 ? 8 : 4);
                return scale > 0 ? d * 1000 / scale : 0;
            }
        }
        return 0;
    }

    private static long num(byte[] b, int at, int n) {
        long v = 0;
        for (int i = 0; i < n && at + i < b.length; i++) v = (v << 8) | (b[at + i] & 0xFF);
        return v;
    }

    private static byte[] read(String uri) throws Exception {
        if (uri.startsWith("file:") || uri.startsWith("/")) {
            try (InputStream in = new FileInputStream(uri.startsWith("file:") ? URI.create(uri).getPath() : uri)) {
                return in.readNBytes(1 << 16);
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        if (c.getResponseCode() >= 400) throw new IllegalStateException("HTTP " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readNBytes(1 << 16);
        } finally {
            c.disconnect();
        }
    }

    private void advance() {
        if (state != IPlayer.started) return;
        mCurrentPosition += (long) (1000 * speed);
        boolean end = duration > 0 && mCurrentPosition >= duration;
        if (end) mCurrentPosition = duration;
        info(InfoCode.CurrentPosition, mCurrentPosition);
        if (end) {
            state = IPlayer.completion;
            if (onCompletion != null) onCompletion.onCompletion();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfo == null) return;
        InfoBean i = new InfoBean();
        i.setCode(code);
        i.setExtraValue(value);
        onInfo.onInfo(i);
    }

    public void start() {
        if (state == IPlayer.prepared || state == IPlayer.paused || state == IPlayer.completion) {
            if (state == IPlayer.completion) mCurrentPosition = 0;
            state = IPlayer.started;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    public void pause() {
        if (state == IPlayer.started) state = IPlayer.paused;
        handler.removeCallbacks(tick);
    }

    public void seekTo(int position) {
        mCurrentPosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        info(InfoCode.CurrentPosition, mCurrentPosition);
    }

    public void reTry() {
        if (source != null) setLocalSource(source);
    }

    public void onResume() {
        if (stoppedWhilePlaying) start();
        stoppedWhilePlaying = false;
    }

    public void onStop() {
        stoppedWhilePlaying = state == IPlayer.started;
        pause();
    }

    public void onDestroy() {
        generation++;
        handler.removeCallbacks(tick);
        state = IPlayer.stopped;
    }

    public boolean isPlaying() { return state == IPlayer.started; }

    public int getPlayerState() { return state; }

    public void changeSpeed(float rate) { speed = rate; }

    public void changeSpeed(SpeedValue value) { speed = value.value; }

    public float getCurrentSpeed() { return speed; }

    public PlayerConfig getPlayerConfig() { return playerConfig; }

    public void setPlayerConfig(PlayerConfig config) { playerConfig = config; }

    public MediaInfo getMediaInfo() { return mediaInfo; }

    public TrackInfo currentTrack(TrackInfo.Type type) { return track != null && track.getType() == type ? track : null; }

    public void selectTrack(TrackInfo trackInfo) {
        track = trackInfo;
        if (onTrackChanged != null) onTrackChanged.onChangedSuccess(trackInfo);
    }

    public void selectAutoBitrateTrack() { track = null; }

    public ControlView getControlView() { return controlView; }

    public AliyunScreenMode getScreenMode() { return screenMode; }

    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        AliyunScreenMode from = screenMode;
        screenMode = mode;
        if (onOrientation != null && from != mode) onOrientation.orientationChange(from == AliyunScreenMode.Small, mode);
    }

    public void onKeyChangeScreenMode() {
        changeScreenMode(screenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, false);
    }

    public void setCoverVisible(int visibility, String uri) {
        coverVisibility = visibility;
        coverUri = uri;
    }

    public void setCoverUri(String uri) { coverUri = uri; }

    public void showErrorTipView(int code, String event, String message) {
        pause();
        state = IPlayer.error;
    }

    public void showReplay() {}

    public void showUploadTipView() {}

    public void setAutoPlay(boolean auto) { autoPlay = auto; }

    public void setScreenBrightness(int value) { brightness = value; }

    public void setIsVideoPlay(boolean video) { playerConfig.mDisableVideo = !video; }

    public void setTraceId(String traceId) {}

    public void setGestureDialog(Dialog dialog) {}

    public void needOnlyFullScreenPlay(boolean only) {}

    public void setCacheConfig(CacheConfig config) {}

    public void setTheme(Theme theme) {}

    public void setmDanmaku(String text) {}

    public void disableNativeLog() {}

    public void enableNativeLog() {}

    public void startNetWatch() {}

    public void updateAuthInfo(VidAuth auth) {}

    public void updateStsInfo(StsInfo info) {}

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) { onPrepared = l; }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) { onCompletion = l; }

    public void setOnErrorListener(IPlayer.OnErrorListener l) { onError = l; }

    public void setOnInfoListener(IPlayer.OnInfoListener l) { onInfo = l; }

    public void setOnTrackReadyListener(IPlayer.OnTrackReadyListener l) { onTrackReady = l; }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener l) { onTrackChanged = l; }

    public void setOrientationChangeListener(OnOrientationChangeListener l) { onOrientation = l; }

    public void setOutOnSeiDataListener(IPlayer.OnSeiDataListener l) {}

    public void setNetConnectedListener(NetConnectedListener l) {}

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener l) {}

    public void setOnScreenBrightness(OnScreenBrightnessListener l) {}

    public void setOnFinishListener(OnFinishListener l) {}

    public void setSoftKeyHideListener(OnSoftKeyHideListener l) {}

    public void setOnNextClickListener(ControlView.OnNextClickListener l) {}

    public void setOnSpeedClickListener(ControlView.OnSpeedClickListener l) {}

    public void setOnTrackInfoClickListener(ControlView.OnTrackInfoClickListener l) {}

    public void setOnControlViewVisibilityListener(ControlView.OnControlViewVisibilityListener l) {}

    public void setOnTipClickListener(TipsView.OnTipClickListener l) {}

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener l) {}

    /**
     * The callback is dropped and never called, unlike the real player, which asks onVerifySts or
     * onVerifyAuth when the credentials near expiry. updateAuthInfo and updateStsInfo above
     * likewise do nothing here.
     */
    public void setOutOnVerifyTimeExpireCallback(AliPlayer.OnVerifyTimeExpireCallback l) {}
}
