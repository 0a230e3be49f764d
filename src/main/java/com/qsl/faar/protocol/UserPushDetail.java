package com.qsl.faar.protocol;

/**
 * The push token of this device, as uploaded to the server.
 */
public class UserPushDetail {
    private String token;
    private String platform;

    public void setToken(String token) { this.token = token; }
    public void setPlatform(String platform) { this.platform = platform; }
}
