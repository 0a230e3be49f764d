// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: a Target location to retrieve, with the content to hand back when there is none.
package com.adobe.marketing.mobile;

public class TargetRequest {

    final String name;
    final TargetParameters targetParameters;
    final String defaultContent;
    final AdobeCallback<String> contentCallback;

    public TargetRequest(String name, TargetParameters targetParameters, String defaultContent, AdobeCallback<String> contentCallback) {
        this.name = name;
        this.targetParameters = targetParameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }
}
