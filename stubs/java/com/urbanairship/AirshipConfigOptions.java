// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: the take-off options.
package com.urbanairship;

import android.content.Context;

import com.urbanairship.util.PropertiesConfigParser;

import java.util.HashMap;
import java.util.Map;

public class AirshipConfigOptions {

    private final Map<String, String> values;
    private final boolean inProduction;
    private final String[] urlAllowListScopeOpenUrl;

    private AirshipConfigOptions(Builder builder) {
        values = new HashMap<>(builder.values);
        inProduction = builder.inProduction;
        urlAllowListScopeOpenUrl = builder.urlAllowListScopeOpenUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, String> values = new HashMap<>();
        private boolean inProduction;
        private String[] urlAllowListScopeOpenUrl = new String[0];

        /**
         * The context is ignored and the parser's entries are copied as raw strings; the library's
         * builder reads each known key into its own option.
         */
        public Builder applyConfigParser(Context context, PropertiesConfigParser parser) {
            values.putAll(parser.getValues());
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setUrlAllowListScopeOpenUrl(String[] urls) {
            this.urlAllowListScopeOpenUrl = urls;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
