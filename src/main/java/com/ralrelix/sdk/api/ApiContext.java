package com.ralrelix.sdk.api;

/**
 * What calls to the server's application API work with.
 */
public class ApiContext {
}
