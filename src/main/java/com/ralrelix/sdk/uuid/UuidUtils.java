/*
 * Normalizes UUID text: UUID.fromString parses it, toString gives the lower-case canonical form,
 * which is then upper-cased; text that isn't a UUID throws IllegalArgumentException.
 */
package com.ralrelix.sdk.uuid;

import com.ralrelix.sdk.logging.Logger2;

import java.util.Locale;
import java.util.UUID;

/**
 * UUID helpers.
 */
public class UuidUtils {
    public static final Logger2 logger = new Logger2(UuidUtils.class.getName());
    public static final Logger2 taggedLogger = new Logger2(UuidUtils.class.getName());

    /**
     * The canonical, upper-case form of a UUID.
     */
    public static String formatUuid(String uuid) {
        return UUID.fromString(uuid).toString().toUpperCase(Locale.US);
    }
}
