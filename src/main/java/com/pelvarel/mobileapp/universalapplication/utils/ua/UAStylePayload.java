package com.pelvarel.mobileapp.universalapplication.utils.ua;

/**
 * The "com.urbanairship.style" value of a push, read by Moshi's field adapter; big_picture is the
 * URL of the image shown in the expanded notification.
 */
public class UAStylePayload {
    public String big_picture;
}
