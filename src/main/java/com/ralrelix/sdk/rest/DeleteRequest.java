/*
 * Sends an HTTP DELETE through the RestClient behind the given CommunicationSettings, using
 * headers the client adds, and returns null.
 */
package com.ralrelix.sdk.rest;

import java.util.HashMap;
import java.util.Map;

/**
 * This helps making DELETE requests. Always returns null.
 */
public class DeleteRequest extends RestRequest {

    public final CommunicationSettings transport;

    public DeleteRequest(CommunicationSettings transport) {
        this.transport = transport;
    }

    @Override
    public Object execute(String fullUrl, Map headers, Object body, Class responseType) {
        // Throws ClassCastException unless the transport is a RestClient.
        RestClient restClient = (RestClient)this.transport;
        HashMap<String, String> actualHeaders = new HashMap<String, String>();
        restClient.addHeaders(actualHeaders);
        RestClient.logger.logger.debug("### DELETE {}  Headers: {}",  fullUrl, actualHeaders);
        // A null response type and null body send no payload, and the call's result is discarded.
        restClient.sendRequest(fullUrl, null, actualHeaders, "DELETE", null);
        return null;
    }
}
