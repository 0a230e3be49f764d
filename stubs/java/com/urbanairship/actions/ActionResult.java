// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: an action's result.
package com.urbanairship.actions;

public class ActionResult {

    private final ActionValue value;

    private ActionResult(ActionValue value) {
        this.value = value;
    }

    public static ActionResult newResult(ActionValue value) {
        return new ActionResult(value);
    }
}
