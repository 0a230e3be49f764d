/*
 * Stores a visit's start and end millis with the default zone's offset at the start, and converts
 * either time to seconds since Sunday midnight in the default calendar.
 */
package com.ralrelix.location.established;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * When a visit happened: its start and end in millis, and in seconds of the local week.
 */
public class TimeRange {
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final int timeZoneOffset;

    public TimeRange(long startTimeMillis, long endTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        // The offset is taken at the start instant only, so a daylight-saving change during the
        // visit is not reflected.
        this.timeZoneOffset = TimeZone.getDefault().getOffset(startTimeMillis);
    }

    public long getStartTimeMillis() { return startTimeMillis; }
    public long getEndTimeMillis() { return endTimeMillis; }
    public int getTimeZoneOffset() { return timeZoneOffset; }

    public Integer getStart() { return secondOfWeek(startTimeMillis); }
    public Integer getEnd() { return secondOfWeek(endTimeMillis); }

    private static Integer secondOfWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK is 1 for Sunday, so Sunday 00:00:00 gives 0; Monday 01:02:03 gives
        // (1*24+1)*3600 + 2*60 + 3 = 90123.
        return ((calendar.get(Calendar.DAY_OF_WEEK) - 1) * 24 + calendar.get(Calendar.HOUR_OF_DAY)) * 3600
                + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
    }
}
