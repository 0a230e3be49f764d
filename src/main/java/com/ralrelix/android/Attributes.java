package com.ralrelix.android;

/**
 * The key-value attributes of a place.
 */
public interface Attributes {
}
