package com.ralrelix.sdk.error;

/**
 * An SDK error: its code and message.
 */
public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
