// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: the arguments an action runs with.
package com.urbanairship.actions;

public class ActionArguments {
}
