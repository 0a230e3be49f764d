/*
 * Completion handler for a sightings upload. On success it removes the committed batch from the
 * processor's pending buffer; on either outcome it reports to the wrapped callback.
 */
package com.ralrelix.sdk.sighting;

import com.ralrelix.proximity.core.service.protocol.EmptyResponse;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;
import com.ralrelix.sdk.cache2.TimedBuffer;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.List;

public class SightingsUploadCallback implements ResultCallback {
	public final SightingProcessorImpl processor;
	public final List sightings;
	public final ResultCallback callback;

	public SightingsUploadCallback(SightingProcessorImpl processor, List sightings, ResultCallback callback) {
		this.processor = processor;
		this.sightings = sightings;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		EmptyResponse response = (EmptyResponse) result;
		TimedBuffer buffer = this.processor.buffer;
		synchronized (buffer) {
			// the uploaded batch is confirmed, so drop it from the buffer
			buffer.pending.removeAll(buffer.committed);
			buffer.committed.clear();
			// oldestTime is reset to a very large value, so the Math.min in
			// SightingsUploadJob.getNextTime falls back to firstAddTime.
			buffer.oldestTime = 4611686018427387903L;
		}
		SightingProcessorImpl.LOG.logger.debug("postToServerIfNecessary success", new Object[0]);
		this.callback.onSuccess((Object) null);
	}

	@Override
	public void onFailure(int responseCode, String message) {
		SightingProcessorImpl.LOG.logger.error("Sightings upload failure:[" + responseCode + "/" + message + "]",
				new Object[0]);
		// On failure the buffer is left unchanged, and only the code and message are passed on.
		this.callback.onFailure(responseCode, message);
	}
}
