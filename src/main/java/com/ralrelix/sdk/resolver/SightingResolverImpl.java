/*
 * Looks up a sighting's payload in the transmitter map. A hit is passed to the dispatcher together
 * with its transmitter. A miss is traced and put into the deduplicator, but only if it is not
 * already there, so repeated sightings of the same unknown payload are logged once. Which
 * sightings count as the same is up to the deduplicator's contains.
 */
package com.ralrelix.sdk.resolver;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.impl.TransmitterInternal;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.sighting.SightingDispatcher;
import com.ralrelix.sdk.storage.ResolverDefaults;
import com.ralrelix.sdk.storage.SightingDeduplicator;

import java.util.Map;

/**
 * Resolves sightings through the transmitters known by payload. A payload not known yet is
 * remembered once, for the upload to have it resolved.
 */
public class SightingResolverImpl implements SightingResolver {
    public static final Logger2 LOG = new Logger2(SightingResolverImpl.class.getName());

    public final SightingDispatcher dispatcher;
    public final ResolverDefaults defaults;
    public final SightingDeduplicator deduplicator;
    public final Map<String, TransmitterInternal> transmitters;

    /**
     * The raw Map is assigned without a type check. Lookups use the sighting's payload as the key,
     * so only entries keyed by equal payloads are ever found.
     */
    @SuppressWarnings("unchecked")
    public SightingResolverImpl(SightingDispatcher dispatcher, ResolverDefaults defaults, SightingDeduplicator deduplicator, Map transmitters) {
        this.dispatcher = dispatcher;
        this.defaults = defaults;
        this.deduplicator = deduplicator;
        this.transmitters = transmitters;
    }

    @Override
    public void resolveAndNotify(Sighting sighting, String receiverUuid) {
        TransmitterInternal transmitter = transmitters.get(sighting.getPayload());
        if (transmitter != null) {
            dispatcher.notifyListeners(sighting, transmitter);
        } else if (!deduplicator.contains(sighting)) {
            LOG.logger.trace("Unknown payload {} for receiver {}", sighting.getPayload(), receiverUuid);
            deduplicator.put(sighting);
        }
    }
}
