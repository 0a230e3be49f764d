package com.ralrelix.sdk.sighting;

/**
 * How beacon scans run.
 */
public class ScanSettings {
}
