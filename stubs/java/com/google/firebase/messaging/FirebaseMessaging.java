// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry
// here serves: no push server can be had, so asking for a registration token fails.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private FirebaseMessaging() {}

  @NonNull
  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  @NonNull
  public Task<String> getToken() {
    return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
  }
}
