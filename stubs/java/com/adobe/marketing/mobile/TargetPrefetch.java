// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: a Target location to prefetch.
package com.adobe.marketing.mobile;

public class TargetPrefetch {

    final String name;
    final TargetParameters targetParameters;

    private TargetPrefetch(String name, TargetParameters targetParameters) {
        this.name = name;
        this.targetParameters = targetParameters;
    }

    public static class Builder {
        private final String name;
        private TargetParameters targetParameters;

        public Builder(String name) {
            this.name = name;
        }

        public Builder setTargetParameters(TargetParameters targetParameters) {
            this.targetParameters = targetParameters;
            return this;
        }

        public TargetPrefetch build() {
            return new TargetPrefetch(name, targetParameters);
        }
    }
}
