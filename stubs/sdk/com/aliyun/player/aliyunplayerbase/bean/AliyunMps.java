/* Stand-in for the Aliyun player-UI module (not served): MPS credentials as the demo auth service answers them. */
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunMps {
    public static class MpsBean {
        private String regionId, authInfo, hlsUriToken;
        private AkInfo akInfo;

        public String getRegionId() { return regionId; }

        public String getAuthInfo() { return authInfo; }

        public String getHlsUriToken() { return hlsUriToken; }

        public AkInfo getAkInfo() { return akInfo; }

        public static class AkInfo {
            private String accessKeyId, securityToken, accessKeySecret;

            public String getAccessKeyId() { return accessKeyId; }

            public String getSecurityToken() { return securityToken; }

            public String getAccessKeySecret() { return accessKeySecret; }
        }
    }
}
