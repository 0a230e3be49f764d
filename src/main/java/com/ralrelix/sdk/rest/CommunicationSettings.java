package com.ralrelix.sdk.rest;

/**
 * The transport that REST requests go through.
 */
public interface CommunicationSettings {
}
