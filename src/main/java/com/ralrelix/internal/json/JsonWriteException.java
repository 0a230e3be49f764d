package com.ralrelix.internal.json;

/**
 * An object could not be written as JSON.
 */
public class JsonWriteException extends Exception {
    public JsonWriteException(Throwable cause) {
        super(cause);
    }
}
