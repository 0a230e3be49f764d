package com.ralrelix.internal.configuration;

/**
 * The body of a configuration request.
 */
public class ConfigRequest {
    private RequestConsents consents;

    public void setConsents(RequestConsents consents) { this.consents = consents; }
}
