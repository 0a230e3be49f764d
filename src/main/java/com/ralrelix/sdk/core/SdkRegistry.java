/*
 * Builds every SDK part in one private constructor, in an order where each part is made after the
 * parts it takes, and wires the few two-way links afterwards by assigning fields. initialize
 * replaces the static instance and then calls start. start starts the components, then the
 * location component, then the core jobs, the last only for a registered device. Whether Play
 * Services is present is checked once, and the answer picks both the advertising id provider and
 * the location component. Most parts share one CommunicationQueue, one ConfigStore, one
 * RestClient, one UrlBuilder and one Clock.
 */
package com.ralrelix.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.proximity.core.sighting.SightingProcessorImpl;
import com.ralrelix.sdk.advertising.AdIdProcessor;
import com.ralrelix.sdk.advertising.AdvertisingIdProvider;
import com.ralrelix.sdk.advertising.ServerAdIdProvider;
import com.ralrelix.sdk.advertising.UnavailableAdIdProvider;
import com.ralrelix.sdk.analytics.ClientEventMapper;
import com.ralrelix.sdk.beacon.BeaconUuidRegistry;
import com.ralrelix.sdk.beacon.IBeaconVisitProcessor;
import com.ralrelix.sdk.bluetooth.BluetoothScanManager;
import com.ralrelix.sdk.config.ConfigRegistry;
import com.ralrelix.sdk.configuration.ConfigCache;
import com.ralrelix.sdk.consent.ConsentRequestBuilder;
import com.ralrelix.sdk.context.AppContext;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.geofence.GeofenceEventHub;
import com.ralrelix.sdk.geofence.GeofenceUuidStore;
import com.ralrelix.sdk.gps.GeofenceEventDispatcher;
import com.ralrelix.sdk.gps.LocationServiceImpl;
import com.ralrelix.sdk.h.b;
import com.ralrelix.sdk.ibeacon.IBeaconProcessor;
import com.ralrelix.sdk.ibeacon.IBeaconUuidFilter;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.jobs.JobAlarmScheduler;
import com.ralrelix.sdk.jobs.JobManager;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.n;
import com.ralrelix.sdk.location.LastLocation;
import com.ralrelix.sdk.location.LocationComponent;
import com.ralrelix.sdk.location.LocationMonitorImpl;
import com.ralrelix.sdk.location.LocationProvider;
import com.ralrelix.sdk.location4.LocationServiceComponent;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.network.UploadChannel;
import com.ralrelix.sdk.notification.CentralCommunicationManager;
import com.ralrelix.sdk.notification.NotificationBuilderFactory;
import com.ralrelix.sdk.notification.ScheduledCommunicationStore;
import com.ralrelix.sdk.notification.Scheduler;
import com.ralrelix.sdk.notification.SchedulerComponents;
import com.ralrelix.sdk.place.PlaceManager;
import com.ralrelix.sdk.placeevent.PermissionReporter;
import com.ralrelix.sdk.placeevent.PlaceEventListener;
import com.ralrelix.sdk.placeevents.EventSourceImpl;
import com.ralrelix.sdk.places.MonitoringController;
import com.ralrelix.sdk.places.PlaceEventService;
import com.ralrelix.sdk.push.FirebaseDependencies;
import com.ralrelix.sdk.push.PlayServicesChecker;
import com.ralrelix.sdk.push.PushController;
import com.ralrelix.sdk.push.PushRegistrar;
import com.ralrelix.sdk.push.PushRegistrationManager;
import com.ralrelix.sdk.push.PushSourceResolver;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.scheduler.CommunicationStore;
import com.ralrelix.sdk.scheduler.DelayedCommunicationJob;
import com.ralrelix.sdk.service.RegistrationListener;
import com.ralrelix.sdk.service.SdkComponent;
import com.ralrelix.sdk.settings.PreferenceStore;
import com.ralrelix.sdk.sighting.SightingDispatcher;
import com.ralrelix.sdk.storage.PlaceStore;
import com.ralrelix.sdk.storage.SightingDeduplicator;
import com.ralrelix.sdk.timezone.TimeZoneChangeHistory;
import com.ralrelix.sdk.timezone.TimeZoneUpdater;
import com.ralrelix.sdk.upload.EventSender;
import com.ralrelix.sdk.upload.LogFileStore;
import com.ralrelix.sdk.upload.UploadClient;
import com.ralrelix.sdk.util2.AppForegrounder;
import com.ralrelix.sdk.util2.ContextHolder;
import com.ralrelix.sdk.util2.NoOpHolder;
import com.ralrelix.sdk.util2.PermissionChecker;
import com.ralrelix.sdk.visit.VisitProcessor;
import com.ralrelix.sdk.wakelock.ResultCallback;
import com.qsl.faar.service.location.sensors.impl.BatterySensorImpl;

