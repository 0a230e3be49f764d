// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: what a PendingResult hands its result to.
package com.urbanairship;

public interface ResultCallback<T> {
    void onResult(T result);
}
