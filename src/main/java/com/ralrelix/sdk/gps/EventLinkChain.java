/*
 * Holds an ordered copy of location strategy links with two Visit2 caches, a FixRequester and
 * cycle statistics, which PlaceEventProcessor reads directly. runLinks gives each link an
 * adjustCycle call with firstCache, last link first.
 */
package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.visit.Visit2;

import java.util.ArrayList;
import java.util.List;

public class EventLinkChain {
	public static final Logger2 LOG = new Logger2(EventLinkChain.class.getName());

	public final CycleStatistics cycleStats;
	public Visit2 firstCache;
	public Visit2 secondCache;
	public final FixRequester listenerSet;
	public final ArrayList<LocationStrategy> links;

	public EventLinkChain(List<LocationStrategy> linkList, FixRequester notifier, CycleStatistics stats, Visit2 mainCache, Visit2 backupCache) {
		listenerSet = notifier;
		cycleStats = stats;
		firstCache = mainCache;
		secondCache = backupCache;
		// The list is copied, so later changes to the caller's list do not change this chain.
		links = new ArrayList<LocationStrategy>(linkList);
	}
	
	/**
	 * Every link gets adjustCycle with the main cache, including links skipped during the check.
	 */
	public void runLinks() { // Call adjustCycle() of all links in reverse order
		// Counting down from size - 1 visits three links as 2, 1, 0, and an empty list makes no
		// calls.
		for (int i = links.size() - 1; i >= 0; --i) {
			links.get(i).adjustCycle(firstCache);
		}
	}
	
	@Override
	public String toString() {
		// Only the header and a line separator are written; the links are not listed.
		StringBuilder builder = new StringBuilder("Chain:");
		builder.append(System.getProperty("line.separator"));
		return builder.toString();
	}
	
}
