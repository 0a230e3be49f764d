/*
 * Stores InternalCommunication objects in SharedPreferences through EventStore, keyed by each
 * object's getIdentifier value. When EventStore's logger has trace enabled, the constructor writes
 * every stored entry to it at debug level.
 */
package com.ralrelix.sdk.scheduler;

import android.content.SharedPreferences;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.sdk.listeners.EventStore;
import com.ralrelix.sdk.logging.Logger2;

public class CommunicationStore extends EventStore {
    public static final Logger2 logger = new Logger2(CommunicationStore.class.getName());

    public CommunicationStore(SharedPreferences sharedPreferences) {
        super(sharedPreferences, InternalCommunication.class);

        if (EventStore.logger.logger.isTraceEnabled()) {
            for (Object o : entries.getAll().values()) {
                EventStore.logger.logger.debug("    {}", o);
            }
        }
    }

    @Override
    public Object toIdentifier(Object o) {
        // Any object that is not an InternalCommunication fails here with a ClassCastException.
        InternalCommunication internalCommunication = (InternalCommunication) o;
        return internalCommunication.getIdentifier();
    }
}
