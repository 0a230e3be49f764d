// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the core's identity (visitor id) extension. There is no visitor
// id service, event hub or storage here: it keeps the identifiers it is given, sends no hits and
// shares no state.
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class IdentityExtension {

    private final Executor executor = Executors.newSingleThreadExecutor();
    final Queue<Event> eventsQueue = new ConcurrentLinkedQueue<>();
    MobilePrivacyStatus privacyStatus = IdentityConstants.Defaults.DEFAULT_MOBILE_PRIVACY;
    ConfigurationSharedStateIdentity latestValidConfig;
    String mid;
    String advertisingIdentifier;
    String pushIdentifier;
    String blob;
    String locationHint;
    List<String> customerIds;

    Executor getExecutor() {
        return executor;
    }

    LocalStorageService.DataStore getDataStore() {
        return null;
    }

    EventData getSharedEventState(String stateName, Event event) {
        return null;
    }

    void sendOptOutHit(ConfigurationSharedStateIdentity configuration) {
    }

    void updatePushIdentifier(String pushIdentifier) {
        this.pushIdentifier = pushIdentifier;
    }

    void savePersistently() {
    }

    void createSharedState(int eventNumber, EventData state) {
    }

    EventData packageEventData() {
        EventData data = new EventData();
        data.internalMap.put("mid", mid);
        data.internalMap.put("advertisingidentifier", advertisingIdentifier);
        data.internalMap.put("pushidentifier", pushIdentifier);
        data.internalMap.put("blob", blob);
        data.internalMap.put("locationhint", locationHint);
        return data;
    }

    void handleIdentityResponseEvent(String eventName, EventData eventData, String pairId) {
    }

    Event createForcedSyncEvent(int eventNumber) {
        EventData data = new EventData();
        data.internalMap.put("forcesync", true);
        return new Event(data, eventNumber, null);
    }

    /** Without a visitor id service, a queued request can't be answered, so the queue waits. */
    void processEventQueue() {
    }

    void initializeDatabaseWithCurrentPrivacyStatus() {
    }
}
