// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the core's configuration extension. There are no platform
// services, storage or bundled assets here, so it finds no cached, persisted or bundled
// configuration and keeps the configuration it is given.
package com.adobe.marketing.mobile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

class ConfigurationExtension {

    PlatformServices services;
    final RequestDispatcher requestDispatcher = new RequestDispatcher();
    EventData overriddenConfig = new EventData();
    final EventData configuration = new EventData();

    LocalStorageService.DataStore getDataStore() {
        return null;
    }

    /** No rules engine runs here. */
    void onRulesDownloaded(File rulesFile) {
    }

    /** Nothing is persisted here, so the overridden configuration stays as it is. */
    void retrieveOverriddenConfigFromPersistence() {
    }

    String getValidAppID() {
        return null;
    }

    ConfigurationDownloader getConfigDownloader(String appId) {
        return null;
    }

    void configureWithJsonString(String json, Event event, boolean isUpdate) {
        try {
            JSONObject object = new JSONObject(json);
            EventData config = new EventData();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.internalMap.put(key, object.get(key));
            }
            changeConfiguration(event, config, isUpdate);
        } catch (JSONException e) {
            Log.debug("ConfigurationExtension", "Unable to parse the configuration (%s)", e);
        }
    }

    boolean loadBundledConfig(Event event, String fileName) {
        return false;
    }

    void changeConfiguration(Event event, EventData config, boolean isUpdate) {
        if (!isUpdate) {
            configuration.internalMap.clear();
        }
        configuration.internalMap.putAll(config.internalMap);
    }

    static final class RequestDispatcher {

        void dispatchInternalConfigureWithAppIdEvent(String appId) {
            MobileCore.configureWithAppID(appId);
        }
    }
}
