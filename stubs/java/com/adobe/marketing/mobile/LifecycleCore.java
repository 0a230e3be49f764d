// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the Lifecycle extension, built on the core's event hub.
package com.adobe.marketing.mobile;

public class LifecycleCore {

    final EventHub eventHub;

    public LifecycleCore(EventHub eventHub, LifecycleModuleDetails moduleDetails) {
        this.eventHub = eventHub;
    }
}
