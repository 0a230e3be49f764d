/*
 * Stores settings as encoded JSON strings in SharedPreferences, and calls the observers registered
 * for a key after each write through put or putString. Writes use a synchronous commit under the
 * holder's lock, while encoding, decoding and observer calls run outside it. Reads decode with the
 * JsonMapper and fall back to the caller's default on any failure.
 */
package com.ralrelix.sdk.listeners;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.logging.Logger2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's preferences: values are kept as JSON text, passed through {@link #encrypt} and
 * {@link #decrypt}, and observers of a key are told when it is written.
 */
public class PreferenceHolder {
    public static final Logger2 log = new Logger2(PreferenceHolder.class.getName());

    public final SharedPreferences preferences;
    public final JsonMapper mapper = new JsonMapper();
    /**
     * Per-key lists are copy-on-write, so a notification loop keeps iterating its snapshot even if
     * addObserver adds to the list meanwhile.
     */
    public final Map<String, List<PreferenceObserver>> observers = new ConcurrentHashMap<String, List<PreferenceObserver>>();

    public PreferenceHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * One observer can watch several keys; adding it twice to the same key makes it get called
     * twice.
     */
    public void addObserver(PreferenceObserver observer, String... keys) {
        for (String key : keys) {
            List<PreferenceObserver> list = observers.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<PreferenceObserver>();
                observers.put(key, list);
            }
            list.add(observer);
        }
    }

    /**
     * Stores the value as JSON; null removes the key.
     */
    public void put(String key, Object value) {
        String json = null;
        if (value != null) {
            try {
                json = encrypt(key, mapper.writeValueAsString(value));
            } catch (Exception e) {
                log.logger.error("Unable to store {}", key, e);
                return;
            }
        }
        synchronized (this) {
            if (json == null) {
                preferences.edit().remove(key).commit();
            } else {
                preferences.edit().putString(key, json).commit();
            }
        }
        // Observers run on the caller's thread after the write; a null value reaches them as null
        // once the key has been removed.
        notifyObservers(key, value);
    }

    public void putString(String key, String value) {
        synchronized (this) {
            // The text is stored as is, without JSON encoding or encrypt, so getObject can read it
            // back only if the text parses as JSON of the requested type.
            preferences.edit().putString(key, value).commit();
        }
        notifyObservers(key, value);
    }

    /**
     * The stored value, or the default when the key is missing or unreadable.
     */
    public <T> T getObject(String key, Class<T> type, T defaultValue) {
        String json;
        synchronized (this) {
            json = preferences.getString(key, null);
        }
        if (json == null) {
            return defaultValue;
        }
        try {
            T value = mapper.reader.readValue(type, decrypt(key, json));
            // A null parse result also yields the default.
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            log.logger.warn("Unreadable value for {}", key, e);
            return defaultValue;
        }
    }

    public final void notifyObservers(String key, Object value) {
        List<PreferenceObserver> list = observers.get(key);
        if (list != null) {
            for (PreferenceObserver observer : list) {
                observer.onSettingChanged(key, value);
            }
        }
    }

    public String encrypt(String key, String json) {
        return json;
    }

    public String decrypt(String key, String encData) {
        return encData;
    }
}
