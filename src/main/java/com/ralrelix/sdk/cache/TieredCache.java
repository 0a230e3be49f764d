package com.ralrelix.sdk.cache;

import android.content.Context;

import com.ralrelix.internal.cache.CacheEntry;

import java.util.Collection;

/**
 * Two-level cache with memory in front of SharedPreferences; the persistent tier holds everything
 * and the memory tier fills lazily.
 */
public class TieredCache<T> implements Cache<T> {

    public final Cache<T> memoryCache;

    public final Cache<T> persistentCache;

    public TieredCache(Context context, String str, Class<T> cls) {
        MemoryCache<T> memory = new MemoryCache<>();
        PreferencesCache<T> persistent = new PreferencesCache<>(context, str, cls);
        this.memoryCache = memory;
        this.persistentCache = persistent;
    }

    @Override
    public synchronized void put(String key, CacheEntry<T> entry) {
        // The memory tier is only kept up to date once it has been populated.
        if (this.memoryCache.size() > 0) {
            this.memoryCache.put(key, entry);
        }
        this.persistentCache.put(key, entry);
    }

    @Override
    public synchronized CacheEntry<T> get(String key) {
        CacheEntry<T> entry = this.memoryCache.get(key);
        if (entry != null) {
            return entry;
        }
        CacheEntry<T> stored = this.persistentCache.get(key);
        if (stored != null && this.memoryCache.size() > 0) {
            // A persistent hit is promoted only once the memory tier is populated, so it never holds a partial set.
            this.memoryCache.put(key, stored);
        }
        return stored;
    }

    @Override
    public synchronized void clear() {
        this.memoryCache.clear();
        this.persistentCache.clear();
    }

    @Override
    public synchronized int size() {
        int size = this.memoryCache.size();
        // A non-zero memory count is trusted as the total, since the memory tier is either empty
        // or fully loaded.
        if (size != 0) {
            return size;
        }
        return this.persistentCache.size();
    }

    @Override
    public synchronized void remove(String key) {
        this.memoryCache.remove(key);
        this.persistentCache.remove(key);
    }

    @Override
    public synchronized Collection<CacheEntry<T>> getAll() {
        Collection<CacheEntry<T>> all = this.memoryCache.getAll();
        if (all != null && all.size() != 0) {
            return all;
        }
        Collection<CacheEntry<T>> stored = this.persistentCache.getAll();
        if (stored == null || stored.size() <= 0) {
            return stored;
        }
        for (CacheEntry<T> entry : stored) {
            // Loads every persistent entry into memory, so later size() and getAll() calls are
            // answered from memory.
            this.memoryCache.put(entry.getKey(), entry);
        }
        return stored;
    }
}
