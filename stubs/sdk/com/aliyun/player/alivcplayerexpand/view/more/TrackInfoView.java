/* Stand-in for the Aliyun player-UI module (not served): the list of tracks (bitrates or definitions) to pick
 * from: one radio button a track, checked on the current one; a pick calls the listeners. */
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.aliyun.player.nativeclass.TrackInfo;
import java.util.ArrayList;
import java.util.List;

public class TrackInfoView extends RadioGroup {
    public interface OnBitrateChangedListener { void onBitrateChanged(TrackInfo trackInfo, int position); }

    public interface OnDefinitionChangedListener { void onDefinitionChanged(TrackInfo trackInfo); }

    private final List<TrackInfo> tracks = new ArrayList<>();
    private OnBitrateChangedListener bitrateListener;
    private OnDefinitionChangedListener definitionListener;

    public TrackInfoView(Context context) {
        super(context);
        setOnCheckedChangeListener((g, id) -> {
            if (id < 0 || id >= tracks.size()) return;
            if (bitrateListener != null) bitrateListener.onBitrateChanged(tracks.get(id), id);
            if (definitionListener != null) definitionListener.onDefinitionChanged(tracks.get(id));
        });
    }

    public void setTrackInfoLists(List<TrackInfo> list) {
        tracks.clear();
        removeAllViews();
        if (list == null) return;
        tracks.addAll(list);
        for (int i = 0; i < tracks.size(); i++) {
            RadioButton b = new RadioButton(getContext());
            b.setId(i);
            TrackInfo t = tracks.get(i);
            b.setText(t.getType() == TrackInfo.Type.TYPE_VOD ? t.getVodDefinition() : String.valueOf(t.getVideoBitrate()));
            addView(b);
        }
    }

    public void setCurrentTrackInfo(TrackInfo current) {
        OnBitrateChangedListener b = bitrateListener;
        OnDefinitionChangedListener d = definitionListener;
        bitrateListener = null;
        definitionListener = null;
        int i = tracks.indexOf(current);
        if (i >= 0) check(i);
        bitrateListener = b;
        definitionListener = d;
    }

    public void setOnBitrateChangedListener(OnBitrateChangedListener l) { bitrateListener = l; }

    public void setOnDefinitionChangedListener(OnDefinitionChangedListener l) { definitionListener = l; }
}
