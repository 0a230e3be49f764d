// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: custom events; there is no analytics service here, so track() sends nothing.
package com.urbanairship.analytics;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CustomEvent {

    private final String eventName;
    private final BigDecimal eventValue;
    private final String templateType;
    private final Map<String, Object> properties;

    private CustomEvent(Builder builder) {
        eventName = builder.eventName;
        eventValue = builder.eventValue;
        templateType = builder.templateType;
        properties = new HashMap<>(builder.properties);
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    /**
     * It never touches UAirship, so it does not throw before take-off; the library's track() goes
     * through UAirship.shared(), which throws until take-off.
     */
    public void track() {
    }

    public static class Builder {
        private final String eventName;
        private BigDecimal eventValue;
        private String templateType;
        private final Map<String, Object> properties = new HashMap<>();

        private Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder setEventValue(BigDecimal value) {
            eventValue = value;
            return this;
        }

        public Builder addProperty(String name, boolean value) {
            properties.put(name, value);
            return this;
        }

        public Builder addProperty(String name, String value) {
            properties.put(name, value);
            return this;
        }

        public Builder setTemplateType(String templateType) {
            this.templateType = templateType;
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
