/*
 * Stores cache entries as JSON strings in a named SharedPreferences file, one preference per key,
 * converting with CacheJsonMapper. Every write commits synchronously, and reads repair the store
 * by deleting values that are null, fail to parse, or parse to an entry without a key. getAll
 * collects its result by calling get for each stored key, so it shares that cleanup and leaves
 * broken entries out.
 */
package com.ralrelix.sdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrelix.internal.cache.CacheEntry;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class PreferencesCache<T> implements Cache<T> {

    public static final Logger2 LOGGER = new Logger2(PreferencesCache.class.getName());

    public final Context context;

    public final String cacheName;

    public CacheJsonMapper<T> serializer;

    public PreferencesCache(Context context2, String str, Class<T> cls) {
        this.context = context2;
        this.cacheName = str;
        this.serializer = new CacheJsonMapper<>(cls);
    }

    @Override
    public void put(String key, CacheEntry<T> entry) {
        String json;
        // The key is written into the entry before serializing so that get can check it later; an
        // entry that comes back without a key is treated as corrupt.
        entry.setKey(key);
        CacheJsonMapper<T> mapper = this.serializer;
        try {
            json = mapper.jsonMapper.writeValueAsString(entry);
        } catch (Exception e) {
            Logger2 taggedLogger = CacheJsonMapper.LOGGER;
            Object[] args = {e};
            taggedLogger.logger.error("Problem serializing cache entry", args);
            // With json left null, putString with a null value acts as a removal on commit, so a
            // failed serialization clears any older value for the key.
            json = null;
        }
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putString(key, json);
        // commit writes synchronously and returns a success flag, which is ignored here.
        edit.commit();
    }

    @Override
    public CacheEntry<T> get(String key) {
        CacheEntry<T> entry = null;
        SharedPreferences preferences = getPreferences();
        // An absent key returns null with a debug log; a null string, a parse failure, or an entry
        // without a key each delete the preference and return null.
        if (preferences.contains(key)) {
            String string = preferences.getString(key, null);
            if (string != null) {
                CacheJsonMapper<T> mapper = this.serializer;
                try {
                    entry = (CacheEntry) mapper.jsonMapper.reader.readValue(CacheEntry.class, string);
                } catch (Exception e) {
                    Logger2 taggedLogger = CacheJsonMapper.LOGGER;
                    Object[] args = {e};
                    taggedLogger.logger.error("Problem deserializing cache entry", args);
                }
                // Unusable stored values are dropped from the preferences.
                if (entry == null) {
                    LOGGER.logger.warn("Found non-deserializing value for cache '{}' key '{}': '{}'", new Object[]{this.cacheName, key, string});
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.remove(key);
                    edit.commit();
                } else if (entry.getKey() == null) {
                    LOGGER.logger.warn("Found null key for cache '{}': '{}'", new Object[]{this.cacheName, key, string});
                    SharedPreferences.Editor edit2 = preferences.edit();
                    edit2.remove(key);
                    edit2.commit();
                    // Reset after removal so callers never receive a keyless entry.
                    entry = null;
                }
            } else {
                LOGGER.logger.warn("Found null value for cache '{}' key '{}'", new Object[]{this.cacheName, key});
                SharedPreferences.Editor edit3 = preferences.edit();
                edit3.remove(key);
                edit3.commit();
            }
        } else {
            LOGGER.logger.debug("Cache '{}' does not contain key '{}'", this.cacheName, key);
        }
        return entry;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.clear();
        edit.commit();
    }

    @Override
    public int size() {
        Map all = getPreferences().getAll();
        // Counts every preference in the file, including values get would reject, so this can
        // exceed getAll().size().
        return (all == null || all.values() == null) ? 0 : all.values().size();
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.remove(key);
        edit.commit();
    }

    @Override
    public Collection<CacheEntry<T>> getAll() {
        Map<String, ?> all = getPreferences().getAll();
        ArrayList<CacheEntry<T>> entries = new ArrayList<>();
        for (String key : all.keySet()) {
            // Going through get means broken entries are removed from the file as a side effect
            // and skipped in the result.
            CacheEntry<T> entry = get(key);
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences object is looked up on each call rather
        // than kept in a field.
        return this.context.getSharedPreferences(this.cacheName, 0);
    }
}
