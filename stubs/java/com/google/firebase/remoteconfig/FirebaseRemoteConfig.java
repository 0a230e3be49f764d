// Stand-in for FirebaseRemoteConfig of Firebase Remote Config (com.google.firebase:firebase-config),
// which no registry here serves: it answers the defaults set from an XML resource; no Remote Config
// server can be had, so fetch fails and activate finds nothing fetched to activate.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, String> defaults = new HashMap<>();

  private FirebaseRemoteConfig() {}

  @NonNull
  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  /** The settings only pace fetches, and with no server every fetch fails anyway. */
  @NonNull
  public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
    Map<String, String> parsed =
        DefaultsXmlParser.getDefaultsFromXml(FirebaseApp.getInstance().getApplicationContext(), resourceId);
    synchronized (this) {
      defaults.clear();
      defaults.putAll(parsed);
    }
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    return Tasks.forException(new FirebaseException("The Remote Config server is not available"));
  }

  /** Answers false: no fetch ever succeeds, so there are no fetched values to activate. */
  @NonNull
  public Task<Boolean> activate() {
    return Tasks.forResult(false);
  }

  @NonNull
  public synchronized String getString(@NonNull String key) {
    String value = defaults.get(key);
    return value != null ? value : "";
  }

  public synchronized boolean getBoolean(@NonNull String key) {
    return Boolean.parseBoolean(defaults.get(key));
  }
}
