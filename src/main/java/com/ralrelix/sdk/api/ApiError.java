package com.ralrelix.sdk.api;

/**
 * An error the server returned.
 */
public class ApiError {
    public String message;
}
