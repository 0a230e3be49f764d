// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: the SDK's preference store, kept in SharedPreferences.
package com.urbanairship;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceDataStore {

    private final SharedPreferences preferences;

    public PreferenceDataStore(Context context) {
        preferences = context.getSharedPreferences("com.urbanairship.preferences", Context.MODE_PRIVATE);
    }

    public Preference getPreference(String key) {
        return new Preference(key);
    }

    public class Preference {
        private final String key;

        Preference(String key) {
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }

        public void put(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
