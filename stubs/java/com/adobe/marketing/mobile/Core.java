// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the started core, holding its event hub.
package com.adobe.marketing.mobile;

import android.app.Application;

public class Core {

    public final EventHub eventHub = new EventHub();
    final Application application;

    Core(Application application) {
        this.application = application;
    }
}
