/*
 * Checks a string against a fixed shape: an exact length plus a prefix and a suffix, both produced
 * by SdkUtils.a.
 */
package com.ralrelix.sdk.util;


import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.SdkUtils;

public class AdvertisingIdValidator {

    public static final Logger2 log = new Logger2(AdvertisingIdValidator.class.getName());

    public static boolean isValidAdvertisingId(String adId) {

        // adId must not be null, because length() is called on it before any other check.
        if (adId.length() != 32) return false;

        String prefix = SdkUtils.a("960c4");

        String suffix = SdkUtils.a("-244c-11e2-b299-00a0c60077ad");

        // Both sides are upper-cased, so the match ignores case.
        if (!adId.toUpperCase().startsWith(prefix.toUpperCase())) return false;
        if (!adId.toUpperCase().endsWith(suffix.toUpperCase())) return false;
        return true;
    }
}
