package com.ralrelix.android;

import com.ralrelix.proguard.Keep;

/**
 * A visit of a place as the app sees it; the SDK fills it in through its setters.
 */
public class Visit implements Keep {
    private Place place;
    private long arrivalTimeInMillis;
    private long departureTimeInMillis;
    private String visitID;

    private void setPlace(Place place) { this.place = place; }
    private void setArrivalTimeInMillis(long arrivalTimeInMillis) { this.arrivalTimeInMillis = arrivalTimeInMillis; }
    private void setDepartureTimeInMillis(long departureTimeInMillis) { this.departureTimeInMillis = departureTimeInMillis; }
    private void setVisitID(String visitID) { this.visitID = visitID; }
}
