/*
 * Collects the fixes of one trip in the order they are added, under a random UUID id; the start
 * and end fixes are the first and last added.
 */
package com.ralrelix.location.established;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The trip in progress: the fixes taken while moving between visits.
 */
public class ActiveTrip {
    private final String id = UUID.randomUUID().toString();
    private final List<Fix> fixes = new ArrayList<Fix>();

    public void add(Fix fix) {
        fixes.add(fix);
    }

    /**
     * Throws IndexOutOfBoundsException while no fix has been added; getEndFix does the same.
     */
    public Fix getStartFix() {
        return fixes.get(0);
    }

    public Fix getEndFix() {
        return fixes.get(fixes.size() - 1);
    }

    public String getId() {
        return id;
    }

    public int size() {
        return fixes.size();
    }
}
