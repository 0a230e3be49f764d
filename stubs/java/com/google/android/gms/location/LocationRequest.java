// Stand-in for LocationRequest of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: the interval,
// fastest interval and priority of a request. zza/zzc/zzd are the names that the tree's callers
// use for the interval check, the fastest interval and whether it was set.
package com.google.android.gms.location;

public final class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
  public static final int PRIORITY_LOW_POWER = 104;
  public static final int PRIORITY_NO_POWER = 105;

  private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
  long interval = 60 * 60 * 1000L;
  /** The fastest interval, in milliseconds. */
  public long zzc = interval / 6;
  /** Whether the fastest interval was set explicitly. */
  public boolean zzd;

  public LocationRequest() {}

  /** Checks an interval in milliseconds. */
  public static void zza(long millis) {
    if (millis < 0) {
      throw new IllegalArgumentException("invalid interval: " + millis);
    }
  }

  public LocationRequest setInterval(long millis) {
    zza(millis);
    interval = millis;
    if (!zzd) {
      zzc = millis / 6;
    }
    return this;
  }

  public LocationRequest setFastestInterval(long millis) {
    zza(millis);
    zzd = true;
    zzc = millis;
    return this;
  }

  public long getFastestInterval() {
    return zzc;
  }

  public LocationRequest setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public int getPriority() {
    return priority;
  }
}
