/*
 * Builds and wires the location pipeline in its constructor: shared clock and distance helpers,
 * location histories, sensors, the strategy links, the chain and processor, the FixQueue and the
 * monitor. Several parts need each other, so the FixQueue is created after the processor and chain
 * and then handed back to the links through setters and fields. start and stop switch the battery
 * sensor, broadcast receivers and wake locker on and off. The getters expose the request manager,
 * the processor and a new LocationFixProvider on each call.
 */
package com.ralrelix.sdk.gps;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.ralrelix.internal.timezone.TimeZoneChangeBroadcastReceiver;
import com.ralrelix.sdk.dispatch.PlaceChangeDispatcher;
import com.ralrelix.sdk.wakelock.AlarmScheduler;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.core.FixTimeout;
import com.ralrelix.sdk.core.SdkProperties;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.placeevents.EventSource2;
import com.ralrelix.sdk.placeevents.EventSourceImpl;
import com.ralrelix.sdk.geofence.GeofenceEventHub;
import com.ralrelix.sdk.geofence2.CircleGeometry;
import com.ralrelix.sdk.geofence2.DistanceCalculator;
import com.ralrelix.sdk.geofence2.PlaceDistance;
import com.ralrelix.sdk.geofence2.PolygonGeometry;
import com.ralrelix.sdk.location3.FixAgeGate;
import com.ralrelix.sdk.location3.LocationHistory;
import com.ralrelix.sdk.history.LocationHistoryHandler;
import com.ralrelix.sdk.location3.LocationRequestHandler;
import com.ralrelix.sdk.location3.StationaryCycleStrategy;
import com.ralrelix.sdk.location.FixAcquirer;
import com.ralrelix.sdk.location.LocationComponent;
import com.ralrelix.sdk.location.LocationHolderInterface;
import com.ralrelix.sdk.location.LocationMonitor;
import com.ralrelix.sdk.location.LocationMonitorImpl;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.WakeLockType;
import com.ralrelix.sdk.location.GeofenceUpdater;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.location.LocationService;
import com.ralrelix.sdk.schedule.ScheduledFixStrategy;
import com.ralrelix.sdk.sensor.SensorLocationStrategy;
import com.ralrelix.sdk.util2.PermissionChecker;
import com.ralrelix.sdk.settings.PreferenceStore;
import com.ralrelix.sdk.location2.FixBuffer;
import com.ralrelix.sdk.location2.LocationRequestManager;
import com.ralrelix.sdk.location2.LocationSession;
import com.ralrelix.sdk.location2.PassiveLocationListener;
import com.ralrelix.sdk.tracking.ProviderSettings;
import com.ralrelix.sdk.tracking.ScanLimiter;
import com.ralrelix.sdk.tracking.SessionLocationService;
import com.ralrelix.sdk.location2.SettingsHolder;
import com.ralrelix.sdk.location2.WifiHotspotScanner;
import com.ralrelix.sdk.visit.Visit2;
import com.qsl.faar.service.WakeLocker;
import com.qsl.faar.service.location.airplane.AirplaneModeBroadcastReceiver;
import com.qsl.faar.service.location.sensors.impl.BatterySensorImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Location Builder class to intialize location related componets
 * 
 */
public class LocationServiceImpl implements LocationComponent {

	public final Context context;
	public final Clock dataStore;
	public final DistanceCalculator cacheStore;
	public final LocationListener2 locationCurrent;
	public BatterySensorImpl batterySensor;
	public final FixAcquirer processor;
	public final PlaceEventGate placeGate;
	public final WifiHotspotScanner wifiScanner;
	public final SettingsHolder wifiState;

	public final FixQueue locationChain;

	public LocationMonitor listener;
	public WakeLocker wakeLocker;
	public PermissionChecker settings;
	public ConnectivityServices sdkSettings;

	public LocationService locationProvider;

	public AirplaneModeBroadcastReceiver airplaneModeReceiver;
	public TimeZoneChangeBroadcastReceiver timeZoneReceiver;
	public GeofenceUpdater currentLocation;
	public FixRequester eventDispatcher;

