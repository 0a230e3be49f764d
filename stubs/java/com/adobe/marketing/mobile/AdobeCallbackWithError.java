// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: a callback that can also be told of a failure.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {

    void fail(AdobeError error);
}
