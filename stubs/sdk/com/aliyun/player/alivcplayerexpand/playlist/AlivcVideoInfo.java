/* Stand-in for the Aliyun player-UI module (not served): a play-list entry. */
package com.aliyun.player.alivcplayerexpand.playlist;

public class AlivcVideoInfo {
    public static class DataBean {
        public static class VideoListBean {
            private String videoId;

            public String getVideoId() { return videoId; }
        }
    }
}
