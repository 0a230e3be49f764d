// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: a listener for one type and source of events, working on its extension.
package com.adobe.marketing.mobile;

abstract class ModuleEventListener<T> {

    final T parentModule;
    final EventType type;
    final EventSource source;

    ModuleEventListener(T extension, EventType type, EventSource source) {
        this.parentModule = extension;
        this.type = type;
        this.source = source;
    }

    abstract void hear(Event event);
}
