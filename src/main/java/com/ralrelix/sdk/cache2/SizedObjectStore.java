package com.ralrelix.sdk.cache2;

/**
 * A sized store of objects of one class, in preference files named after the class.
 */
public class SizedObjectStore<T> extends SizedStore<T> {
    public SizedObjectStore(Class<T> clazz, int limit) {
        super(clazz, limit, new LimitedPreferenceStore<T>(clazz.getName()), new LimitedPreferenceStore<T>(clazz.getName() + "_keyTimes"));
    }
}
