// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: the take-off singleton and its parts, kept in process.
package com.urbanairship;

import android.content.Context;
import android.content.pm.PackageManager;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static volatile UAirship sharedAirship;

    private final Context context;
    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager;
    private final NamedUser namedUser = new NamedUser();
    private final Analytics analytics = new Analytics();
    private final ActionRegistry actionRegistry = new ActionRegistry();

    private UAirship(Context context, AirshipConfigOptions options) {
        this.context = context;
        this.airshipConfigOptions = options;
        this.pushManager = new PushManager(context);
    }

    static synchronized UAirship takeOff(Context context, AirshipConfigOptions options) {
        if (sharedAirship == null) {
            // Null options give an empty option set here, while the library builds them from the
            // app's airshipconfig.properties.
            sharedAirship = new UAirship(context.getApplicationContext(),
                    options != null ? options : AirshipConfigOptions.newBuilder().build());
        }
        return sharedAirship;
    }

    static boolean isFlying() {
        return sharedAirship != null;
    }

    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        return shared().context;
    }

    public static PackageManager getPackageManager() {
        return getApplicationContext().getPackageManager();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }
}
