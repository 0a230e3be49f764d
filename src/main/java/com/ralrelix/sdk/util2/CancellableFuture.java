/*
 * A Future that never yields a value: isDone stays false, and each get ends only by throwing. It
 * throws CancellationException after cancel, or TimeoutException when the timed wait runs out.
 * cancel sets the flag under the monitor and wakes all waiters.
 */
package com.ralrelix.sdk.util2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CancellableFuture<V> implements Future<V> {

    public boolean cancelled;

    @Override
    synchronized public boolean cancel(boolean b) {
        this.cancelled = true;
        notifyAll();

        return true;
    }

    @Override
    synchronized public boolean isCancelled() {
        return cancelled;
    }

    @Override
    synchronized public boolean isDone() {
        return false;
    }

    @Override
    synchronized public V get() throws InterruptedException {
        // The loop guards against spurious wakeups; this call blocks until some thread calls
        // cancel.
        while (!this.cancelled) {
            wait();
        }

        if (this.cancelled) {
            throw new CancellationException();
        }

        return null;
    }

    @Override
    synchronized public V get(long l, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        // For example, 2 SECONDS waits up to 2000 ms. Under one millisecond converts to 0, which
        // throws TimeoutException at once unless already cancelled. Each wait is at least 1 ms,
        // since wait(0) would have no limit.
        long wait = TimeUnit.MILLISECONDS.convert(l, timeUnit);
        long stopAt = System.currentTimeMillis() + wait;
        while (!this.cancelled && System.currentTimeMillis() < stopAt) {
            wait(Math.max(1, stopAt - System.currentTimeMillis()));
        }

        if (this.cancelled) {
            throw new CancellationException();
        } else {
            throw new TimeoutException();
        }
    }
}
