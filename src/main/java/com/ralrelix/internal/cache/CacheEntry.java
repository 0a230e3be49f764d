/*
 * Pairs a string key with a value of any type; both stay null until set.
 */
package com.ralrelix.internal.cache;

/**
 * One cached value under its key.
 */
public class CacheEntry<T> {
    private String key;
    private T value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public T getValue() { return value; }
    public void setValue(T value) { this.value = value; }
}
