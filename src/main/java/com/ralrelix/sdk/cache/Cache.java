/*
 * Key-value contract for cache entries: put, get, remove and clear by string key, plus size and
 * getAll.
 */
package com.ralrelix.sdk.cache;

import com.ralrelix.internal.cache.CacheEntry;

import java.util.Collection;

/**
 * Cache entries by key.
 */
public interface Cache<T> {
    void put(String key, CacheEntry<T> entry);

    CacheEntry<T> get(String key);

    void clear();

    int size();

    void remove(String key);

    Collection<CacheEntry<T>> getAll();
}
