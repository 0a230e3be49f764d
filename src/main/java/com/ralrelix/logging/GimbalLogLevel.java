package com.ralrelix.logging;

/**
 * Levels of the SDK's own log output, from the most to the least verbose.
 */
public enum GimbalLogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR
}
