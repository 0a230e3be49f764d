package com.ralrelix.sdk.push;

/**
 * What reacts to push being switched on or off.
 */
public interface PushRegistrar {
}
