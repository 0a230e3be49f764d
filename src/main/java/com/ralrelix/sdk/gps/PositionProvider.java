package com.ralrelix.sdk.gps;

/**
 * A source of position hints: it tells how many network-only tries a fix request makes before GPS
 * is started.
 */
public interface PositionProvider {
    int getGpsStartCycles();
}
