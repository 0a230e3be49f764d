/*
 * Mirrors the server's ApplicationConfiguration into the preference store as one JSON text per
 * property, and rebuilds the object lazily by parsing every stored preference back into one JSON
 * object. Flag and override getters read single keys straight from the preferences with defaults,
 * while the list and mode getters go through ensureLoaded and the parsed settings object. save
 * replaces the cached object before writing the keys, so readers of settings can see a new
 * configuration a moment before the preferences hold it.
 */
package com.ralrelix.sdk.listeners;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrelix.internal.protocol.UserLocationGeofenceMode;
import com.ralrelix.protocol.ApplicationConfiguration;
import com.ralrelix.protocol.LocationRequestPriority;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.JsonMapperHolder;

import java.util.List;
import java.util.Map;

/**
 * The server's configuration of the SDK and what it allows. Each configuration property is kept
 * as its own preference, under its JSON name, so that observers can watch single properties.
 * The allow and override values live in the same preferences.
 */
public class ConfigStore {
    public static final Logger2 LOG = new Logger2(ConfigStore.class.getName());
    public static final long DEFAULT_FLP_UPDATE_INTERVAL_MILLIS = 300000L;
    public static final LocationRequestPriority DEFAULT_LOCATION_REQUEST_PRIORITY = LocationRequestPriority.BALANCED_POWER_ACCURACY;

    public enum ProximityMode {
        AutomaticStartup, Proximity, Disabled
    }

    public enum GeofenceMode {
        AutomaticStartup, Geofence, Disabled
    }

    public final PreferenceHolder preferences;
    /**
     * Null until load or save runs; load, save and ensureLoaded all use this object's monitor when
     * they touch it.
     */
    public ApplicationConfiguration settings;

    public ConfigStore(PreferenceHolder preferences) {
        this.preferences = preferences;
    }

    public synchronized void ensureLoaded() {
        // The configuration is loaded only once; later preference changes reach settings only when
        // load or save runs.
        if (settings == null) {
            load();
        }
    }

    /**
     * Reads the configuration again from the preferences.
     */
    public synchronized void load() {
        JsonObject json = new JsonObject();
        // Every stored key goes into the JSON, including allow and override flags. Each value is
        // turned to text and parsed as JSON; save stores JSON text, so a string keeps its quotes
        // and comes back as a string, while true or 42 come back typed.
        for (Map.Entry<String, ?> entry : preferences.preferences.getAll().entrySet()) {
            try {
                json.add(entry.getKey(), JsonParser.parseString(String.valueOf(entry.getValue())));
            } catch (RuntimeException e) {
                LOG.logger.warn("Unreadable configuration value {}", entry.getKey());
            }
        }
        try {
            settings = JsonMapperHolder.getMapper().reader.readValue(ApplicationConfiguration.class, json.toString());
        } catch (Exception e) {
            LOG.logger.error("Unreadable configuration", e);
            settings = new ApplicationConfiguration();
        }
    }

    /**
     * Keeps a configuration the server sent; observers of each property that changed are told.
     */
    public void save(ApplicationConfiguration configuration) {
        JsonObject json;
        try {
            // Serialization happens first, outside the lock, so a configuration that cannot be
            // written changes neither settings nor the preferences.
            json = JsonParser.parseString(JsonMapperHolder.getMapper().writeValueAsString(configuration)).getAsJsonObject();
        } catch (Exception e) {
            LOG.logger.error("Unable to store configuration", e);
            return;
        }
        synchronized (this) {
            settings = configuration;
        }
        // Only properties whose stored text differs are written, so observers hear only real
        // changes. Keys that are absent from the new JSON keep their old preference value.
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String value = entry.getValue().toString();
            if (!value.equals(preferences.preferences.getString(entry.getKey(), null))) {
                preferences.putString(entry.getKey(), value);
            }
        }
    }

    /**
     * The four overloads unbox an optional server value, falling back to the given default when it
     * is null.
     */
    public long valueOrDefault(Long value, long defaultValue) {
        return value != null ? value : defaultValue;
    }

    public int valueOrDefault(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    public double valueOrDefault(Double value, double defaultValue) {
        return value != null ? value : defaultValue;
    }

    public boolean valueOrDefault(Boolean value, boolean defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Allow flags default to true, so a missing key allows the feature.
     */
    private boolean allowed(String key) {
        return preferences.getObject(key, Boolean.class, Boolean.TRUE);
    }

    public boolean isGeofencingAllowed() {
        return allowed("allowGeofence");
    }

    public boolean isProximityAllowed() {
        return allowed("allowProximity");
    }

    public boolean isCommunicateAllowed() {
        return allowed("allowCommunicate");
    }

    public boolean isCollectIdfaAllowed() {
        return allowed("allowCollectIDFA");
    }

    public boolean isBreadcrumbsEnabled() {
        return preferences.getObject("breadcrumbsEnabled", Boolean.class, Boolean.FALSE);
    }

    /**
     * Whether the server lets analytics events be sent.
     */
    public boolean isEnabled() {
        return preferences.getObject("analyticsEnabled", Boolean.class, Boolean.TRUE);
    }

    public String getGeofencingOverride() {
        return resolveOverride(preferences.getObject("overrideGeofence", String.class, "default"));
    }

    public String getProximityOverride() {
        return resolveOverride(preferences.getObject("overrideProximity", String.class, "default"));
    }

    public String isCollectIdfaOverride() {
        return resolveOverride(preferences.getObject("overrideCollectIDFA", String.class, "default"));
    }

    /**
     * An override is "on", "off" or, for anything else, "default".
     */
    public String resolveOverride(String override) {
        // Case is ignored and the result is lowercased: "ON" gives "on", "Off" gives "off", and
        // null or "auto" gives "default".
        return "on".equalsIgnoreCase(override) || "off".equalsIgnoreCase(override) ? override.toLowerCase() : "default";
    }

    public ProximityMode getProximityMode() {
        String override = getProximityOverride();
        // "default" maps to AutomaticStartup; getGeofenceMode below maps the same way.
        return "on".equals(override) ? ProximityMode.Proximity : "off".equals(override) ? ProximityMode.Disabled : ProximityMode.AutomaticStartup;
    }

    public GeofenceMode getGeofenceMode() {
        String override = getGeofencingOverride();
        return "on".equals(override) ? GeofenceMode.Geofence : "off".equals(override) ? GeofenceMode.Disabled : GeofenceMode.AutomaticStartup;
    }

    /**
     * The iBeacon UUIDs the server wants sighted.
     */
    public List<String> getMonitoredUuids() {
        ensureLoaded();
        return settings.getMonitoredIBeaconUuids();
    }

    public UserLocationGeofenceMode getUserLocationGeofenceMode() {
        ensureLoaded();
        UserLocationGeofenceMode mode = settings.getAndroidUserLocationGeofenceMode();
        // A configuration without this mode falls back to TIGHT_AND_SAFETY.
        return mode != null ? mode : UserLocationGeofenceMode.TIGHT_AND_SAFETY;
    }
}
