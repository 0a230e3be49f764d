package device.info;

import android.annotation.SuppressLint;
import android.location.Location;

import atd.logging.Logger;
import atd.datasource.PermissionedSource;
import atd.datasource.SdkException;
import atd.source.ValueSource;

import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class provides the latitude and longitude value sources, both
 * backed by the last known location of the device. The location is
 * looked up once from several location sources and then cached.
 */
public final class LocationProvider {

  /**
   * A new list is built on each call; the order sets priority, with the fused provider asked
   * first.
   */
  private List<LocationSource> getLocators() {
    return Arrays.<LocationSource>asList(new FusedLocationProvider(),
                                         new SystemLocationOne(),
                                         new SystemLocationTwo(),
                                         new SystemLocationThree());
  }

  public LocationProvider() {
  }

  /**
   * This is guarded by the instance lock in getLastLocation2. Once set, it is never cleared, so
   * later calls return the same location.
   */
  private Location lastLocation; // Cached location.

  /**
   * The sources are inner classes, so they share this instance's cached location.
   */
  public Collection<? extends ValueSource> getSources() {
    return Arrays.asList(new LatitudeSource(),
                         new LongitudeSource());
  }

  public interface LocationSource {
    Location locate(android.content.Context context);
  }

  /**
   * Provides the last known location of the device. The first location
   * found by the location sources, in their order, is cached and
   * returned on later calls.
   *
   * @param context of the application.
   * @return the last known location.
   * @throws SdkException when no location source provides a location.
   */
  public synchronized Location getLastLocation2(android.content.Context context) throws SdkException {
    // A null cache means nothing has been found yet, so a failed lookup is tried again on the next
    // call.
    if (lastLocation != null) return lastLocation;
    for (LocationSource ls : getLocators()) {
      // Each source may return null; the loop then falls through to the next one.
      lastLocation = ls.locate(context);
      if (lastLocation != null) return lastLocation;
    }
    // This is thrown when every source returned null, for example when no permission is granted or
    // no fix has ever been made.
    throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
  }

  public static final class FusedLocationProvider implements LocationSource {

    private static final String tag = "b";

    @SuppressLint("MissingPermission")
    @Override public Location locate(android.content.Context context) {
      try {
        // The wait is capped at 500 ms, so a slow Play services call cannot block the caller for
        // long.
        return Tasks.await(new com.google.android.gms.location.FusedLocationProviderClient(context).getLastLocation(),
                     500L, TimeUnit.MILLISECONDS);
      } catch (NoClassDefFoundError ex) {
        // Google Play services were not found or have not been added to the application.
      } catch (InterruptedException e) {
        Logger.log(tag, io.michaelrocks.paranoid.a_2.a(-2679949161546983116L), e);
      } catch (ExecutionException e) {
        Logger.log(tag, io.michaelrocks.paranoid.a_2.a(-2679949354820511436L), e);
      } catch (TimeoutException e) {
        Logger.log(tag, io.michaelrocks.paranoid.a_2.a(-2679949655468222156L), e);
      }
      // Every caught failure ends here as null, so the next source is tried instead of the lookup
      // failing.
      return null;
    }
  }

  public static final class SystemLocationOne implements LocationSource {
    @SuppressLint("MissingPermission")
    @Override public Location locate(android.content.Context context) {
      android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(io.michaelrocks.paranoid.a_2.a(-2679949822971946700L));
      // This returns only a cached fix and never starts a new location request.
      return (lm != null ? lm.getLastKnownLocation(io.michaelrocks.paranoid.a_2.a(-2679949861626652364L)) : null);
    }
  }

  public static final class SystemLocationTwo implements LocationSource {
    @SuppressLint("MissingPermission")
    @Override public Location locate(android.content.Context context) {
      android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(io.michaelrocks.paranoid.a_2.a(-2679949921756194508L));
      // This returns only a cached fix and never starts a new location request.
      return (lm != null ? lm.getLastKnownLocation(io.michaelrocks.paranoid.a_2.a(-2679949960410900172L)) : null);
    }
  }

  public static final class SystemLocationThree implements LocationSource {
    @SuppressLint("MissingPermission")
    @Override public Location locate(android.content.Context context) {
      android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(io.michaelrocks.paranoid.a_2.a(-2679949994770638540L));
      // This returns only a cached fix and never starts a new location request.
      return (lm != null ? lm.getLastKnownLocation(io.michaelrocks.paranoid.a_2.a(-2679950033425344204L)) : null);
    }
  }

  /**
   * The private constructor limits subclasses to the ones nested in this class; both share the
   * same permission list.
   */
  public abstract class BaseLocationSource extends PermissionedSource {
    private BaseLocationSource() {
    }
    @Override
    public List<String> getRequiredPermissions() {
      return Collections.singletonList(io.michaelrocks.paranoid.a_2.a(-2679948981158356684L));
    }
  }

  /**
   * Value source returning the latitude of the last known location.
   */
  public final class LatitudeSource extends LocationProvider.BaseLocationSource {
    public LatitudeSource() {
    }
    @Override
    public String getKey() {
      return io.michaelrocks.paranoid.a_2.a(-2679949878806521548L);
    }
    @Override public Object getValue(android.content.Context context) throws SdkException {
      return getLatitude2(context);
    }
    public Double getLatitude2(android.content.Context context) throws SdkException {
      // The latitude comes from the shared cached location, so it pairs with the longitude from
      // the same fix.
      return getLastLocation2(context).getLatitude();
    }
  }

  /**
   * Value source returning the longitude of the last known location.
   */
  public final class LongitudeSource extends LocationProvider.BaseLocationSource {
    public LongitudeSource() {
    }
    @Override
    public String getKey() {
      return io.michaelrocks.paranoid.a_2.a(-2679949900281358028L);
    }
    @Override public Object getValue(android.content.Context context) throws SdkException {
      return getLongitude2(context);
    }
    public Double getLongitude2(android.content.Context context) throws SdkException {
      // The longitude comes from the shared cached location, so it pairs with the latitude from
      // the same fix.
      return getLastLocation2(context).getLongitude();
    }
  }
}
