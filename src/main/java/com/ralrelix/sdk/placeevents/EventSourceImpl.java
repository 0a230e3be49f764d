/*
 * Fetches the organization's places from the server and fans the result out. updatePlaces builds
 * the user URL and runs a GET on a background thread through an anonymous RestRequest. On success
 * it saves the list to the place store, tells each registered OrganizationPlaceListener, asks the
 * location monitor to refresh if one was set, and then completes the caller's callback. Failures
 * are logged and passed to the callback with their code and message unchanged.
 */
package com.ralrelix.sdk.placeevents;

import com.qsl.faar.protocol.OrganizationPlace;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.ralrelix.sdk.location.LocationMonitor;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.RestRequest;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.storage.PlaceStore;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the organization's places from the server, keeps them in the place store and tells its
 * listeners and the location monitor.
 */
public class EventSourceImpl extends WeakObserverList<OrganizationPlaceListener> implements EventSource2 {
    public static final Logger2 LOG = new Logger2(EventSourceImpl.class.getName());

    public final PlaceStore placeStore;
    public final UrlBuilder urlBuilder;
    public final RestClient restClient;
    public LocationMonitor locationMonitor;

    public EventSourceImpl(PlaceStore placeStore, UrlBuilder urlBuilder, RestClient restClient) {
        this.placeStore = placeStore;
        this.urlBuilder = urlBuilder;
        this.restClient = restClient;
    }

    public void setLocationMonitor(LocationMonitor locationMonitor) {
        this.locationMonitor = locationMonitor;
    }

    public void updatePlaces(final ResultCallback<List<OrganizationPlace>> callback) {
        String url;
        try {
            // A failure to build the URL is reported at once on the calling thread with code 0,
            // and no request is sent.
            url = urlBuilder.buildUserUrl("v4", "places");
        } catch (RuntimeException e) {
            callback.onFailure(0, e.getMessage());
            return;
        }
        new RestRequest<OrganizationPlace[]>() {
            @Override
            public OrganizationPlace[] execute(String fullUrl, Map<String, String> headers, Object body, Class<OrganizationPlace[]> responseType) {
                // The headers argument is ignored and a fresh map is filled. addHeaders also sets
                // the stored credentials on the shared HTTP client.
                HashMap<String, String> actualHeaders = new HashMap<String, String>();
                restClient.addHeaders(actualHeaders);
                return restClient.sendRequest(fullUrl, responseType, actualHeaders, "GET", null);
            }
        }.execute(url, null, null, OrganizationPlace[].class, new ResultCallback<OrganizationPlace[]>() {
            @Override
            public void onSuccess(OrganizationPlace[] result) {
                // A null response body becomes an empty list, so the store, the listeners and the
                // callback never receive null. Arrays.asList gives a fixed-size list backed by the
                // array.
                List<OrganizationPlace> places = result == null ? new ArrayList<OrganizationPlace>() : Arrays.asList(result);
                // The store is saved before the listeners run, so a listener that reads the store
                // already sees the new places. All of this runs on the request's thread.
                placeStore.savePlaces(places);
                for (OrganizationPlaceListener listener : EventSourceImpl.this) {
                    listener.onOrganizationPlaceChanged(places);
                }
                // locationMonitor stays null until setLocationMonitor is called, and is then
                // skipped.
                if (locationMonitor != null) {
                    locationMonitor.refresh();
                }
                callback.onSuccess(places);
            }

            @Override
            public void onFailure(int code, String message) {
                LOG.logger.warn("Places not fetched: {} {}", code, message);
                callback.onFailure(code, message);
            }
        });
    }
}
