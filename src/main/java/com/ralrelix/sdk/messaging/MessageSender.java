package com.ralrelix.sdk.messaging;

/**
 * Sends messages to the server.
 */
public class MessageSender {
}
