/*
 * Keeps the device's Play services geofences in step with the SDK's state and delivers geofence
 * events to GeofenceReceiver through a single broadcast PendingIntent. requestGeofences cancels
 * everything when geofencing is off; otherwise it builds a GeofenceSelector, first removes
 * registered ids that no longer match a place, then adds geofences around the last fix and for
 * places not yet registered. GeofenceUuidStore records which request ids are registered; each task
 * updates it under a lock on the store after its client call finishes. Failed calls reach
 * handleFailure, which can route geofencing status codes to handleApiError for a cancel or reset.
 */
package com.ralrelix.sdk.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;


import app.compat.build.BuildVersion;

import com.ralrelix.internal.protocol.UserLocationGeofenceMode;
import com.ralrelix.protocol.LocationRequestPriority;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.logging.Logger2;
import com.qsl.faar.protocol.GeoCircle;
import com.qsl.faar.protocol.Location;
import com.qsl.faar.protocol.OrganizationPlace;
import com.qsl.faar.service.location.sensors.playservices.GeofenceReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.common.api.CommonStatusCodes;

public class GeofencingClientWrapper extends GeofenceBase {
  /**
   * getInstance returns this field as it stands and only logs an error when it is null, so callers
   * must handle a null result.
   */
  public static GeofencingClientWrapper instance;
  public static final Logger2 logger = new Logger2(GeofencingClientWrapper.class.getName());
  /**
   * Same logger name as logger; used for the warnings about too many geofences or PendingIntents.
   */
  public static final Logger2 errorLogger = new Logger2(GeofencingClientWrapper.class.getName());

  /**
   * Filled lazily by getGeofenceRegistry from SdkRegistry; CancelGeofencesTask also reassigns it
   * before locking on it.
   */
  public GeofenceUuidStore geofenceRegistry;
  /**
   * Shared by addGeofences and removeGeofences(pendingIntent), so a cancel removes every geofence
   * added through this wrapper's intent.
   */
  public final PendingIntent pendingIntent;

  public GeofencingClientWrapper(Context context) {
    // reading a static of GeofenceReceiver makes sure that class is initialized
    Logger2 receiverLogger = GeofenceReceiver.logger;
    Intent intent = new Intent(context, GeofenceReceiver.class);

    // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent; from Android 12 a mutability
    // flag is mandatory, and FLAG_MUTABLE lets location services attach the geofencing event to
    // the intent.
    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
    if (BuildVersion.isAtLeastS()) {
      flags = flags | PendingIntent.FLAG_MUTABLE;
    }
    // A fixed request code with the same intent resolves to the same PendingIntent on every
    // construction, which is what lets a later removal by intent match earlier additions.
    pendingIntent = PendingIntent.getBroadcast(context,
        -2077066550, intent, flags);
  }

  public static GeofencingClientWrapper getInstance() {
    if (instance == null) {
      logger.logger.error("GeofencingClientWrapper not previously initialized");
    }
    return instance;
  }

  /**
   * Returns a Task that completes after stale removal and the new add request have both been
   * chained; when disabled it returns the cancel task instead.
   */
  public Task<Void> requestGeofences(LocationFix lastLocation) {
    if (!isGeofencingEnabled()) {
      logger.logger.debug("Geofencing disabled, cancelling");
      return cancelGeofences();
    }
    logger.logger.debug("Requesting Geofencing updates");
    GeofenceUuidStore registry = getGeofenceRegistry();
    UserLocationGeofenceMode mode = SdkRegistry.getInstance().configStore.getUserLocationGeofenceMode();
    ConfigStore config = SdkRegistry.getInstance().configStore;
    config.ensureLoaded();
    // A missing setting counts as enabled, matching isGeofencingEnabled.
    boolean placeGeofencingEnabled = config.valueOrDefault(config.settings.isAndroidPlaceGeofencingEnabled(), true);
    GeofenceSelector geofenceSet = new GeofenceSelector(
        registry, lastLocation,
        mode,
        placeGeofencingEnabled);

    // Stale ids are removed from the client and the store before adding, so the place filter in
    // RequestGeofencesTask sees the pruned store.
    return new RemoveStaleGeofencesTask(geofenceSet).call()
        .continueWithTask(new RequestGeofencesTask(geofenceSet));
  }

  public Task<Void> cancelGeofences() {
    return new CancelGeofencesTask().call();
  }

  private GeofenceUuidStore getGeofenceRegistry() {
    if (geofenceRegistry == null) {
      geofenceRegistry = SdkRegistry.getInstance().geofenceUuidStore;
    }
    return geofenceRegistry;
  }

