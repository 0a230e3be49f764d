/*
 * Mutable holder for an HTTP call's outcome: a success flag, the status code, the error text and
 * the raw body bytes.
 */
package com.ralrelix.sdk.http;

public class HttpResponse {
    public boolean successful;
    public int statusCode;
    public String errorMessage;
    public byte[] body;

    public HttpResponse() {

    }

    @Override
    public String toString() {
        // Prints the body's length rather than its bytes, and "(null)" when no body was set.
        return "Successful: " + successful + "  Status: " + statusCode + "   Error Message: " + errorMessage + "  BodyLength: " + (body == null ? "(null)" : body.length);
    }

}
