/*
 * Immutable pair of the camera permission state and a string map of camera characteristics.
 */
package co.ixbenia.sdk.internal;

import java.util.Map;

public class CameraData {
  public final boolean auth;
  public final Map<String, String> info;

  public CameraData(boolean auth, Map<String, String> info) {
    this.auth = auth;
    this.info = info;
  }
}
