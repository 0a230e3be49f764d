package com.ralrelix.proximity.core.service.protocol;

/**
 * A server answer without content.
 */
public class EmptyResponse {
}
