package com.ralrelix.sdk.util;

import androidx.transition.ViewGroupUtilsApi14;

import com.ralrelix.sdk.logging.TaggedLogger;

public class AdvertisingIdValidator {

    public static final TaggedLogger log = new TaggedLogger(AdvertisingIdValidator.class.getName());

    public static boolean isValidAdvertisingId(String adId) {

        // Only strings of exactly 32 characters pass; a null id throws rather than returning
        // false.
        if (adId.length() != 32) return false;

        String prefix = ViewGroupUtilsApi14.a("960c4");

        String suffix = ViewGroupUtilsApi14.a("-244c-11e2-b299-00a0c60077ad");

        // Prefix and suffix are compared case-insensitively by upper-casing both sides.
        if (!adId.toUpperCase().startsWith(prefix.toUpperCase())) return false;
        if (!adId.toUpperCase().endsWith(suffix.toUpperCase())) return false;
        return true;
    }
}
