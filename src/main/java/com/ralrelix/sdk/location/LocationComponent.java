package com.ralrelix.sdk.location;

/**
 * The location part of the SDK, as built and started as a whole.
 */
public interface LocationComponent {
    void start();

    void stop();

    GeofenceUpdater getCurrentLocation();

    LocationHolderInterface getLocationHolder();

    FixAcquirer getFixAcquirer();
}
