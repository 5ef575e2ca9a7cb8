package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK user profile (not served): nickname and avatar. */
public class V2TIMUserFullInfo {
    private String nickname = "";
    private String faceUrl = "";

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
}
