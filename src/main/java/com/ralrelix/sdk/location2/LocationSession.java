/*
 * Runs a location request. requestFix samples the given providers through the current attempt's
 * sampler, records every fix in both the attempt and the history, and returns the attempt's best
 * fix within 450 meters. Fixes therefore build up across calls until currentAttempt is replaced.
 */
package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.core.FixTimeout;
import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.gps.PlaceEventGate;
import com.ralrelix.sdk.gps.PositionProvider;
import com.ralrelix.sdk.gps.SystemLocationSource;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location3.LocationHistory;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.tracking.ProviderSettings;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

/**
 * What a location request works with: the providers' settings, the position providers, the GPS
 * timer, the fix history and the power profile. Each request gets a fresh {@link FixAttempt}.
 */
public class LocationSession {
    public static final Logger2 LOGGER = new Logger2(LocationSession.class.getName());

    public final ProviderSettings samplerSettings;
    public final DistanceCalculator attemptSettings;
    public final PlaceEventGate placeGate;
    public final Clock clock;
    public final List<PositionProvider> positionProviders;
    public final FixTimeout gpsTimer;
    public final LocationHistory history;
    public final Visit2 powerSettings;
    public final SystemLocationSource locationSource;

    /**
     * Must be set before requestFix, which reads its sampler and collects fixes into it.
     */
    public FixAttempt currentAttempt;
    public long networkStartTime;
    public long gpsStartTime;

    public LocationSession(ProviderSettings samplerSettings, DistanceCalculator attemptSettings, PlaceEventGate placeGate, Clock clock,
                           List<PositionProvider> positionProviders, FixTimeout gpsTimer, LocationHistory history, Visit2 powerSettings) {
        this.samplerSettings = samplerSettings;
        this.attemptSettings = attemptSettings;
        this.placeGate = placeGate;
        this.clock = clock;
        this.positionProviders = positionProviders;
        this.gpsTimer = gpsTimer;
        this.history = history;
        this.powerSettings = powerSettings;
        // A separate source from the one inside each attempt's sampler, built from the context
        // reached through the sampler settings.
        this.locationSource = new SystemLocationSource(samplerSettings.services.context);
    }

    /**
     * One try of the current attempt with the given providers: the best fix so far, or null.
     */
    public LocationFix requestFix(List<String> providers, long timeoutMillis) {
        // The GPS timer is restarted on every call.
        gpsTimer.start();
        for (LocationFix fix : currentAttempt.sampler.sample(providers, timeoutMillis)) {
            currentAttempt.addFix(fix);
            // Fixes go into the history even when they are too inaccurate to be chosen.
            history.addFix(fix);
        }
        // Example: fixes of 30 m and 500 m give the 30 m one; a lone 500 m fix gives null.
        LocationFix best = currentAttempt.getBestFix(450f);
        if (best == null) {
            gpsTimer.isExpired();
        }
        return best;
    }
}
