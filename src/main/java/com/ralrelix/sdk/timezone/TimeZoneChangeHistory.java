/*
 * Holds the timestamps, in milliseconds, of recent time zone changes, loaded once from the
 * "Time_Zone_Change_Times" preference when constructed. TimeZoneUpdater then appends to this list,
 * trims it and writes it back.
 */
package com.ralrelix.sdk.timezone;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneChangeHistory {
    public static final Logger2 LOG = new Logger2(TimeZoneChangeHistory.class.getName());

    /**
     * Six hours, 6 × 3600 × 1000 = 21,600,000 ms; TimeZoneUpdater drops changes older than this.
     */
    public static long windowMillis = 6 * 3600 * 1000;

    public TimeZoneChangeHistory(CommunicationQueue settings, Clock clock) {
        this.settings = settings;
        this.clock = clock;

        ArrayList<Long> times;
        synchronized (settings) {
            times = new ArrayList<>();
            String json = settings.preferences.preferences.getString("Time_Zone_Change_Times", null);
            if (json != null) {
                JsonMapper mapper = new JsonMapper();
                // If the stored JSON cannot be parsed, the error is logged and the history starts
                // empty rather than failing construction.
                try {
                    Long[] values = mapper.reader.readValue(Long[].class, json);
                    for (Long value : values) {
                        times.add(value);
                    }
                } catch (Exception e) {
                    CommunicationQueue.LOG.logger.error("Timezone change times parse failed", new Object[]{e});
                }
            }
        }
        changeTimes = times;
    }

    public CommunicationQueue settings;

    public Clock clock;

    public List<Long> changeTimes;


}
