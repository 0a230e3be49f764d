package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.location.FixAcquirer;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationMonitor;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;

import java.util.ArrayList;

/**
 * Processes location data and passes the resulting place events to the event dispatcher
 * 
 */
public class PlaceEventProcessor implements FixAcquirer {
	
	public final EventLinkChain chain;

	public PlaceEventProcessor(EventLinkChain eventChain) {
		chain = eventChain;
	}
	
	/**
	 * A fix collects rules from the fix requester only; the strategy links are not asked, but
	 * their exit hooks still run.
	 */
	@Override
	public void onLocationFix(LocationFix fix) {
		ArrayList<Rule> eventAlerts = new ArrayList<Rule>();
		
		chain.listenerSet.collectRules(eventAlerts, fix);
		chain.runLinks();
		
		// Assumes a dispatcher has been set; with rules present and no dispatcher this throws
		// NullPointerException.
		if (!eventAlerts.isEmpty()) {
			for (Rule rule : eventAlerts) {
				dispatcher.onLocationEvent(rule);
			}
		}
	}
		
	@Override
	public void restart() { // Call onEnter() of all links in reverse order
		for (int i = chain.links.size() - 1; i >= 0; --i) {
			chain.links.get(i).onEnter(chain.secondCache);
		}
	}
	
	@Override
	public void checkForPlaceEvents() { // Process chain until one gate link says stop.
		ArrayList<Rule> eventAlerts = new ArrayList<Rule>();
		
		// Statistics wrap the check and the exit hooks, but not dispatching the collected rules.
		chain.cycleStats.start();
		EventLinkChain.LOG.logger.info("Checking for place events... {} links", chain.links.size());
		boolean youMayPass = true;

		for (LocationStrategy link : chain.links) { // Find first gate link that returns false
			if (youMayPass) {
				EventLinkChain.LOG.logger.trace("-- Checking: {}", link.getClass().getSimpleName());
				// Rules added by links that ran before a refusal are kept and still dispatched.
				youMayPass = link.allowCheck(chain.firstCache, eventAlerts);
			} else {
				EventLinkChain.LOG.logger.trace("-- Skipping: {}", link.getClass().getSimpleName());
			}
		}
		
		// Exit hooks run whether or not a link refused.
		chain.runLinks(); // Call adjustCycle() of all links in reverse order
		chain.cycleStats.done();

		if (!eventAlerts.isEmpty()) {
			for (Rule rule : eventAlerts) {
				dispatcher.onLocationEvent(rule);
			}
		}
	}
	
	/**
	 * Sets the dispatcher that receives the place events found by this processor.
	 * 
	 * @param dispatcher
	 */
	@Override
	public void setEventDispatcher(GeofenceEventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
	
	/**
	 * Sets the location monitor.
	 */
	@Override
	public void setLocationMonitor(LocationMonitor listener) {
		locationListener = listener;
	}
	
	@Override
	public LocationMonitor getLocationMonitor()
	{
		return locationListener;
	}
	
	public GeofenceEventDispatcher dispatcher;
	public LocationMonitor locationListener;
}
