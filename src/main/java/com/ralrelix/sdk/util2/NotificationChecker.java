/*
 * Reports whether the app may post notifications as a Boolean: true, false, or null when the
 * answer could not be found. On API level 24 and up, it calls
 * NotificationManager.areNotificationsEnabled through reflection. On older levels, it reflectively
 * asks AppOpsManager.checkOpNoThrow whether OP_POST_NOTIFICATION is allowed for this app's uid and
 * package. Any reflective failure is logged and turns into null.
 */
package com.ralrelix.sdk.util2;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.ralrelix.sdk.logging.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationChecker {
    public static final Logger2 logger = new Logger2(NotificationChecker.class.getName());

    public NotificationChecker(Context context, NoOpHolder config) {
        this.context = context;
        this.config = config;
    }

    public Context context;
    public NoOpHolder config;

    public Boolean isNotificationsEnabled() {
        Boolean mNotificationsEnabled = null;

        // Dereferences config, so a null config throws NullPointerException before any check runs.
        config.getClass();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);

            try {
                Method method = NotificationManager.class.getMethod("areNotificationsEnabled");
                mNotificationsEnabled = (Boolean) method.invoke(mNotificationManager);
                return mNotificationsEnabled;
            } catch (Exception e) {

                logger.logger.error("Could not determine if notifications are enabled.", new Object[]{e});

                return null;
            }
        } else {

            config.getClass();

            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                // The uid and package name together identify this app to the app-ops check.
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass = null;
                appOpsClass = Class.forName(AppOpsManager.class.getName());

                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // OP_POST_NOTIFICATION is a static field, so the argument to get is ignored and
                // the field's int value is read.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only a mode equal to MODE_ALLOWED counts as enabled; any other returned mode
                // gives false.
                mNotificationsEnabled = ((Integer) checkOpNoThrowMethod
                        .invoke(appOpsManager,
                                Integer.valueOf(value),
                                Integer.valueOf(uid),
                                pkg)
                ) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {

                logger.logger.error("Could not determine if notifications are enabled.", new Object[]{e});

                return null;
            }
        }

        return mNotificationsEnabled;
    }
}
