// Stand-in for the Airship Gimbal adapter (com.urbanairship.gimbal), which no registry here serves: there is no Gimbal service here, so the adapter never starts.
package com.urbanairship.gimbal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class GimbalAdapter {

    private static GimbalAdapter instance;

    private final Context context;

    private GimbalAdapter(Context context) {
        this.context = context;
    }

    public static synchronized GimbalAdapter shared(Context context) {
        if (instance == null) {
            instance = new GimbalAdapter(context.getApplicationContext());
        }
        return instance;
    }

    /** Returns whether the adapter started: never, as no Gimbal service can be reached. */
    public boolean startAdapter() {
        return false;
    }

    public boolean isStarted() {
        return false;
    }

    /** Asks for nothing; reports whether fine location is already granted. */
    public void requestPermissions(PermissionResultCallback callback) {
        if (callback != null) {
            callback.onResult(ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        }
    }

    public interface PermissionResultCallback {
        void onResult(boolean enabled);
    }
}
