/*
 * Builds a public Visit from a Place and an InternalPlaceEvent. It writes the place, the arrival
 * and departure times and the visit ID by field name through a shared PropertySetter. Unlike
 * PlaceMapper it catches nothing, so runtime failures reach the caller.
 */
package com.ralrelix.sdk.mapper;

import com.ralrelix.android.Place;
import com.ralrelix.android.Visit;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.util2.PropertySetter;

public class VisitMapper {

    public static final PropertySetter<Visit> visitFields
            = new PropertySetter<Visit>(Visit.class);

    public static Visit toVisit(Place place, InternalPlaceEvent internalPlaceEvent) {
        Visit visit = new Visit();
        visitFields.setProperty(visit, "place", place);
        visitFields.setProperty(visit, "arrivalTimeInMillis", internalPlaceEvent.getArrivalTimeMillis());
        visitFields.setProperty(visit, "departureTimeInMillis", internalPlaceEvent.getDepartureTimeMillis());
        visitFields.setProperty(visit, "visitID", internalPlaceEvent.getInternalPlace().getVisitID());

        return visit;
    }
}
