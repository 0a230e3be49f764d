/*
 * Keeps the start and end fixes of the first trip put into it, under a random id.
 */
package com.ralrelix.location.established;

import java.util.UUID;

/**
 * A trip that recurs: where it starts and ends.
 */
public class Route {
    private final String id = UUID.randomUUID().toString();
    private Fix start;
    private Fix end;

    public String getId() { return id; }
    public Fix getStart() { return start; }
    public Fix getEnd() { return end; }

    public void put(ActiveTrip trip) {
        // Later trips leave start and end unchanged, because start is only null before the first
        // put.
        if (start == null) {
            start = trip.getStartFix();
            end = trip.getEndFix();
        }
    }
}
