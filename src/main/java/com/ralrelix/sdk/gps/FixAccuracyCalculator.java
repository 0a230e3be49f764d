/*
 * Turns a location fix into an accuracy score using limits from ConfigStore, which is reloaded
 * before every read. scoreFix caps the reported accuracy and adds an entry buffer.
 * scoreFixAtDistance raises network accuracy to a floor, widens it by a tier chosen from the
 * distance, then adds the entry buffer and the exit hysteresis. Both methods take the larger of
 * their accuracy and getProviderScore, which lifts network fixes to 1000 when the PlaceEventGate
 * allows it.
 */
package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.geofence2.PlaceDistance;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.logging.Logger2;

public class FixAccuracyCalculator {

	public static final Logger2 logger = new Logger2(FixAccuracyCalculator.class.getName());
	
    public final PlaceDistance location;
	public final PlaceEventGate battery;
    public ConfigStore config;
    
    public FixAccuracyCalculator(PlaceDistance location, PlaceEventGate battery, ConfigStore config) {
        this.location = location;
		this.battery = battery;
		this.config = config;    
         }
    
 
    
    public float scoreFix(LocationFix fix) {
        float measuredAccuracy = fix.accuracy;
        float candyAccuracy = measuredAccuracy;
        config.load();
        // The cap defaults to 100. For example, a network fix of 250 becomes 100, then max(100,
        // 1000) = 1000 when the gate allows it, or stays 100 otherwise, before the buffer is
        // added.
        candyAccuracy = Math.min(candyAccuracy, config.valueOrDefault(config.settings.getAndroidMaxEntryAccuracy(), 100));
        config.load();
        final float delay = config.valueOrDefault(config.settings.getAndroidEntryBuffer(),
						0);
        float best = Math.max(candyAccuracy, getProviderScore(fix));
        return best + delay;
    }

    public final float getProviderScore(LocationFix fix) {
        // Network fixes get 1000 only when the gate allows place events with wifi off. GPS fixes,
        // unknown providers and a disallowed network fix all get 0, which leaves any non-negative
        // accuracy unchanged in the callers' max.
        if (isNetworkFix(fix)) {
            if (battery.allowsPlaceEventsWhenWifiOff()) {
                return 1000;
            }
            return 0;
        }
        if ("gps".equals(fix.provider)) {
            // never modify a fix accuracy
            return 0;
        }
        logger.logger.trace("Unrecognized Fix provider: {}", new Object[]{fix.provider});
        return 0;

    }

    public final boolean isNetworkFix(LocationFix fix) {
        // The match is exact and case-sensitive, so a null provider counts as not network.
        return "network".equals(fix.provider);
    }

    /**
     * Every fix receives a score that equates to its exit accuracy. For
     * Network fixes the accuracy required to trigger an exit increases as the
     * distance from the current location decreases.
     */
    public float scoreFixAtDistance(LocationFix fix, float distanceToCurrent) {
        float measuredAccuracy = fix.accuracy;
        float accuracy = measuredAccuracy;

        if (isNetworkFix(fix)) {
            // network fixes are never more accurate than the configured minimum
            config.load();
            float candyAccuracyAtQuietZone = Math.max(config.valueOrDefault(config.settings.getAndroidMinAccuracy(), 50),
					accuracy);
            accuracy = candyAccuracyAtQuietZone;
        } else if ("gps".equals(fix.provider)) {
            // no change

        } else {
            logger.logger.trace("Unrecognized Fix provider: {}", new Object[]{fix.provider});
        }

        // For Network fixes. the accuracy required to trigger an exit increases
        // as the distance from the current location decreases
        if (isNetworkFix(fix)) {
            config.load();
            // Each tier uses strict less-than against 1000, 3000 and 10000 by default. A distance
            // of exactly 1000 therefore takes the medium multiplier of 3.5, and 10000 or more
            // keeps the accuracy unchanged.
            if (distanceToCurrent < config.valueOrDefault(config.settings.getAndroidPlaceSmallSize(), 1000)) {
                config.load();
                accuracy *= (float) config.valueOrDefault(config.settings.getAndroidPlaceSmallMultiplier(),
						4.5f);
            } else {
                config.load();
                if (distanceToCurrent < config.valueOrDefault(
					config.settings.getAndroidPlaceMediumSize(), 3000)) {
                    config.load();
                    accuracy *= (float) config.valueOrDefault(config.settings.getAndroidPlaceMediumMultiplier(),
						3.5f);
                } else {
                    config.load();
                    if (distanceToCurrent < config.valueOrDefault(
					config.settings.getAndroidPlaceLargeSize(), 10000)) {
                        config.load();
                        accuracy *= (float) config.valueOrDefault(config.settings.getAndroidPlaceLargeMultiplier(),
						2.5f);
                    } else {
                        // no change clearly larger than largest distance so keep
                        // default exit accuracy
                    }
                }
            }
        }

        // Example: a network fix of 40 at distance 2000 becomes max(50, 40) = 50, times 3.5 = 175.
        // That becomes 1000 if the gate allows it, plus buffer 0 and hysteresis 100, giving 1100;
        // without the gate it gives 275.
        float best = Math.max(accuracy, getProviderScore(fix));

        config.load();
        int delay = config.valueOrDefault(
				config.settings.getAndroidEntryBuffer(), 0);
        config.load();
        int hysterisis = config.valueOrDefault(
				config.settings.getAndroidExitHysteresis(), 100);
        float effectiveAccuracy = best + (delay + hysterisis);
        return effectiveAccuracy;
    }

}
