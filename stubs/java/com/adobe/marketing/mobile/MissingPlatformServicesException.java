// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: thrown when a platform service that a part needs is missing.
package com.adobe.marketing.mobile;

class MissingPlatformServicesException extends Exception {

    MissingPlatformServicesException(String message) {
        super(message);
    }
}
