/*
 * Orders Locations by descending score: for scores 3 and 5, compare returns signum(5 - 3) = 1, so
 * the score-5 location sorts first.
 */
package com.ralrelix.sdk.establishedupload;

import com.ralrelix.location.established.Location;

import java.util.Comparator;

public class LocationScoreComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        Location location1 = (Location) o1;
        Location location2 = (Location) o2;

        return (int) Math.signum(location2.score() - location1.score());

    }
}
