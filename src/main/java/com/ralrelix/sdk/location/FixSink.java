package com.ralrelix.sdk.location;

/**
 * Where passive fixes are queued.
 */
public interface FixSink {
}
