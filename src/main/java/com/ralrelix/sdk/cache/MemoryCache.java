/*
 * Keeps cache entries in a concurrent hash map keyed by string, stamping each stored entry with
 * its key; entries live only as long as this object.
 */
package com.ralrelix.sdk.cache;

import com.ralrelix.internal.cache.CacheEntry;
import com.ralrelix.sdk.logging.Logger2;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryCache<T> implements Cache<T> {

    public static final Logger2 LOGGER = new Logger2(MemoryCache.class.getName());

    public final Map<String, CacheEntry<T>> map = new ConcurrentHashMap<>();

    @Override
    public void put(String key, CacheEntry<T> entry) {
        // Null keys are logged and ignored here, since ConcurrentHashMap would throw on a null
        // key.
        if (key == null) {
            LOGGER.logger.warn("Rejecting CacheEntry without key", new Object[0]);
            return;
        }
        entry.setKey(key);
        this.map.put(key, entry);
    }

    @Override
    public CacheEntry<T> get(String key) {
        return this.map.get(key);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void remove(String key) {
        this.map.remove(key);
    }

    @Override
    public Collection<CacheEntry<T>> getAll() {
        // Returns the map's live values view rather than a copy, so later puts and removes show
        // through it.
        return this.map.values();
    }
}
