/*
 * Observes place enter, exit and dwell events. When place state upload is enabled in the
 * communication queue settings, it posts each event to a v4 user URL under the application id as
 * an OrganizationPlaceEvents body, and PlaceEventUploadCallback handles the reply. Idle
 * notifications are ignored. When upload is disabled, it only logs the client and server
 * permission flags read through the PermissionReporter.
 */
package com.ralrelix.sdk.placeevent;


import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.places.PlaceEventObserver;
import com.ralrelix.sdk.places.PlaceState;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.PostRequest;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.qsl.faar.protocol.OrganizationPlaceEvents;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * Class to upload Places events to the server
 */

public class PlaceEventListener implements PlaceEventObserver {

    public static final Logger2 LOG = new Logger2(PlaceEventListener.class.getName());
    public static final Logger2 ERROR_LOG = new Logger2(PlaceEventListener.class.getName());


    public final UrlBuilder client;
    public final CommunicationQueue settings;
    public final CommunicationSettings transport;

    /**
     * Not assigned here; the upload callback calls radar on it after a failed upload, but only
     * when it is non-null.
     */
    public PeriodicJob listener;

    public PermissionReporter stateHolder;

    public PlaceEventListener(
        UrlBuilder factory,
        CommunicationQueue store,
        CommunicationSettings service,
        PermissionReporter logger
    ) {
        client = factory;
        settings = store;
        transport = service;
        stateHolder = logger;

    }

    @Override
    public void onPlaceEntered(InternalPlaceEvent internalPlaceEvent) {
        uploadPlaceEvent(internalPlaceEvent);
    }

    @Override
    public void onPlaceExited(InternalPlaceEvent internalPlaceEvent) {
        uploadPlaceEvent(internalPlaceEvent);
    }

    @Override
    public void onPlaceDwelled(InternalPlaceEvent internalPlaceEvent) {
        uploadPlaceEvent(internalPlaceEvent);
    }

    @Override
    public void onIdle(PlaceState placeState) {
    }

    public void uploadPlaceEvent(InternalPlaceEvent internalPlaceEvent) {

        if (settings.isPlaceStateUploadEnabled()) {
            // The path segments application, the application id and placeEvents are passed to the
            // UrlBuilder together with version v4.
            String endpoint = client.buildUserUrl("v4", new String[]{"application", Long.toString(settings.getRegistrationProperties().getApplicationId()), "placeEvents"});
            LOG.logger.debug("Received place event {} for {} - {}", internalPlaceEvent.getEventType(), internalPlaceEvent.getPlaceUuid(), internalPlaceEvent.getPlaceUuid());
            OrganizationPlaceEvents organizationPlaceEvents = new OrganizationPlaceEvents();
            // Each request body holds exactly one entry, built from the event and the organization
            // id of the registration properties.
            organizationPlaceEvents.getOrganizationPlaceEvents().add(SdkUtils.a(internalPlaceEvent, settings.getRegistrationProperties().getOrganizationId()));
            // The request passes null as its second argument and expects a plain Object response,
            // whose content the callback does not read.
            new PostRequest<>(transport).execute(endpoint, null, organizationPlaceEvents, Object.class, new PlaceEventUploadCallback(this));
        } else {
            LOG.logger.debug("Place state aggregate permission is disabled - state for {} not sent. ", internalPlaceEvent.getPlaceUuid());
            PermissionReporter reporter = stateHolder;
            Object[] args = new Object[4];
            args[0] = reporter.clientSettings.isCommunicateEnabled();
            args[1] = reporter.clientSettings.isPushEnabled();
            args[2] = reporter.configStore.isCommunicateAllowed();
            ConfigStore configStore = reporter.configStore;
            // load is called before settings is read for the send place state flag, which is then
            // passed through valueOrDefault with a default of true.
            configStore.load();
            args[3] = configStore.valueOrDefault(configStore.settings.isSendPlaceStateToServer(), true);
            // The four array values fill the four placeholders in order.
            PermissionReporter.LOG.logger.debug("Is communication enabled on client ? : {}, Is push enabled on client? : {}, Allow Communicates permission from server : {}, Send Place State permission from server : {}",
                    args);
        }
    }

}
