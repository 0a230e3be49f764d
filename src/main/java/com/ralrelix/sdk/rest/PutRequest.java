/*
 * Sends an HTTP PUT of a body through the RestClient behind the given CommunicationSettings and
 * returns null to the caller.
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.internal.json.JsonMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * This helps making PUT requests.
 */
public class PutRequest extends RestRequest {

    public final CommunicationSettings transport;

    public PutRequest(CommunicationSettings transport) {
        this.transport = transport;
    }

    @Override
    public Object execute(String fullUrl, Map headers, Object body, Class responseType) {
        // Throws ClassCastException unless the transport is a RestClient.
        RestClient restClient = (RestClient)this.transport;
        HashMap<String, String> actualHeaders = new HashMap<String, String>();
        restClient.addHeaders(actualHeaders);
        RestClient.logger.logger.debug("### PUT {}  Headers: {}\n{}", new Object[]{fullUrl, actualHeaders, JsonMapper.toString(body, 4)});
        // A null response type is passed and the call's result is dropped, so callers never get a
        // value from a PUT.
        restClient.sendRequest(fullUrl, null, actualHeaders, "PUT", body);
        return null;
    }
}