  /**
   * True when place geofencing is on (default true) or the user location mode is anything but OFF;
   * for example, place geofencing false with mode OFF gives false and requestGeofences cancels.
   */
  public boolean isGeofencingEnabled() {
    ConfigStore config = SdkRegistry.getInstance().configStore;
    config.ensureLoaded();
    return (config.valueOrDefault(config.settings.isAndroidPlaceGeofencingEnabled(), true)
        || (SdkRegistry.getInstance().configStore.getUserLocationGeofenceMode() != UserLocationGeofenceMode.OFF));
  }

  /**
   * Removes all geofences and clears the store, then starts fused location updates rather than
   * adding geofences directly.
   */
  public Task<Void> resetGeofencing() {
    return cancelGeofences().continueWithTask(new RequestLocationUpdatesTask());
  }

  public Task<Void> handleApiError(int statusCode) {
    logger.logger.warn("Geofencing API error: {}", CommonStatusCodes.getStatusCodeString(statusCode));

    Task<Void> result;
    switch (statusCode) {
      case 1000: // GEOFENCE_NOT_AVAILABLE
        logger.logger.warn("Geofencing not currently available. Network location provider disabled by user.");
        result = cancelGeofences();
        break;
      case 1001: // GEOFENCE_TOO_MANY_GEOFENCES
        errorLogger.logger.warn("Too many Geofences have been registered with the Geofencing Client.");
        // Only the count reserved for the app is reported; a positive value suggests the app's own
        // geofences may be crowding the shared limit.
        int regionsReservedForApp = SdkRegistry.getInstance().regionSettings.getRegionsReservedForApp();
        if (regionsReservedForApp > 0) {
          errorLogger.logger.warn("Is the app respecting Regions_Reserved_For_App ({})?", regionsReservedForApp);
        }
        logger.logger.info("Rebuilding geofencing request after GEOFENCE_TOO_MANY_GEOFENCES");
        result = resetGeofencing();
        break;
      case 1002: // GEOFENCE_TOO_MANY_PENDING_INTENTS
        errorLogger.logger.warn("Too many PendingIntents have been registered with the Geofencing Client.");
        logger.logger.info("Rebuilding geofencing request after GEOFENCE_TOO_MANY_PENDING_INTENTS");
        result = resetGeofencing();
        break;
      default:
        logger.logger.debug("non-Geofencing API error {} went unhandled.", statusCode);
        // Unrecognised codes become a failed Task carrying an ApiException with the same status,
        // so the caller still sees the failure.
        result = Tasks.forException(new ApiException(new Status(statusCode,
            CommonStatusCodes.getStatusCodeString(statusCode))));
    }
    return result;
  }

  public class RequestLocationUpdatesTask extends GeofenceTask {
    public RequestLocationUpdatesTask() {
      super();
    }

    @Override
    public Task<Void> execute() {
      if (FusedLocation.instance == null) {
        FusedLocation.log.logger.error("FusedLocationClientWrapper not previously initialized");
      }
      FusedLocation fusedLocation = FusedLocation.instance;

      ConfigStore config = SdkRegistry.getInstance().configStore;
      config.ensureLoaded();
      // Update interval comes from config, falling back to ConfigStore's default when unset.
      long interval = config.valueOrDefault(config.settings.getAndroidFlpUpdateIntervalMillis(),
          ConfigStore.DEFAULT_FLP_UPDATE_INTERVAL_MILLIS);

      ConfigStore priorityConfig = SdkRegistry.getInstance().configStore;
      priorityConfig.ensureLoaded();
      LocationRequestPriority priority = priorityConfig.settings.getAndroidLocationRequestPriority();
      if (priority == null) {
        priority = ConfigStore.DEFAULT_LOCATION_REQUEST_PRIORITY;
      }
      int priorityValue = 0;
      // Maps by enum position, so reordering LocationRequestPriority's constants changes which
      // platform priority is requested.
      switch (priority.ordinal()) {
        case 0:
          priorityValue = LocationRequest.PRIORITY_HIGH_ACCURACY;
          break;
        case 1:
          priorityValue = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
          break;
        case 2:
          priorityValue = LocationRequest.PRIORITY_LOW_POWER;
          break;
        case 3:
          priorityValue = LocationRequest.PRIORITY_NO_POWER;
          break;
        default:
          break;
      }

      LocationRequest request = new LocationRequest();
      request.setPriority(priorityValue);
      request.setInterval(interval);
      // fastest interval
      long fastestInterval = FusedLocation.DEFAULT_INTERVAL_MILLIS;
      LocationRequest.zza(fastestInterval);
      request.zzd = true;
      request.zzc = fastestInterval;
      // The same request is first checked against location settings and then used to request
      // updates.
      return fusedLocation.new CheckSettingsRequest(request).call()
          .continueWithTask(fusedLocation.new RequestUpdatesRequest(request));
    }
  }


