package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location.HotspotScanner;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.location.LocationService;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.location2.FixBuffer;
import com.ralrelix.sdk.location2.WifiHotspot;
import com.ralrelix.sdk.positioning.FixObserver;
import com.ralrelix.sdk.tracking.ScanLimiter;
import com.ralrelix.sdk.visit.Visit2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Saves fixes while the device stays put: when the hotspots in range are those seen at the last
 * fix, the check stops there and the fix observers are told the last fix still holds. The
 * limiter bounds how many checks in a row may be saved so.
 */
public class WifiLocationStrategy implements LocationStrategy, LocationListener2 {
    public final HotspotScanner scanner;
    public final FixBuffer fixTarget;
    public final ScanLimiter limiter;
    public final DistanceCalculator distanceCalculator;
    public final LocationService locationService;
    public final Clock clock;
    public Set<String> hotspotsAtLastFix = new HashSet<String>();

    public WifiLocationStrategy(HotspotScanner scanner, FixBuffer fixTarget, ScanLimiter limiter, DistanceCalculator distanceCalculator,
                                LocationService locationService, Clock clock) {
        this.scanner = scanner;
        this.fixTarget = fixTarget;
        this.limiter = limiter;
        this.distanceCalculator = distanceCalculator;
        this.locationService = locationService;
        this.clock = clock;
    }

    private Set<String> scan() {
        Set<String> bssids = new HashSet<String>();
        for (WifiHotspot hotspot : scanner.scanHotspots()) {
            bssids.add(hotspot.bssid);
        }
        return bssids;
    }

    @Override
    public void addFix(LocationFix fix) {
        Set<String> hotspots = scan();
        synchronized (this) {
            hotspotsAtLastFix = hotspots;
        }
        limiter.reset();
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        Set<String> seen;
        synchronized (this) {
            seen = hotspotsAtLastFix;
        }
        if (!seen.isEmpty() && seen.equals(scan()) && limiter.tryAcquire()) {
            for (FixObserver observer : fixTarget.pendingFixes) {
                observer.addWifiFix();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onEnter(Visit2 visit) {
    }

    @Override
    public void adjustCycle(Visit2 visit) {
    }
}
