package com.ralrelix.sdk.sighting;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.ConfigStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one smoothing state per id; the map itself is a HashMap and is locked on while looked up
 * or filled.
 */
public class RssiSmoother {
    public Map<String, RssiSmoothingState> smoothers;
    public Clock executor;
    public ConfigStore config;

    public RssiSmoother(Clock executor, ConfigStore config) {
        this.executor = executor;
        this.config = config;
        smoothers = new HashMap<>();
    }



    /**
     * Smooth an individual rssi for the given id
     * @return  a smoothed value of the passed in value
     */
    public Integer smoothRssi(int rssi, String id) {
        RssiSmoothingState smoother;
        synchronized (smoothers) {
            smoother = smoothers.get(id);
            if (smoother == null) {
                smoother = new RssiSmoothingState(executor, config);
                smoothers.put(id, smoother);
            }
        }
        // lock on this individually keyed smoothing state, since
        // different states don't depend on one another.
        synchronized (smoother) {
            // Values are kept scaled by 1000 so integer averages keep three decimal places, e.g.
            // -70 becomes -70000.
            rssi *= 1000;   // shift the value up to increase resolution
            // A reading of -25 or stronger is ignored and the previous smoothed value is returned,
            // or null if there is none.
            if (rssi >= -25 * 1000) {
                return smoother.lastRssi != null ? (smoother.lastRssi / 1000) : null;
            }

            long now = smoother.clock.currentTimeMillis();

            if (smoother.samples.size() > 0) {
                RssiSmoothingState.RssiSample lastSample = smoother.samples.get(smoother.samples.size() - 1);
                // A gap of 2000 or more between samples wipes all history, so the next sample is
                // taken as is.
                if (smoother.clock.currentTimeMillis() - lastSample.timestamp >= 2 * 1000) {
                    // there's a temporal gap in the samples; return to a state where we
                    // will just return the first raw RSSI value we get in, to "start over"
                    smoother.lastRssi = null;
                    smoother.smoothedValues.clear();
                    smoother.samples.clear();
                    smoother.consecutiveOutliers = 0;
                } else {
                    // Weed out any old buffers
                    int sampleCount = smoother.samples.size();
                    smoother.config.ensureLoaded();
                    // Both lists are capped at the smoothing window, default 3, by dropping the
                    // oldest entry before adding the new one.
                    if (sampleCount >= smoother.config.valueOrDefault(
                            smoother.config.settings.getSmoothingWindow(), 3)) {
                        smoother.samples.remove(0);
                    }
                    int smoothedCount = smoother.smoothedValues.size();
                    smoother.config.ensureLoaded();
                    if (smoothedCount >= smoother.config.valueOrDefault(
                            smoother.config.settings.getSmoothingWindow(), 3)) {
                        smoother.smoothedValues.remove(0);
                    }
                }
            }
            RssiSmoothingState.RssiSample sample = new RssiSmoothingState.RssiSample(rssi, now);
            smoother.samples.add(sample);

            // If we only have this one value, just use it.
            if (smoother.samples.size() == 1) {
                smoother.smoothedValues.add(rssi);
                smoother.lastRssi = rssi;
                return rssi / 1000;
            } else if (Math.abs(smoother.lastRssi - rssi) >= 5 * 1000) {
                // WE' RE AN OUTLIER
                smoother.consecutiveOutliers++;
                // On the third outlier in a row the raw samples replace up to the last four
                // smoothed values, so the average follows the new level.
                if (smoother.consecutiveOutliers >= 3) {
                    // If we've seen three consecutive outliers in a row, discard those outliers
                    // and just use the current value as the latest rssi
                    smoother.consecutiveOutliers = 0;
                    smoother.lastRssi = rssi;
                    smoother.smoothedValues.add(rssi);
                    int startIndex = smoother.samples.size() - 1 - 3;
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    for (int i = startIndex; i <= smoother.samples.size() - 1; i++) {
                        RssiSmoothingState.RssiSample previousSample = smoother.samples.get(i);
                        smoother.smoothedValues.set(i, previousSample.value);
                    }
                } else {
                    // It's an outlier but we don't want to weight it too much if we've seen it once or twice
                    // Use the last value as the value for the current sample.
                    smoother.smoothedValues.add(smoother.lastRssi);
                }
            } else {
                // It's a decently recent value, so toss it in
                smoother.smoothedValues.add(rssi);
                smoother.lastRssi = rssi;
                smoother.consecutiveOutliers = 0;
            }
            int total = 0;
            for (int v : smoother.smoothedValues) {
                total += v;
            }
            // Integer division truncates toward zero, e.g. smoothed values -70000, -71000 and
            // -72000 give -71.
            rssi = total / smoother.smoothedValues.size() / 1000;

            return rssi;
        }
    }
}
