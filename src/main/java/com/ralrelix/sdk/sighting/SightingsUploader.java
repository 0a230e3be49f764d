package com.ralrelix.sdk.sighting;

/**
 * Uploads beacon sightings.
 */
public class SightingsUploader {
}
