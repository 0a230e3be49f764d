package com.ralrelix.sdk.location;

/**
 * Decides again whether location monitoring should run.
 */
public interface LocationMonitor {
    void refresh();
}
