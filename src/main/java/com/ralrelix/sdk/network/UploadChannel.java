package com.ralrelix.sdk.network;

import android.content.Context;
import android.os.Handler;

import com.ralrelix.sdk.http.Credentials;

import java.util.Map;

/**
 * Where beacon data is sent: the endpoint, its headers and credentials, and the handlers that
 * results and errors are delivered on.
 */
public class UploadChannel {
    public final Context context;
    public final String endpoint;
    public final Map<String, String> headers;
    public final Credentials credentials;
    public final Handler callbackHandler;
    public final Handler errorHandler;

    public UploadChannel(Context context, String endpoint, Map<String, String> headers, Credentials credentials, Handler callbackHandler,
                         Handler errorHandler) {
        this.context = context;
        this.endpoint = endpoint;
        this.headers = headers;
        this.credentials = credentials;
        this.callbackHandler = callbackHandler;
        this.errorHandler = errorHandler;
    }
}
