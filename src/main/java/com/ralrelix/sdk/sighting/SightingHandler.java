package com.ralrelix.sdk.sighting;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.impl.TransmitterInternal;

/**
 * Told of each sighting of a known transmitter.
 */
public interface SightingHandler {
    void onSighting(Sighting sighting, TransmitterInternal transmitter);
}
