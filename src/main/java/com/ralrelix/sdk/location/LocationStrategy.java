package com.ralrelix.sdk.location;

import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

/**
 * One link of the location-check chain: it may stop a check (and add the place events it
 * found), and it adjusts when the next check runs.
 */
public interface LocationStrategy {
    boolean allowCheck(Visit2 visit, List<Rule> rules);

    void onEnter(Visit2 visit);

    void adjustCycle(Visit2 visit);
}
