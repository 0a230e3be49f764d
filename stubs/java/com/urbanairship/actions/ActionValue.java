// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: an action's value.
package com.urbanairship.actions;

import com.urbanairship.json.JsonValue;

public class ActionValue {

    private final JsonValue jsonValue;

    public ActionValue(JsonValue jsonValue) {
        this.jsonValue = jsonValue;
    }
}
