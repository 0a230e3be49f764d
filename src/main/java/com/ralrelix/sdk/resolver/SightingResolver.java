package com.ralrelix.sdk.resolver;

import com.ralrelix.proximity.core.sighting.Sighting;

/**
 * Resolves a sighting's payload to its transmitter and tells the listeners.
 */
public interface SightingResolver {
    void resolveAndNotify(Sighting sighting, String receiverUuid);
}
