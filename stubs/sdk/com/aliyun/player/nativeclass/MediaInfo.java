/* Stand-in for the Aliyun player SDK (not served): what a player or downloader learned about a media. */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    public String mVideoId;
    public long mTotalBitrate;
    public List<TrackInfo> mTrackInfos = new ArrayList<>();

    public String getVideoId() { return mVideoId; }

    public long getTotalBitrate() { return mTotalBitrate; }

    public List<TrackInfo> getTrackInfos() { return mTrackInfos; }
}
