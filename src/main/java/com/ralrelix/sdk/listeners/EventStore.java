/*
 * Keeps a map of objects parsed from the JSON strings in one SharedPreferences file, and writes
 * changes back through transactions. The first read of any kind loads every entry into the
 * in-memory cache once. After that, get, keys and loadAll answer from the cache alone. A
 * transaction gathers edits on one SharedPreferences editor, plus the saves and removals to mirror
 * in the cache. Commit applies them to the cache only after the editor has written, and reads and
 * commit both lock the store instance.
 */
package com.ralrelix.sdk.listeners;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.logging.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Objects of one type kept as JSON in SharedPreferences, each under the identifier that
 * {@link #toIdentifier} gives it. They are read into {@link #cache} on first use; changes are
 * written through transactions.
 */
public abstract class EventStore<K, T> {
    public static final Logger2 logger = new Logger2(EventStore.class.getName());

    public final SharedPreferences entries;
    public final Class<T> type;
    public final JsonMapper mapper = new JsonMapper();
    /**
     * Keyed by toIdentifier, not by the preference key. Insertion order is kept, so listings
     * follow the order in which entries were first put.
     */
    public final Map<K, T> cache = new LinkedHashMap<K, T>();
    public boolean loaded;

    public EventStore(SharedPreferences entries, Class<T> type) {
        this.entries = entries;
        this.type = type;
    }

    public abstract K toIdentifier(T value);

    /**
     * Hook for subclasses: the default returns the JSON unchanged, and decrypt must undo whatever
     * it does.
     */
    public String encrypt(String key, String json) {
        return json;
    }

    public String decrypt(String key, String encData) {
        return encData;
    }

    private void load() throws IOException {
        if (!loaded) {
            for (Map.Entry<String, ?> entry : entries.getAll().entrySet()) {
                try {
                    // Every stored value must be a String. A non-String value fails the cast and,
                    // like bad JSON, ends the load with an IOException; loaded stays false, so the
                    // next read tries again.
                    T value = mapper.reader.readValue(type, decrypt(entry.getKey(), (String) entry.getValue()));
                    cache.put(toIdentifier(value), value);
                } catch (Exception e) {
                    throw new IOException("Unreadable entry " + entry.getKey(), e);
                }
            }
            loaded = true;
        }
    }

    public synchronized T get(K key) throws IOException {
        load();
        return cache.get(key);
    }

    public synchronized Collection<K> keys() throws IOException {
        load();
        // A copy, so callers can iterate after the lock is released.
        return new ArrayList<K>(cache.keySet());
    }

    public synchronized Iterator<T> iterator() throws IOException {
        return loadAll().iterator();
    }

    public synchronized List<T> loadAll() throws IOException {
        load();
        return new ArrayList<T>(cache.values());
    }

    public synchronized EventStoreTransaction beginTransaction() throws IOException {
        load();
        return new EventStoreTransaction();
    }

    public void save(T value) throws IOException {
        EventStoreTransaction transaction = beginTransaction();
        save(transaction, value);
        transaction.commit();
    }

    public void save(EventStoreTransaction transaction, T value) throws IOException {
        K key = toIdentifier(value);
        try {
            // Stored under String.valueOf(key), so an Integer 7 becomes "7"; two identifiers with
            // the same text would share one entry.
            transaction.editor.putString(String.valueOf(key), encrypt(String.valueOf(key), mapper.writeValueAsString(value)));
        } catch (Exception e) {
            throw new IOException("Unable to write " + key, e);
        }
        // A key is never both saved and removed: whichever of save or delete comes last in a
        // transaction wins.
        transaction.removed.remove(key);
        transaction.saved.put(key, value);
    }

    public void delete(K key) throws IOException {
        EventStoreTransaction transaction = beginTransaction();
        delete(transaction, key);
        transaction.commit();
    }

    public void delete(EventStoreTransaction transaction, K key) {
        transaction.editor.remove(String.valueOf(key));
        transaction.saved.remove(key);
        transaction.removed.add(key);
    }

    /**
     * Changes that reach the store, and its cache, only on commit.
     */
    public class EventStoreTransaction {
        final SharedPreferences.Editor editor = entries.edit();
        final Map<K, T> saved = new HashMap<K, T>();
        final Set<K> removed = new HashSet<K>();

        public void commit() throws IOException {
            synchronized (EventStore.this) {
                // The cache stays unchanged when the synchronous write fails.
                if (!editor.commit()) {
                    throw new IOException("Store not written");
                }
                cache.keySet().removeAll(removed);
                cache.putAll(saved);
            }
        }

        public void rollback() {
            saved.clear();
            removed.clear();
        }
    }
}