  public class RequestGeofencesTask extends GeofenceTask {
    public final GeofenceSelector geofenceSet;

    public RequestGeofencesTask(GeofenceSelector geofenceSet) {
      super();
      this.geofenceSet = geofenceSet;
    }

    @Override
    public Task<Void> execute() {
      // zzbe is the concrete type Geofence.Builder produces; each Preconditions check below guards
      // the cast before adding.
      List<zzbe> geofences = new ArrayList<>();
      LocationFix lastLocation = geofenceSet.lastLocation;
      Location location = new Location();
      location.setLatitude(lastLocation.latitude);
      location.setLongitude(lastLocation.longitude);

      // geofences around the current location, depending on the user location geofence mode
      boolean changed = true;
      // Mode position picks the current-location geofences: 0 adds the 50 tight and 2250 safety
      // geofences, 1 only tight, 2 only safety, 3 none and clears changed.
      int ordinal = geofenceSet.mode.ordinal();
      if (ordinal == 0) {
        Geofence tight = geofenceSet.createGeofence(location, 50, "tight_geofence", false);
        Preconditions.checkNotNull(tight, "geofence can't be null.");
        Preconditions.checkArgument(tight instanceof zzbe,
            (Object) "Geofence must be created using Geofence.Builder.");
        geofences.add((zzbe) tight);
        Geofence safety = geofenceSet.createGeofence(location, 2250, "safety_geofence", false);
        Preconditions.checkNotNull(safety, "geofence can't be null.");
        Preconditions.checkArgument(safety instanceof zzbe,
            (Object) "Geofence must be created using Geofence.Builder.");
        geofences.add((zzbe) safety);
      } else if (ordinal == 1) {
        Geofence tight = geofenceSet.createGeofence(location, 50, "tight_geofence", false);
        Preconditions.checkNotNull(tight, "geofence can't be null.");
        Preconditions.checkArgument(tight instanceof zzbe,
            (Object) "Geofence must be created using Geofence.Builder.");
        geofences.add((zzbe) tight);
      } else if (ordinal == 2) {
        Geofence safety = geofenceSet.createGeofence(location, 2250, "safety_geofence", false);
        Preconditions.checkNotNull(safety, "geofence can't be null.");
        Preconditions.checkArgument(safety instanceof zzbe,
            (Object) "Geofence must be created using Geofence.Builder.");
        geofences.add((zzbe) safety);
      } else if (ordinal == 3) {
        GeofenceSelector.logger.logger.trace("user location geofences disabled");
        changed = false;
      }
      if (changed) {
        GeofenceSelector.logger.logger.debug("updated current location geofences at [{},{}]",
            lastLocation.latitude, lastLocation.longitude);
      }

      // geofences for places that are not registered yet
      if (geofenceSet.dwellEnabled) {
        boolean placeAdded = false;
        // Places already in the uuid store are skipped because their geofence is still registered;
        // a place without a GeoCircle gets no geofence.
        for (OrganizationPlace place : geofenceSet.places.values()) {
          String uuid = place.getUuid();
          if (!geofenceSet.uuidStore.getUuids().contains(uuid)) {
            GeoCircle geoFenceCircle = place.getGeoFenceCircle();
            Geofence geofence;
            if (geoFenceCircle != null) {
              geofence = geofenceSet.createGeofence(geoFenceCircle.getLocation(), geoFenceCircle.getRadius(),
                  place.getUuid(), true);
            } else {
              geofence = null;
            }
            if (geofence != null) {
              Preconditions.checkNotNull(geofence, "geofence can't be null.");
              Preconditions.checkArgument(geofence instanceof zzbe,
                  (Object) "Geofence must be created using Geofence.Builder.");
              geofences.add((zzbe) geofence);
              placeAdded = true;
            }
          }
        }
        // changed stays true if the location geofences were built, or becomes true once any place
        // geofence is added.
        changed |= placeAdded;
      }

      GeofencingRequest request;
      try {
        // When nothing changed, the request already held by the selector is reused; a null one
        // ends the task with a successful null result, e.g. mode 3 with every place already
        // stored.
        if (changed) {
          // An empty list throws IllegalArgumentException, caught below and turned into a null
          // request.
          Preconditions.checkArgument(!geofences.isEmpty(),
              (Object) "No geofence has been added to this request.");
          geofenceSet.request = new GeofencingRequest(geofences, 3, "", null);
        }
        request = geofenceSet.request;
      } catch (IllegalArgumentException e) {
        GeofenceSelector.logger.logger.warn("Attempted to build GeofencingRequest without any Geofences", e);
        request = null;
      }

      if (request == null) {
        return Tasks.forResult(null);
      }
      GeofencingClient client = getGeofencingClient();
      return client.addGeofences(request, pendingIntent).continueWith(task -> {
        logger.logger.info("Requested geofences");
        // getResult rethrows a failed add as RuntimeExecutionException, so ids are only stored
        // after the client accepted the geofences.
        task.getResult();
        // The tight and safety ids are saved too, and the next stale pass removes them because
        // they are not place uuids.
        List<Geofence> requested = new ArrayList<>(geofenceSet.request.zza);
        Set<String> requestIds = new HashSet<>(requested.size());
        for (Geofence geofence : requested) {
          requestIds.add(geofence.getRequestId());
        }
        GeofenceUuidStore store = geofenceSet.uuidStore;
        // Locking on the store keeps this read-modify-write from interleaving with the remove and
        // cancel tasks; it is saved only when addAll added a new id.
        synchronized (store) {
          Set<String> uuids = store.getUuids();
          if (uuids.addAll(requestIds)) {
            store.saveUuids(uuids);
          }
        }
        return null;
      });
    }
  }

