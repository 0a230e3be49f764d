// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves: no analytics service can be had, so user properties are only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private FirebaseAnalytics() {}

  @NonNull
  public static FirebaseAnalytics getInstance(@NonNull Context context) {
    return INSTANCE;
  }

  public void setUserProperty(@NonNull String name, @Nullable String value) {
    Log.d("FirebaseAnalytics", "User property " + name + " = " + value);
  }
}
