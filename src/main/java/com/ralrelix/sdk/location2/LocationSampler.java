/*
 * Collects at most one fix per provider from the system location source, skipping providers that
 * the settings disallow.
 */
package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.gps.SystemLocationSource;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.tracking.ProviderSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes one fix from each allowed provider of a list.
 */
public class LocationSampler {
    public final SystemLocationSource source;
    public final Clock clock;
    public final ProviderSettings settings;

    public LocationSampler(SystemLocationSource source, Clock clock, ProviderSettings settings) {
        this.source = source;
        this.clock = clock;
        this.settings = settings;
    }

    /**
     * Providers are asked in list order with the same timeout. Null fixes are dropped, so the
     * result may be empty but is never null.
     */
    public List<LocationFix> sample(List<String> providers, long timeoutMillis) {
        List<LocationFix> fixes = new ArrayList<LocationFix>();
        for (String provider : providers) {
            if (settings.isProviderAllowed(provider)) {
                LocationFix fix = source.getFix(provider, timeoutMillis);
                if (fix != null) {
                    fixes.add(fix);
                }
            }
        }
        // An empty provider list returns an empty list.
        return fixes;
    }
}
