/*
 * Runs after each Request2 task. On success it stores the request's checkPermission value in
 * GeofenceBase.locationPermissionGranted and yields a null result. On failure it clears the flag
 * and returns the request's handleFailure task.
 */
package com.ralrelix.sdk.geofence;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Records the permission state once a request's task completes and turns a failed task into a
 * failed result.
 */
public class ResultContinuation implements Continuation {

    public final GeofenceBase.Request2 request;

    public ResultContinuation(GeofenceBase.Request2 request) {
        this.request = request;
    }

    @Override
    public Object then(Task task) throws Exception {
        try {
            task.getResult();
            GeofenceBase.locationPermissionGranted = this.request.checkPermission;
            // The task's own result is discarded, so later steps learn only whether the request
            // succeeded or failed.
            return Tasks.forResult(null);
        } catch (RuntimeExecutionException exception) {
            GeofenceBase.log.logger.warn("ApiRequest failed:", exception);
            GeofenceBase.locationPermissionGranted = false;
            return this.request.handleFailure(exception);
        }
    }
}
