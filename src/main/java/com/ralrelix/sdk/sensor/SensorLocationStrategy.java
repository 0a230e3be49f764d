/*
 * A location strategy that never blocks a check. When the battery is low and not charging,
 * adjustCycle delays the next check by two cycles. It acts only after setLocationReceiver has
 * supplied a receiver.
 */
package com.ralrelix.sdk.sensor;

import com.qsl.faar.service.location.sensors.impl.BatterySensorImpl;
import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

/**
 * Skips every other cycle while the battery is nearly empty and not charging.
 */
public class SensorLocationStrategy implements LocationStrategy {
    public final Clock clock;
    public final BatterySensorImpl battery;
    public FixQueue receiver;

    public SensorLocationStrategy(Clock clock, BatterySensorImpl battery) {
        this.clock = clock;
        this.battery = battery;
    }

    public void setLocationReceiver(FixQueue receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        return true;
    }

    @Override
    public void onEnter(Visit2 visit) {
    }

    @Override
    public void adjustCycle(Visit2 visit) {
        // The comparison is strict, so a level of exactly 0.15 does not count as low. Charging
        // always disables the delay.
        if (receiver != null && !battery.charging && battery.batteryLevel < 0.15f) {
            // With a 60 s cycle, the delay is 2 × 60 × 1000 = 120000 ms.
            receiver.delayNextCheck(2 * visit.cycleSeconds() * 1000L);
        }
    }
}
