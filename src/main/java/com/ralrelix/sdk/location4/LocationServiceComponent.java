/*
 * Builds and wires the location subsystem in its constructor: the shared geofencing and
 * fused-location clients, the geometry and place-event-gate objects, a FixRequester and a
 * DefaultFixAcquirer, and a PlayServicesLocationMonitor that reacts to location mode and settings.
 * A PlaceChangeDispatcher built from the requester and the two place-change listeners is added to
 * the event bus, so a place change can trigger both fix acquisition and a geofence refresh. start
 * does nothing, and stop only unregisters the airplane-mode receiver. The getters expose the
 * geofence updater, one shared LocationHolder and the fix acquirer.
 */
package com.ralrelix.sdk.location4;

import android.content.Context;

import com.ralrelix.sdk.location2.SettingsHolder;
import com.ralrelix.sdk.geofence.LocationProvider;
import com.ralrelix.sdk.geofence.GeofencingClientWrapper;
import com.ralrelix.sdk.geofence.FusedLocation;
import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.geofence2.CircleGeometry;
import com.ralrelix.sdk.geofence2.PolygonGeometry;
import com.ralrelix.sdk.geofence2.PlaceDistance;
import com.ralrelix.sdk.visit.Visit2;
import com.ralrelix.sdk.gps.PlaceEventGate;
import com.ralrelix.sdk.gps.FixAccuracyCalculator;
import com.ralrelix.sdk.gps.FixRequester;
import com.ralrelix.sdk.gps.SystemLocationSource;
import com.ralrelix.sdk.core.SdkProperties;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.placeevents.EventSource2;
import com.ralrelix.sdk.placeevents.EventSourceImpl;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.util2.PermissionChecker;
import com.ralrelix.sdk.settings.PreferenceStore;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.location.LocationModeMonitor;
import com.ralrelix.sdk.dispatch.PlaceChangeDispatcher;
import com.ralrelix.sdk.location.FixAcquirer;
import com.ralrelix.sdk.location.LocationComponent;
import com.ralrelix.sdk.location.LocationHolderInterface;
import com.qsl.faar.service.location.airplane.AirplaneModeBroadcastReceiver;

public class LocationServiceComponent implements LocationComponent {

    public Context context;
    public AirplaneModeBroadcastReceiver airplaneModeReceiver;
    public PermissionChecker settings;
    public ConnectivityServices modeTracker;
    public com.ralrelix.sdk.location.GeofenceUpdater geofenceUpdater;
    public FixAcquirer locationHolder;
    /**
     * Created once per component; the constructor does not connect it to the requester or the
     * acquirer.
     */
    private final LocationHolder sharedLocationHolder = new LocationHolder();


    @Override
    public void start() {}

    public LocationServiceComponent(Context context, SdkProperties runtime, EventSource2 bus, CommunicationQueue asyncMessageBus,
                                    ConfigStore settings, PermissionChecker gimbalSettings, ConnectivityServices modeTracker,
                                    PreferenceStore callInfoArchiver) {
        this.context = context;
        this.settings = gimbalSettings;
        this.modeTracker = modeTracker;

        // create the shared client wrappers
        synchronized (GeofencingClientWrapper.class) {
            // The geofencing wrapper is created only if none exists, under a class lock, so a
            // second component reuses the first instance; FusedLocation.instance is replaced on
            // every construction.
            if (GeofencingClientWrapper.instance == null) {
                GeofencingClientWrapper.instance = new GeofencingClientWrapper(context);
            }
        }
        // This must be set before the PlayServicesLocationMonitor below is created, because its
        // getFusedLocationClient reads this static instance.
        FusedLocation.instance = new FusedLocation(context);

        SettingsHolder settingsHolder = new SettingsHolder(modeTracker);

        // This one LocationProvider is shared by FixRequester, DefaultFixAcquirer and
        // GeofenceUpdateListener, and it is what getCurrentLocation returns.
        geofenceUpdater = new LocationProvider();

        DistanceCalculator distanceCalculator = new DistanceCalculator();
        CircleGeometry circleGeometry = new CircleGeometry(distanceCalculator);
        PolygonGeometry polygonGeometry = new PolygonGeometry(distanceCalculator);
        // Circle and polygon geometry share one DistanceCalculator, and the same PlaceDistance
        // feeds both the accuracy calculator and the requester.
        PlaceDistance placeDistance = new PlaceDistance(circleGeometry, polygonGeometry);

        Visit2 visit = new Visit2(runtime, context, settings);

        PlaceEventGate placeEventGate = new PlaceEventGate(settingsHolder, runtime, visit);
        FixAccuracyCalculator fixAccuracyCalculator = new FixAccuracyCalculator(placeDistance, placeEventGate, settings);

        SystemLocationSource locationConverter = new SystemLocationSource(context);
        Clock clock = new Clock();
        FixRequester requester = new FixRequester(fixAccuracyCalculator, this.geofenceUpdater, locationConverter, clock, placeDistance, bus, callInfoArchiver, asyncMessageBus);

        this.locationHolder = new DefaultFixAcquirer(requester, this.geofenceUpdater);

        LocationModeMonitor modeMonitor = new LocationModeMonitor(asyncMessageBus, context);
        PlayServicesLocationMonitor playServicesListener = new PlayServicesLocationMonitor(context, settingsHolder, settings, modeMonitor);

        // The same monitor is also attached to the event bus and passed to the airplane-mode
        // receiver below.
        this.locationHolder.setLocationMonitor(playServicesListener);

        FixAcquisitionListener fixListener = new FixAcquisitionListener(this.locationHolder);
        GeofenceUpdateListener geofenceUpdateListener = new GeofenceUpdateListener(this.geofenceUpdater);

        // A single dispatcher holds the requester and both listeners, so all of them are reached
        // through one bus registration.
        PlaceChangeDispatcher listener = new PlaceChangeDispatcher(requester, fixListener, geofenceUpdateListener);
        ((WeakObserverList) bus).add(listener);
        ((EventSourceImpl) bus).locationMonitor = playServicesListener;
        airplaneModeReceiver = new AirplaneModeBroadcastReceiver(asyncMessageBus, context, playServicesListener);
    }

    @Override
    public void stop() {
        // Only the airplane-mode receiver is released; the client singletons and the bus
        // registration stay in place.
        this.airplaneModeReceiver.unregister();
    }

    @Override
    public com.ralrelix.sdk.location.GeofenceUpdater getCurrentLocation() {
        return geofenceUpdater;
    }

    @Override
    public LocationHolderInterface getLocationHolder() {
        // Every call returns the same holder, so locations and listeners are shared.
        return sharedLocationHolder;
    }

    @Override
    public FixAcquirer getFixAcquirer() {
        return locationHolder;
    }

}
