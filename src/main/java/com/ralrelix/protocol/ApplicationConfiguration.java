/*
 * Carries the configuration sent by the server in boxed fields, so any of them may be null, and
 * each getter returns its field as received, without defaults or checks. The values are only read
 * here: there are no setters, so they are filled from outside this class.
 */
package com.ralrelix.protocol;

import com.ralrelix.internal.protocol.UserLocationGeofenceMode;

import java.util.List;

/**
 * The configuration the server sends the SDK. A null value means the SDK default.
 */
public class ApplicationConfiguration {
    private Long configFetchIntervalInMillis;
    private Long establishedLocationsMinDurationInMillis;
    private Integer establishedLocationsMaxCountToSend;
    private Long establishedLocationsUploadIntervalInMillis;
    private Boolean allowEstablishedLocations;
    /**
     * A String, unlike the Boolean allowEstablishedLocations; its getter passes it on unparsed.
     */
    private String overrideEstablishedLocations;
    private Integer androidMaxEntryAccuracy;
    private Integer androidEntryBuffer;
    private Integer androidMinAccuracy;
    private Integer androidExitHysteresis;
    private Integer androidPlaceSmallSize;
    /**
     * Each place size is an Integer paired with a Double multiplier, and either one of a pair may
     * be null on its own.
     */
    private Double androidPlaceSmallMultiplier;
    private Integer androidPlaceMediumSize;
    private Double androidPlaceMediumMultiplier;
    private Integer androidPlaceLargeSize;
    private Double androidPlaceLargeMultiplier;
    private Boolean androidPlaceGeofenceEnabled;
    private Long androidFlpUpdateIntervalMillis;
    private LocationRequestPriority androidLocationRequestPriority;
    private UserLocationGeofenceMode androidUserLocationGeofenceMode;
    private Boolean sendPlaceStateToServer;
    private Integer smoothingWindow;
    private Long sightingsUploadIntervalInMillis;
    /**
     * getMonitoredIBeaconUuids returns this list itself rather than a copy, so callers share it.
     */
    private List<String> monitoredIBeaconUuids;

    public Long getConfigFetchIntervalInMillis() { return configFetchIntervalInMillis; }
    public Long getEstablishedLocationsMinDurationInMillis() { return establishedLocationsMinDurationInMillis; }
    public Integer getEstablishedLocationsMaxCountToSend() { return establishedLocationsMaxCountToSend; }
    public Long getEstablishedLocationsUploadIntervalInMillis() { return establishedLocationsUploadIntervalInMillis; }
    /**
     * These is-getters return a boxed Boolean, so a bare if (config.isAllowEstablishedLocations())
     * throws NullPointerException when the server sent no value.
     */
    public Boolean isAllowEstablishedLocations() { return allowEstablishedLocations; }
    public String getOverrideEstablishedLocations() { return overrideEstablishedLocations; }
    public Integer getAndroidMaxEntryAccuracy() { return androidMaxEntryAccuracy; }
    public Integer getAndroidEntryBuffer() { return androidEntryBuffer; }
    public Integer getAndroidMinAccuracy() { return androidMinAccuracy; }
    public Integer getAndroidExitHysteresis() { return androidExitHysteresis; }
    public Integer getAndroidPlaceSmallSize() { return androidPlaceSmallSize; }
    public Double getAndroidPlaceSmallMultiplier() { return androidPlaceSmallMultiplier; }
    public Integer getAndroidPlaceMediumSize() { return androidPlaceMediumSize; }
    public Double getAndroidPlaceMediumMultiplier() { return androidPlaceMediumMultiplier; }
    public Integer getAndroidPlaceLargeSize() { return androidPlaceLargeSize; }
    public Double getAndroidPlaceLargeMultiplier() { return androidPlaceLargeMultiplier; }
    public Long getAndroidFlpUpdateIntervalMillis() { return androidFlpUpdateIntervalMillis; }
    public LocationRequestPriority getAndroidLocationRequestPriority() { return androidLocationRequestPriority; }
    public UserLocationGeofenceMode getAndroidUserLocationGeofenceMode() { return androidUserLocationGeofenceMode; }
    public Boolean isSendPlaceStateToServer() { return sendPlaceStateToServer; }
    public Integer getSmoothingWindow() { return smoothingWindow; }
    public Long getSightingsUploadIntervalInMillis() { return sightingsUploadIntervalInMillis; }
    public List<String> getMonitoredIBeaconUuids() { return monitoredIBeaconUuids; }

    /**
     * Returns androidPlaceGeofenceEnabled; the getter is spelled "Geofencing", the field
     * "Geofence".
     */
    public Boolean isAndroidPlaceGeofencingEnabled() { return androidPlaceGeofenceEnabled; }
}
