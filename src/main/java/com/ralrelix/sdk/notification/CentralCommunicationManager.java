/*
 * Reacts to place events and to single push or time communications by sending CONTENT_DELIVERED
 * analytics events, building a ScheduleTask over the scheduler and offering each registered
 * CommunicationListener a future before the task executes. Place events pass from onPlaceEvent or
 * handlePlaceEvent, gated by canNotify, to fetchPlaceContent, which posts a content search whose
 * response handler gets a callback that hands results to EventNotifier.notifyPlaceEvent.
 * EventNotifier holds the listeners and also blocks in prepareNotifications until every listener
 * future completes. Registration state and the cached search base URL are read from the shared
 * CommunicationQueue store.
 */
package com.ralrelix.sdk.notification;

import android.app.Notification;


import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.sdk.analytics.ClientEventMapper;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.places.PlaceEventListener;
import com.ralrelix.sdk.places.PlaceEventService;
import com.ralrelix.sdk.places.PlaceServiceState;
import com.ralrelix.sdk.rest.NotRegisteredException;
import com.ralrelix.sdk.rest.PostRequest;
import com.ralrelix.sdk.rest.RestRequest;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.upload.EventSender;
import com.ralrelix.sdk.util2.AppForegrounder;
import com.ralrelix.sdk.util2.CancellableFuture;
import com.ralrelix.sdk.wakelock.ResultCallback;
import com.qsl.faar.protocol.OrganizationPlaceEvent;
import com.qsl.faar.protocol.UserContextEventType;
import com.qsl.faar.protocol.analytics.AttributeType;
import com.qsl.faar.protocol.analytics.ClientEvent;
import com.qsl.faar.protocol.analytics.EventType;
import com.qsl.faar.protocol.content.ContentDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * 
 * Main class to interact with all incoming communications. All interaction with Communications should come from this
 * class.
 */
public class CentralCommunicationManager implements PlaceEventListener
{
    public static final Logger2 logger = new Logger2(CentralCommunicationManager.class.getName());

    public PlaceEventService eventBus;
    /**
     * Created in the constructor and owned by this manager; listeners added to it receive every
     * delivery and place notification.
     */
    public final EventNotifier eventNotifier;
    /**
     * Supplies the scheduler, REST configuration, URL storage and registration dispatcher used
     * below.
     */
    public final SchedulerComponents services;
    public ClientEventMapper clientEventFactory;
    public final CommunicationQueue persistence;
    /**
     * Together with persistence, decides canNotify.
     */
    public final ConfigStore connectivity;

    public AppForegrounder batchClient;

    /**
     * Registers this manager on the event bus's place listeners, so place events reach
     * onPlaceEvent and handlePlaceEvent.
     */
    public CentralCommunicationManager(final PlaceEventService eventBus, final SchedulerComponents services,
            final ClientEventMapper clientEventFactory, final CommunicationQueue persistence,
            final ConfigStore connectivity, final AppForegrounder batchClient)
    {
        this.eventBus = eventBus;
        this.services = services;
        this.clientEventFactory = clientEventFactory;
        this.eventNotifier = new EventNotifier();
        eventBus.placeListeners.add(this);
        this.persistence = persistence;
        this.connectivity = connectivity;
        this.batchClient = batchClient;
    }

    /**
     * The payload carries only the communications list, stored as the same reference, so later
     * changes to that list by the caller show through.
     */
    public static PlaceEventPayload buildPayload(final CentralCommunicationManager notification,
            final List<InternalCommunication> communications, final InternalPlaceEvent event)
    {
        PlaceEventPayload payload = new PlaceEventPayload();
        payload.communications = communications;
        // The place and visit times are read but not kept in the payload
        event.getInternalPlace();
        event.getArrivalTimeMillis();
        if (event.getEventType().equals(InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT))
        {
            event.getDepartureTimeMillis();
        }

        return payload;
    }

    /**
     * Nothing is fetched when communication is disabled or not allowed; exceptions thrown by
     * fetchPlaceContent, such as NotRegisteredException, propagate to the caller.
     */
    @Override
    public void onPlaceEvent(InternalPlaceEvent event)
    {
        if (canNotify())
        {
            fetchPlaceContent(event);
        }
    }

