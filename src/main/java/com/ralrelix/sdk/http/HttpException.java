/*
 * Unchecked exception that carries an HTTP error message and status code in public fields.
 */
package com.ralrelix.sdk.http;

public class HttpException extends RuntimeException {

    public String errorMessage;
    public int statusCode;

    public HttpException() {

    }

    public HttpException(String message, int statusCode) {
        // No message goes to the superclass, so getMessage returns null and only toString shows
        // the stored text.
        super();
        this.errorMessage = message;
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "Http4xxException [errorMessage=" + this.errorMessage
                + ", statusCode=" + this.statusCode + "]";
    }

}
