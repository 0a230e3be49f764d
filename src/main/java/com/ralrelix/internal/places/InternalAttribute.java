package com.ralrelix.internal.places;

import java.io.Serializable;

/**
 * One key and value of a place or communication.
 */
public class InternalAttribute implements Serializable {
    private String key;
    private String value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
