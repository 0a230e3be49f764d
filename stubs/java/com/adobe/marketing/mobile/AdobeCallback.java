// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: a callback with one value.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {

    void call(T value);
}
