/*
 * Picks which organization places get device geofences. The constructor gives every stored place a
 * circle, reducing a polygon to a bounding circle and writing that circle back onto the place. It
 * then ranks each place by how far the given location is from the circle's edge and keeps the
 * nearest ones, up to the free slot count, in places keyed by UUID. All this work uses the lazily
 * created Trilateration instance. createGeofence separately turns one circle into a Play Services
 * Geofence, and the constructor never calls it.
 */
package com.ralrelix.sdk.geofence;


import com.ralrelix.internal.protocol.UserLocationGeofenceMode;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.place.PlaceManager;
import com.ralrelix.sdk.storage.PlaceStore;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.qsl.faar.protocol.GeoCircle;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.GeoFencePolygon;
import com.qsl.faar.protocol.Location;
import com.qsl.faar.protocol.OrganizationPlace;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import com.google.android.gms.common.internal.Preconditions;

public class GeofenceSelector
{
    public static final Logger2 logger = new Logger2(GeofenceSelector.class.getName());

    public List<String> staleRequestIds;
    public GeofencingRequest request;
    public com.ralrelix.sdk.location.LocationFix lastLocation;
    public GeofenceUuidStore uuidStore;
    /**
     * Created on the first place and reused for every polygon and distance calculation after that.
     */
    public Trilateration calculator;
    /**
     * Selected places keyed by UUID; a later place with the same UUID replaces an earlier one, so
     * the map can hold fewer entries than the slot count.
     */
    public Map<String, OrganizationPlace> places;
    public UserLocationGeofenceMode mode;
    public boolean dwellEnabled;

    private static final int AVAILABLE_GEOFENCES = 100;
    private static final int GOOGLE_PLAY_SERVICES_GEOFENCES = 2;

    public GeofenceSelector(GeofenceUuidStore store, com.ralrelix.sdk.location.LocationFix location, UserLocationGeofenceMode mode, boolean dwellEnabled)
    {

        this.uuidStore = store;
        this.lastLocation = location;

        int organizationGeofenceCount = SdkRegistry.getInstance().regionSettings.getRegionsReservedForApp();
        // Slots left after the two kept back and the app's reserved regions, e.g. 10 reserved
        // gives 100 - 2 - 10 = 88 places at most.
        int maxGeofenceCount = AVAILABLE_GEOFENCES - GOOGLE_PLAY_SERVICES_GEOFENCES - organizationGeofenceCount;

        // Sorted by PlaceDistance.compareTo, so iteration runs from the nearest edge outward;
        // entries that compare equal (same distance and same UUID) are kept only once.
        TreeSet<PlaceDistance> placeDistances = new TreeSet<>();
        List<OrganizationPlace> places = ((PlaceStore) PlaceManager.getInstance().placeStore).getPlaces();

        for (OrganizationPlace place : places)
        {

        	// A polygon-only place gets its circle computed here and stored on the place, so any
        	// later selector sees the circle and skips this branch.
        	if(place.getGeoFenceCircle()==null && place.getGeoFencePolygon()!=null){
        		Trilateration tri = calculator!=null ? calculator : new Trilateration();
        		calculator=tri;
        		GeoFencePolygon gfp = place.getGeoFencePolygon();

        		// offsets of every vertex relative to the first vertex
        		List<Location> vertices = gfp.getLocations();
        		Trilateration.Point2[] offsets = new Trilateration.Point2[vertices.size()];
        		int index = 0;
        		Location previous = null;
        		// Offsets are chained: each vertex's offset from its predecessor is added to the
        		// predecessor's running total, so every vertex is placed relative to the first
        		// vertex at (0,0).
        		for (Location vertex : vertices) {
        			if (index == 0) {
        				offsets[index] = new Trilateration.Point2(0.0, 0.0);
        			} else {
        				Trilateration.Point2 last = offsets[index - 1];
        				Trilateration.Point2 step = tri.toOffset(previous, vertex);
        				offsets[index] = new Trilateration.Point2(last.x + step.x, last.y + step.y);
        			}
        			index++;
        			previous = vertex;
        		}
        		List<Trilateration.Point2> shuffled = new ArrayList<>(Arrays.asList(offsets));
        		// The points reach findSmallestCircle in random order, with addFirst filling the
        		// deque from the front.
        		Collections.shuffle(shuffled);
        		ArrayDeque<Trilateration.Point2> points = new ArrayDeque<>();
        		for (Trilateration.Point2 point : shuffled) {
        			points.addFirst(point);
        		}
        		Trilateration.Circle2 smallestCircle = tri.findSmallestCircle(points, new ArrayDeque<Trilateration.Point2>());

        		GeoFenceCircle gf = null;
        		if(smallestCircle==null){
        			Trilateration.log.logger.warn("Couldn't create minimum bounding circle for polygonal geofence id: {}", new Object[] { gfp.getId() });
        		}else{
        			Location org = gfp.getLocationAtIndex(0);

        			double rLatitude=Math.toRadians(org.getLatitude());
        			double rLongitude=Math.toRadians(org.getLongitude());
        			//calculate the lat/lng offset of the center wrt origin
        			double latitude=smallestCircle.y/6.378137E06;
        			double longitude=smallestCircle.x/6.378137E06;
        			// Longitude degrees shrink with latitude, so the east offset is scaled by the
        			// cosine at the midpoint between origin and centre; where that cosine is
        			// exactly zero the offset is left unscaled.
        			double cos = Math.cos(rLatitude + latitude/2);
        			if (cos != 0.0) {
        				longitude = longitude/cos; //convert lng offset to latitude equivalent at equator
        			}
        			latitude = rLatitude + latitude; //now we have lat and lng offsets, add them to the origin to
        			longitude = rLongitude + longitude; //get the actual center of the min circle
        			//pad the radius slightly and round it up
        			Integer radius = Double.valueOf(Math.ceil(smallestCircle.radius*1.002)).intValue();
        			Location loc = new Location();
        			loc.setLatitude(Math.toDegrees(latitude));
        			loc.setLongitude(Math.toDegrees(longitude));
        			gf = new GeoFenceCircle();
        			gf.setLocation(loc);
        			gf.setRadius(radius);
        			gf.setUuid(gfp.getUuid());
        		}
        		// When no circle could be built this stores null, and the place then ranks with
        		// the maximum distance.
        		place.setGeoFenceCircle(gf);
        	}

            Trilateration tri = calculator!=null ? calculator : new Trilateration();
            calculator=tri;
            GeoCircle gf = place.getGeoFenceCircle();

        	// Places with no circle keep Integer.MAX_VALUE and sort after every measured place.
        	int distance = Integer.MAX_VALUE;
        	if(gf!=null){
    			com.qsl.faar.protocol.Location cpoint = new com.qsl.faar.protocol.Location();
    			cpoint.setLatitude(location.latitude);
    			cpoint.setLongitude(location.longitude);
    			Trilateration.Point2 pointOffset = tri.toOffset(cpoint, gf.getLocation());
    			double distFromCenter = Math.sqrt(Math.pow(0.0 - pointOffset.x, 2) + Math.pow(0.0 - pointOffset.y, 2));
    			// Absolute distance to the circle's edge, counting inside and outside alike: with
    			// a 500 m radius, a user 800 m or 200 m from the centre both score 300.
    			distance = Math.abs(Double.valueOf(distFromCenter).intValue()-gf.getRadius());
        	}
            PlaceDistance placeDistance = new PlaceDistance(place,distance);
            placeDistances.add(placeDistance);
        }

        Map<String, OrganizationPlace> selectedMap = new HashMap<String, OrganizationPlace>();
        Iterator<PlaceDistance> iterator = placeDistances.iterator();
        int remainingGeoFences = maxGeofenceCount;
        // The post-decrement stops after remainingGeoFences places, e.g. 88 iterations for 88
        // slots, or earlier when the places run out.
        while (iterator.hasNext() && remainingGeoFences-- != 0)
        {
            PlaceDistance p = iterator.next();
            selectedMap.put(p.place.getUuid(),p.place);
        }

        this.places = selectedMap;
        this.mode = mode;
        this.dwellEnabled = dwellEnabled;

    }

