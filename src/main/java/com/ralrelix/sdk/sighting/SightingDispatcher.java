/*
 * Links a beacon scanner to a weak list of sighting handlers. The scanner runs only while at least
 * one handler is registered and the scanner is available, and Bluetooth state events start or stop
 * it. Resolved sightings arrive through notifyListeners, which optionally logs the RSSI thresholds
 * and then passes each sighting to every handler in turn. Start, stop and notify are synchronized
 * on the dispatcher, so they never overlap.
 */
package com.ralrelix.sdk.sighting;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.impl.TransmitterInternal;
import com.ralrelix.sdk.config.ConfigRegistry;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.resolver.SightingResolver;
import com.ralrelix.sdk.resolver.SightingResolverImpl;
import com.ralrelix.sdk.rssi.RssiRuleSet;
import com.ralrelix.sdk.bluetooth.BeaconScanner;
import com.ralrelix.sdk.bluetooth.SightingListener;
import com.ralrelix.sdk.storage.ResolverDefaults;
import com.ralrelix.sdk.storage.SightingDeduplicator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SightingDispatcher implements ScanEventListener, SightingListener {

	public static Logger2 LOG = new Logger2(SightingDispatcher.class.getName());

	public final ScanSettings settings;
	public BeaconScanner scanner;
	public SightingListenerCollection listeners;
	public final SightingResolver sightingResolver;
	public AtomicBoolean scanning;

	public SightingDispatcher(SightingDeduplicator deduplicator, Map sightingCache) {
		// The resolver receives this dispatcher along with the caller's deduplicator and cache
		// map. Settings and RSSI rules are taken from the ConfigRegistry singleton once, at
		// construction.
		sightingResolver = new SightingResolverImpl(this, new ResolverDefaults(), deduplicator,
				sightingCache);
		settings = ConfigRegistry.getInstance().scanSettings;
		listeners = new SightingListenerCollection(ConfigRegistry.getInstance().rssiRuleSet);
		scanning = new AtomicBoolean(false);
	}

	public synchronized void notifyListeners(Sighting sighting, TransmitterInternal transmitter) {
		LOG.logger.trace("Notifying - Payload: {}   resolved transmitter: {} - {}", new Object[]{sighting.getPayload(),
				transmitter.getIdentifier(), transmitter.getName()});

		transmitter.getIdentifier();

		// A temperature of exactly -70 is replaced by Integer.MAX_VALUE on the transmitter itself,
		// before any handler sees it.
		if (transmitter.getTemperature() == -70)
			transmitter.setTemperature(Integer.MAX_VALUE);

		RssiRuleSet rssiRules = listeners.rssiRules;
		if (rssiRules.enabled && rssiRules.loggingEnabled) {
			// When neither threshold is configured, both are logged as ANY.
			if (rssiRules.thresholds.getArrivalRssi() == null && rssiRules.thresholds.getDepartureRssi() == null) {
				RssiRuleSet.LOG.logger.debug("Sighted '{}' with RSSI [{}]. Configured Arrival RSSI [{}], " +
								"configured Departure RSSI [{}]",
						new Object[]{transmitter.getName(), sighting.getRssi(), "ANY", "ANY"});
			} else {
				RssiRuleSet.LOG.logger.debug("Sighted '{}' with RSSI [{}]. Configured Arrival RSSI [{}], " +
								"configured Departure RSSI [{}]",
						new Object[]{transmitter.getName(), sighting.getRssi(),
								rssiRules.thresholds.getArrivalRssi(), rssiRules.thresholds.getDepartureRssi()});
			}
		}
		for (Iterator<SightingHandler> it = listeners.iterator(); it.hasNext();) {
			SightingHandler sh = it.next();
			// Each handler's exception is logged and swallowed, so one failing handler does not
			// stop the rest from being notified.
			try {
				sh.onSighting(sighting, transmitter);
			} catch (Exception ex) {
				LOG.logger.error("SightingListener failed", new Object[]{ex});
			}
		}
	}

	/**
	 * Stop the scanner if it is running
	 */
	public synchronized void stopScanning() {
		// Without a scanner, or while the flag says scanning is already off, nothing happens.
		if (scanner != null && scanning.get()) {
			scanner.stop();
			scanning.set(false);
		}
	}

	/**
	 * Start the scanner if there are listeners and it is available
	 */
	public synchronized void startScanning() {
		if (scanner != null) {
			int scanCount;
			// The listener list is locked only to read its size. Scanning then starts when there
			// are handlers, it is not already running and the scanner reports itself available.
			synchronized (listeners) {
				scanCount = listeners.listeners.size();
			}
			if (scanCount > 0 && scanning.get() == false && scanner.isAvailable()) {
				scanner.start();
				scanning.set(true);
			}
		}
	}

	@Override
	public void onScanEvent(int event) {
		if (scanner != null) {
			if (event == 12) {
				// Bluetooth turned on
				startScanning();

			} else if (event == 10) {
				// Bluetooth turned off
				stopScanning();
			}
		}
	}

	/**
	 * An inner class, so its hooks can call the dispatcher's startScanning and stopScanning. The
	 * first-listener hook starts scanning and the empty-list hook stops it.
	 */
	public class SightingListenerCollection extends WeakObserverList<SightingHandler> {
		public RssiRuleSet rssiRules;

		public SightingListenerCollection(RssiRuleSet rssiRules) {
			this.rssiRules = rssiRules;
		}

		@Override
		public void onFirstListener() {
			startScanning();
		}

		@Override
		public void onListenersEmpty() {
			stopScanning();
		}
	}
}
