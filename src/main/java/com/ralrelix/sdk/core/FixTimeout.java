package com.ralrelix.sdk.core;

import com.ralrelix.sdk.job.Clock;

/**
 * The time a fix attempt may take, in seconds. It is started with an attempt and ends when it
 * expires or is cancelled; {@link #timedOut} tells that the last attempt ran out of time.
 */
public class FixTimeout {
    public final int seconds;
    public final Clock clock;
    public long startedAt;
    public long timedOutAt;

    public FixTimeout(int seconds, Clock clock) {
        this.seconds = seconds;
        this.clock = clock;
    }

    /**
     * Starts the timeout, unless it runs already.
     */
    public synchronized void start() {
        if (startedAt == 0) {
            startedAt = clock.currentTimeMillis();
        }
    }

    public synchronized boolean isExpired() {
        boolean expired = startedAt != 0 && clock.currentTimeMillis() - startedAt >= seconds * 1000L;
        if (expired) {
            timedOutAt = clock.currentTimeMillis();
            startedAt = 0;
        }
        return expired;
    }

    public synchronized void cancel() {
        startedAt = 0;
    }

    /**
     * Whether an attempt timed out within the last period.
     */
    public synchronized boolean timedOut() {
        return timedOutAt != 0 && clock.currentTimeMillis() - timedOutAt < seconds * 1000L;
    }
}
