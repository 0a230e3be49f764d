package com.ralrelix.sdk.upload;

/**
 * Where analytics events go.
 */
public interface EventSink {
}
