/*
 * Stores one object per key in SharedPreferences as JSON. A subclass picks the key from the value
 * through getKey, write serializes with this instance's mapper and commits, and read parses the
 * stored text back into the configured type. read gives null both when nothing is stored and when
 * the text cannot be parsed.
 */
package com.ralrelix.sdk.persistence;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonWriteException;

import java.io.IOException;

/**
 * One value of a type, kept as JSON in SharedPreferences under the key it names.
 */
public abstract class TypedPreference {
    public final SharedPreferences sharedPreferences;
    public final Class<?> type;
    public final JsonMapper mapper = new JsonMapper();

    public TypedPreference(SharedPreferences preferences, Class<?> type) {
        this.sharedPreferences = preferences;
        this.type = type;
    }

    public abstract String getKey(Object value);

    public Object read(String key) {
        String json = sharedPreferences.getString(key, null);
        try {
            return json == null ? null : mapper.reader.readValue(type, json);
        } catch (Exception e) {
            return null;
        }
    }

    public void write(Object value) throws IOException {
        try {
            // commit() blocks until the edit is stored and returns false if it was not, which is
            // the only way a lost write shows up here. A false result and a serialization failure
            // both surface as IOException.
            if (!sharedPreferences.edit().putString(getKey(value), mapper.writeValueAsString(value)).commit()) {
                throw new IOException("Not written");
            }
        } catch (JsonWriteException e) {
            throw new IOException(e);
        }
    }
}
