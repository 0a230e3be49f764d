// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the Signal extension, built on the core's event hub.
package com.adobe.marketing.mobile;

public class SignalCore {

    final EventHub eventHub;

    public SignalCore(EventHub eventHub, SignalModuleDetails moduleDetails) {
        this.eventHub = eventHub;
    }
}
