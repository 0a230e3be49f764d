/*
 * Describes a failed REST call for logging by naming its full URL and the exception message.
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.sdk.util2.UncaughtExceptionLogger;
import org.slf4j.helpers.MessageFormatter;

/**
 * This handles caught exceptions for a rest call that failed.
 */
public class RequestFailedHandler extends UncaughtExceptionLogger {

    public final RestRequest request;
    public final String path;

    public RequestFailedHandler(RestRequest request, String path) {
        this.request = request;
        this.path = path;
    }

    @Override
    public String describeException(Thread t, Throwable e) {
        // The URL is rebuilt from the stored path when the failure is described; slf4j fills each
        // {} in order, giving "RequestFailed <url>:   / <message>".
        return MessageFormatter.arrayFormat("RequestFailed {}:   / {}",
                new String[]{request.buildUrl(path), e.getMessage()}).getMessage();
    }
}
