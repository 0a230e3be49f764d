/*
 * Groups the communication settings, a UrlBuilder, the communication queue and the Scheduler into
 * one holder whose public fields are set once by the constructor, along with a logger.
 */
package com.ralrelix.sdk.notification;

import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.rest.CommunicationSettings;
import com.ralrelix.sdk.rest.UrlBuilder;

public class SchedulerComponents {
    /**
     * Static, so every instance shares one logger, named after this class.
     */
    public static final Logger2 LOG = new Logger2(SchedulerComponents.class.getName());

    public CommunicationSettings configuration;

    /**
     * Holds the UrlBuilder under the name storage.
     */
    public UrlBuilder storage;

    public CommunicationQueue dispatcher;

    public Scheduler scheduler;

    public SchedulerComponents(CommunicationSettings configuration,
                               UrlBuilder storage,
                               CommunicationQueue dispatcher,
                               Scheduler scheduler) {
        this.configuration = configuration;
        this.storage = storage;
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
    }
}
