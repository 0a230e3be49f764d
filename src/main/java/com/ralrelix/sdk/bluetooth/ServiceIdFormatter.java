package com.ralrelix.sdk.bluetooth;

import java.util.Locale;

/**
 * The form in which service ids are compared: trimmed, in upper case.
 */
public class ServiceIdFormatter {
    public static String format(String serviceId) {
        return serviceId.trim().toUpperCase(Locale.US);
    }
}
