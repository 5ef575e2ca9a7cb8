/* Stand-in for the Aliyun player-UI module (not served): a play auth as the demo auth service answers it. */
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunPlayAuth {
    public static class PlayAuthBean {
        private String playAuth;

        public String getPlayAuth() { return playAuth; }
    }
}
