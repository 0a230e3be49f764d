/*
 * Extends Visit so that fixes can be appended in order and the first fix, the id and the count
 * read back.
 */
package com.ralrelix.location.established;

/**
 * The visit in progress.
 */
public class ActiveVisit extends Visit {
    public void add(Fix fix) {
        fixes.add(fix);
    }

    public Fix firstFix() {
        return fixes.get(0);
    }

    public String getId() {
        return id;
    }

    public int size() {
        return fixes.size();
    }
}
