/*
 * Base for holders that each own one preferences-backed cache, built from the given cache name and
 * value type.
 */
package com.ralrelix.sdk.cache;

import android.content.Context;

public abstract class CacheHolder<T> {

    public final PreferencesCache<T> cache;

    public CacheHolder(Context context, String str, Class<T> cls) {
        this.cache = new PreferencesCache<>(context, str, cls);
    }
}
