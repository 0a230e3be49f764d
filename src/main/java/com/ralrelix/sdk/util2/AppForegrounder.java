/*
 * Brings the host app to the foreground. It searches the app's own tasks for one whose base
 * activity matches the package's launch intent and moves that task to the front; otherwise it
 * starts the launch intent in a new task. Nothing happens when the package has no launch intent.
 */
package com.ralrelix.sdk.util2;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class AppForegrounder {

    public Context context;
    public ActivityManager activityManager;
    public NoOpHolder config;

    public AppForegrounder(Context context, NoOpHolder config) {
        this.context = context;
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        this.config = config;
    }

    @SuppressLint("NewApi")
    public void bringAppToFront() {

        AppTask bubbleTask = null;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // Throws NullPointerException when config is null and has no other effect.
            config.getClass();
            List<AppTask> tasks = activityManager.getAppTasks();
            for (AppTask task : tasks) {
                Intent baseIntent = null;
                if (task != null) {
                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                    if (taskInfo != null) {
                        baseIntent = taskInfo.baseIntent;
                    }
                }

                if (baseIntent != null) {
                    ComponentName baseActivity = baseIntent.getComponent();
                    // A task matches when its base intent's component equals the launcher
                    // component. Null tasks and null task info are passed over.
                    if (baseActivity != null && baseActivity.equals(intent.getComponent())) {
                        bubbleTask = task;
                        break;
                    }
                }
            }

            // Task info is read again here, and a null result falls back to a fresh start.
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity Context.
            if (bubbleTask != null && bubbleTask.getTaskInfo() != null) {
                bubbleTask.moveToFront();
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
