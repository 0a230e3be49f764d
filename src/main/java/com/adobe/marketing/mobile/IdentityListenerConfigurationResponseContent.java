/*
 * Responds to configuration change events for the identity extension by doing all of its work as a
 * task on the extension's executor. In that task it sends an opt-out hit when the new
 * configuration opts out, then applies any change in privacy status. On opt-out it clears
 * identifiers, persists them, publishes shared state and answers queued identity requests; on
 * other statuses it forces a sync when no mid exists. Finally it replaces latestValidConfig when
 * an org ID is present and reprocesses the event queue. It reads and writes parentModule fields
 * such as privacyStatus, mid and eventsQueue.
 */
package com.adobe.marketing.mobile;

import java.util.Iterator;

public class IdentityListenerConfigurationResponseContent extends ModuleEventListener<IdentityExtension> {

    public IdentityListenerConfigurationResponseContent(
            IdentityExtension extension, EventType eventType, EventSource eventSource) {
        super(extension, eventType, eventSource);
    }

    @Override
    public void hear(final Event event) {
        // A null event is dropped before anything is scheduled; an event with null data is dropped
        // later, inside the task.
        if (event == null) {
            return;
        }

        // The work runs on the extension's executor, not on the thread that delivered the event.
        parentModule
                .getExecutor()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                final EventData configData = event.data;
                                if (configData == null) {
                                    return;
                                }

                                final MobilePrivacyStatus defaultPrivacyStatus =
                                        IdentityConstants.Defaults.DEFAULT_MOBILE_PRIVACY;
                                // When "global.privacy" is absent, the default status's string is
                                // parsed, so a configuration without the key counts as the default
                                // status.
                                final MobilePrivacyStatus newPrivacyStatus =
                                        MobilePrivacyStatus.fromString(
                                                configData.optString("global.privacy", defaultPrivacyStatus.value));

                                // send an opt-out hit when the configuration opts out
                                if (newPrivacyStatus.equals(MobilePrivacyStatus.OPT_OUT)) {
                                    // The hit goes out only when the configuration shared state
                                    // exists, has no "audience.server" key, and its own parsed
                                    // privacy is also OPT_OUT. This check runs on every opting-out
                                    // event, even when the status has not changed.
                                    final EventData configSharedState =
                                            parentModule.getSharedEventState("com.adobe.module.configuration", event);
                                    final EventData invalidState = EventHub.SHARED_STATE_INVALID;
                                    if (configSharedState != null
                                            && !configSharedState.containsKey("audience.server")) {
                                        final ConfigurationSharedStateIdentity configIdentity =
                                                new ConfigurationSharedStateIdentity();
                                        configIdentity.getConfigurationProperties(configSharedState);
                                        if (configIdentity.privacyStatus.equals(MobilePrivacyStatus.OPT_OUT)) {
                                            parentModule.sendOptOutHit(configIdentity);
                                        }
                                    }
                                }

                                final int eventNumber = event.eventNumber;
                                // This is parsed the same way as newPrivacyStatus above, so both
                                // hold the same value.
                                final MobilePrivacyStatus privacyStatus =
                                        MobilePrivacyStatus.fromString(
                                                configData.optString("global.privacy", defaultPrivacyStatus.value));
                                // Only an actual change is processed. For example, a second
                                // OPT_OUT event while already OPT_OUT leaves the identifiers,
                                // persistence and queue untouched.
                                if (parentModule.privacyStatus != privacyStatus) {
                                    parentModule.privacyStatus = privacyStatus;
                                    Log.trace(
                                            "IdentityExtension",
                                            "processPrivacyChange : Processed privacy change request: [%d]. New privacy status is: (%s).",
                                            eventNumber,
                                            parentModule.privacyStatus.value);

                                    // The fields are nulled before savePersistently and
                                    // packageEventData, so both the store and the new shared state
                                    // reflect the cleared identity.
                                    if (parentModule.privacyStatus == MobilePrivacyStatus.OPT_OUT) {
                                        parentModule.mid = null;
                                        parentModule.advertisingIdentifier = null;
                                        parentModule.blob = null;
                                        parentModule.locationHint = null;
                                        parentModule.customerIds = null;

                                        final LocalStorageService.DataStore dataStore = parentModule.getDataStore();
                                        if (dataStore != null) {
                                            dataStore.remove("ADOBEMOBILE_AID_SYNCED");
                                        }

                                        parentModule.updatePushIdentifier(null);
                                        parentModule.savePersistently();
                                        parentModule.createSharedState(eventNumber, parentModule.packageEventData());

                                        // answer queued requests, leaving events that carry a base URL
                                        final Iterator<Event> iterator = parentModule.eventsQueue.iterator();
                                        while (iterator.hasNext()) {
                                            final Event queuedEvent = iterator.next();
                                            final EventData queuedData = queuedEvent.data;
                                            if (queuedData != null && queuedData.containsKey("baseurl")) {
                                                continue;
                                            }

                                            parentModule.handleIdentityResponseEvent(
                                                    "IDENTITY_RESPONSE", queuedData, queuedEvent.responsePairID);
                                            iterator.remove();
                                        }
                                    } else if (StringUtils.isNullOrEmpty(parentModule.mid)) {
                                        final Event forcedSyncEvent = parentModule.createForcedSyncEvent(eventNumber);
                                        parentModule.eventsQueue.add(forcedSyncEvent);
                                        parentModule.processEventQueue();
                                    }

                                    // This runs after every privacy change, whichever branch was
                                    // taken.
                                    parentModule.initializeDatabaseWithCurrentPrivacyStatus();
                                }

                                // latestValidConfig is replaced only when "experienceCloud.org" is
                                // non-empty; the queue is then processed again with the new
                                // configuration.
                                if (!StringUtils.isNullOrEmpty(configData.optString("experienceCloud.org", null))) {
                                    parentModule.latestValidConfig = new ConfigurationSharedStateIdentity();
                                    parentModule.latestValidConfig.getConfigurationProperties(configData);
                                    parentModule.processEventQueue();
                                }
                            }
                        });
    }
}
