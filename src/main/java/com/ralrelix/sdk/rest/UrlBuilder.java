/*
 * Builds REST endpoint URLs from addresses held in a shared CommunicationQueue, each followed by
 * slash-joined path segments. The server, base and user builders call checkReady first, so they
 * fail until the store exists and registration is complete. The server base url is loaded lazily
 * from preferences and cached on the store.
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;

/**
 * Helper class for creating URLs to REST endpoints.
 */
public class UrlBuilder {

    public CommunicationQueue store;

    public UrlBuilder(CommunicationQueue store) {
        this.store = store;
    }

    /**
     * Each segment gets a leading slash, so ("a", "b") appends "/a/b" and no segments append
     * nothing.
     */
    public final void appendPathSegments(StringBuilder builder, String... pathSegments) {
        for (String segment : pathSegments) {
            builder.append("/").append(segment);
        }
    }

    /**
     * Builds a url off of the encrypted server base url, loading it from preferences if not yet cached.
     */
    public String buildServerUrl(String... pathSegments) {
        checkReady();

        StringBuilder builder = new StringBuilder();
        String serverUrl;
        // The null check, the load and the read happen under the store's lock, so concurrent
        // callers see one cached value.
        synchronized (store) {
            if (store.encryptedServerBaseUrl == null) {
                // Preferences are read only while nothing is cached; if the key was never saved,
                // the built-in default is used.
                store.encryptedServerBaseUrl = store.preferences.preferences
                        .getString("Encrypted_Server_Base_Url", "https://server.vendor.example");
            }
            serverUrl = store.encryptedServerBaseUrl;
        }
        builder.append(serverUrl);
        appendPathSegments(builder, pathSegments);
        return builder.toString();
    }

    /**
     * Builds a url off of the root url, without its trailing character.
     */
    public String buildRootUrl(String... pathSegments) {
        StringBuilder builder = new StringBuilder();
        builder.append(store.getRootUrl());
        // Drops the root url's last character, so root "h/api/" with segment "x" gives "h/api/x";
        // an empty root url makes replace throw StringIndexOutOfBoundsException.
        builder.replace(store.getRootUrl().length() - 1, store.getRootUrl().length(), "");
        appendPathSegments(builder, pathSegments);
        return builder.toString();
    }

    /**
     * Builds a url off of the base url, without its trailing character.
     */
    public String buildBaseUrl(String... pathSegments) {
        checkReady();

        StringBuilder builder = new StringBuilder();
        builder.append(store.getBaseUrl());
        builder.replace(store.getBaseUrl().length() - 1, store.getBaseUrl().length(), "");
        appendPathSegments(builder, pathSegments);
        return builder.toString();
    }

    /**
     * Builds rest/<resource>/user/<userid> followed by the path segments.
     */
    public String buildUserUrl(String resource, String... pathSegments) {
        checkReady();

        RegistrationProperties registrationProperties = store.getRegistrationProperties();

        StringBuilder builder = new StringBuilder();
        // No slash is added before "rest", so server "s/", resource "r", user id "u" and segment
        // "x" give "s/rest/r/user/u/x".
        builder.append(store.getServerUrl());
        builder.append("rest");
        builder.append("/");
        builder.append(resource);
        builder.append("/");
        builder.append("user");
        builder.append("/");
        builder.append(registrationProperties.getUserId());
        appendPathSegments(builder, pathSegments);
        return builder.toString();
    }

    private void checkReady() {
        if (store == null) {
            throw new IllegalStateException("Persistance object not ready yet.");
        }

        // Both the flag and the properties must be present, so buildUserUrl can read the user id
        // without a null check.
        boolean isSetup = store.isRegistered() && store.getRegistrationProperties() != null;
        if (!isSetup) {
            throw new NotRegisteredException();
        }
    }

}
