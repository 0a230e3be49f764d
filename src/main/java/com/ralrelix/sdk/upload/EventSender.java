/*
 * Enriches each analytics event and queues it for upload, but only when the session is registered
 * and the SDK configuration is enabled; otherwise the event is dropped. It sets the user name, a
 * numeric timestamp with its time zone offset, a user-context attribute and, if coordinates are
 * missing, the last known network location. The event is then serialized to JSON, appended as one
 * line to the LogFileStore, and the upload job is called. The constructor does not set sendJob, so
 * it has to be assigned before the first enabled send.
 */
package com.ralrelix.sdk.upload;

import android.location.Location;
import android.location.LocationManager;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.qsl.faar.protocol.analytics.AttributeType;
import com.qsl.faar.protocol.analytics.ClientEvent;

import java.util.Map;

public class EventSender implements EventSink {
    public static final Logger2 log = new Logger2(EventSender.class.getName());
    public static final Logger2 errorLog = new Logger2(EventSender.class.getName());
    public CommunicationQueue session;
    public final LogFileStore fileStore;
    public final UrlBuilder dispatcher;
    public final JsonMapper jsonMapper;
    /**
     * Assigned from outside; it is called after every append.
     */
    public UploadLogsJob sendJob;
    /**
     * Fetched lazily from locationProvider by addLocation and reused afterwards.
     */
    public LocationManager locationManager;
    public final Clock clock;
    public final String userContext;
    public ConnectivityServices locationProvider;


    public EventSender(CommunicationQueue session, Clock clock, LogFileStore fileStore, UrlBuilder dispatcher, String userContext, ConnectivityServices locationProvider) {
        this.session = session;
        this.fileStore = fileStore;
        this.dispatcher = dispatcher;
        this.jsonMapper = new JsonMapper();
        this.clock = clock;
        this.userContext = userContext;
        this.locationProvider = locationProvider;
    }

    public void send(ClientEvent event) {
        // Both checks run on every call, so enabling or disabling the SDK takes effect on the next
        // event.
        if(session.isRegistered() && SdkRegistry.getInstance().configStore.isEnabled()) {
            event.setUserId(session.getAuthenticationProperties().getUserName());

            addTimestamp(event);

            String key = AttributeType.USER_CONTEXT.IDENTIFIER.name();
            String value = this.userContext;

            Map<String, String> attributesMap = event.getAttributes();
            // The user-context attribute is only added to an existing map; an event whose
            // attributes are null is sent without it.
            if (attributesMap != null) {
                attributesMap.put(key, value);
                event.setAttributes(attributesMap);
            }

            // Runs after the timestamp is set, and only fills coordinates the caller left empty.
            addLocation(event);

            log.logger.debug(event.toString(), new Object[0]);
            //Serialize the json to the file.
            String json = null;
            try {
                json = jsonMapper.writeValueAsString(event);
            }
            catch(Exception e) {
                errorLog.logger.error("Unable to convert event to JSON", new Object[]{e});
                log.logger.debug("Missed event: " + event.toString(), new Object[0]);
            }
            fileStore.append(json);
            // The upload job is called even when JSON conversion failed.
            sendJob.radar();
        }
    }

    /**
     * Fills both coordinates only when either one is missing; a fix whose latitude or longitude is
     * exactly 0.0 counts as no fix and leaves the event unchanged.
     */
    public void addLocation(ClientEvent event){
        android.location.Location location = null;
        if (event.getLatitude() == null || event.getLongitude() == null)
        {
            // On the call that fetches the manager, no location is read, so that event gets no
            // coordinates.
            if (locationManager == null)
            {
                locationManager = locationProvider.getLocationManager();
            }
            else
            {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if ( location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0)
            {
                event.setLatitude(String.valueOf(location.getLatitude()));
                event.setLongitude(String.valueOf(location.getLongitude()));
            }
        }
    }

    /**
     * Keeps a caller-supplied timestamp only if it parses as a long: "1700000000000" is kept,
     * while "abc" or an empty string is replaced by the clock's current millis.
     */
    public void addTimestamp(ClientEvent event) {
        String timestamp;
        if (event.getTimestamp() != null && !event.getTimestamp().isEmpty()) {
            if (isNumber(event.getTimestamp())) {
                timestamp = event.getTimestamp();
            }
            else {
                timestamp = String.valueOf(clock.currentTimeMillis());
            }
        }
        else {
            timestamp = String.valueOf(clock.currentTimeMillis());
        }

        event.setTimestamp(timestamp);

        // stamps the timezone offset for the event time
        long timestampLong = Long.valueOf(timestamp);
        // The offset is computed for the event's own instant, so an old timestamp gets the offset
        // in force at that time.
        event.setTimeZoneOffset(clock.getTimeZone().getOffset(timestampLong));
    }

    /**
     * Accepts an optional sign and digits within long range; "12.5", "1e3" or a value above
     * Long.MAX_VALUE are rejected.
     */
    private static boolean isNumber(String value) {
        try {
            Long.parseLong(value);
            return true;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }
}