	public LocationServiceImpl(Context context, SdkProperties sdkProperties,
			GeofenceEventHub geofenceEventDispatcher, EventSource2 eventSource,
			ProviderSettings locationProviderLocator, CommunicationQueue communicationQueue,
			ConfigStore configurationManager, PermissionChecker settings, ConnectivityServices sdkSettings,
			PreferenceStore prefStore) {
		this.context = context;
		this.settings = settings;
		this.sdkSettings = sdkSettings;
		// One Clock is shared by the scheduler, timeout, histories, session, strategies and queue,
		// so they all read the same time source.
		dataStore = new Clock();
		// One DistanceCalculator is shared by both geometries, both histories, the session and the
		// WiFi strategy.
		cacheStore = new DistanceCalculator();
		CircleGeometry circeGeo = new CircleGeometry(cacheStore);
		PolygonGeometry polyGeo = new PolygonGeometry(cacheStore);
		// placeGeo joins the circle and polygon geometry and goes to the session service, the
		// accuracy calculator and the FixRequester.
		PlaceDistance placeGeo = new PlaceDistance(circeGeo, polyGeo);
		locationCurrent = new PassiveLocationListener(new ProviderSettings(sdkSettings,
				settings));
		batterySensor = new BatterySensorImpl(context, communicationQueue);
		WifiManager mgr = sdkSettings.getWifiManager();
		wifiScanner = new WifiHotspotScanner(mgr);
		wifiState = new SettingsHolder(sdkSettings);
		// visit feeds placeGate, LocationSession and FixQueue and becomes the chain's firstCache.
		// visitCache is only the chain's secondCache, which restart passes to onEnter.
		Visit2 visit = new Visit2(sdkProperties, context, configurationManager);
		Visit2 visitCache = new Visit2(sdkProperties, context, configurationManager);
		placeGate = new PlaceEventGate(wifiState, sdkProperties, visit);
		AlarmScheduler alarmScheduler = new AlarmScheduler(context, dataStore, sdkSettings);

		// This timeout is shared by LocationSession and ScheduledFixStrategy.
		FixTimeout locationTimeout = new FixTimeout(60, dataStore);

		FixBuffer fixTarget = new FixBuffer(dataStore);
		LocationHistory storedLocations = new LocationHistory(dataStore, cacheStore);
		// The FixBuffer receives storedLocations, currentLocations and locationProvider, in that
		// order.
		fixTarget.addFix(storedLocations);
		LocationHistory currentLocations = new LocationHistory(dataStore, cacheStore);
		fixTarget.addFix(currentLocations);

		LocationHistoryHandler locationHandler = new LocationHistoryHandler(dataStore,
				currentLocations, cacheStore, configurationManager);
		// locationProvider is also given to gateLink and wifiMonitor. It is added to
		// currentLocation last, after the observers are wired.
		locationProvider = new SessionLocationService(dataStore, placeGeo,
				locationHandler, geofenceEventDispatcher, eventSource, prefStore, communicationQueue);
		fixTarget.addFix(locationProvider);

		WifiPositionProvider wifiPositioner = new WifiPositionProvider(wifiScanner);
		// The WiFi positioner is the only provider in this list.
		List<PositionProvider> newProviders = new ArrayList<PositionProvider>();
		newProviders.add(wifiPositioner);

		SystemLocationSource gpsManager = new SystemLocationSource(context);

		FixAccuracyCalculator accuracyCalculator = new FixAccuracyCalculator(placeGeo, placeGate, configurationManager);
		// A second ProviderSettings is built from the same two inputs as the one given to
		// PassiveLocationListener.
		ProviderSettings settings2 = new ProviderSettings(this.sdkSettings, this.settings);
		LocationSession locationService = new LocationSession(
				settings2, cacheStore, placeGate, dataStore, newProviders, locationTimeout,
				storedLocations, visit);
		currentLocation = new LocationRequestManager(locationService);
		// The request manager gets currentLocations first, then wifiMonitor and finally
		// locationProvider.
		currentLocation.add(currentLocations);
		// This FixRequester fills several roles: the final chain link, the chain's listenerSet
		// that collects rules on each fix, and a target for batteryFilter, ageLink, freqController
		// and the PlaceChangeDispatcher.
		eventDispatcher = new FixRequester(accuracyCalculator, currentLocation, gpsManager,
				dataStore, placeGeo, eventSource, prefStore, communicationQueue);
		BatteryFixFilter batteryFilter = new BatteryFixFilter(batterySensor, eventDispatcher);
		WifiLocationStrategy wifiMonitor = new WifiLocationStrategy(wifiScanner, fixTarget,
				new ScanLimiter(5), cacheStore, locationProvider, dataStore);
		currentLocation.add(wifiMonitor);

		LocationRequestHandler gateLink = new LocationRequestHandler(locationProvider);
		FixAgeGate ageLink = new FixAgeGate(currentLocations, eventDispatcher);
		FixRequestStrategy freqController = new FixRequestStrategy(eventDispatcher, prefStore, communicationQueue);
		SensorLocationStrategy sensorBuffer = new SensorLocationStrategy(dataStore, batterySensor);
		ScheduledFixStrategy quietPeriod = new ScheduledFixStrategy(locationTimeout);
		StationaryCycleStrategy restCache = new StationaryCycleStrategy(currentLocations);
		ConfigStrategy pauseValve = new ConfigStrategy(settings, prefStore);

		// Order matters here. A place check stops asking links at the first allowCheck that
		// returns false, so pauseValve can block everything and eventDispatcher runs only if all
		// nine earlier links pass. If ageLink returns false, quietPeriod through eventDispatcher
		// are skipped, yet all ten links still get adjustCycle, from eventDispatcher back to
		// pauseValve.
		List<LocationStrategy> links = new ArrayList<LocationStrategy>();
		links.add(pauseValve);
		links.add(freqController);
		links.add(ageLink);
		links.add(quietPeriod);
		links.add(sensorBuffer);
		links.add(batteryFilter);
		links.add(restCache);
		links.add(gateLink);
		links.add(wifiMonitor);
		links.add(eventDispatcher);

		CycleStatistics totals = new CycleStatistics(dataStore);
		EventLinkChain series = new EventLinkChain(links, eventDispatcher, totals,
				visit, visitCache);

		// The processor exists before the FixQueue because the queue's constructor takes it.
		processor = new PlaceEventProcessor(series);
		locationChain = new FixQueue(processor, locationCurrent,
				locationProviderLocator, alarmScheduler, dataStore, visit, sdkSettings);

		listener = new LocationMonitorImpl(context, locationChain, wifiState, locationCurrent,
				configurationManager);
		// This can only be set now, because LocationMonitorImpl needs the FixQueue, which needs
		// the processor.
		processor.setLocationMonitor(listener);

		// The links were built before the FixQueue existed, so each one gets its queue reference
		// here. A link whose reference is not set before the first cycle would hold no queue.
		freqController.setLocationReceiver(locationChain);
		batteryFilter.powerSink = locationChain;
		gateLink.scheduler = locationChain;
		sensorBuffer.setLocationReceiver(locationChain);
		quietPeriod.setLocationReceiver(locationChain);
		restCache.scheduler = locationChain;

		// The casts below need eventSource to be both a WeakObserverList and an EventSourceImpl.
		// Any other EventSource2 throws ClassCastException during construction.
		PlaceChangeDispatcher placeEventAdapter = new PlaceChangeDispatcher(eventDispatcher, freqController);
		((WeakObserverList) eventSource).add(placeEventAdapter);
		((EventSourceImpl) eventSource).setLocationMonitor(listener); // breaks
																		// the
																		// interface
																		// tree
		currentLocation.add(locationProvider);

		// The receivers and wake locker are only created here; they register or start in start.
		airplaneModeReceiver = new AirplaneModeBroadcastReceiver(communicationQueue, context, listener);
		timeZoneReceiver = new TimeZoneChangeBroadcastReceiver(communicationQueue, context);
		wakeLocker = new WakeLocker(locationChain, WakeLockType.LOCATION, communicationQueue,
				context, this.sdkSettings);
	}

	@Override
	public void start() {
		// Each start call is undone by the matching call in stop, in the same order and not
		// reversed.
		batterySensor.start();
		airplaneModeReceiver.register();
		timeZoneReceiver.register();
		wakeLocker.start();
	}

	@Override
	public void stop() {
		batterySensor.stop();
		airplaneModeReceiver.unregister();
		timeZoneReceiver.unregister();
		wakeLocker.stop();
	}

	@Override
	public GeofenceUpdater getCurrentLocation() {
		// The constructor always assigns this field, so it can only be null if the public field is
		// reassigned later.
		if (currentLocation == null) {
			throw new IllegalStateException(
					"Current Location must be initialized when GimbalLocationBuilder is created");
		}
		return currentLocation;
	}

	@Override
	public LocationHolderInterface getLocationHolder() {
		// A new LocationFixProvider is built on every call, so callers do not share one instance.
		LocationHolderInterface locationHolder = new LocationFixProvider(currentLocation, sdkSettings, settings);
		return locationHolder;
	}

	@Override
	public FixAcquirer getFixAcquirer() {
		// This returns the PlaceEventProcessor built around the chain.
		return processor;
	}

}
