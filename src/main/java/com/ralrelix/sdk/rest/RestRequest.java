package com.ralrelix.sdk.rest;

import com.ralrelix.sdk.http.HttpException;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.Map;

/**
 * One kind of REST call. It runs synchronously through {@link #execute(String, Map, Object, Class)},
 * or on a thread of its own with a callback, where a failure that escapes is logged by
 * {@link RequestFailedHandler}.
 */
public abstract class RestRequest<T> {
    public abstract T execute(String fullUrl, Map<String, String> headers, Object body, Class<T> responseType);

    public void execute(final String fullUrl, final Map<String, String> headers, final Object body,
                        final Class<T> responseType, final ResultCallback<T> callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = execute(fullUrl, headers, body, responseType);
                } catch (HttpException e) {
                    callback.onFailure(e.statusCode, e.errorMessage);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(0, e.getMessage());
                    throw e;
                }
                callback.onSuccess(result);
            }
        }, "RestRequest");
        thread.setUncaughtExceptionHandler(new RequestFailedHandler(this, fullUrl));
        thread.start();
    }

    /**
     * The URL of a request path; requests are given full URLs.
     */
    public String buildUrl(String path) {
        return path;
    }
}
