package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.logging.Logger2;

/**
 * Times the location checks.
 */
public class CycleStatistics {
    public static final Logger2 log = new Logger2(CycleStatistics.class.getName());

    public final Clock clock;
    public long startedAt;
    public int cycles;

    public CycleStatistics(Clock clock) {
        this.clock = clock;
    }

    public synchronized void start() {
        startedAt = clock.currentTimeMillis();
    }

    public synchronized void done() {
        cycles++;
        log.logger.debug("Check {} took {} ms", cycles, clock.currentTimeMillis() - startedAt);
    }
}
