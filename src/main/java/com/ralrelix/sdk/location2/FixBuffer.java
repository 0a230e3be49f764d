/*
 * Buffers incoming fixes in a copy-on-write list and also holds a clock, a last-update time and a
 * string-keyed map of hotspots. The nested comparator sorts hotspots by priority.
 */
package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.positioning.FixObserver;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects <code>FixObserver</code>'s in thread safe collections.
 */
public class FixBuffer {
    public static final Logger2 LOGGER = new Logger2(FixBuffer.class.getName());
    public static final Logger2 TAGGED_LOGGER = new Logger2(FixBuffer.class.getName());

    public final Clock clock;

    public long lastUpdate;

    public final Map<String, WifiHotspot> fixesByKey;
    public final List<FixObserver> pendingFixes;

    public FixBuffer(Clock clock) {
        this.clock = clock;
        fixesByKey = new HashMap<String, WifiHotspot>();

        pendingFixes = new CopyOnWriteArrayList<FixObserver>();
    }

    public void addFix(FixObserver fix) {
        synchronized (this) {
            // The append holds this buffer's monitor, so it is serialized with any other code that
            // synchronizes on the same buffer.
            pendingFixes.add(fix);
        }
    }


    /**
     * Orders hotspots by descending priority.
     */
    public class PriorityComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // The comparator is raw, so any argument that is not a WifiHotspot throws
            // ClassCastException here.
            int p1 = ((WifiHotspot) o1).priority;
            int p2 = ((WifiHotspot) o2).priority;
            // Higher priority sorts first: priorities 5 and 2 give -1, so 5 comes before 2. Equal
            // priorities give 0.
            return p1 == p2 ? 0 : p1 < p2 ? 1 : -1;
        }
    }


}
