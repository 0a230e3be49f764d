/*
 * Periodic, persistent job that uploads buffered sightings once the processor's buffer reaches its
 * upload threshold. doWork builds and sends the request while holding the processor's lock. It
 * then blocks outside that lock on a ResultFuture until it is completed, and rethrows any stored
 * error. getNextTime schedules the next run one upload interval after the earliest buffered time.
 */
package com.ralrelix.sdk.sighting;

import com.ralrelix.proximity.core.service.protocol.PostSightingsRequest;
import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;
import com.ralrelix.sdk.cache2.TimedBuffer;
import com.ralrelix.sdk.http.PostRequestSender;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.service.ResultFuture;
import com.ralrelix.sdk.network.UploadChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Upload any accumulated sightings to the server.
 */
public class SightingsUploadJob extends PeriodicJob {

	public static final Logger2 LOG = new Logger2(SightingsUploadJob.class.getName());

	public SightingProcessor processor;
	public ConfigStore config;

	public SightingsUploadJob(JobRunner runner, Clock executor, SightingProcessor processor, ConfigStore config) {
		super(runner, executor, "SightingsUploadJob");
		this.processor = processor;
		this.config = config;
	}

	@Override
	public void doWork(AtomicBoolean running) throws Exception {
		LOG.logger.debug("Uploading sightings", new Object[0]);
		final ResultFuture<Void> blocker = new ResultFuture<Void>();
		SightingProcessorImpl asyncProc = (SightingProcessorImpl) processor;
		synchronized (asyncProc) {
			// Below the threshold nothing is sent and the future is completed at once, so the wait
			// below returns immediately.
			if (asyncProc.buffer.totalSize() >= asyncProc.uploadThreshold) {
				List<Sighting> allSightings = asyncProc.buffer.flush();
				ArrayList<Sighting> batch = (ArrayList<Sighting>) allSightings;
				Integer count = batch.size();
				SightingProcessorImpl.LOG.logger.debug("Posting Sightings to server: {}", count);
				PostSightingsRequest request = new PostSightingsRequest();
				// The payload rewrite below works on clones made from batch, while the callback is
				// given the flushed list itself.
				ArrayList<Sighting> copies = new ArrayList<>();
				for (Sighting sighting : batch) {
					copies.add((Sighting) sighting.clone());
				}
				// Gen4 packets are uploaded with their version and masked data around the payload
				for (Sighting sighting : copies) {
					if (4 == sighting.getPacketFormat().byteValue()) {
						sighting.setPayload(sighting.getGen4PacketVersion() + sighting.getPayload()
								+ sighting.getGen4MaskedData());
					}
				}
				request.setSightings(copies);
				request.setReceiverUuid(asyncProc.registrationManager.getRegistrationProperties().getReceiverUUID());
				UploadChannel channel = asyncProc.uploadChannel;
				SightingsUploadCallback uploadCallback = new SightingsUploadCallback(asyncProc, allSightings, blocker);
				new PostRequestSender(channel.context).send(request, uploadCallback, channel.endpoint, channel.headers);
			} else {
				blocker.onSuccess(null);
			}
		}
		synchronized (blocker) {
			// Looping on done means that a wakeup before completion simply waits again.
			while (!blocker.done) {
				blocker.wait();
			}
			Exception error = blocker.error;
			if (error != null) {
				throw error;
			}
		}
	}

	@Override
	public long getNextTime() {
		TimedBuffer buffer = ((SightingProcessorImpl) processor).buffer;
		// Example: firstAddTime 1000, oldestTime 5000 and a start time of 0 give earliest 1000.
		// With the default interval of 300000 ms, the next time is 301000; a start time of 2000
		// would lift it to 302000.
		long earliest = Math.max(Math.min(buffer.firstAddTime, buffer.oldestTime), getStartTime());
		config.ensureLoaded();
		return config.valueOrDefault(config.settings.getSightingsUploadIntervalInMillis(), 300000L) + earliest;
	}

	@Override
	public long computeDelay() {
		return 60000L;
	}

	@Override
	public boolean isPersistent() {
		return true;
	}
}
