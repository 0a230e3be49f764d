/*
 * Upload form of an established location: id, boundary circle, score and visits, filled in through
 * setters; only the visits can be read back, as the list that was passed in.
 */
package com.ralrelix.protocol.established.locations;

import java.util.List;

/**
 * A place the device keeps returning to, with its visits.
 */
public class EstablishedLocation {
    private String id;
    private Circle boundary;
    private double score;
    private List<Visit> visits;

    public void setId(String id) { this.id = id; }
    public void setBoundary(Circle boundary) { this.boundary = boundary; }
    public void setScore(double score) { this.score = score; }
    public List<Visit> getVisits() { return visits; }
    public void setVisits(List<Visit> visits) { this.visits = visits; }
}
