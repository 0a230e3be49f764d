// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: names the Lifecycle extension when it is built on the event hub.
package com.adobe.marketing.mobile;

public class LifecycleModuleDetails {
}
