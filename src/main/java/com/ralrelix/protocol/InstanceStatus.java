package com.ralrelix.protocol;

/**
 * What the server answers about this app instance.
 */
public class InstanceStatus {
}
