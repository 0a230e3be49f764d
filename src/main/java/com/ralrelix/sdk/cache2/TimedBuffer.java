/*
 * Buffers items in a pending list that flush moves into a committed list, returning a copy of all
 * committed items. add keeps the combined count within maxSize by dropping the oldest committed
 * items first and then the oldest pending ones. The methods that change the lists are synchronized
 * on the buffer.
 */
package com.ralrelix.sdk.cache2;

import com.ralrelix.sdk.job.Clock;

import java.util.ArrayList;
import java.util.List;

public class TimedBuffer<T> {
    public List<T> pending;
    public List<T> committed;
    public int maxSize;
    public final Clock clock;
    public long oldestTime = 4611686018427387903L;
    public long firstAddTime = 4611686018427387903L;

    public TimedBuffer(int maxSize, Clock clock) {
        this.clock = clock;
        this.maxSize = maxSize;
        pending = new ArrayList<T>(maxSize);
        committed = new ArrayList<T>(maxSize);
    }

    synchronized public void add(T item) {
        pending.add(item);
        // Only the first item added after a flush, or after construction, records firstAddTime.
        if (1 == pending.size()) {
            firstAddTime = this.clock.currentTimeMillis();
        }
        // For example, with maxSize 3, two committed items and two pending items after this add,
        // one committed item is removed, leaving a total of three.
        while(committed.size() > 0 && totalSize() > maxSize) {
            committed.remove(0);
        }
        while(pending.size() > maxSize) {
            pending.remove(0);
        }
    }

    synchronized public List<T> flush() {
        if (pending.size() > 0) {
            for (T element : pending) {
                committed.add(element);
            }
            pending.clear();
            // oldestTime keeps the earliest first add time across flushes, until an upload is confirmed.
            oldestTime = Math.min(oldestTime, firstAddTime);
            firstAddTime = 4611686018427387903L;
        }
        return new ArrayList<T>(committed);
    }

    public int totalSize() {
        return committed.size() + pending.size();
    }
}
