/*
 * Holds whether push is on, plus the sender id, the provisional token and the push registration
 * id.
 */
package com.ralrelix.internal.protocol;

/**
 * The push setup of this device: whether push is on and the tokens known.
 */
public class PushProperties {
    /**
     * getEnabled returns null until setEnabled is called.
     */
    private Boolean enabled;
    private String senderId;
    private String provisionalToken;
    private String pushRegistrationId;

    public Boolean getEnabled() { return enabled; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public String getProvisionalToken() { return provisionalToken; }
    public void setProvisionalToken(String provisionalToken) { this.provisionalToken = provisionalToken; }
    public String getPushRegistrationId() { return pushRegistrationId; }
    public void setPushRegistrationId(String pushRegistrationId) { this.pushRegistrationId = pushRegistrationId; }

    /**
     * The parameter is a primitive boolean and is autoboxed, so once set the flag can no longer go
     * back to null.
     */
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
