/*
 * Sends an HTTP POST of a body through the RestClient behind the given CommunicationSettings and
 * returns the response typed as the caller's response class.
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.internal.json.JsonMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * This helps making POST requests.
 */
public class PostRequest<T> extends RestRequest<T> {

    public final CommunicationSettings transport;

    public PostRequest(CommunicationSettings transport) {
        this.transport = transport;
    }

    @Override
    public T execute(String fullUrl, Map<String, String> headers, Object body, Class<T> responseType) {
        // Throws ClassCastException unless the transport is a RestClient.
        RestClient restClient = (RestClient)this.transport;
        HashMap<String, String> actualHeaders = new HashMap<String, String>();
        restClient.addHeaders(actualHeaders);
        // The body is rendered as JSON with indent 4 for the debug line; Java evaluates this
        // argument even when debug logging is off.
        RestClient.logger.logger.debug("### POST {}  Headers: {}\n{}", new Object[]{fullUrl, actualHeaders, JsonMapper.toString(body, 4)});
        T responseObject = restClient.sendRequest(fullUrl, responseType, actualHeaders, "POST", body);
        return responseObject;
    }
}
