// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: an error handed to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

public class AdobeError {

    private final String errorName;
    private final int errorCode;

    AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
