package com.ralrelix.sdk.cache2;

import java.util.List;

/**
 * Values by key, read back as a given class.
 */
public interface Store<T> {
    void put(String key, T value);

    T get(String key, Class<T> clazz);

    void remove(String key);

    List<T> getAll(Class<T> clazz);
}
