package com.ralrelix.sdk.network;

/**
 * Knows whether the device is online.
 */
public class ConnectionManager {
}
