/*
 * Wraps a PreferenceStore so that, when maxEntries is positive, a put that finds the preference
 * file already holding maxEntries or more entries first wipes the whole file and then writes the
 * new entry. Reads and listing go straight to the inner store.
 */
package com.ralrelix.sdk.cache2;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

public class LimitedPreferenceStore<T> implements Store<T> {
    public PreferenceStore<T> store;
    /**
     * Zero, the default left by the one-argument constructor, turns the limit off, so put never
     * clears anything.
     */
    public int maxEntries = 0;

    public LimitedPreferenceStore(String name) {
        store = new PreferenceStore<T>(name);
    }

    public LimitedPreferenceStore(String name, int maxEntries) {
        this.maxEntries = maxEntries;
        store = new PreferenceStore<T>(name);
    }

    @Override
    public void put(String key, T value) {
        PreferenceStore<T> tmpStore = store;
        int tmpMax = maxEntries;
        if (tmpMax > 0 && null != tmpStore) {
            Map<String, ?> storeEntries = tmpStore.preferences.getAll();
            int prefCount = storeEntries.size();
            // The check counts every stored entry, so with maxEntries 3 and three keys stored, any
            // put, even one that overwrites an existing key, clears all three first.
            if (prefCount >= tmpMax) {
                tmpStore.lock.lock();
                SharedPreferences.Editor editor = tmpStore.preferences.edit();
                editor.clear();
                editor.commit();
                tmpStore.lock.unlock();
            }
        }
        store = tmpStore;
        tmpStore.put(key, value);
    }

    @Override
    public T get(String key, Class<T> clazz) {
        return store.get(key, clazz);
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = store.preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public List<T> getAll(Class<T> clazz) {
        return store.getAll(clazz);
    }
}
