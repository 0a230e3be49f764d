/*
 * Per-beacon holder of signal-strength history: timestamped raw samples, smoothed values, the last
 * RSSI and a count of consecutive outliers. The fields are public and mutable, and whoever
 * processes sightings updates them.
 */
package com.ralrelix.sdk.sighting;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.ConfigStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent signal strengths of one beacon, raw and smoothed, scaled by 1000.
 */
public class RssiSmoothingState {
    public final Clock clock;
    public final ConfigStore config;
    public final List<RssiSample> samples = new ArrayList<RssiSample>();
    public final List<Integer> smoothedValues = new ArrayList<Integer>();
    /**
     * Null until a first value is recorded, so readers must check for null.
     */
    public Integer lastRssi;
    public int consecutiveOutliers;

    public RssiSmoothingState(Clock clock, ConfigStore config) {
        this.clock = clock;
        this.config = config;
    }

    public static class RssiSample {
        public final int value;
        public final long timestamp;

        public RssiSample(int value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }
    }
}
