package com.ralrelix.sdk.establishedupload;

import com.ralrelix.location.established.ExtendedVisit;

import java.util.Comparator;

/**
 * Orders visits by when they began.
 */
public class VisitOrder implements Comparator<ExtendedVisit> {
    @Override
    public int compare(ExtendedVisit a, ExtendedVisit b) {
        return Long.compare(a.getCreatedAt(), b.getCreatedAt());
    }
}
