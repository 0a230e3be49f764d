package com.qsl.faar.protocol;

/**
 * What triggered a communication: a place event, a time or a push.
 */
public enum UserContextEventType {
    PLACE, TIME, PUSH
}