    /**
     * Ranking entry pairing a place with its edge distance; it orders nearest first and breaks
     * ties by UUID, so distinct places at equal distance both survive in the TreeSet.
     */
    public class PlaceDistance implements Comparable{

    	public final OrganizationPlace place;
    	public final int distance;

    	public PlaceDistance(OrganizationPlace place, int distance){
    		this.place = place;
    		this.distance = distance;
    	}

		@Override
		public int compareTo(Object po) {
			PlaceDistance other = (PlaceDistance) po;
			int byDistance = Integer.compare(this.distance, other.distance);
			return byDistance != 0 ? byDistance : this.place.getUuid().compareTo(other.place.getUuid());
		}

    }

    public final Geofence createGeofence(Location geoFenceCenter, int geofenceRadius, String geofenceId, boolean requestDwell)
    {
        // Radii under 50 m are raised to 50, e.g. a 20 m fence becomes 50 m.
        geofenceRadius = Math.max(geofenceRadius, 50);
        logger.logger.debug("geo: {} {},{}/{}m", new Object[] { geofenceId, geoFenceCenter.getLatitude(), geoFenceCenter.getLongitude(), geofenceRadius });

        double latitude = geoFenceCenter.getLatitude();
        double longitude = geoFenceCenter.getLongitude();
        float radius = geofenceRadius;
        // Latitude must lie within ±90, longitude within ±180 and the radius must be positive,
        // each failing with IllegalArgumentException; a null ID fails with NullPointerException.
        Preconditions.checkArgument(latitude >= -90.0 && latitude <= 90.0, (Object) ("Invalid latitude: " + latitude));
        Preconditions.checkArgument(longitude >= -180.0 && longitude <= 180.0, (Object) ("Invalid longitude: " + longitude));
        Preconditions.checkArgument(radius > 0.0F, (Object) ("Invalid radius: " + radius));
        Preconditions.checkNotNull(geofenceId, "Request ID can't be set to null");

        // enter and exit (3) or exit only (2)
        int transitionTypes = requestDwell ? 3 : 2;
        if (transitionTypes == 0) {
            throw new IllegalArgumentException("Transitions types not set.");
        }
        if ((transitionTypes & 4) != 0) {
            throw new IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING.");
        }
        // -1 is Geofence.NEVER_EXPIRE, so the fence stays registered until it is removed.
        long expiration = -1L;
        if (expiration == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Expiration not set.");
        }

        // Builds the Play Services internal geofence object directly from the checked values.
        return new zzbe(geofenceId, transitionTypes, (short) 1, latitude, longitude, radius, expiration, 0, -1);

    }

}
