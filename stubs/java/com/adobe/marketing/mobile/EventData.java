// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the key-value data of an event or a shared state.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

class EventData {

    final Map<String, Object> internalMap = new HashMap<>();

    boolean containsKey(String key) {
        return internalMap.containsKey(key);
    }

    /** The value under key if it is a string, else the fallback. */
    String optString(String key, String fallback) {
        Object value = internalMap.get(key);
        return value instanceof String ? (String) value : fallback;
    }
}
