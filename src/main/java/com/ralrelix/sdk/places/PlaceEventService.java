/*
 * Fans out one place event. Notifier.notifyPlaceEvent sends it to analytics when that is set, then
 * to every observer as an enter or an exit, then to every listener. Listeners receive a departure
 * twice: through onPlaceEvent and then through onPlaceDeparted. The copy-on-write lists let
 * callers add or remove listeners while an event is being delivered, without
 * ConcurrentModificationException; each loop walks a snapshot.
 */
package com.ralrelix.sdk.places;

import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.sdk.analytics.ClientEventMapper;
import com.ralrelix.sdk.logging.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each place event to the SDK's listeners and observers, and to analytics.
 */
public class PlaceEventService {
    public static final Logger2 LOG = new Logger2(PlaceEventService.class.getName());

    public final List<PlaceEventListener> placeListeners = new CopyOnWriteArrayList<PlaceEventListener>();
    public final List<PlaceEventObserver> observers = new CopyOnWriteArrayList<PlaceEventObserver>();
    public final Notifier eventNotifier = new Notifier();
    public ClientEventMapper analytics;

    public class Notifier {
        public void notifyPlaceEvent(InternalPlaceEvent event, InternalPlace place) {
            // Only DEPART_EVENT counts as a departure. Every other event type reaches observers
            // through onPlaceEntered.
            boolean departure = event.getEventType() == InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT;
            LOG.logger.debug("Place event {} for {}", event.getEventTypeAsString(), place.getUuid());
            if (analytics != null) {
                analytics.onPlaceEvent(event);
            }
            for (PlaceEventObserver observer : observers) {
                if (departure) {
                    observer.onPlaceExited(event);
                } else {
                    observer.onPlaceEntered(event);
                }
            }
            for (PlaceEventListener listener : placeListeners) {
                listener.onPlaceEvent(event);
                if (departure) {
                    listener.onPlaceDeparted(event);
                }
            }
        }
    }
}
