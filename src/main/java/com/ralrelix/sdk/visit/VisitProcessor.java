/*
 * Joins a SightingDispatcher's listener collection while enabled and logs each sighting it gets
 * with the transmitter's name and RSSI. enable and disable may be called any number of times; only
 * the call that flips the flag changes the listener collection.
 */
package com.ralrelix.sdk.visit;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.impl.TransmitterInternal;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.sighting.SightingDispatcher;
import com.ralrelix.sdk.sighting.SightingHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Beacon proximity: while enabled it takes the resolved sightings, which keeps the scan running.
 */
public class VisitProcessor implements SightingHandler {
    public static final Logger2 LOG = new Logger2(VisitProcessor.class.getName());

    public final AtomicBoolean enabled = new AtomicBoolean();
    public final SightingDispatcher dispatcher;

    public VisitProcessor(SightingDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void enable() {
        // compareAndSet lets just one of several concurrent enable calls add the handler, so this
        // class never adds it twice.
        if (enabled.compareAndSet(false, true)) {
            dispatcher.listeners.add(this);
        }
    }

    public void disable() {
        if (enabled.compareAndSet(true, false)) {
            dispatcher.listeners.remove(this);
        }
    }

    @Override
    public void onSighting(Sighting sighting, TransmitterInternal transmitter) {
        LOG.logger.debug("Sighted {} at {} dBm", transmitter.getName(), sighting.getRssi());
    }
}
