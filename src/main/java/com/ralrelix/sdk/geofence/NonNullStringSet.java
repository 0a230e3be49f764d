package com.ralrelix.sdk.geofence;

import java.util.HashSet;

/**
 * Like a {@link java.util.HashSet<String>} but with the guarantee that it will never store a null element through either
 * {@link #add} or {@link #addAll}
 */
public class NonNullStringSet extends HashSet<String> {

    @Override
    public boolean add(String s) {
        return s != null && super.add(s);
    }
}
