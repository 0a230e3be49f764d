/*
 * Turns a stream of location fixes into visits, locations and routes. addFix filters each fix,
 * appends it to the persisted queue and runs processFixes, whose decision tree over the first
 * three fixes grows the active visit, starts a new one, or builds the active trip. A visit with
 * two or more fixes is folded into the EventStore of Locations, joining or merging nearby ones; a
 * trip with two or more fixes is attached to an in-memory route. Once a day addFix also drops old
 * visits and regroups what remains. State lives in ActiveState under ACTIVE_VISIT, ACTIVE_TRIP,
 * QUEUE and LAST_ADD, and addFix and getLocations synchronize on the tracker.
 */
package com.ralrelix.sdk.establishedupload;

import com.ralrelix.location.established.ActiveTrip;
import com.ralrelix.location.established.ActiveVisit;
import com.ralrelix.location.established.Centroid;
import com.ralrelix.location.established.Fix;
import com.ralrelix.location.established.Location;
import com.ralrelix.location.established.Route;
import com.ralrelix.location.established.Visit;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.listeners.EventStore;
import com.ralrelix.sdk.listeners.EventStore.EventStoreTransaction;
import com.ralrelix.sdk.listeners.PreferenceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class VisitTracker {

    public static final Logger2 log = new Logger2(VisitTracker.class.getName());

    /**
     * Shared by every method here; it holds the active visit, active trip, queue and last-accepted
     * fix time.
     */
    public ActiveState state;
    public EventStore<String, Location> locations;
    /**
     * Routes live only in this map, keyed by route id, and are not written to the
     * PreferenceHolder.
     */
    public Map<String, Route> routes = new HashMap<String, Route>();

    /**
     * Starting at 0 makes the first addFix call always trim, because the current epoch time is far
     * beyond one day.
     */
    public long lastTrim = 0;
    public TrimPolicy trimPolicy;

    public VisitTracker(PreferenceHolder store, EventStore<String, Location> locations, TrimPolicy trimPolicy) {

        this.locations = locations;
        this.state = new ActiveState(store);
        this.trimPolicy = trimPolicy;
    }

    /**
     * Does nothing with fewer than two fixes. Each decision-tree branch removes exactly one fix,
     * while the two-fix case removes none, so the stored queue settles at two fixes and each call
     * sees three.
     */
    public final void processFixes(List<Fix> queue) throws IOException {

        if (queue.size() > 1) {

            Fix fix0 = queue.get(0);

            if (queue.size() > 2) {

                Fix fix1 = queue.get(1);
                Fix fix2 = queue.get(2);

                Double accuracy0 = fix0.getAccuracy();
                Double accuracy1 = fix1.getAccuracy();
                Double accuracy2 = fix2.getAccuracy();

                //minimum accuracy
                double accuracyFloor = Double.MAX_VALUE;
                // Unboxing the Double accuracies means a null accuracy throws a
                // NullPointerException here.
                for (double d : new Double[]{accuracy0, accuracy1, accuracy2}) {
                    accuracyFloor = Math.min(accuracyFloor, d);
                }

                //distances between fixes
                double distance0to1 = penalizedDistance(fix0.metersTo(fix1), accuracyFloor);
                long time0to1 = fix0.millisTo(fix1);
                long time0to1clamped = Math.max(1, time0to1);

                double distance1to2 = penalizedDistance(fix1.metersTo(fix2), accuracyFloor);
                long time1to2 = fix1.millisTo(fix2);
                double distance0to2 = penalizedDistance(fix0.metersTo(fix2), accuracyFloor);
                long time0to2 = fix0.millisTo(fix2);

                log.logger.debug("", new Object[0]);

                //
                //Decision Tree
                //

                if (distance1to2 == 0 && time1to2 < 5 * 60 * 1000L) { //on the same spot and just got the fix
                    queue.remove(fix2);
                } else if (distance0to2 < 220 && distance0to1 > 220) { //oscillation
                    queue.remove(1);
                } else if (distance0to1 > 15000 || time0to1 > 10 * 60 * 1000L) { //trip
                    if (!tryAddToActiveVisit(fix1)) {
                        startVisit(fix1);
                    }
                    endTrip();
                    if (state.getActiveTrip() == null) {
                        ActiveTrip trip = new ActiveTrip();
                        trip.add(fix1);
                        state.store.put("ACTIVE_TRIP", trip);
                        trip.getId();
                    }
                    queue.remove(0);
                } else if (distance0to1 > 220) { //trip but short
                    if (state.getActiveTrip() == null) {
                        ActiveTrip trip = new ActiveTrip();
                        trip.add(fix0);
                        state.store.put("ACTIVE_TRIP", trip);
                        trip.getId();
                    }
                    state.getActiveTrip().add(fix1);
                    state.getActiveTrip().getId();
                    startVisit(fix1);
                    queue.remove(0);
                } else { //visit in progress
                    endTrip();
                    if (!tryAddToActiveVisit(fix1)) {
                        startVisit(fix1);
                    }
                    queue.remove(0);
                }

            } else {
                // With exactly two fixes only fix0 is handled and nothing is removed, so both stay
                // queued.
                endTrip();
                if (!tryAddToActiveVisit(fix0)) {
                    startVisit(fix0);
                }
            }
        }

    }

    /**
     * Distance is measured from the visit's first fix, not its latest, so a slow drift cannot move
     * the visit beyond 120 m of where it began. Returns false when no visit exists or the fix is
     * too far; on success the updated visit is written back.
     */
    public final boolean tryAddToActiveVisit(Fix fix) throws IOException {

        ActiveVisit visit = state.getActiveVisit();
        if (visit != null) {
            if (state.getActiveVisit().firstFix().metersTo(fix) < 120) {
                visit.add(fix);
                state.store.put("ACTIVE_VISIT", visit);
                log.logger.debug("Added to visit: {}  -  {}", state.getActiveVisit().getId(), fix);
                return true;
            }
        }
        return false;
    }

    /**
     * A visit with two or more fixes is committed to a location and cleared. A fresh visit is
     * then always started with the passed fix.
     */
    public final void startVisit(Fix fix) throws IOException {

        // A visit holding a single fix is not committed, so it is discarded when it is replaced.
        commitActiveVisit();
        state.store.put("ACTIVE_VISIT", null);

        ActiveVisit activeVisit = new ActiveVisit();
        activeVisit.add(fix);
        state.store.put("ACTIVE_VISIT", activeVisit);
        log.logger.debug("Created new visit: {}  -  {}", state.getActiveVisit().getId(), fix);
    }

    /**
     * Commits the active visit first so its fixes are counted, then copies every stored location
     * and sorts them highest score first. Synchronized with addFix.
     */
    public synchronized List<Location> getLocations() throws IOException {

        commitActiveVisit();

        Iterator<Location> iter = locations.iterator();
        ArrayList<Location> result = new ArrayList<Location>();

        while (iter.hasNext()) {
            result.add(iter.next());
        }

        Collections.sort(result, new LocationScoreComparator());

        return result;
    }

    /**
     * Returns true only when a visit with at least two fixes was folded into the store. The
     * branches depend on how many stored locations are near the visit: none, one, or several. It
     * does not clear ACTIVE_VISIT itself; startVisit does that.
     */
    public final boolean commitActiveVisit() throws IOException {

        ActiveVisit activeVisit = state.getActiveVisit();
        if (activeVisit != null && activeVisit.size() >= 2) {
            List<Location> nearbyLocations = findNearbyLocations(locations.iterator(), activeVisit);

            if (nearbyLocations.size() == 0) { //none nearby; add a new Location around visit
                Location location = new Location();
                location.put(activeVisit);
                locations.save(location);
                log.logger.debug("Added to new location: {}  Dur: {}", location.getId(), activeVisit.getDuration());
            } else if (nearbyLocations.size() == 1) { //one nearby; add visit to found location
                Location location = nearbyLocations.get(0);
                location.put(activeVisit);
                locations.save(location);
                log.logger.debug("Added to existing location: {}  Dur: {}", location.getId(), activeVisit.getDuration());
            } else { //aggregate nearby locations and active visit
                // The merged location starts from the oldest contributor, takes all of their
                // visits plus this one, and replaces the contributors, which are deleted by id
                // before it is saved.
                Location aggregation = mergeLocations(nearbyLocations, activeVisit);

                //delete contributing aggregations
                for (Location l : nearbyLocations) {
                    locations.delete(l.getId());
                }
                //store new aggregation point
                locations.save(aggregation);
            }
            return true;
        }
        return false;
    }

    /**
     * Subtracts the accuracy, treating distances below the accuracy as zero. Example: 50 m with
     * 20 m accuracy gives 30 m, while 15 m gives 0 m.
     */
    public final double penalizedDistance(double distance, double accuracy) {

        if (distance < accuracy) {
            return 0;
        }
        return Math.max(0, distance - accuracy);
    }

    /**
     * Consumes the given iterator and returns matches in iteration order, possibly an empty list.
     * A match is decided by isClose with 72 and 120; the distance is computed only for the log
     * line.
     */
    public static List<Location> findNearbyLocations(Iterator<Location> locations, Visit v) {

        Centroid visitLocation = v.getLocation();
        ArrayList<Location> found = new ArrayList<Location>();
        while (locations.hasNext()) {

            Location location = locations.next();
            double distance = location.getLocation().metersTo(visitLocation);

            if (location.getLocation().isClose(v.getLocation(), 72, 120)) {
                log.logger.debug("Found: {}  at: {}  distance: {}", location.getId(), location.getLocation(), distance);
                found.add(location);
            }
        }
        return found;
    }

    /**
     * Both callers pass two or more locations. The head is the location with the smallest
     * getCreatedAt; with strict less-than, a tie keeps the first one seen. Visits of every
     * location, the head included, are put into the copy, and tail is put last.
     */
    public static Location mergeLocations(Collection<Location> locations, Visit tail) {

        log.logger.debug("Merging {} locations", locations.size());

        Location head = null;

        for (Location location : locations) {
            if (head == null || location.getCreatedAt() < head.getCreatedAt()) {
                head = location;
            }
        }

        Location result = new Location(head);

        for (Location location : locations) {
            for (Visit visit : location.getVisits()) {
                result.put(visit);
            }
        }

        result.put(tail);
        log.logger.debug("Merged {} locations", locations.size());

        return result;
    }

    /**
     * Only trips with two or more fixes are matched against routes whose start and end pass
     * isClose with 300.0 against the trip's start and end fixes. No match creates a new route;
     * exactly one match appends to it; several matches attach the trip nowhere. ACTIVE_TRIP is
     * cleared in every case, single-fix trips included.
     */
    public final void endTrip() throws IOException {

        if (state.getActiveTrip() != null && state.getActiveTrip().size() >= 2) {
            ActiveTrip trip = state.getActiveTrip();
            List<Route> matchingRoutes = new ArrayList<Route>();

            //routes starting and ending near the trip's ends
            for (Route route : routes.values()) {
                if (route.getStart().isClose(trip.getStartFix(), 300.0)
                        && route.getEnd().isClose(trip.getEndFix(), 300.0)) {
                    matchingRoutes.add(route);
                }
            }

            if (matchingRoutes.size() == 0) {
                Route route = new Route();
                routes.put(route.getId(), route);
                route.put(state.getActiveTrip());
            } else if (matchingRoutes.size() == 1) {
                matchingRoutes.get(0).put(state.getActiveTrip());
            }
        }
        state.store.put("ACTIVE_TRIP", null);
    }

    public synchronized void addFix(Fix fix) throws IOException {

        //trim stored locations at most once a day
        if (System.currentTimeMillis() >= lastTrim + 86400000L) {
            // The raw cast exposes beginTransaction. Setting the transaction to null after commit
            // is what stops the finally block from rolling it back, so a pass that trims nothing,
            // or throws, ends in rollback.
            EventStoreTransaction transaction = ((EventStore) locations).beginTransaction();
            try {
                ArrayList<Location> trimmed = new ArrayList<Location>();
                Iterator<Location> iter = locations.iterator();

                while (iter.hasNext()) {
                    Location location = iter.next();
                    ListIterator<Visit> visits = location.getVisits().listIterator();
                    boolean changed = false;

                    //drop visits older than 60 days
                    while (visits.hasNext()) {
                        // 5184000000 ms is 60 × 86400000 ms. Visits are removed through the list
                        // returned by getVisits.
                        if (visits.next().age() > 5184000000L) {
                            visits.remove();
                            changed = true;
                        }
                    }
                    if (changed) {
                        trimmed.add(location);
                    }
                }

                if (trimmed.size() > 0) {
                    for (Location location : trimmed) {
                        // A location whose visits have all expired stays deleted; one that keeps
                        // visits is replaced by the locations regroupVisits builds, which is never
                        // null here because the visit list is non-empty.
                        locations.delete(transaction, location.getId());
                        if (location.getVisits().size() > 0) {
                            Collection<Location> regrouped = regroupVisits(location);
                            if (regrouped != null) {
                                locations.delete(transaction, location.getId());
                                for (Location regroupedLocation : regrouped) {
                                    locations.save(transaction, regroupedLocation);
                                }
                            }
                        }
                    }
                    transaction.commit();
                    transaction = null;
                    log.logger.debug("Trimmed {} locations", trimmed.size());
                } else {
                    log.logger.debug("No trimming neccessary", new Object[0]);
                }
            } finally {
                if (transaction != null) {
                    transaction.rollback();
                }
            }
            // Reached only if the trim did not throw, so a failed trim is retried on the next fix.
            lastTrim = System.currentTimeMillis();
        }

        //ignore fixes arriving within a minute of the last one or with poor accuracy
        Long lastAdd = state.store.getObject("LAST_ADD", Long.class, null);
        if (fix.getTime() < (lastAdd == null ? 0L : lastAdd.longValue()) + 60000L) {
            return;
        }
        if (fix.getAccuracy() > 100.0) {
            return;
        }

        // Updated only after both filters pass, so rejected fixes do not push the one-minute
        // window forward.
        state.store.put("LAST_ADD", Long.valueOf(fix.getTime()));

        ArrayList<Fix> queue = new ArrayList<Fix>();
        // Stored fixes come first and the new fix last, keeping the queue in oldest-first order
        // for processFixes.
        Fix[] storedFixes = state.store.getObject("QUEUE", Fix[].class, null);
        if (storedFixes != null) {
            for (Fix storedFix : storedFixes) {
                queue.add(storedFix);
            }
        }
        queue.add(fix);

        try {
            processFixes(queue);
        } finally {
            if (queue.size() > 3) {
                log.logger.error("Too many fixes remaining in queue: {}", queue.size());
            }
            // Runs in finally, so the queue is saved even when processFixes throws partway
            // through.
            state.saveQueue(queue);
        }
    }

    /**
     * Replays a location's visits in list order, using the same none, one or several nearby rule
     * as commitActiveVisit but against an in-memory map instead of the store. The first visit
     * seeds a Location built from source; null is returned only for an empty visit list.
     */
    public static Collection<Location> regroupVisits(Location source) {

        if (source.getVisits().size() == 0) {
            return null;
        }

        Location head = new Location(source);
        Iterator<Visit> iter = source.getVisits().iterator();

        head.put(iter.next());

        Map<String, Location> result = new HashMap<String, Location>();
        result.put(head.getId(), head);

        while (iter.hasNext()) {

            Visit visit = iter.next();
            // Only the locations built so far in this pass are searched, never the store.
            List<Location> nearbyLocations = findNearbyLocations(result.values().iterator(), visit);

            if (nearbyLocations.size() == 0) { //none nearby; add a new Location around visit
                Location visitLocation = new Location();
                visitLocation.put(visit);
                result.put(visitLocation.getId(), visitLocation);
            } else if (nearbyLocations.size() == 1) { //one nearby; add visit to found location
                nearbyLocations.get(0).put(visit);
            } else { //aggregate nearby locations and visit
                Location aggregation = mergeLocations(nearbyLocations, visit);

                //delete contributing aggregations
                for (Location l : nearbyLocations) {
                    result.remove(l.getId());
                }
                result.put(aggregation.getId(), aggregation);
            }
        }
        return result.values();
    }

    public static class NoOpTrimPolicy implements TrimPolicy {}

    /**
     * Declares no methods; the tracker stores an instance but calls nothing on it.
     */
    public interface TrimPolicy {}
}
