package com.ralrelix.internal.util;

/**
 * A named rate limit.
 */
public class Throttle {
}
