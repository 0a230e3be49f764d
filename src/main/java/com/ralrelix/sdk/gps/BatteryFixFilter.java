/*
 * Gates and slows location checks by battery state read from a BatterySensorImpl, which the
 * sensors field must be. allowCheck vetoes the check when the device is charging at full level and
 * asks the FixRequester for a fix directly instead. adjustCycle scales the FixQueue held in
 * powerSink once the level drops below 0.6, so powerSink must be assigned before adjustCycle runs.
 */
package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.positioning.Scheduler;
import com.ralrelix.sdk.location.BatterySensor;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.visit.Visit2;
import com.qsl.faar.service.location.sensors.impl.BatterySensorImpl;

import java.util.List;

public class BatteryFixFilter implements LocationStrategy {
    public static final Logger2 logger = new Logger2(BatteryFixFilter.class.getName());

    private static final float MAX_BATTERY_LOSS = 0.6f;

    public final BatterySensor sensors;
    public final FixRequester delegate;
    public Scheduler powerSink;

    public BatteryFixFilter(BatterySensor sensors, FixRequester delegate) {
        this.sensors = sensors;
        this.delegate = delegate;
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> scheduler) {
        BatterySensorImpl batterySensor = (BatterySensorImpl) sensors;
        // The level is compared with 1.0f, so it is read as a fraction where 1.0 is full.
        boolean poll = batterySensor.charging && batterySensor.batteryLevel == 1.0f;
        if (poll) {
            logger.logger.debug("Battery level is full and charging, check location now!!!", new Object[0]);
            delegate.requestFix(visit, scheduler);
            return false;
        }
        return true;
    }

    @Override
    public void adjustCycle(Visit2 visit) {
        float batteryPercent = ((BatterySensorImpl) sensors).batteryLevel;
        logger.logger.debug("Battery level {}", batteryPercent);
        // For example, a level of 0.3 gives 100^(1 - 0.5) = 10. At 0.6 or above, the multiplier is
        // left untouched.
        if (batteryPercent < MAX_BATTERY_LOSS) {
            // grows from 1 at the threshold to 100 at an empty battery
            double value = Math.pow(100.0, 1.0 - batteryPercent / MAX_BATTERY_LOSS);

            ((FixQueue) powerSink).setMultiplier(value);
        }
    }

    @Override
    public void onEnter(Visit2 visit) {
        //no op
    }
}
