/*
 * Sends each request as a JSON POST on a new thread and hands the outcome to a ResultCallback,
 * through a Handler if one is set. The caller sets credentials, responseType and the two handlers
 * on the fields before calling send. The worker reads those fields only when it gets to them, so
 * changing them after send can still affect a request that has already started.
 */
package com.ralrelix.sdk.http;

import android.content.Context;
import android.os.Handler;

import com.ralrelix.sdk.util.JsonMapperHolder;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a request as JSON on a thread of its own; the callback gets the parsed answer, or the
 * status and message of the failure (600 when no answer came).
 */
public class PostRequestSender {
    public final Context context;
    public Credentials credentials;
    public Class<?> responseType;
    public Handler callbackHandler;
    public Handler errorHandler;

    public PostRequestSender(Context context) {
        this.context = context;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(final Object request, final ResultCallback callback, final String endpoint, final Map<String, String> headers) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RestClient client = new RestClient();
                if (credentials != null) {
                    client.setCredentials(credentials.userName, credentials.password);
                }
                Map<String, String> allHeaders = new HashMap<String, String>();
                if (headers != null) {
                    allHeaders.putAll(headers);
                }
                // This is put after the caller's headers, so a caller header with exactly this
                // name is replaced by the JSON content type.
                allHeaders.put(RestClient.contentTypeHeader, RestClient.jsonType);
                Object result = null;
                HttpResponse response;
                try {
                    response = client.post(endpoint, JsonMapperHolder.getMapper().writeValueAsString(request), allHeaders);
                    // The body is parsed only for a successful answer that has a body, and only
                    // when responseType is set; otherwise success is reported with a null value.
                    if (response.successful && responseType != null && response.body != null) {
                        result = JsonMapperHolder.getMapper().reader.readValue(responseType, new String(response.body, StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    // Any failure, including failed serialization or a failed parse after a
                    // successful post, becomes a failed response. An HttpException keeps its
                    // status code; anything else gets 600 and the exception's message.
                    response = new HttpResponse();
                    response.statusCode = e instanceof HttpException ? ((HttpException) e).statusCode : 600;
                    response.errorMessage = e.getMessage();
                }
                final HttpResponse done = response;
                final Object value = result;
                // Successes go to callbackHandler and failures to errorHandler; when the chosen
                // handler is null, the callback runs on this worker thread.
                Handler handler = done.successful ? callbackHandler : errorHandler;
                Runnable delivery = new Runnable() {
                    @Override
                    public void run() {
                        if (done.successful) {
                            callback.onSuccess(value);
                        } else {
                            callback.onFailure(done.statusCode, done.errorMessage);
                        }
                    }
                };
                if (handler != null) {
                    handler.post(delivery);
                } else {
                    delivery.run();
                }
            }
        }, "PostRequestSender").start();
    }
}
