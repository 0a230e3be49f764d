package com.ralrelix.location.established;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A stay at one spot: the fixes taken there, in time order.
 */
public class Visit {
    protected String id = UUID.randomUUID().toString();
    protected List<Fix> fixes = new ArrayList<Fix>();

    public Centroid getLocation() {
        return new Centroid(fixes);
    }

    public long getCreatedAt() {
        return fixes.get(0).getTime();
    }

    public long getDuration() {
        return fixes.get(fixes.size() - 1).getTime() - getCreatedAt();
    }

    /**
     * Milliseconds since the visit ended.
     */
    public long age() {
        return System.currentTimeMillis() - fixes.get(fixes.size() - 1).getTime();
    }

    public TimeRange getTimeRange() {
        return new TimeRange(getCreatedAt(), fixes.get(fixes.size() - 1).getTime());
    }
}
