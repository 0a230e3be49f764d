/*
 * Location strategy that stretches the check cycle when the device looks stationary, judged from
 * the two newest fixes in LocationHistory. It never blocks a check and ignores entering a visit.
 * The scheduler field must be set before adjustCycle runs, since adjustCycle casts it to FixQueue.
 */
package com.ralrelix.sdk.location3;

import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.positioning.Scheduler;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

public class StationaryCycleStrategy implements LocationStrategy {

	public static final Logger2 LOG
		= new Logger2(StationaryCycleStrategy.class.getName());

    /**
     * Compared against distanceFromPrevious, the distance between the last two fixes.
     */
    private static final int MIN_MOVEMENT_DISTANCE = 50;

    public Scheduler scheduler;

    public final LocationHistory fixQueue;

    public StationaryCycleStrategy(LocationHistory fixQueue) {
        this.fixQueue = fixQueue;
    }

    @Override
    public void onEnter(Visit2 visit) {
        // do nothing
    }

    @Override
    public boolean allowCheck(Visit2 possibility, List<Rule> rules) {
        // no special check constraints
        return true;
    }

    @Override
    public void adjustCycle(Visit2 possibility) {
        float d = fixQueue.distanceFromPrevious();
        // The device counts as stationary when it moved less than 50 between the last two fixes
        // and the newest fix is under five minutes old. With a single fix the distance is
        // Float.MAX_VALUE, so it counts as travelling.
        if (d < MIN_MOVEMENT_DISTANCE
            && fixQueue.timeSinceLastFix() < 5 * 60000L) {
            LOG.logger.debug("Distance between last two fixes: {} "
                      + "stationary - extending cycle",
                      fixQueue.distanceFromPrevious());

            // Delays by the part of the visit's cycle left after the fix age. Example: a 600 s
            // cycle with a fix 120 s old gives 600,000 - 120,000 = 480,000 ms.
            long delay
                = possibility.cycleSeconds() * 1000L - fixQueue.timeSinceLastFix();
            ((FixQueue) scheduler).delayNextCheck(delay);
        } else {
            LOG.logger.debug("Distance between last two fixes: {} traveling",
                      fixQueue.distanceFromPrevious());
        }
    }
}
