// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: a wrapped JSON value.
package com.urbanairship.json;

public class JsonValue {

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    public static JsonValue wrapOpt(Object value) {
        return new JsonValue(value);
    }
}
