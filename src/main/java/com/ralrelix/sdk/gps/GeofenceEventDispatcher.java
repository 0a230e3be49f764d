/*
 * Forwards location events from a Rule to a GeofenceEventHub. Only rules whose place is an
 * OrganizationPlace are passed on, with the rule's fields unpacked into separate arguments. Other
 * rules are only logged.
 */
package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.geofence.GeofenceEventHub;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.logging.Logger2;
import com.qsl.faar.protocol.BasePlace;
import com.qsl.faar.protocol.OrganizationPlace;
import com.qsl.faar.protocol.Place;
import com.qsl.faar.protocol.PlaceEventType;

public class GeofenceEventDispatcher {
	public static final Logger2 LOG = new Logger2(GeofenceEventDispatcher.class.getName());

	public final GeofenceEventHub dispatcher;

	public GeofenceEventDispatcher(GeofenceEventHub dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void onLocationEvent(Rule rule) {
		LOG.logger.debug(String.format("Location Event : %s", rule.toString()));
		Place place = rule.place;
		// Rules whose place is not an OrganizationPlace, including a null place, get no call to
		// the hub.
		if (place instanceof OrganizationPlace) {
			Long organizationId = ((OrganizationPlace) place).getOrganizationId();
			PlaceEventType eventType = rule.eventType;
			Long time = rule.time;
			// This is the same object as place, passed as BasePlace to match the hub's parameter.
			BasePlace place2 = ((OrganizationPlace) place);
			double latitude = rule.latitude;
			double longitude = rule.longitude;

			dispatcher.onLocationEvent(organizationId, eventType, time, place2, latitude,
					longitude);
		}

	}
}
