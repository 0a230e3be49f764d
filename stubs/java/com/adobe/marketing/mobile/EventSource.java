// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the source of an event.
package com.adobe.marketing.mobile;

final class EventSource {

    final String name;

    EventSource(String name) {
        this.name = name;
    }
}
