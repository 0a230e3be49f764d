// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: parameters sent with Target requests.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class TargetParameters {

    final Map<String, String> parameters;

    private TargetParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public static class Builder {
        private final Map<String, String> parameters = new HashMap<>();

        public Builder parameters(Map<String, String> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(new HashMap<>(parameters));
        }
    }
}
