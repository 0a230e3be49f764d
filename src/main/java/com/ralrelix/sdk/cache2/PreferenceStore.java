/*
 * Persists values as strings in a private Android SharedPreferences file named by the store name.
 * put writes String, Long, Double, Boolean and Integer values through toString and serializes
 * anything else to JSON. get and getAll turn stored strings back into objects through parse, which
 * picks the conversion from the requested class. A ReentrantLock guards put and the read in get,
 * and LimitedPreferenceStore takes the same lock when it clears the file.
 */
package com.ralrelix.sdk.cache2;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrelix.sdk.context.AppContext;
import com.ralrelix.sdk.error.SdkErrorCode;
import com.ralrelix.sdk.error.SdkException;
import com.ralrelix.sdk.util.JsonMapperHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PreferenceStore<T> implements Store<T> {
    public SharedPreferences preferences;
    public String name;
    public Lock lock;

    public PreferenceStore(String name) {
        this.name = name;
        preferences = AppContext.instance.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        lock = new ReentrantLock();
    }

    @Override
    public void put(String key, T value) {
        lock.lock();

        try {
            SharedPreferences.Editor editor = preferences.edit();
            // The check compares exact classes, so subclasses and other boxed types such as Short
            // or Float go through the JSON branch.
            if (value.getClass() == String.class
                    || value.getClass() == Long.class
                    || value.getClass() == Double.class
                    || value.getClass() == Boolean.class
                    || value.getClass() == Integer.class) {
                editor.putString(key, value.toString());
            } else {
                String jsonString = null;
                try {
                    jsonString = JsonMapperHolder.getMapper().writeValueAsString(value);
                } catch (Exception e) {
                    throw new SdkException(SdkErrorCode.PROXIMITY_INTERNAL_JSONIFY_ERROR, e);
                }
                editor.putString(key, jsonString);
            }
            // commit writes synchronously, so the value is on disk before the lock is released.
            editor.commit();
        } finally {
            // The unlock runs in the finally block, so it also runs when the write throws.
            lock.unlock();
        }
    }

    @Override
    public T get(String key, Class<T> clazz) {
        lock.lock();
        // The default string marks an absent key, which get reports as null instead of parsing.
        String jsonString = preferences.getString(key, "does_not_exist");
        lock.unlock();

        if ("does_not_exist".equals(jsonString)) {
            return null;
        } else {
            return parse(clazz, jsonString);
        }
    }

    /**
     * Converts a stored string to clazz. For example, clazz Integer and "42" give 42 through
     * Integer.parseInt, while an unparseable number or a failed JSON read surfaces as an
     * SdkException with the JSON parse error code.
     */
    public final T parse(Class<T> clazz, String jsonString) {
        try {
            if (clazz == String.class) {
                return clazz.cast(jsonString);
            } else if (clazz == Long.class) {
                return clazz.cast(new Long(Long.parseLong(jsonString)));
            } else if (clazz == Double.class) {
                return clazz.cast(new Double(Double.parseDouble(jsonString)));
            } else if (clazz == Boolean.class) {
                return clazz.cast(new Boolean(Boolean.parseBoolean(jsonString)));
            } else if (clazz == Integer.class) {
                return clazz.cast(new Integer(Integer.parseInt(jsonString)));
            } else {
                try {
                    return JsonMapperHolder.getMapper().reader.readValue(clazz, jsonString);
                } catch (Exception e) {
                    throw new SdkException(SdkErrorCode.PROXIMITY_INTERNAL_JSON_PARSE_ERROR, e);
                }
            }
        } catch (Exception e) {
            // The outer catch rethrows any failure from the branches above, including the inner
            // SdkException, as a new SdkException carrying the parse error code.
            throw new SdkException(SdkErrorCode.PROXIMITY_INTERNAL_JSON_PARSE_ERROR);
        }
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public List<T> getAll(Class<T> clazz) {
        // Every stored value is cast to String and parsed as clazz, so the file must hold only
        // entries written as strings of that type.
        Collection<?> preferenceCollection = preferences.getAll().values();
        List<T> list = new ArrayList<T>();
        for (Object o : preferenceCollection) {
            T object = parse(clazz, (String) o);
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }
}
