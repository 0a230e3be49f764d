/*
 * Fills a ClientStateInfo snapshot of the device and SDK state: Bluetooth adapter state, OS and
 * app versions, registration, push, advertising and permission settings, the number of established
 * locations, location permission grants and which location providers are on. Each populate method
 * writes its own group of fields into the object it is given and returns nothing, so callers can
 * run any subset in any order. Shared stores are read while holding a lock on the settings queue
 * or the location cache. The only state kept between calls is the lazily fetched LocationManager.
 */
package com.ralrelix.sdk.devicestate;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;

import com.ralrelix.android.util.UserAgentBuilder;
import com.ralrelix.internal.protocol.AdvertisingIdentifierInfo;
import com.ralrelix.internal.protocol.ClientStateInfo;
import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.establishedupload.LocationCache;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.listeners.EventStore;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.push.FirebaseDependencies;
import com.ralrelix.sdk.push.PlayServicesChecker;
import com.ralrelix.sdk.push.PushController;
import com.ralrelix.sdk.util2.NoOpHolder;
import com.ralrelix.sdk.util2.NotificationChecker;
import com.ralrelix.sdk.util2.PermissionChecker;

public class ClientStateReporter {
    public static final Logger2 LOG = new Logger2(ClientStateReporter.class.getName());

    public final CommunicationQueue settings;
    public final PermissionChecker storage;
    public final NotificationChecker config;
    public final ConnectivityServices googleServices;
    public final LocationCache establishedLocations;
    public final Context context;
    public final Clock clock;
    public final NoOpHolder deviceInfo;
    public final ConfigStore permissions;
    public final PlayServicesChecker playServices;
    public final PushController pushRegistrar;
    public final FirebaseDependencies firebase;

    /**
     * Fetched on the first populateLocationProviders call and reused afterwards; while the lookup
     * returns null it stays null and is retried on the next call.
     */
    public LocationManager locationManager;

    public ClientStateReporter(
            Context context,
            Clock clock,
            CommunicationQueue settings,
            PermissionChecker storage,
            NotificationChecker config,
            ConnectivityServices googleServices,
            LocationCache establishedLocations,
            NoOpHolder deviceInfo,
            ConfigStore permissions,
            PlayServicesChecker playServices,
            PushController pushRegistrar,
            FirebaseDependencies firebase
    ) {
        this.settings = settings;
        this.storage = storage;
        this.config = config;
        this.googleServices = googleServices;
        this.establishedLocations = establishedLocations;

        this.context = context;
        this.clock = clock;
        this.deviceInfo = deviceInfo;
        this.permissions = permissions;
        this.playServices = playServices;
        this.pushRegistrar = pushRegistrar;
        this.firebase = firebase;
    }

    /**
     * Reads the adapter twice, each read in its own try, so a failure reading the state still lets
     * the enabled flag be read; either value stays null when there is no adapter or its read
     * throws.
     */
    public final void populateBluetoothState(ClientStateInfo info) {
        Integer bluetoothState = null;

        try {
            BluetoothAdapter bluetoothAdapter = googleServices.getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                bluetoothState = bluetoothAdapter.getState();
            }
        } catch (Exception e) {
            LOG.logger.debug("Getting current Bluetooth state failed", e);
        }

        info.setBluetoothState(bluetoothState);


        Boolean bluetoothEnabled = null;

