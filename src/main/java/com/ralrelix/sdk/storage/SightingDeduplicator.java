/*
 * Remembers sightings by a SHA-256 digest of their payload, so a later sighting with the same
 * payload can be recognised as already seen. Entries go into a store created with Sighting.class
 * and the value 900.
 */
package com.ralrelix.sdk.storage;


import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.sdk.cache2.SizedObjectStore;
import com.ralrelix.sdk.cache2.SizedStore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.ralrelix.sdk.util.SdkUtils;

public class SightingDeduplicator {

    public SizedStore<Sighting> sightings = new SizedObjectStore<Sighting>(Sighting.class, 900);

    public void put(Sighting sighting) {

        // A second sighting with the same payload replaces the stored one under the same key.
        sightings.put(hash((sighting.getPayload())), sighting);

    }

    /**
     * Only the payload decides the answer; other fields of the sighting are not compared.
     */
    public Boolean contains(Sighting sighting) {
        return sightings.get(hash(sighting.getPayload()), Sighting.class) != null;
    }

    private static String hash(String payload) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, so the same text is expected to hash the
            // same way only under the same charset.
            digest.update(payload.getBytes());
            payload = SdkUtils.a(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // without SHA-256 the raw payload is used as the key
        }
        return payload;
    }

}
