/*
 * Keeps a time-ordered list of location fixes, which strategies query for the age of the newest
 * fix and the distance between the last two fixes. Fixes arrive through addFix and addWifiFix, and
 * only addFix trims entries older than an hour. The constructor seeds a placeholder fix at time 0,
 * and trimming always leaves at least one entry, so the list is never empty.
 */
package com.ralrelix.sdk.location3;

import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.positioning.FixObserver;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationListener2;

import java.util.LinkedList;

public class LocationHistory implements LocationListener2, FixObserver {

	public final Clock clock;
	public final DistanceCalculator distanceCalculator;
	public final LinkedList<LocationFix> history;

	public LocationHistory(Clock clock, DistanceCalculator distanceCalculator) {
		this.clock = clock;
		this.distanceCalculator = distanceCalculator;
		this.history = new LinkedList<LocationFix>();

		// simplify logic, give this a dummy value
		history.add(new LocationFix(0D, 0D, 0F, "x-dummy", 0L));
	}

	@Override
	public void addFix(LocationFix fix) {
		if (fix != null) {
			history.add(fix);
			trimHistory();
		}
	}

	// simpler query for the top of the history
	public LocationFix lastFix() {
		// This cannot fail on an empty list because the list always holds at least one entry.
		return history.getLast();
	}

	public float distanceFromPrevious() {
		int size = history.size();
		LocationFix previous;

		// With only one fix there is no previous fix, and Float.MAX_VALUE is returned.
		// StationaryCycleStrategy then reads this as travelling.
		if (size > 1) {
			previous = history.get(size-2);
		} else {
			previous = null;
		}

		if (previous == null) {
			return Float.MAX_VALUE;
		}

		return distanceCalculator.distance(lastFix(), previous);
	}

	public long timeSinceLastFix() {
		return clock.currentTimeMillis() - lastFix().time;
	}

	public final void trimHistory() {
		// Removes fixes older than one hour (3,600,000 ms) from the front only, stopping at the
		// first younger fix. The newest entry is kept even when it is stale.
		while (history.size() > 1
				&& history.getFirst().time < clock.currentTimeMillis() - 60000L * 60) {
			history.removeFirst();
		}
	}

	@Override
	public void addWifiFix() {
		// Appends a copy of the last fix's position and accuracy stamped with the current time.
		// This resets timeSinceLastFix without supplying a new position, and no trimming runs
		// here.
		LocationFix last = lastFix();
		long now = clock.currentTimeMillis();

		history.add(new LocationFix(last.latitude, last.longitude,
									last.accuracy, "x-wifi",
									now));
	}
}