        try {
            BluetoothAdapter bluetoothAdapter = googleServices.getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                bluetoothEnabled = bluetoothAdapter.isEnabled();
            }
        } catch (Exception e) {
            LOG.logger.error("Getting current Bluetooth enabled state failed", new Object[]{e});
        }

        // The adapter's enabled flag, not a permission check, is what is written to the Bluetooth
        // permission field.
        info.setBluetoothPermission(bluetoothEnabled);
    }

    /**
     * All four fields share one try, so a failure such as the package lookup throwing leaves the
     * fields after it unset while those already written stay; String.valueOf turns a null into the
     * text "null".
     */
    public final void populateDeviceInfo(ClientStateInfo info) {
        try {
            info.setGimbalVersion(UserAgentBuilder.getGimbalSDKReleaseVersion());
            info.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
            // versionCode is the integer version code of this app's own package, written as text.
            info.setAppVersion(String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
            info.setDeviceName(String.valueOf(Build.MODEL));
        } catch (Exception e) {
            LOG.logger.error("Populating device info failed", new Object[]{e});
        }
    }

    public final void populateRegistrationInfo(ClientStateInfo info) {
        info.setApiKey(settings.getApiKey());
        info.setPlacesEnabled(settings.isPlacesEnabled());
        info.setCommunicateEnabled(settings.isCommunicateEnabled());
        info.setEstablishedLocationsEnabled(settings.isEstablishedLocationsEnabled());

        RegistrationProperties registration = settings.getRegistrationProperties();
        boolean isRegistered = settings.isRegistered();


        info.setRegistered(isRegistered);

        // The registration timestamp is only copied for a registered client; otherwise the field
        // keeps whatever the info object already held.
        if (isRegistered) {
            info.setRegistrationTimestamp(registration.getRegistrationTimestamp());
        }

        info.setApplicationIdentifier(registration.getApplicationIdentifier());
        info.setApplicationInstanceIdentifier(registration.getApplicationInstanceIdentifier());

        //Push Registration Info
        PushProperties pushRegistrationInfo = settings.getPushProperties();
        info.setPushRegistrationId(pushRegistrar.getPushToken(pushRegistrationInfo));
        info.setPushEnabled(settings.isPushEnabled());

        AdvertisingIdentifierInfo advIdInfo;
        // The advertising info is read from preferences under the settings lock; when nothing is
        // stored under "Advertising_Info", both advertising fields are written as null.
        synchronized (settings) {
            advIdInfo = settings.preferences.getObject("Advertising_Info", AdvertisingIdentifierInfo.class, null);
        }
        String advertisingIdentifier = null;
        Boolean advertisingTrackingEnabled = null;

        if (advIdInfo != null) {
            advertisingIdentifier = advIdInfo.getAdvertisingIdentifier();
            advertisingTrackingEnabled = advIdInfo.isAdvertisingTrackingEnabled();
        }

        info.setAdvertisingIdentifier(advertisingIdentifier);
        info.setAdvertisingTrackingEnabled(advertisingTrackingEnabled);

        info.setGeofencingAllowed(permissions.isGeofencingAllowed());
        info.setProximityAllowed(permissions.isProximityAllowed());
        info.setCommunicateAllowed(permissions.isCommunicateAllowed());
        // ensureLoaded is called before each direct read of permissions.settings, here and again
        // before the established-locations override below.
        permissions.ensureLoaded();
        // true is passed as the fallback value when resolving the established-locations allowed
        // flag.
        info.setEstablishedLocationsAllowed(permissions.valueOrDefault(permissions.settings.isAllowEstablishedLocations(), true));
        info.setCollectIDFAAllowed(permissions.isCollectIdfaAllowed());
        info.setGeofencingOverride(permissions.getGeofencingOverride());
        info.setProximityOverride(permissions.getProximityOverride());
        permissions.ensureLoaded();
        String overrideEstablishedLocations = permissions.settings.getOverrideEstablishedLocations();
        // A missing override is treated as "default"
        info.setEstablishedLocationsOverride(permissions.resolveOverride(overrideEstablishedLocations == null ? "default"
                : overrideEstablishedLocations));
        info.setCollectIDFAOverride(permissions.isCollectIdfaOverride());
        info.setBreadcrumbsEnabled(permissions.isBreadcrumbsEnabled());

        info.setGooglePlayServicesAvailable(playServices.isPlayServicesAvailable());
        info.setFirebaseMessagingAvailable(firebase.isFirebaseAvailable(true));
    }

    public final void populateEstablishedLocationCount(ClientStateInfo info) {
        int count = 0;
        // The store is read under the cache's lock, and with no store the count stays 0; for
        // example, a loaded cache holding 3 entries reports 3 without reading the stored entries.
        synchronized (establishedLocations) {
            if (establishedLocations.store != null) {
                EventStore holder = establishedLocations.store;
                // Use the in-memory cache once it is loaded, otherwise count the stored entries
                if (holder.loaded) {
                    count = holder.cache.size();
                } else {
                    count = holder.entries.getAll().size();
                }
            }
        }
        LOG.logger.debug("Est-Loc Count: {}", count);
        info.setEstablishLocationCount(count);
    }

    public final void populateLocationPermissions(ClientStateInfo info) {
        //Location Permissions
        info.setLocationPermission(storage.context.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                Process.myPid(), Process.myUid()));
        // Background location is a separate permission only from API level 29, so older devices
        // report no support and leave the background field unset.
        if (Build.VERSION.SDK_INT >= 29) {
            info.setBackgroundLocationPermission(storage.context.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION",
                    Process.myPid(), Process.myUid()));
            info.setSupportsBackgroundPermission(true);
        } else {
            info.setSupportsBackgroundPermission(false);
        }
    }

    public final void populateLocationProviders(ClientStateInfo info) {
        if (locationManager == null) {
            locationManager = googleServices.getLocationManager();
        }

        // With no LocationManager available, none of the four provider fields are written.
        if (locationManager != null) {
            //noinspection MissingPermission
            info.setNetworkLocationProviderEnabled(locationManager.isProviderEnabled("network"));
            //noinspection MissingPermission
            info.setGpsLocationProviderEnabled(locationManager.isProviderEnabled("gps"));
            //noinspection MissingPermission
            info.setPassiveLocationProviderEnabled(locationManager.isProviderEnabled("passive"));

            // Only the fused query is guarded, so its failure is logged at debug level and leaves
            // the fused field unset, while an exception from the network, gps or passive query
            // reaches the caller.
            try {
                info.setFusedLocationProviderEnabled(locationManager.isProviderEnabled("fused"));
            } catch (Exception e) {
                LOG.logger.debug("Getting location manager provider status failed", e);
            }
        }
    }

}
