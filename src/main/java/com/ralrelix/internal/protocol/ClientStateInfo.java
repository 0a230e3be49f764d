/*
 * Collects a diagnostic snapshot of the device, the app, its registration, feature switches,
 * permissions and location providers. The class has setters only, so its values can be read back
 * only through reflection over its fields, as JsonMapper's Gson does. The boxed fields stay null
 * until set, and JsonMapper does not enable null serialization, so Gson leaves unset boxed fields
 * out of its output. Unset primitives still appear, as false or 0, so a missing boolean cannot be
 * told apart from a real false.
 */
package com.ralrelix.internal.protocol;

/**
 * A snapshot of the device, registration, permission and location-provider state.
 */
public class ClientStateInfo {
    /**
     * This is an integer state code; null means it was not captured, which differs from every real
     * code.
     */
    private Integer bluetoothState;
    /**
     * The permission is boxed, unlike the int location permissions below, so it has a separate
     * unknown state.
     */
    private Boolean bluetoothPermission;
    /**
     * The version fields are free strings and are not checked here; the SDK release string in
     * UserAgentBuilder is one candidate for this field.
     */
    private String gimbalVersion;
    private String osVersion;
    private String appVersion;
    private String deviceName;
    private String apiKey;
    /**
     * These enabled flags are separate from the allowed flags further down, so a snapshot can
     * record a feature as enabled but not allowed; nothing here ties the two together.
     */
    private boolean placesEnabled;
    private boolean communicateEnabled;
    private boolean establishedLocationsEnabled;
    /**
     * registered is a primitive and always appears in the output, while the boxed timestamp below
     * can be left out when unset.
     */
    private boolean registered;
    private Long registrationTimestamp;
    private String applicationIdentifier;
    private String applicationInstanceIdentifier;
    private String pushRegistrationId;
    private boolean pushEnabled;
    /**
     * These two fields share their names and types with AdvertisingIdentifierInfo, so copying
     * across keeps the null unknown state of the tracking flag.
     */
    private String advertisingIdentifier;
    private Boolean advertisingTrackingEnabled;
    private boolean geofencingAllowed;
    private boolean proximityAllowed;
    private boolean communicateAllowed;
    private boolean establishedLocationsAllowed;
    private boolean collectIDFAAllowed;
    /**
     * The overrides are free-form strings; nothing here relates them to the matching allowed
     * booleans.
     */
    private String geofencingOverride;
    private String proximityOverride;
    private String establishedLocationsOverride;
    private String collectIDFAOverride;
    private boolean breadcrumbsEnabled;
    /**
     * The availability flags default to false, so an unfilled snapshot reports that neither
     * service is available.
     */
    private boolean googlePlayServicesAvailable;
    private boolean firebaseMessagingAvailable;
    /**
     * This is a primitive count and reads 0 when unset.
     */
    private int establishLocationCount;
    /**
     * Both location permissions are int codes rather than booleans; their meaning comes from
     * whoever sets them.
     */
    private int locationPermission;
    private int backgroundLocationPermission;
    /**
     * This defaults to false, so an unset snapshot reads as a device without background permission
     * support.
     */
    private boolean supportsBackgroundPermission;
    /**
     * The four provider flags are independent, and any combination can be recorded.
     */
    private boolean networkLocationProviderEnabled;
    private boolean gpsLocationProviderEnabled;
    private boolean passiveLocationProviderEnabled;
    private boolean fusedLocationProviderEnabled;