  public class RemoveStaleGeofencesTask extends GeofenceTask {
    public final GeofenceSelector geofenceSet;

    public RemoveStaleGeofencesTask(GeofenceSelector geofenceSet) {
      super();
      this.geofenceSet = geofenceSet;
    }

    @Override
    public Task<Void> execute() {
      // Any stored id that is not a key of places is stale; for example, store {A, B,
      // tight_geofence} with places {A} removes B and tight_geofence.
      Map<String, OrganizationPlace> places = geofenceSet.places;
      ArrayList<String> requestIds = new ArrayList<>();
      for (String uuid : geofenceSet.uuidStore.getUuids()) {
        if (!places.containsKey(uuid)) {
          requestIds.add(uuid);
        }
      }
      // Kept on the selector so the continuation removes exactly the ids sent to the client.
      geofenceSet.staleRequestIds = requestIds;
      // Nothing stale means no client call and an already-successful task.
      if (requestIds.isEmpty()) {
        return Tasks.forResult(null);
      }

      GeofencingClient client = getGeofencingClient();
      return client.removeGeofences(requestIds)
          .continueWith(task -> {
            // A failed removal rethrows here, leaving the store untouched so the same ids are
            // retried on the next pass.
            task.getResult();
            GeofenceUuidStore store = geofenceSet.uuidStore;
            List<String> staleRequestIds = geofenceSet.staleRequestIds;
            synchronized (store) {
              Set<String> uuids = store.getUuids();
              if (uuids.removeAll(staleRequestIds)) {
                store.saveUuids(uuids);
              }
            }
            return null;
          });
    }
  }

  public class CancelGeofencesTask extends GeofenceTask {
    public CancelGeofencesTask() {
      // API errors are not handled here, so a failing cancel returns its ApiException instead of
      // going through handleApiError, whose 1000 case would cancel again.
      super(false, false);
    }

    @Override
    public Task<Void> execute() {
      logger.logger.debug("Cancelling Geofencing updates");
      GeofencingClient client = getGeofencingClient();
      // The continuation does not call getResult, so the store is cleared even when the removal
      // itself failed.
      return client.removeGeofences(pendingIntent).continueWith((continuation) -> {
        geofenceRegistry = getGeofenceRegistry();
        synchronized (geofenceRegistry) {
          geofenceRegistry.saveUuids(Collections.emptySet());
        }
        return null;
      });
    }
  }

  /**
   * Base for the chained steps; handleApiErrors defaults to true, so only tasks built with the
   * two-argument constructor can turn it off.
   */
  public abstract class GeofenceTask extends Request2<Void, Void> {
    public boolean handleApiErrors = true;

    public GeofenceTask(boolean requiresPermission, boolean handleApiErrors) {
      super(requiresPermission);
      this.handleApiErrors = handleApiErrors;
    }

    public GeofenceTask() {
      super();
    }

    @Override
    public Task<Void> handleFailure(RuntimeExecutionException e) {
      Exception sourceException = e;

      if (e.getCause() instanceof ApiException) {
        ApiException ae = (ApiException) e.getCause();
        if (handleApiErrors) {
          return handleApiError(ae.getStatusCode());
        }
        sourceException = ae;

      } else {
        // Any non-API failure marks the location permission as not granted in the shared
        // GeofenceBase state.
        logger.logger.warn("GeofencingRequest failed:", e);
        GeofenceBase.locationPermissionGranted = false;

        if (e.getCause() instanceof Exception) {
          sourceException = (Exception) e.getCause();
        }
      }

      return Tasks.forException(sourceException);
    }
  }
}
