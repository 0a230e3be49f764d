package com.ralrelix.sdk.job;

import android.content.SharedPreferences;

/**
 * What jobs run on: it keeps the jobs' state (when each last ran) in its preferences.
 */
public abstract class JobRunner {
    public final SharedPreferences preferences;

    public JobRunner(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
