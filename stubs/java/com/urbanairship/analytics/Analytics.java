// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: keeps the associated identifiers; no analytics service here.
package com.urbanairship.analytics;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    private final Map<String, String> associatedIdentifiers = new HashMap<>();

    public Editor editAssociatedIdentifiers() {
        return new Editor();
    }

    public class Editor {
        private final Map<String, String> changes = new HashMap<>();

        public Editor setIdentifier(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public void apply() {
            synchronized (associatedIdentifiers) {
                associatedIdentifiers.putAll(changes);
            }
        }
    }
}
