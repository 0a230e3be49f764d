package com.ralrelix.sdk.establishedupload;

import com.ralrelix.location.established.Centroid;
import com.ralrelix.location.established.ExtendedVisit;
import com.ralrelix.location.established.Location;
import com.ralrelix.location.established.TimeRange;
import com.ralrelix.protocol.established.locations.Circle;
import com.ralrelix.protocol.established.locations.EstablishedLocation;
import com.ralrelix.protocol.established.locations.EstablishedLocations;
import com.ralrelix.protocol.established.locations.Visit;
import com.ralrelix.protocol.established.locations.WeekTimeWindow;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.PutRequest;
import com.ralrelix.sdk.rest.RestRequest;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.service.ResultFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Periodic job that sends the established locations held in the cache to the server with a single
 * PUT, at most once per upload window.
 */
public class EstablishedLocationsUploadJob extends AbstractTimeWindow {

    public static final Logger2 log = new Logger2(EstablishedLocationsUploadJob.class.getName());
    public final UrlBuilder urlBuilder;
    public final CommunicationSettings transport;

    public ConfigStore config;
    public LocationCache locationCache;

    public EstablishedLocationsUploadJob(JobRunner jobRunner, Clock clock, ConfigStore config, LocationCache locationCache, UrlBuilder urlBuilder, CommunicationSettings transport) {
        super(jobRunner, clock, "EstablishedLocationsUploadJob");
        this.config = config;
        this.locationCache = locationCache;
        this.urlBuilder = urlBuilder;
        this.transport = transport;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void doWork(AtomicBoolean cancelled) throws Exception {
        log.logger.debug("Uploading established locations", new Object[0]);

        EstablishedLocations uploadLocations = new EstablishedLocations();

        // Loaded before the settings are read; an unready cache or failed read yields an empty
        // list, and then nothing is sent.
        List<Location> locations = loadLocations(locationCache);
        config.ensureLoaded();
        // Locations shorter than this are skipped; the default 600000 ms is 10 minutes.
        long minDurationInMillis = config.valueOrDefault(config.settings.getEstablishedLocationsMinDurationInMillis(), 600000);
        config.ensureLoaded();
        long maxLocations = config.valueOrDefault(config.settings.getEstablishedLocationsMaxCountToSend(), 50);

        // Sorting first means the count limit keeps the locations that come first in
        // LocationOrder.
        Collections.sort(locations, new LocationScoreComparator());

        List<EstablishedLocation> extractedLocations = new ArrayList<EstablishedLocation>();
        for (Location location : locations) {
            if (location.getDuration() >= minDurationInMillis) {
                EstablishedLocation uploadLocation = new EstablishedLocation();
                uploadLocation.setId(location.getId());
                uploadLocation.setBoundary(boundary(location.getLocation()));
                uploadLocation.setScore(location.score());

                List<Visit> uploadVisits = new ArrayList<Visit>();
                List<com.ralrelix.location.established.Visit> visits = location.getVisits();
                for (com.ralrelix.location.established.Visit visit : visits) {
                    Visit uploadVisit = visit(location.getId(), visit);
                    uploadVisits.add(uploadVisit);
                }
                uploadLocation.setVisits(uploadVisits);
                extractedLocations.add(uploadLocation);
            }
            // Checked for every location, kept or skipped, so the loop stops as soon as
            // maxLocations have been collected; a limit of 0 still lets one through because the
            // check runs after adding.
            if (extractedLocations.size() >= maxLocations) {
                break;
            }
        }

        // Guards get(0) below, which would throw on an empty list.
        if (extractedLocations.size() > 0) {
            List<ExtendedVisit> extendedVisits = new ArrayList<ExtendedVisit>();
            for (EstablishedLocation extractedLocation : extractedLocations) {
                for (Visit visit : extractedLocation.getVisits()) {
                    // The cast holds because visit() only ever builds ExtendedVisit, but a null
                    // visit from the source list would make the sort below fail.
                    extendedVisits.add((ExtendedVisit) visit);
                }
            }
            // Visits of all kept locations are chained in VisitOrder, so each visit records the
            // location of the one before it, across locations; the first visit keeps a null
            // previous id.
            Collections.sort(extendedVisits, new VisitOrder());
            ExtendedVisit previous = extendedVisits.get(0);
            for (int i = 1; i < extendedVisits.size(); i++) {
                ExtendedVisit current = extendedVisits.get(i);
                current.setPreviousLocationId(previous.locationId());
                previous = current;
            }
        }
        uploadLocations.setLocations(extractedLocations);

        log.logger.debug("upload {} established locations", uploadLocations.getLocations().size());

        // No request is made when nothing qualified.
        if (uploadLocations.getLocations().size() > 0) {
            String uri = urlBuilder.buildBaseUrl(new String[]{"v10/est-loc"});
            RestRequest request = new PutRequest(transport);
            ResultFuture<Void> result = new ResultFuture<Void>();
            request.execute(uri, null, uploadLocations, null, result);
            // Blocks the job until the PUT finishes so the work is not reported done early.
            result.await();
        }
    }

    // Reads the stored locations; falls back to an empty list when the cache is not ready or reading fails.
    private List<Location> loadLocations(LocationCache cache) {
        // Locks the cache so the readiness check and the read see the same store.
        synchronized (cache) {
            if (cache.store != null && cache.isReady()) {
                try {
                    return cache.store.loadAll();
                } catch (IOException e) {
                    LocationCache.errorLog.logger.error("Unable to retrieve established locations {}", new Object[]{e.getMessage()});
                }
            }
            return new ArrayList<Location>();
        }
    }

    /**
     * Returns null for a null visit; duration is whole minutes, truncated, so 119999 ms becomes 1.
     */
    private Visit visit(String locationId, com.ralrelix.location.established.Visit visit) {
        Visit uploadVisit = null;
        if (visit != null) {
            uploadVisit = new ExtendedVisit(locationId, visit.getCreatedAt());
            uploadVisit.setTimeWindow(timeWindow(visit.getTimeRange()));
            uploadVisit.setDuration((int) (visit.getDuration() / 60000));
            uploadVisit.setPreviousLocationId(null);
        }
        return uploadVisit;
    }

    private WeekTimeWindow timeWindow(TimeRange timeRange) {
        WeekTimeWindow timeWindow = null;
        if (timeRange != null) {
            timeWindow = new WeekTimeWindow();
            timeWindow.setStartTime(timeRange.getStartTimeMillis());
            timeWindow.setEndTime(timeRange.getEndTimeMillis());
            timeWindow.setStartTimeZoneOffset(timeRange.getTimeZoneOffset());
            // Start and end are divided by 60, so 3600 becomes minute 60; null stays null.
            timeWindow.setStartMinute(timeRange.getStart() == null ? null : timeRange.getStart() / 60);
            timeWindow.setEndMinute(timeRange.getEnd() == null ? null : timeRange.getEnd() / 60);
        }
        return timeWindow;
    }

    private Circle boundary(Centroid centroid) {
        Circle boundary = null;
        if (centroid != null) {
            boundary = new Circle(centroid.getLatitude(), centroid.getLongitude(), centroid.getRadius());
        }
        return boundary;
    }

    @Override
    public long getWindowMillis() {
        // Until the cache is ready the window is pushed far out; half of Long.MAX_VALUE leaves
        // room to add it to a time without overflow. The default interval 604800000 ms is 7 days.
        if (locationCache.isReady()) {
            config.ensureLoaded();
            return config.valueOrDefault(config.settings.getEstablishedLocationsUploadIntervalInMillis(), 604800000L);
        } else {
            return Long.MAX_VALUE / 2;
        }
    }
}
