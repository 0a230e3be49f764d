package com.ralrelix.sdk.rssi;

import com.ralrelix.sdk.logging.Logger2;

/**
 * The signal strengths at which a beacon counts as arrived at or departed from; null means any.
 */
public class RssiRuleSet {
    public static final Logger2 LOG = new Logger2(RssiRuleSet.class.getName());

    public boolean enabled;
    public boolean loggingEnabled;
    public final Thresholds thresholds = new Thresholds();

    public static class Thresholds {
        private Integer arrivalRssi;
        private Integer departureRssi;

        public Integer getArrivalRssi() { return arrivalRssi; }
        public Integer getDepartureRssi() { return departureRssi; }
    }
}
