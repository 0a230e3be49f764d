package com.ralrelix.sdk.rest;

/**
 * A server call was made before the SDK was registered.
 */
public class NotRegisteredException extends RuntimeException {
    public NotRegisteredException() {
        super("Not registered");
    }
}
