package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location.LocationFix;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixes gathered for one location request, and the best of them.
 */
public class FixAttempt {
    public final LocationSampler sampler;
    public final DistanceCalculator distanceCalculator;
    public final Clock clock;
    public final List<LocationFix> fixes = new ArrayList<LocationFix>();

    public FixAttempt(LocationSampler sampler, DistanceCalculator distanceCalculator, Clock clock) {
        this.sampler = sampler;
        this.distanceCalculator = distanceCalculator;
        this.clock = clock;
    }

    public synchronized void addFix(LocationFix fix) {
        if (fix != null) {
            fixes.add(fix);
        }
    }

    /**
     * The most accurate fix within the accuracy limit, in meters; null when there is none.
     */
    public synchronized LocationFix getBestFix(float maxAccuracy) {
        LocationFix best = null;
        for (LocationFix fix : fixes) {
            if (fix.accuracy <= maxAccuracy && (best == null || fix.accuracy < best.accuracy)) {
                best = fix;
            }
        }
        return best;
    }
}