import java.util.HashMap;

/**
 * The SDK as it runs in this process: every part, built once when the SDK comes up, and found
 * here by the parts that Android creates on their own. The server's address is the
 * "com.ralrelix.sdk.ServerUrl" meta-data of the app's manifest.
 */
public class SdkRegistry {
    public static final Logger2 LOG = new Logger2(SdkRegistry.class.getName());
    /**
     * Used when the manifest meta-data has no server URL; the value ends in a slash, which the
     * proximity upload URL built in the constructor relies on.
     */
    public static final String DEFAULT_SERVER_URL = "https://server.vendor.example/";

    /**
     * Null until initialize runs; getInstance reads it without locking.
     */
    private static SdkRegistry instance;

    /**
     * The context exactly as passed to initialize, which compares it by identity with the
     * application context.
     */
    public final Context context;
    /**
     * One Clock shared by jobs, time zone tracking, the scheduler and the sighting processor.
     */
    public final Clock clock = new Clock();
    public final ContextHolder contextProvider;
    public final SdkProperties regionSettings;
    /**
     * Built over the settings file and the server URL, and handed to most parts as their shared
     * settings.
     */
    public final CommunicationQueue settings;
    public final ConfigStore configStore;
    public final PermissionChecker permissionService;
    public final ConnectivityServices connectivityServices;
    public final GeofenceUuidStore geofenceUuidStore;
    public final ConsentRequestBuilder consentManager = new ConsentRequestBuilder();
    public final RestClient restClient;
    public final UrlBuilder urlBuilder;
    public final JobManager jobManager;
    public final BatterySensorImpl batteryMonitor;
    public final ConfigCache configurationClient;
    public final PushSourceResolver pushClient;
    public final PushController pushTokenStore;
    public final PushRegistrar pushComponent;
    /**
     * Only logs the registration outcome, and only when root.N.c is true.
     */
    public final ResultCallback<RegistrationProperties> runnerCallback;
    public final TimeZoneUpdater timeZoneStore;
    public final EventSourceImpl eventQueue;
    public final AdvertisingIdProvider geofenceStore;
    public final AdIdProcessor geofenceMonitor;
    public final EventSender eventSink;
    public final PreferenceStore placeState;
    public final PlaceEventService placeEventService = new PlaceEventService();
    public final CentralCommunicationManager communicationManager;
    public final LocationComponent locationComponent;
    public final MonitoringController monitoringController;
    public final SdkComponent components;
    public final RegistrationListener registrationListener;
    public final b root;

    public static SdkRegistry getInstance() {
        return instance;
    }

