/* Stand-in for the Aliyun player-UI module (not served): the player's control bar. It draws nothing and keeps
 * what the screens set on it; its listener types are set through AliyunVodPlayerView. */
package com.aliyun.player.alivcplayerexpand.view.control;

import android.content.Context;
import android.widget.RelativeLayout;
import com.aliyun.player.nativeclass.TrackInfo;
import java.util.List;

public class ControlView extends RelativeLayout {
    public interface OnNextClickListener { void onNext(); }

    public interface OnSpeedClickListener { void showSpeed(); }

    public interface OnControlViewVisibilityListener { void onControlViewVisibility(boolean show); }

    public interface OnTrackInfoClickListener {
        void onBitrateClick(List<TrackInfo> bitrates);

        void onDefinitionClick(List<TrackInfo> definitions);

        void onAudioClick(List<TrackInfo> audios);

        void onSubtitleClick(List<TrackInfo> subtitles);
    }

    public boolean showNext, showQuickPlay, showSpeed, free;
    public int titleBackVisibility = GONE, smallInfoVisibility = VISIBLE;
    public String hotNum;

    /**
     * Only this constructor exists, so unlike the SDK's ControlView, which also takes an
     * AttributeSet, this one cannot be inflated from a layout file.
     */
    public ControlView(Context context) { super(context); }

    public void setShowNext(boolean show) { showNext = show; }

    public void setShowQuickPlay(boolean show) { showQuickPlay = show; }

    public void setShowSpeed(boolean show) { showSpeed = show; }

    public void setTitleBackVisibility(int visibility) { titleBackVisibility = visibility; }

    public void setSmallInfoVisibility(int visibility) { smallInfoVisibility = visibility; }

    public void setHotNum(String text) { hotNum = text; }

    public void setFree() { free = true; }
}