    @Override
    public void onStateChanged(PlaceServiceState state)
    {
    }

    @Override
    public void onPlaceDeparted(InternalPlaceEvent event)
    {
    }

    public final void fetchPlaceContent(final InternalPlaceEvent event)
    {
        // Runs when the content search returns; an interrupt while listeners respond restores the
        // thread's interrupt flag so code further up can still see it, and a timeout is logged
        // with the place id.
        ResultCallback<List<InternalCommunication>> callback = new ResultCallback<List<InternalCommunication>>()
        {
            @Override
            public void onSuccess(final List<InternalCommunication> result)
            {
                try
                {
                    logger.logger.debug("Got content for place event");
                    eventNotifier.notifyPlaceEvent(result, event);
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
                catch (TimeoutException e)
                {
                    logger.logger.warn("Timed out waiting for App response to communication for place event on id {}",
                            event.getPlaceUuid());
                }
            }

            @Override
            public void onFailure(int status, String message)
            {
                // Failures are only logged; no retry is made here.
                logger.logger.error("Unable to get communications for place event: {}", message);
            }
        };

        InternalPlaceEvent.InternalPlaceEventType eventType = event.getEventType();
        // ARRIVE_EVENT maps to PLACE_ENTRY, DEPART_EVENT to PLACE_EXIT, and any other event type
        // leaves the type null for the response handler.
        InternalCommunication.CommunicationType type = eventType == InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT
                ? InternalCommunication.CommunicationType.PLACE_ENTRY
                : eventType == InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT
                ? InternalCommunication.CommunicationType.PLACE_EXIT : null;
        OrganizationPlaceEvent organizationPlaceEvent = SdkUtils.a(event,
                services.dispatcher.getRegistrationProperties().getOrganizationId());
        RestRequest request = new PostRequest<>(services.configuration);
        UrlBuilder urlBuilder = services.storage;
        // The second segment already carries the query string: Boolean.FALSE concatenates as
        // false, giving search?filter=false.
        String[] pathParts = {"content",
                new StringBuilder("search").append("?filter=" + Boolean.FALSE).toString()};
        CommunicationQueue urlPersistence = urlBuilder.store;
        // These checks run before any URL is built: a missing store throws IllegalStateException,
        // and an unregistered user or missing registration properties throws
        // NotRegisteredException, both synchronously out of this method.
        if (urlPersistence == null)
        {
            throw new IllegalStateException("Persistance object not ready yet.");
        }
        if (!urlPersistence.isRegistered() || urlBuilder.store.getRegistrationProperties() == null)
        {
            throw new NotRegisteredException();
        }
        RegistrationProperties properties = urlBuilder.store.getRegistrationProperties();
        StringBuilder url = new StringBuilder();
        CommunicationQueue searchSettings = urlBuilder.store;
        String searchBaseUrl;
        // Loads the search base URL from preferences only on first use and caches it on the shared
        // store; the lock on that store makes concurrent callers load and read the cached value
        // one at a time.
        synchronized (searchSettings)
        {
            if (searchSettings.searchBaseUrl == null)
            {
                searchSettings.searchBaseUrl = ((PreferenceHolder) searchSettings.preferences).preferences
                        .getString("Communicate_Search_Base_Url", "https://communicate.example/service/");
            }
            searchBaseUrl = searchSettings.searchBaseUrl;
        }
        // No slash is inserted before rest, so the base URL must end with one; for example a base
        // ending in service/ and user id 42 gives service/rest/v4/user/42 before the search
        // segments are appended.
        url.append(searchBaseUrl).append("rest").append("/").append("v4");
        url.append("/");
        url.append("user");
        url.append("/");
        url.append(properties.getUserId());
        urlBuilder.appendPathSegments(url, pathParts);
        // The response type is a ContentDescriptor array, handed with the communication type,
        // event and callback to ContentResponseHandler.
        request.execute(url.toString(), null, organizationPlaceEvent, ContentDescriptor[].class,
                new ContentResponseHandler(services, type, event, callback));
    }

    /**
     * Same gate and fetch as onPlaceEvent.
     */
    @Override
    public void handlePlaceEvent(final InternalPlaceEvent event)
    {
        if (canNotify())
        {
            fetchPlaceContent(event);
        }
    }

    /**
     * True only when communication is enabled in the persistence store and allowed by the
     * connectivity config; every delivery path checks it first.
     */
    public final boolean canNotify()
    {
        return persistence.isCommunicateEnabled() && connectivity.isCommunicateAllowed();
    }

    /**
     * Wraps one communication in a one-item list so it shares the list-based scheduling, analytics
     * and listener path; does nothing when canNotify is false.
     */
    public void deliverCommunication(InternalCommunication communication) throws InterruptedException,
            TimeoutException
    {
        if (canNotify())
        {
            List<InternalCommunication> comms = new ArrayList<InternalCommunication>();
            comms.add(communication);

            // Scheduling happens before any analytics event or listener callback.
            services.scheduler.schedule(comms);

            // Report each push or time communication as delivered
            for (InternalCommunication deliveredCommunication : comms)
            {
                ClientEvent clientEvent = new ClientEvent();
                clientEvent.setType(EventType.CONTENT.CONTENT_DELIVERED.name());
                HashMap<String, String> attributes = new HashMap<String, String>();
                attributes.put(AttributeType.CONTENT.CONTENT_ID.name(), deliveredCommunication.getIdentifier());
                UserContextEventType triggerType = ClientEventMapper.toUserContextEventType(deliveredCommunication.getType());
                // Only PUSH and TIME trigger types are reported; any other type is logged and
                // skipped without sending an event, though the communication was already scheduled
                // above.
                if (triggerType != UserContextEventType.PUSH && triggerType != UserContextEventType.TIME)
                {
                    ClientEventMapper.logger.logger.error("Invalid or missing type: {}", deliveredCommunication.getType());
                    continue;
                }
                attributes.put(AttributeType.CONTENT.TRIGGER_TYPE.name(), triggerType.name());
                clientEvent.setAttributes(attributes);
                ((EventSender) clientEventFactory.eventSink).send(clientEvent);
            }

            // Built with no place event, unlike the task in notifyPlaceEvent.
            ScheduleTask task = new ScheduleTask(services.scheduler, comms, null);

            // Each listener gets its own future from the task; a listener that throws is logged
            // and the remaining listeners still run.
            for (CommunicationListener listener : eventNotifier)
            {
                try
                {
                    listener.onCommunicationsDelivered(comms, task.createFuture());
                }
                catch (Exception e)
                {
                    logger.logger.error("Listener failed on communications on push/time event.");
                }
            }

            // Executed only after every listener has been offered its future.
            task.execute();
        }
    }

    /**
     * An inner class so it can read the outer manager's services and clientEventFactory; iterating
     * it yields the registered CommunicationListeners.
     */
    public class EventNotifier extends WeakObserverList<CommunicationListener>
    {

        /**
         * Called from the search callback: sends one CONTENT_DELIVERED event per communication,
         * tagged with the event's coordinates, place uuid, visit id and event type, then offers
         * listeners the payload and a future.
         */
        public void notifyPlaceEvent(List<InternalCommunication> communications, final InternalPlaceEvent event)
                throws InterruptedException, TimeoutException
        {
            PlaceEventPayload payload = buildPayload(CentralCommunicationManager.this,
                    communications, event);

            // Report each communication as delivered for this place event
            for (InternalCommunication communication : communications)
            {
                ClientEvent clientEvent = new ClientEvent();
                clientEvent.setType(EventType.CONTENT.CONTENT_DELIVERED.name());
                clientEvent.setLatitude(String.valueOf(event.getLatitude()));
                clientEvent.setLongitude(String.valueOf(event.getLongitude()));
                HashMap<String, String> attributes = new HashMap<String, String>();
                attributes.put(AttributeType.CONTENT.CONTENT_ID.name(), communication.getIdentifier());
                attributes.put(AttributeType.CONTENT.TRIGGER_ID.name(), event.getInternalPlace().getUuid());
                attributes.put(AttributeType.CONTENT.TRIGGER_TYPE.name(), UserContextEventType.PLACE.name());
                attributes.put(AttributeType.CONTENT.PLACE_EVENT_TYPE.name(), event.getEventTypeAsString());
                attributes.put(AttributeType.V2_EVENTS.VISIT_ID.name(), event.getInternalPlace().getVisitID());
                clientEvent.setAttributes(attributes);
                ((EventSender) clientEventFactory.eventSink).send(clientEvent);
            }

            ScheduleTask task = new ScheduleTask(services.scheduler, communications, event);

            for (CommunicationListener listener : this)
            {
                try
                {
                    // Arrivals call onPlaceArrival and departures onPlaceDeparture; for any other
                    // event type no listener is called and no future is created.
                    if (event.getEventType().equals(InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT))
                    {
                        listener.onPlaceArrival(payload, task.createFuture());
                    }
                    else if (event.getEventType().equals(InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT))
                    {
                        listener.onPlaceDeparture(payload, task.createFuture());
                    }
                }
                catch (Exception e)
                {
                    logger.logger.error("Listener failed on communications on place event.");
                }
            }

            // Runs after every listener has been offered its future.
            task.execute();
        }

        /*
         * Prepare a collection of CommunicationNotification objects.
         */
        public List<CommunicationNotification> prepareNotifications(List<InternalCommunication> communications, final InternalPlaceEvent event, int intendedOrdinal) throws InterruptedException, TimeoutException
        {
            // Blocks the caller: for each communication it sends a CONTENT_NOTIFIED event, asks
            // every listener to complete a future, then waits on each future in turn, so an
            // InterruptedException or TimeoutException from a wait propagates and the remaining
            // communications are not processed.
            ArrayList<CommunicationNotification> preparedNotifications = new ArrayList<CommunicationNotification>();

            // A null event selects the push overload of prepareNotificationBuilder; otherwise one
            // place payload is built and used for all communications.
            PlaceEventPayload payload = null;
            if(event != null)
            {
                payload = buildPayload(CentralCommunicationManager.this, communications, event);
            }

            for (InternalCommunication communication : communications)
            {
                ClientEvent notifiedEvent = clientEventFactory.toCommunicationEvent(communication, EventType.CONTENT.CONTENT_NOTIFIED.name());
                ((EventSender) clientEventFactory.eventSink).send(notifiedEvent);
                ArrayList<CancellableFuture<Notification.Builder>> futures = new ArrayList<CancellableFuture<Notification.Builder>>();
                for (CommunicationListener listener : this)
                {
                    try
                    {
                        if (payload != null)
                        {
                            logger.logger.debug("CentralCommunicationManager.EventNotifier.notifyForPreparingCustomNotificationBuilder for place event");
                            CancellableFuture<Notification.Builder> future = new CancellableFuture<Notification.Builder>();
                            // intendedOrdinal is passed unchanged to every listener.
                            listener.prepareNotificationBuilder(communication, payload, intendedOrdinal, future);
                            futures.add(future);
                        }
                        else //otherwise it is a push notification, so use a different overload of the listener
                        {
                            logger.logger.debug("CentralCommunicationManager.EventNotifier.notifyForPreparingCustomNotificationBuilder for push");
                            CancellableFuture<Notification.Builder> future = new CancellableFuture<Notification.Builder>();
                            listener.prepareNotificationBuilder(communication, intendedOrdinal, future);
                            futures.add(future);
                        }
                    }
                    catch (Exception e)
                    {
                        // A listener that throws adds no future, so it is not waited on.
                        logger.logger.error("Listener failed on communications on push/time event.");
                    }
                }

                //wait here for all the futures to finish:
                for (CancellableFuture<Notification.Builder> future : futures)
                {
                    future.get();
                }

                CommunicationNotification cnf = new CommunicationNotification(communication, null);

                preparedNotifications.add(cnf);
            }

            // One entry per communication, in input order; an empty input list returns an empty
            // list without calling any listener.
            return preparedNotifications;
        }
    }
}
