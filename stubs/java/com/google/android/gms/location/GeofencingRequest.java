// Stand-in for GeofencingRequest of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves, in the form that
// the tree's callers use: zza the geofences, zzb the initial trigger (1 enter, 2 exit: report at
// once a region that the device is already in, or outside of), zzc a tag. The attribution tag is
// not used.
package com.google.android.gms.location;

import com.google.android.gms.internal.location.zzbe;
import java.util.List;

public class GeofencingRequest {
  public static final int INITIAL_TRIGGER_ENTER = 1;
  public static final int INITIAL_TRIGGER_EXIT = 2;

  public final List<zzbe> zza;
  public final int zzb;
  public final String zzc;

  public GeofencingRequest(List<zzbe> geofences, int initialTrigger, String tag, String attributionTag) {
    this.zza = geofences;
    this.zzb = initialTrigger;
    this.zzc = tag;
  }
}
