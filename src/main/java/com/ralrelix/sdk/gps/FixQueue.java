package com.ralrelix.sdk.gps;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ralrelix.sdk.alarm.AlarmType;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location.FixAcquirer;
import com.ralrelix.sdk.location.FixSink;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.location2.PassiveLocationListener;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.positioning.Scheduler;
import com.ralrelix.sdk.tracking.ProviderSettings;
import com.ralrelix.sdk.visit.Visit2;
import com.ralrelix.sdk.wakelock.AlarmScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the location checks while started: on its own thread, once per cycle (or later when a
 * strategy delays it), with an alarm to wake the device for the next one. It also takes the
 * passive fixes that other apps' requests bring.
 */
public class FixQueue implements Scheduler, FixSink, Runnable {
    public static final Logger2 log = new Logger2(FixQueue.class.getName());

    public final String name = "FixQueue";
    public final List<LocationFix> fixes = new ArrayList<LocationFix>();
    public final FixAcquirer processor;
    public final LocationListener2 passiveListener;
    public final ProviderSettings providers;
    public final AlarmScheduler alarms;
    public final Clock clock;
    public final Visit2 visit;
    public final ConnectivityServices services;

    public double multiplier = 1.0;
    public long nextCheckTime;
    public Thread thread;
    public LocationListener passiveUpdates;

    public FixQueue(FixAcquirer processor, LocationListener2 passiveListener, ProviderSettings providers, AlarmScheduler alarms,
                    Clock clock, Visit2 visit, ConnectivityServices services) {
        this.processor = processor;
        this.passiveListener = passiveListener;
        this.providers = providers;
        this.alarms = alarms;
        this.clock = clock;
        this.visit = visit;
        this.services = services;
        if (passiveListener instanceof PassiveLocationListener) {
            ((PassiveLocationListener) passiveListener).listener = this;
        }
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        nextCheckTime = clock.currentTimeMillis();
        thread = new Thread(this, name);
        thread.start();
        LocationManager manager = services.getLocationManager();
        if (manager != null && providers.isProviderAllowed(LocationManager.PASSIVE_PROVIDER)) {
            passiveUpdates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    passiveListener.addFix(new LocationFix(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, passiveUpdates, Looper.getMainLooper());
        }
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        LocationManager manager = services.getLocationManager();
        if (manager != null && passiveUpdates != null) {
            manager.removeUpdates(passiveUpdates);
        }
        passiveUpdates = null;
        alarms.alarmManager.cancel(alarms.create(alarms.context, AlarmType.LOCATION));
    }

    @Override
    public void run() {
        Thread self = Thread.currentThread();
        try {
            while (true) {
                synchronized (this) {
                    long wait = nextCheckTime - clock.currentTimeMillis();
                    if (thread != self) {
                        return;
                    }
                    if (wait > 0) {
                        alarms.alarmManager.set(AlarmManager.RTC_WAKEUP, nextCheckTime, alarms.create(alarms.context, AlarmType.LOCATION));
                        wait(wait);
                        continue;
                    }
                    nextCheckTime = clock.currentTimeMillis() + (long) (visit.cycleSeconds() * 1000L * multiplier);
                }
                processFixes();
                processor.checkForPlaceEvents();
            }
        } catch (InterruptedException e) {
            log.logger.trace("Stopped", new Object[0]);
        }
    }

    /**
     * Hands the queued passive fixes to the processor.
     */
    public void processFixes() {
        List<LocationFix> queued;
        synchronized (fixes) {
            queued = new ArrayList<LocationFix>(fixes);
            fixes.clear();
        }
        for (LocationFix fix : queued) {
            processor.onLocationFix(fix);
        }
    }

    /**
     * No check runs for the given time from now.
     */
    @Override
    public synchronized void delayNextCheck(long delay) {
        nextCheckTime = Math.max(nextCheckTime, clock.currentTimeMillis() + delay);
    }

    /**
     * Stretches the cycle, as a low battery asks.
     */
    public synchronized void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }
}
