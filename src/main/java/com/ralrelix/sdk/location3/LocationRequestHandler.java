/*
 * Location strategy that postpones the next location check while the nearest place cannot yet be
 * reached, and never blocks a check itself. Both entering a visit and adjusting the cycle ask the
 * location service, cast to TravelTimeEstimator, how many seconds remain until the place is
 * reachable. When that number is positive, they delay the scheduler, cast to FixQueue. The
 * scheduler field must be set before either hook runs.
 */
package com.ralrelix.sdk.location3;

import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.location.LocationService;
import com.ralrelix.sdk.location2.TravelTimeEstimator;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.positioning.Scheduler;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

public class LocationRequestHandler implements LocationStrategy {

    public static final Logger2 LOG
            = new Logger2(LocationRequestHandler.class.getName());

    public final LocationService fixSource;

    public Scheduler scheduler;

    public LocationRequestHandler(LocationService fixSource) {
        this.fixSource = fixSource;
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        return true;
    }

    @Override
    public void onEnter(Visit2 visit) {
        adjustCycle(visit);
    }

    @Override
    public void adjustCycle(Visit2 possibility) {
        // Seconds are converted to milliseconds, so 90 s becomes a 90,000 ms delay. Zero or
        // negative means the place is reachable now, and the cycle is left as it is.
        long delay = ((TravelTimeEstimator) fixSource).secondsUntilReachable(possibility) * 1000L;
        if (delay > 0L) {
            ((FixQueue) scheduler).delayNextCheck(delay);
            LOG.logger.debug("Nearest place is not reachable in {} seconds, "
                            + "no need to check location for next {} seconds",
                    delay / 1000L, delay / 1000L);
        }
    }
}
