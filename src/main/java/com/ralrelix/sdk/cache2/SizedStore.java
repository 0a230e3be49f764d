/*
 * put and get are synchronized on the store, so eviction and the write happen as one step.
 * Eviction scans the SharedPreferences of keyTimes for the smallest timestamp and removes that key
 * from both stores.
 */
package com.ralrelix.sdk.cache2;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * A store of at most limit values. A second store keeps the time each key was written; when a
 * new key comes to a full store, the oldest one goes.
 */
public class SizedStore<T> {
    public final Class<T> clazz;
    public final long limit;
    public final Store<T> values;
    public final LimitedPreferenceStore<T> keyTimes;

    public SizedStore(Class<T> clazz, long limit, Store<T> values, LimitedPreferenceStore<T> keyTimes) {
        this.clazz = clazz;
        this.limit = limit;
        this.values = values;
        this.keyTimes = keyTimes;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void put(String key, T value) {
        SharedPreferences times = keyTimes.store.preferences;
        // Overwriting a present key never evicts; it only refreshes that key's time. Example: with
        // limit 3 and a@100, b@200, c@300, putting d removes a.
        if (!times.contains(key) && times.getAll().size() >= limit) {
            removeOldest(times);
        }
        values.put(key, value);
        ((Store) keyTimes).put(key, Long.valueOf(System.currentTimeMillis()));
    }

    public synchronized T get(String key, Class<T> clazz) {
        return values.get(key, clazz);
    }

    private void removeOldest(SharedPreferences times) {
        String oldest = null;
        long oldestTime = Long.MAX_VALUE;
        for (Map.Entry<String, ?> entry : times.getAll().entrySet()) {
            // Starting from Long.MAX_VALUE, any entry is smaller; on equal times, the first entry
            // met in iteration stays chosen.
            long time = Long.parseLong(String.valueOf(entry.getValue()));
            if (time < oldestTime) {
                oldest = entry.getKey();
                oldestTime = time;
            }
        }
        if (oldest != null) {
            values.remove(oldest);
            keyTimes.remove(oldest);
        }
    }
}
