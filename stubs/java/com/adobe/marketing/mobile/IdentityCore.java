// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the Identity extension, built on the core's event hub.
package com.adobe.marketing.mobile;

public class IdentityCore {

    final EventHub eventHub;

    public IdentityCore(EventHub eventHub, IdentityModuleDetails moduleDetails) {
        this.eventHub = eventHub;
    }
}