    /**
     * Only the setters for boxed fields accept null.
     */
    public void setBluetoothState(Integer bluetoothState) { this.bluetoothState = bluetoothState; }
    public void setBluetoothPermission(Boolean bluetoothPermission) { this.bluetoothPermission = bluetoothPermission; }
    public void setGimbalVersion(String gimbalVersion) { this.gimbalVersion = gimbalVersion; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
    public void setPlacesEnabled(boolean placesEnabled) { this.placesEnabled = placesEnabled; }
    public void setCommunicateEnabled(boolean communicateEnabled) { this.communicateEnabled = communicateEnabled; }
    public void setEstablishedLocationsEnabled(boolean establishedLocationsEnabled) { this.establishedLocationsEnabled = establishedLocationsEnabled; }
    public void setRegistered(boolean registered) { this.registered = registered; }
    public void setRegistrationTimestamp(Long registrationTimestamp) { this.registrationTimestamp = registrationTimestamp; }
    public void setApplicationIdentifier(String applicationIdentifier) { this.applicationIdentifier = applicationIdentifier; }
    public void setApplicationInstanceIdentifier(String applicationInstanceIdentifier) { this.applicationInstanceIdentifier = applicationInstanceIdentifier; }
    public void setPushRegistrationId(String pushRegistrationId) { this.pushRegistrationId = pushRegistrationId; }
    public void setPushEnabled(boolean pushEnabled) { this.pushEnabled = pushEnabled; }
    public void setAdvertisingIdentifier(String advertisingIdentifier) { this.advertisingIdentifier = advertisingIdentifier; }
    public void setAdvertisingTrackingEnabled(Boolean advertisingTrackingEnabled) { this.advertisingTrackingEnabled = advertisingTrackingEnabled; }
    public void setGeofencingAllowed(boolean geofencingAllowed) { this.geofencingAllowed = geofencingAllowed; }
    public void setProximityAllowed(boolean proximityAllowed) { this.proximityAllowed = proximityAllowed; }
    public void setCommunicateAllowed(boolean communicateAllowed) { this.communicateAllowed = communicateAllowed; }
    public void setEstablishedLocationsAllowed(boolean establishedLocationsAllowed) { this.establishedLocationsAllowed = establishedLocationsAllowed; }
    public void setCollectIDFAAllowed(boolean collectIDFAAllowed) { this.collectIDFAAllowed = collectIDFAAllowed; }
    public void setGeofencingOverride(String geofencingOverride) { this.geofencingOverride = geofencingOverride; }
    public void setProximityOverride(String proximityOverride) { this.proximityOverride = proximityOverride; }
    public void setEstablishedLocationsOverride(String establishedLocationsOverride) { this.establishedLocationsOverride = establishedLocationsOverride; }
    public void setCollectIDFAOverride(String collectIDFAOverride) { this.collectIDFAOverride = collectIDFAOverride; }
    public void setBreadcrumbsEnabled(boolean breadcrumbsEnabled) { this.breadcrumbsEnabled = breadcrumbsEnabled; }
    public void setGooglePlayServicesAvailable(boolean googlePlayServicesAvailable) { this.googlePlayServicesAvailable = googlePlayServicesAvailable; }
    public void setFirebaseMessagingAvailable(boolean firebaseMessagingAvailable) { this.firebaseMessagingAvailable = firebaseMessagingAvailable; }
    public void setEstablishLocationCount(int establishLocationCount) { this.establishLocationCount = establishLocationCount; }
    public void setLocationPermission(int locationPermission) { this.locationPermission = locationPermission; }
    public void setBackgroundLocationPermission(int backgroundLocationPermission) { this.backgroundLocationPermission = backgroundLocationPermission; }
    public void setSupportsBackgroundPermission(boolean supportsBackgroundPermission) { this.supportsBackgroundPermission = supportsBackgroundPermission; }
    public void setNetworkLocationProviderEnabled(boolean networkLocationProviderEnabled) { this.networkLocationProviderEnabled = networkLocationProviderEnabled; }
    public void setGpsLocationProviderEnabled(boolean gpsLocationProviderEnabled) { this.gpsLocationProviderEnabled = gpsLocationProviderEnabled; }
    public void setPassiveLocationProviderEnabled(boolean passiveLocationProviderEnabled) { this.passiveLocationProviderEnabled = passiveLocationProviderEnabled; }
    public void setFusedLocationProviderEnabled(boolean fusedLocationProviderEnabled) { this.fusedLocationProviderEnabled = fusedLocationProviderEnabled; }
}
