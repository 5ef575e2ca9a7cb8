package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Aliyun player SDK's media description (not served). */
public class MediaInfo {
    private List<TrackInfo> trackInfos = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() { return trackInfos; }
}
