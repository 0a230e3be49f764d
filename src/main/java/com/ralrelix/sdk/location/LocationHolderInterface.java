package com.ralrelix.sdk.location;

/**
 * Keeps the current location fix for those who ask.
 */
public interface LocationHolderInterface {
    void addListener(LocationListener2 listener);

    LocationFix getLocation();

    void setLocation(LocationFix location);
}
