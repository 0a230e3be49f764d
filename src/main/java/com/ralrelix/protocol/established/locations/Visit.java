/*
 * Write-only upload record of one visit: its week time window, its duration as an int, and the id
 * of the location visited before it.
 */
package com.ralrelix.protocol.established.locations;

/**
 * One visit of an established location, as uploaded.
 */
public class Visit {
    private WeekTimeWindow timeWindow;
    private int duration;
    private String previousLocationId;

    public void setTimeWindow(WeekTimeWindow timeWindow) { this.timeWindow = timeWindow; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setPreviousLocationId(String previousLocationId) { this.previousLocationId = previousLocationId; }
}
