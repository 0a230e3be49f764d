/*
 * Sends the SDK's REST calls. addHeaders fills in the JSON content type, platform and time zone
 * headers and sets the stored credentials on the underlying HTTP client, so callers run it before
 * sendRequest. sendRequest serializes the body, dispatches by method, turns an unsuccessful
 * response into HttpException with its status, and parses the body into the response type.
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.internal.rest.context.AuthenticationProperties;
import com.ralrelix.sdk.http.HttpException;
import com.ralrelix.sdk.http.HttpResponse;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.JsonMapperHolder;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TimeZone;

/**
 * Sends the SDK's REST calls: JSON bodies and responses, signed with the stored credentials. A
 * call that fails, at the server or for want of network, throws {@link HttpException} with its
 * status (600 when no response came).
 */
public class RestClient implements CommunicationSettings {
    public static final Logger2 logger = new Logger2(RestClient.class.getName());

    public final com.ralrelix.sdk.http.RestClient httpClient;
    public final CommunicationQueue settings;

    public RestClient(com.ralrelix.sdk.http.RestClient httpClient, CommunicationQueue settings) {
        this.httpClient = httpClient;
        this.settings = settings;
    }

    public void addHeaders(Map<String, String> headers) {
        headers.put(com.ralrelix.sdk.http.RestClient.contentTypeHeader, com.ralrelix.sdk.http.RestClient.jsonType);
        headers.put("X-Client-Platform", "android");
        // This is the device's time zone ID, for example "America/New_York", taken at the time of
        // each call.
        headers.put("X-Client-Timezone", TimeZone.getDefault().getID());
        AuthenticationProperties credentials = settings.getAuthenticationProperties();
        if (credentials != null) {
            // Credentials go onto the shared HTTP client rather than into the header map. When
            // none are stored, nothing is set.
            httpClient.setCredentials(credentials.getUserName(), credentials.getUserPassword());
        }
    }

    public <T> T sendRequest(String url, Class<T> responseType, Map<String, String> headers, String method, Object body) {
        HttpResponse response;
        try {
            String json = body == null ? null : JsonMapperHolder.getMapper().writeValueAsString(body);
            // The method is matched case-sensitively. Any other string, including "get" or null,
            // falls through to GET.
            if ("POST".equals(method)) {
                response = httpClient.post(url, json, headers);
            } else if ("PUT".equals(method)) {
                response = httpClient.put(url, json, headers);
            } else if ("DELETE".equals(method)) {
                // DELETE sends neither a body nor the headers.
                response = httpClient.delete(url);
            } else {
                response = httpClient.get(url, headers);
            }
            if (!response.successful) {
                throw new HttpException(response.errorMessage, response.statusCode);
            }
            // A null response type or an empty body gives null, even when the call succeeded.
            if (responseType == null || response.body == null) {
                return null;
            }
            return JsonMapperHolder.getMapper().reader.readValue(responseType, new String(response.body, StandardCharsets.UTF_8));
        } catch (HttpException e) {
            logger.logger.debug("### {} {} failed: {}", method, url, e);
            throw e;
        } catch (Exception e) {
            throw new HttpException(e.getMessage(), 600);
        }
    }
}
