/*
 * Gets a location fix through the shared LocationSession and hands each successful fix to every
 * registered LocationListener2. requestLocation first tries the network provider alone for a
 * number of rounds. Unless the power profile is ULTRA_LOW_BATTERY_CONSUMPTION, it then adds GPS
 * for the remaining rounds up to seven in total. requestLocationWithHint skips provider requests
 * and picks a best fix from the supplied hint. The session's timing fields, current attempt and
 * GPS timer are shared state that these methods write.
 */
package com.ralrelix.sdk.location2;

import android.location.LocationManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.LoggerFactory;

import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.gps.PositionProvider;
import com.ralrelix.sdk.location.GeofenceUpdater;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.power.PowerProfile;

public class LocationRequestManager extends WeakObserverList<LocationListener2> implements GeofenceUpdater {
    public static final Logger2 LOGGER;

    static {
        LoggerFactory.getLogger(LocationRequestManager.class.getName());
        LOGGER = new Logger2(LocationRequestManager.class.getName());
    }

    public final LocationSession session;

    public LocationRequestManager(LocationSession session) {
        this.session = session;
        new CopyOnWriteArrayList<>();

    }

    @Override
    public LocationFix requestLocation() {
        LocationFix result = null;

        LocationSampler sampler = new LocationSampler(session.locationSource, session.clock, session.samplerSettings);
        // The attempt is stored on the session, so requestFix calls below feed samples into this
        // attempt.
        session.currentAttempt = new FixAttempt(sampler, session.attemptSettings, session.clock);

        int maxGpsCycles = 1;

        for (PositionProvider p : session.positionProviders) {
            int gpsCycles = p.getGpsStartCycles();
            if (gpsCycles > maxGpsCycles) {
                // The assignment to maxGpsCycles happens inside the log argument, so this line
                // both logs and raises the maximum; removing the log call would lose the update.
                LocationSession.LOGGER.logger.debug("Extending GPS start cycle to: {} ({})", maxGpsCycles = gpsCycles, p.getClass().getSimpleName());
            }
        }

        ArrayList<String> providers = new ArrayList<String>();

        providers.add(LocationManager.NETWORK_PROVIDER);

        session.networkStartTime = session.clock.currentTimeMillis();

        // Long.MAX_VALUE marks GPS as not started until it is added below.
        session.gpsStartTime = Long.MAX_VALUE;


        boolean gpsFirst = session.powerSettings.getPowerProfile() != PowerProfile.ULTRA_LOW_BATTERY_CONSUMPTION;

        // In the GPS-capable case the network-only phase lasts maxGpsCycles rounds; under
        // ultra-low power it is fixed at 3 rounds.
        int cycle = gpsFirst ? maxGpsCycles : 3;

        // Each round asks the session for a fix with a 5000 ms argument and stops early once one
        // arrives.
        for (int i = 0; i < cycle && result == null; i++) {
                result = session.requestFix(providers, 5 * 1000L);
        }

        if (session.powerSettings.getPowerProfile() != PowerProfile.ULTRA_LOW_BATTERY_CONSUMPTION && result == null) {

            providers.add(LocationManager.GPS_PROVIDER);
            session.gpsStartTime = session.clock.currentTimeMillis();

            // GPS rounds continue the count from cycle up to 7. With maxGpsCycles 1 there is one
            // network-only round and six with GPS; with 7 or more there are no GPS rounds.
            for (int i = cycle; i < 7 && result == null; i++) {
                result = session.requestFix(providers, 5 * 1000L);
            }
        }

        // The GPS timer is cancelled on every path, including when a fix was found before GPS was
        // added.
        session.gpsTimer.cancel();

        if (result != null) {
            notifyListeners(result);
        }
        return result;
    }


    /**
     * Runs under the list's monitor, and an exception from one listener is logged without stopping
     * delivery to the rest.
     */
    public final void notifyListeners(LocationFix result) {

        synchronized (this) {
            for (LocationListener2 listener : this) {
                try {
                    listener.addFix(result);
                } catch (Exception ex) {
                    LOGGER.logger.error("Listener failed {}", new Object[]{listener, ex});
                }
            }
        }
    }

    @Override
    public LocationFix requestLocationWithHint(LocationFix buildingFix) {
        LocationFix result = null;
        LocationSampler sampler = new LocationSampler(session.locationSource, session.clock, session.samplerSettings);
        FixAttempt bestFix = new FixAttempt(sampler, session.attemptSettings, session.clock);
        bestFix.addFix(buildingFix);

        // 15f * 30 passes 450 to getBestFix; if no fix qualifies, null is returned and no listener
        // is called.
        result = bestFix.getBestFix(15f * 30);

        if (result != null) {
            notifyListeners(result);
        }
        return result;
    }

    public void addLocationListener(LocationListener2 listener) {
        add(listener);
    }
}
