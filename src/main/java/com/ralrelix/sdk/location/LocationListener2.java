package com.ralrelix.sdk.location;

/**
 * Takes each new location fix.
 */
public interface LocationListener2 {
    void addFix(LocationFix fix);
}
