// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: no crash-reporting service can be had, so breadcrumbs and non-fatal exceptions go
// to the device log only.
package com.google.firebase.crashlytics;

import android.util.Log;
import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  @NonNull
  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(@NonNull String message) {
    Log.d(TAG, message);
  }

  public void recordException(@NonNull Throwable throwable) {
    Log.w(TAG, "Non-fatal exception", throwable);
  }
}
