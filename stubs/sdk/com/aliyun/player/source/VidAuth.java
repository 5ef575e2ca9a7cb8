package com.aliyun.player.source;

/** Stand-in for the Aliyun player SDK's vid + play-auth source (not served). */
public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() { return vid; }

    public void setVid(String vid) { this.vid = vid; }

    public String getPlayAuth() { return playAuth; }

    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }
}
