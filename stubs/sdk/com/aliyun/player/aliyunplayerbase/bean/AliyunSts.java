/* Stand-in for the Aliyun player-UI module (not served): STS credentials as the demo auth service answers them. */
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunSts {
    public static class StsBean {
        private String accessKeyId, securityToken, accessKeySecret, expiration;

        public String getAccessKeyId() { return accessKeyId; }

        public String getSecurityToken() { return securityToken; }

        public String getAccessKeySecret() { return accessKeySecret; }

        public String getExpiration() { return expiration; }
    }
}
