/*
 * Wraps one PostRequestSender that is set up with fixed credentials and a BeaconRegion[] response
 * type, and posts resolve requests to the endpoint followed by /ibeacon/resolve.
 */
package com.ralrelix.sdk.ibeacon;

import android.content.Context;
import android.os.Handler;

import com.ralrelix.protocol.ibeacon.BeaconRegion;
import com.ralrelix.proximity.core.service.protocol.ResolveIBeaconRequest;
import com.ralrelix.sdk.http.Credentials;
import com.ralrelix.sdk.http.PostRequestSender;

import java.util.Map;

/**
 * Asks the server which regions an iBeacon belongs to.
 */
public class ResolveIBeaconClient {
    public final PostRequestSender sender;
    public final String endpoint;
    public final Map<String, String> headers;

    public ResolveIBeaconClient(Context context, String endpoint, Map<String, String> headers, Credentials credentials) {
        this.sender = new PostRequestSender(context);
        this.sender.credentials = credentials;
        this.sender.responseType = BeaconRegion[].class;
        this.endpoint = endpoint;
        this.headers = headers;
    }

    /**
     * The handlers are set on the shared sender before each send. The sender's worker reads them
     * when it delivers, so a result goes to whichever handlers are set at that moment.
     */
    public void send(ResolveIBeaconRequest request, ResolveIBeaconCallback callback, Handler callbackHandler, Handler errorHandler) {
        sender.callbackHandler = callbackHandler;
        sender.errorHandler = errorHandler;
        sender.send(request, callback, endpoint + "/ibeacon/resolve", headers);
    }
}
