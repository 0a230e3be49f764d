// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: keeps the registered actions by name.
package com.urbanairship.actions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionRegistry {

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public void registerEntry(Entry entry) {
        for (String name : entry.names) {
            entries.put(name, entry);
        }
    }

    public static class Entry {
        private final Action action;
        private final List<String> names;

        public Entry(Action action, List<String> names) {
            this.action = action;
            this.names = names;
        }
    }
}
