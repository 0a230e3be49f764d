// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the type of an event.
package com.adobe.marketing.mobile;

final class EventType {

    final String name;

    EventType(String name) {
        this.name = name;
    }
}
