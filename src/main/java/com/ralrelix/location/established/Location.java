package com.ralrelix.location.established;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A place the device keeps returning to, made of its visits.
 */
public class Location {
    private String id;
    private long createdAt;
    private List<Visit> visits = new ArrayList<Visit>();

    public Location() {
        this.id = UUID.randomUUID().toString();
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Same identity as the given location, without its visits.
     */
    public Location(Location other) {
        this.id = other.id;
        this.createdAt = other.createdAt;
    }

    public String getId() { return id; }
    public long getCreatedAt() { return createdAt; }
    public List<Visit> getVisits() { return visits; }

    public void put(Visit visit) {
        visits.add(visit);
    }

    public Centroid getLocation() {
        List<Fix> fixes = new ArrayList<Fix>();
        for (Visit visit : visits) {
            fixes.addAll(visit.fixes);
        }
        return new Centroid(fixes);
    }

    public long getDuration() {
        long duration = 0;
        for (Visit visit : visits) {
            duration += visit.getDuration();
        }
        return duration;
    }

    /**
     * Grows with the number of visits and the hours spent there.
     */
    public double score() {
        return visits.size() + getDuration() / 3600000.0;
    }
}
