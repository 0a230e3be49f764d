/*
 * Location strategy that blocks a geofence check when the newest fix in the shared LocationHistory
 * is more than thirty minutes old, and requests a fresh fix instead. Its enter and cycle hooks do
 * nothing.
 */
package com.ralrelix.sdk.location3;

import com.ralrelix.sdk.gps.FixRequester;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

public class FixAgeGate implements LocationStrategy {

	public static final Logger2 LOG
		= new Logger2(FixAgeGate.class.getName());
		
	/**
	 * Thirty minutes in milliseconds, which is 1,800,000.
	 */
	private static final long MIN_LOCATION_INTERVAL = 30 * 60000L;

	public final LocationHistory history;
	public final FixRequester fixRequester;

	public FixAgeGate(LocationHistory fixQueue, FixRequester fixRequester) {
		this.history = fixQueue;
		this.fixRequester = fixRequester;
	}

	@Override
	public void onEnter(Visit2 visit) {
	}

	@Override
	public void adjustCycle(Visit2 possibility) {
		// do nothing
	}

	@Override
	public boolean allowCheck(Visit2 possibility,
							  List<Rule> rules) {
		// The comparison is strictly greater, so a fix exactly 30 minutes old still allows the
		// check. Before any real fix arrives, the history's placeholder has time 0, so the age
		// equals the clock's current reading.
		if (history.timeSinceLastFix() > MIN_LOCATION_INTERVAL) {
			LOG.logger.info("Last fix age ({}) is greater than {}, "
					 + "forcing a new fix",
					 history.timeSinceLastFix() / 1000L,
					 MIN_LOCATION_INTERVAL / 1000L);
			fixRequester.requestFix(possibility, rules);
			// Returning false tells the caller not to check now, after the new fix has been
			// requested.
			return false;
		}
		return true;
	}

}
