/*
 * Keeps the organization's places as one JSON array under a single SharedPreferences key:
 * savePlaces writes the whole list and getPlaces reads it back. Both methods lock this instance,
 * so a read and a write through the same store never interleave.
 */
package com.ralrelix.sdk.storage;

import android.content.SharedPreferences;

import com.qsl.faar.protocol.OrganizationPlace;
import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The organization's places, as last fetched from the server, kept as JSON.
 */
public class PlaceStore {
    public static final Logger2 LOG = new Logger2(PlaceStore.class.getName());
    public static final String KEY = "Organization_Places";

    public final SharedPreferences preferences;
    public final JsonMapper mapper = new JsonMapper();

    public PlaceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public synchronized List<OrganizationPlace> getPlaces() {
        String json = preferences.getString(KEY, null);
        if (json != null) {
            try {
                // Copies into a new ArrayList so callers can add or remove entries; a parse error
                // is logged and falls through to an empty list.
                return new ArrayList<OrganizationPlace>(Arrays.asList(mapper.reader.readValue(OrganizationPlace[].class, json)));
            } catch (Exception e) {
                LOG.logger.error("Unreadable places", e);
            }
        }
        return new ArrayList<OrganizationPlace>();
    }

    public synchronized void savePlaces(List<OrganizationPlace> places) {
        try {
            // commit writes before returning; if serializing throws, nothing is put and the
            // earlier JSON stays.
            preferences.edit().putString(KEY, mapper.writeValueAsString(places)).commit();
        } catch (Exception e) {
            LOG.logger.error("Unable to store places", e);
        }
    }
}
