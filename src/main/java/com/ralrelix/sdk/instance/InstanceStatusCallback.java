/*
 * Receives the outcome of an instance status request: success hands the InstanceStatus to the
 * waiting ResultFuture and updates the owner's preferences, while failure logs the message and
 * fails the future.
 */
package com.ralrelix.sdk.instance;

import com.ralrelix.protocol.InstanceStatus;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.service.ResultFuture;
import com.ralrelix.sdk.wakelock.ResultCallback;

public class InstanceStatusCallback implements ResultCallback {

    public final InstanceStatusManager owner;
    public final ResultFuture waiter;

    public InstanceStatusCallback(InstanceStatusManager owner, ResultFuture waiter) {
        this.owner = owner;
        this.waiter = waiter;
    }

    @Override
    public void onFailure(int code, String message) {
        Logger2 logger = InstanceStatusManager.logger;
        Object[] args = {message};
        logger.logger.error("Instance status failed. - {}", args);

        // Passes the code and message through unchanged, so a thread waiting on the future sees
        // the failure.
        waiter.fail(code, message);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast throws ClassCastException on any other type, before the future is completed.
        InstanceStatus instanceStatus = (InstanceStatus) object;
        ResultFuture future = waiter;
        // Hand the result to any thread blocked on the future
        synchronized (future) {
            future.result = instanceStatus;
            // Result and done are written under the same monitor that notifyAll uses, so woken
            // waiters see both values.
            future.done = true;
            future.notifyAll();
        }

        PreferenceHolder jobRunHolder = owner.preferences;
        synchronized (jobRunHolder) {
            // The job-run flag is set only on success, never in onFailure.
            jobRunHolder.put("Instance_Status_Job_Run", Boolean.TRUE);
        }
        PreferenceHolder statusHolder = owner.preferences;
        synchronized (statusHolder) {
            // Clears the stored status entry by putting null, after the job-run flag is set.
            statusHolder.put("Instance_Status", (Object) null);
        }
    }
}
