/*
 * Decides whether one sighting goes into the processor's upload buffer. It compares the sighting
 * with the last accepted one for the same payload in the processor's cache. New or sufficiently
 * later sightings are stored and queued, and the rest are dropped. Each queued sighting also
 * triggers radar on the upload job.
 */
package com.ralrelix.sdk.sighting;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;

import java.util.Date;

public class CacheSightingTask implements Runnable {
	public final SightingProcessorImpl processor;
	public final Sighting sighting;

	public CacheSightingTask(SightingProcessorImpl processor, Sighting sighting) {
		this.processor = processor;
		this.sighting = sighting;
	}

	@Override
	public void run() {
		SightingCache cache = this.processor.cache;
		Sighting sighting = this.sighting;
		// The cache holds the last accepted sighting per payload, so the comparison is against
		// that one and not against the latest one seen.
		Sighting lastSighting = cache.sightingsByPayload.get(sighting.getPayload());
		Object sightingToQueue;
		if(lastSighting == null) {
			SightingCache.LOG.logger.debug("First payload sighting:["+(new StringBuilder()).append(sighting.getPayload()).append("/").append(sighting.giveDate()).append("]").toString(), new Object[0]);
			cache.sightingsByPayload.put(sighting.getPayload(), sighting);
			sightingToQueue = sighting;
		} else {
			long payloadLastSightingTime = lastSighting.giveDate().getTime();
			// Example: a cached sighting at 1000 ms gives a cutoff of 11000 ms. A new one at 11000
			// ms is not after it and is compressed, while one at 11001 ms replaces the cache entry
			// and is queued.
			Date payloadTimeoutDate = new Date(payloadLastSightingTime + 10000L);
			// a sighting without a date, or within 10 seconds of the cached one, is compressed away
			boolean isLoiteringCheatingAttempt = true;
			Date sightingDate = sighting.giveDate();
			if(sightingDate != null) {
				isLoiteringCheatingAttempt = !sightingDate.after(payloadTimeoutDate);
			}

			if(isLoiteringCheatingAttempt) {
				SightingCache.LOG.logger.trace((new StringBuilder()).append("Compressed payload sighting:[").append(sighting.getPayload()).append("/").append(sighting.giveDate()).append("]").toString(), new Object[0]);
				sightingToQueue = null;
			} else {
				SightingCache.LOG.logger.trace((new StringBuilder()).append("Updating cached compressed payload sighting:[").append(sighting.getPayload()).append("/").append(sighting.giveDate()).append("]").toString(), new Object[0]);
				cache.sightingsByPayload.put(sighting.getPayload(), sighting);
				sightingToQueue = sighting;
			}
		}

		if(sightingToQueue != null) {
			// The buffer receives the same object that was just put into the cache.
			this.processor.buffer.add(sighting);
			SightingProcessorImpl.LOG.logger.trace("cache size after add: {}", new Object[]{this.processor.buffer.totalSize()});
			this.processor.uploadJob.radar();
			String message = "New sighting for payload: [" + sighting.getPayload() + "/" + sighting.giveDate() + "]";
		} else {
			SightingProcessorImpl.LOG.logger.trace((new StringBuilder()).append("Compressed sighting for payload: [").append(sighting.getPayload()).append("/").append(sighting.giveDate()).append("]").toString(), new Object[0]);
		}
	}
}
