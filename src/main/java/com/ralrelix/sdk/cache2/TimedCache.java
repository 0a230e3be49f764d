/*
 * A SizedStore over two LimitedPreferenceStore files with no entry limit, one named name and one
 * named name plus "_keyTimes".
 */
package com.ralrelix.sdk.cache2;

public class TimedCache<T> extends SizedStore<T> {


    public TimedCache(Class<T> clazz, long limit, String name) {
        super(clazz, limit,
              new LimitedPreferenceStore<T>(name),
              new LimitedPreferenceStore<T>(name + "_keyTimes")
              );
    }
}
