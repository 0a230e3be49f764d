// Stand-in for FirebaseMessagingService of Firebase Cloud Messaging
// (com.google.firebase:firebase-messaging), which no registry here serves: the service that
// subclasses extend to receive messages and new tokens; with no push server, none arrive.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

  public void onMessageReceived(@NonNull RemoteMessage message) {}

  public void onNewToken(@NonNull String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
