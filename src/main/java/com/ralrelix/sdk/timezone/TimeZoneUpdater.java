/*
 * Decides whether the device's time zone has really changed since the last one the server
 * accepted, and if so sends it with a PUT to the user "timezone" endpoint. Changes are
 * rate-limited through the shared TimeZoneChangeHistory: each detected change is timestamped, old
 * or excess entries are trimmed, and the list is saved back to preferences before any request. The
 * accepted zone ID is stored as "User_Time_Zone" only on success, so a failed request is seen as a
 * change again on the next run.
 */
package com.ralrelix.sdk.timezone;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonWriteException;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.PutRequest;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.List;
import java.util.TimeZone;

public class TimeZoneUpdater {
    public static final Logger2 LOG = new Logger2(TimeZoneUpdater.class.getName());

    public final CommunicationSettings apiClient;
    public final UrlBuilder endpoints;

    public CommunicationQueue settings;
    public Clock clock;
    public TimeZoneChangeHistory changeHistory;

    public TimeZoneUpdater(CommunicationSettings apiClient, UrlBuilder endpoints, CommunicationQueue settings, Clock clock, TimeZoneChangeHistory changeHistory) {
        this.apiClient = apiClient;
        this.endpoints = endpoints;
        this.settings = settings;
        this.clock = clock;

        this.changeHistory = changeHistory;

    }

    public void updateTimeZone() {
        String previousTimeZoneId = null;
        synchronized (settings) {
            previousTimeZoneId = settings.preferences.preferences.getString("User_Time_Zone", null);
        }
        TimeZone timeZone = clock.getTimeZone();
        boolean isTimeZoneTheSame = false;
        // With no stored zone, the state counts as changed. Two different IDs count as the same
        // when their offsets at the current time match, e.g. two zones both at UTC+1 now. An ID
        // that Java does not recognise resolves to GMT and is compared as GMT.
        if (previousTimeZoneId != null) {
            if (previousTimeZoneId.equals(timeZone.getID())) {
                isTimeZoneTheSame = true;
            } else {
                TimeZone previousTimeZone = TimeZone.getTimeZone(previousTimeZoneId);
                long currentTime = clock.currentTimeMillis();
                if (previousTimeZone.getOffset(currentTime) == timeZone.getOffset(currentTime)) {
                    isTimeZoneTheSame = true;
                }
            }
        }

        if (!isTimeZoneTheSame) {
            TimeZoneChangeHistory history = changeHistory;
            // The change is kept only when the update is allowed below, so refused changes do not
            // keep the window full.
            history.changeTimes.add(Long.valueOf(history.clock.currentTimeMillis()));
            // Drop the oldest changes until at most five remain, all within the window
            while (history.changeTimes.size() > 4
                    || (history.changeTimes.size() > 0
                    && history.changeTimes.get(0).longValue() < history.clock.currentTimeMillis() - TimeZoneChangeHistory.windowMillis)) {
                history.changeTimes.remove(0);
            }
            // After the loop, at most four times remain and none is older than the window, so the
            // limit is three. Example: three changes in the last six hours plus the new one gives
            // four, so the update is refused and the new time removed, leaving three. With two
            // earlier changes, the new one makes three and is allowed and kept.
            boolean updateAllowed = history.changeTimes.size() <= 3;
            if (!updateAllowed) {
                history.changeTimes.remove(history.changeTimes.size() - 1);
            }
            CommunicationQueue historySettings = history.settings;
            List<Long> times = history.changeTimes;
            // The trimmed list is saved under the settings lock whether or not the update is
            // allowed; a write failure is only logged.
            synchronized (historySettings) {
                JsonMapper mapper = new JsonMapper();
                try {
                    String json = mapper.writeValueAsString(times.toArray());
                    CommunicationQueue.LOG.logger.debug("TZ change times: {}", json);
                    historySettings.preferences.putString("Time_Zone_Change_Times", json);
                } catch (JsonWriteException e) {
                    CommunicationQueue.LOG.logger.error("TZ zone change write failed", new Object[]{e});
                }
            }
            if (!updateAllowed) {
                TimeZoneChangeHistory.LOG.logger.debug("Too many timezone changes: {}", history.changeTimes);
            }

            if (updateAllowed) {

                final String zoneId = timeZone.getID();
                LOG.logger.debug("Updating client time zone", new Object[0]);

                String url = endpoints.buildUserUrl("v4", "timezone");

                PutRequest request = new PutRequest(apiClient);
                request.execute(url, null, null, null, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void results) {
                        synchronized (settings) {
                            // The zone ID is saved only after the server accepts it; on failure
                            // nothing is stored, so the next run compares against the older value.
                            settings.preferences.putString("User_Time_Zone", zoneId);
                        }
                        LOG.logger.info("Updated client time zone successfully to {}", new Object[]{zoneId});
                    }

                    @Override
                    public void onFailure(int statusCode, String responseBody) {
                        LOG.logger.error("Failed to update time zone: " + responseBody, new Object[0]);
                    }
                });
            } else {
                LOG.logger.debug("Ignoring time zone update request", new Object[0]);
            }
        } else {
            LOG.logger.debug("Same timezone no update sent to server.", new Object[0]);
        }
    }
}
