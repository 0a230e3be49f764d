package com.ralrelix.sdk.tracking;

/**
 * Allows at most a number of uses in a row, until reset.
 */
public class ScanLimiter {
    public final int max;
    public int count;

    public ScanLimiter(int max) {
        this.max = max;
    }

    public synchronized boolean tryAcquire() {
        if (count < max) {
            count++;
            return true;
        }
        return false;
    }

    public synchronized void reset() {
        count = 0;
    }
}
