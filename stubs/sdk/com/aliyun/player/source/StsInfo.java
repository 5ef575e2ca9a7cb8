/* Stand-in for the Aliyun player SDK (not served): temporary credentials for a vid. */
package com.aliyun.player.source;

public class StsInfo {
    private String accessKeyId, accessKeySecret, securityToken;

    public String getAccessKeyId() { return accessKeyId; }

    public void setAccessKeyId(String v) { accessKeyId = v; }

    public String getAccessKeySecret() { return accessKeySecret; }

    public void setAccessKeySecret(String v) { accessKeySecret = v; }

    public String getSecurityToken() { return securityToken; }

    public void setSecurityToken(String v) { securityToken = v; }
}
