package com.ralrelix.protocol.established.locations;

/**
 * When in the week a visit happened: times in millis and minutes of the week.
 */
public class WeekTimeWindow {
    private long startTime;
    private long endTime;
    private int startTimeZoneOffset;
    private Integer startMinute;
    private Integer endMinute;

    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setStartTimeZoneOffset(int startTimeZoneOffset) { this.startTimeZoneOffset = startTimeZoneOffset; }
    public void setStartMinute(Integer startMinute) { this.startMinute = startMinute; }
    public void setEndMinute(Integer endMinute) { this.endMinute = endMinute; }
}
