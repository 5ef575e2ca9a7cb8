/* Stand-in for the Aliyun player SDK (not served): one track (a bitrate or definition) of a media. */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD }

    public int index;
    public Type mType = Type.TYPE_VOD;
    public int videoBitrate;
    public String vodDefinition, description, vodPlayUrl;

    public Type getType() { return mType; }

    public int getIndex() { return index; }

    public int getVideoBitrate() { return videoBitrate; }

    public String getVodDefinition() { return vodDefinition; }

    public String getDescription() { return description; }
}
