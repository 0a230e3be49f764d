// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the core's event hub, which extensions are built on.
package com.adobe.marketing.mobile;

public class EventHub {

    static final EventData SHARED_STATE_INVALID = new EventData();

    EventHub() {
    }
}
