// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: a result that the caller waits for with get(), or gets through a callback.
package com.urbanairship;

public class PendingResult<T> {

    private final T result;

    public PendingResult(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }

    public void addResultCallback(ResultCallback<T> callback) {
        callback.onResult(result);
    }
}