    /**
     * Builds the SDK for this application the first time; later calls for it do nothing.
     */
    public static synchronized void initialize(Context context) {
        // A registry is built when none exists, or when the stored context is a different object
        // from this application's context; otherwise the call does nothing. Because the method is
        // synchronized, two threads cannot build two registries at once.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SdkRegistry(context);
            instance.start();
        }
    }

    /**
     * Each part gets its own private preferences file, named by a common prefix followed by the
     * given name.
     */
    private SharedPreferences preferences(String name) {
        return context.getSharedPreferences("com.ralrelix.sdk." + name, Context.MODE_PRIVATE);
    }

    private SdkRegistry(Context context) {
        // Set first, so getInstance returns this registry even while the rest of the constructor
        // is still running.
        instance = this;
        this.context = context;
        // AppContext.instance is assigned before any other part is built.
        AppContext.instance = new AppContext(context);
        contextProvider = new ContextHolder(this, context);
        regionSettings = new SdkProperties(context);
        // The manifest value, or the default when the key is absent; it is also the base of the
        // proximity upload URL built below.
        String serverUrl = regionSettings.values.getProperty("com.ralrelix.sdk.ServerUrl", DEFAULT_SERVER_URL);
        // One store over the settings file backs both the CommunicationQueue and root, so both
        // read and write the same preferences.
        n settingsStore = new n(preferences("settings"));
        settings = new CommunicationQueue(settingsStore, serverUrl);
        root = new b(settingsStore);
        configStore = new ConfigStore(new PreferenceHolder(preferences("configuration")));
        permissionService = new PermissionChecker(context);
        connectivityServices = new ConnectivityServices(context, permissionService);
        geofenceUuidStore = new GeofenceUuidStore(preferences("geofences"));
        // One HTTP client serves both the RestClient and the event UploadClient.
        com.ralrelix.sdk.http.RestClient httpClient = new com.ralrelix.sdk.http.RestClient();
        restClient = new RestClient(httpClient, settings);
        urlBuilder = new UrlBuilder(settings);
        // Jobs keep their state in the jobs preferences and are woken through JobAlarmScheduler,
        // timed by the shared clock.
        jobManager = new JobManager(context, preferences("jobs"), clock, new JobAlarmScheduler(context, new Object(), clock));
        batteryMonitor = new BatterySensorImpl(context, settings);
        configurationClient = new ConfigCache(configStore, urlBuilder, restClient);
        pushClient = new PushSourceResolver(context);
        pushTokenStore = new PushController(context, settings, urlBuilder, restClient);
        runnerCallback = new ResultCallback<RegistrationProperties>() {
            @Override
            public void onSuccess(RegistrationProperties result) {
                if (root.N.c) {
                    LOG.logger.info("Registered");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (root.N.c) {
                    LOG.logger.info("Registration failed ({}): {}", code, message);
                }
            }
        };
        timeZoneStore = new TimeZoneUpdater(restClient, urlBuilder, settings, clock, new TimeZoneChangeHistory(settings, clock));
        // PlaceManager.instance must be set here, before the next line reads its placeStore.
        PlaceManager.instance = new PlaceManager(new PlaceStore(preferences("places")));
        eventQueue = new EventSourceImpl(PlaceManager.instance.placeStore, urlBuilder, restClient);
        // Checked once; the same answer picks the advertising id provider below and the location
        // component further down.
        boolean playServices = new PlayServicesChecker(context).isPlayServicesAvailable();
        // Without Play Services, an UnavailableAdIdProvider is used instead of the server-backed
        // one.
        geofenceStore = playServices ? new ServerAdIdProvider(context, settings) : new UnavailableAdIdProvider();
        geofenceMonitor = new AdIdProcessor(urlBuilder, restClient);
        // Events are written to a log file and uploaded through the shared HTTP client; sendJob is
        // filled in only after components exists.
        eventSink = new EventSender(settings, clock, new LogFileStore("ralrelix_events", context, new UploadClient(httpClient, settings)),
                urlBuilder, context.getPackageName(), connectivityServices);
        // The last fix from the network provider, or null when there is no LocationManager or no
        // known fix.
        LocationProvider lastLocation = new LocationProvider() {
            @Override
            public LastLocation getLastLocation() {
                LocationManager manager = connectivityServices.getLocationManager();
                Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                return location == null ? null : new LastLocation(location);
            }
        };
        // Place events go both to analytics, through the event sender with the last location, and
        // to the listener that reports them to the server.
        placeEventService.analytics = new ClientEventMapper(eventSink, lastLocation);
        placeEventService.observers.add(new PlaceEventListener(urlBuilder, settings, restClient, new PermissionReporter(settings, configStore)));
        placeState = new PreferenceStore(preferences("placestate"));

        Scheduler scheduler = new Scheduler(new CommunicationStore(preferences("communications")),
                new ScheduledCommunicationStore(preferences("scheduled")), new NotificationBuilderFactory(context, connectivityServices),
                new PreferenceHolder(preferences("deliveries")), clock);
        // The scheduler and this job refer to each other: the job takes the scheduler here, and
        // the scheduler gets the job through timerContext on the next line.
        DelayedCommunicationJob delayedCommunications = new DelayedCommunicationJob(jobManager, clock, scheduler.scheduledStorage, scheduler);
        scheduler.timerContext = delayedCommunications;
        communicationManager = new CentralCommunicationManager(placeEventService, new SchedulerComponents(restClient, urlBuilder, settings, scheduler),
                new ClientEventMapper(eventSink, lastLocation), settings, configStore, new AppForegrounder(context, new NoOpHolder()));

        // Made before the branch because the dispatcher attached below always feeds it, and
        // LocationServiceImpl also takes it directly.
        GeofenceEventHub eventHub = new GeofenceEventHub(placeState, placeEventService);
        if (playServices) {
            locationComponent = new LocationServiceComponent(context, regionSettings, eventQueue, settings, configStore, permissionService,
                    connectivityServices, placeState);
        } else {
            locationComponent = new LocationServiceImpl(context, regionSettings, eventHub, eventQueue,
                    new com.ralrelix.sdk.tracking.ProviderSettings(connectivityServices, permissionService), settings, configStore, permissionService,
                    connectivityServices, placeState);
        }
        // Attached after the branch, so either location component dispatches geofence events to
        // eventHub.
        locationComponent.getFixAcquirer().setEventDispatcher(new GeofenceEventDispatcher(eventHub));
        // The cast requires the chosen component's monitor to be a LocationMonitorImpl; any other
        // type throws ClassCastException out of the constructor.
        LocationMonitorImpl locationMonitor = (LocationMonitorImpl) locationComponent.getFixAcquirer().getLocationMonitor();

        SightingDispatcher sightingDispatcher = new SightingDispatcher(new SightingDeduplicator(), new HashMap<String, Object>());
        // Sightings are uploaded to the server URL followed by rest/v4/proximity; for example, a
        // base of host/ gives host/rest/v4/proximity.
        SightingProcessorImpl sightingProcessor = new SightingProcessorImpl(jobManager, clock, configStore, lastLocation, locationMonitor, settings,
                sightingDispatcher, new UploadChannel(context, serverUrl + "rest/v4/proximity", new HashMap<String, String>(), null, null, null), 10);
        // The iBeacon processor sends through the same upload channel as the sighting processor.
        IBeaconProcessor iBeaconProcessor = new IBeaconProcessor(sightingProcessor, sightingProcessor.uploadChannel);
        // The scan manager feeds adverts to both processors and is given an iBeacon UUID filter
        // built on the configuration.
        BluetoothScanManager scanManager = new BluetoothScanManager(context, connectivityServices, BeaconUuidRegistry.getInstance().detector,
                new IBeaconUuidFilter(configStore), new BluetoothScanManager.Processors(sightingProcessor, iBeaconProcessor));
        // The dispatcher was built before the scan manager existed, so both the global
        // ConfigRegistry and the dispatcher receive it by assignment here.
        ConfigRegistry.getInstance().scanManager = scanManager;
        sightingDispatcher.scanner = scanManager;
        // Connects location monitoring, the event queue, beacon visits through the dispatcher, and
        // the switching of iBeacon handling.
        monitoringController = new MonitoringController(locationMonitor, eventQueue, new VisitProcessor(sightingDispatcher), settings, configStore,
                new IBeaconVisitProcessor(iBeaconProcessor));

        pushComponent = new PushRegistrationManager(context, pushTokenStore, new FirebaseDependencies(), pushClient);
        components = new SdkComponent(this, restClient, context.getPackageName());
        // Assigned here because the event sender is built before components, which supplies
        // sessionTracker.
        eventSink.sendJob = components.sessionTracker;
        // jobManager is passed twice, filling two different constructor parameters.
        registrationListener = new RegistrationListener(components, jobManager, settings, jobManager);
    }

    private void start() {
        // Components start first; the core jobs start here only for a device that is already
        // registered.
        components.onStart();
        locationComponent.start();
        if (settings.isRegistered()) {
            registrationListener.startCoreJobs();
        }
    }
}
