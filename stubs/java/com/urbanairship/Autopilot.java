// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: the autopilot named by the manifest meta-data "com.urbanairship.autopilot".
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /** Takes off once with the autopilot class that the manifest names; does nothing without one. */
    public static synchronized void automaticTakeOff(Context context) {
        if (UAirship.isFlying()) {
            return;
        }
        Context app = context.getApplicationContext();
        Autopilot autopilot;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String name = info.metaData == null ? null : info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
            if (name == null) {
                return;
            }
            autopilot = (Autopilot) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Logger.error(e, "Unable to load the autopilot.");
            return;
        }
        autopilot.onAirshipReady(UAirship.takeOff(app, autopilot.createAirshipConfigOptions(app)));
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
