// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: an event of the event hub, with its data.
package com.adobe.marketing.mobile;

class Event {

    final EventData data;
    final int eventNumber;
    final String responsePairID;

    Event(EventData data, int eventNumber, String responsePairID) {
        this.data = data;
        this.eventNumber = eventNumber;
        this.responsePairID = responsePairID;
    }
}
