/*
 * Keeps the server's copy of the push token in step with the stored push properties. The job
 * observes three preference keys, and any change calls radar, which schedules the job only when
 * shouldRunJob finds work. doWork then takes one action, checked in this order: upload the token,
 * delete it, or ask PushController to register for push. For an upload or delete it blocks until
 * the callback reports back. In PushProperties, the provisional token equals the registration id
 * after a successful upload and is cleared after a successful delete. The three needs checks
 * compare these two fields.
 */
package com.ralrelix.sdk.push;

import com.ralrelix.internal.protocol.PushProperties;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.PreferenceObserver;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.service.ResultFuture;
import com.qsl.faar.protocol.UserPushDetail;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This job is responsible to check if the current push token needs to be uploaded to the backend server or
 * deleted (e.g.: when user disables Communications or Push Notifications).
 */
public class PushTokenJob extends AbstractTimeWindow implements PreferenceObserver {
    public static final Logger2 verboseLogger = new Logger2(PushTokenJob.class.getName());
    public final PushController pushController;
    public CommunicationQueue userSettings;
    public PushSourceResolver serviceResolver;

    public PushTokenJob(JobRunner jobRunner, Clock clock,
                        PushController pushController, CommunicationQueue userSettings, PushSourceResolver serviceResolver) {
        super(jobRunner, clock, "PushTokenJob");

        this.pushController = pushController;
        this.userSettings = userSettings;
        this.serviceResolver = serviceResolver;

        // A change to any of these keys reaches onSettingChanged, which reschedules the job.
        String[] triggerKeys = {
                "Registration_Properties",
                "Push_Properties",
                "Communicate_Enabled"};

        ((PreferenceHolder) userSettings.preferences).addObserver(this, triggerKeys);
    }

    @Override
    public void doWork(AtomicBoolean isJobRunning) throws Exception {
        // A single future is shared by the upload and delete branches. The job waits on it only in
        // those branches, until the callback reports success or failure.
        ResultFuture<Object> gcmDeleteResultFuture = new ResultFuture<>();

        // Nothing is done for an unregistered user. shouldRunJob applies the same check before
        // scheduling.
        if (!userSettings.isRegistered()) {
            return;
        }

        // Upload and deletion cannot both hold: upload needs communicate and push enabled, while
        // deletion needs one of them disabled. Registration is tried only when neither applies.
        if (needsTokenUpload()) {
            // send to servers
            String token = pushController.getPushToken(userSettings.getPushProperties());
            PushController controller = pushController;
            // Upload and delete use the same v4 pushdetail URL. They differ only in using
            // uploadClient or deleteClient.
            String url = controller.urlBuilder.buildUserUrl("v4", new String[]{"pushdetail"});
            UserPushDetail detail = new UserPushDetail();
            detail.setPlatform("android");
            detail.setToken(token);
            // On success TokenUploadCallback stores the token as both registration id and
            // provisional token, which makes needsTokenUpload false on the next check.
            controller.uploadClient.execute(url, null, detail, UserPushDetail.class,
                    new TokenUploadCallback(controller, token, gcmDeleteResultFuture));
            gcmDeleteResultFuture.await();
        } else if (needsTokenDeletion()) {
            PushController controller = pushController;
            String url = controller.urlBuilder.buildUserUrl("v4", new String[]{"pushdetail"});
            // On success TokenDeleteCallback clears the provisional token, which makes
            // needsTokenDeletion false.
            controller.deleteClient.execute(url, null, null, null,
                    new TokenDeleteCallback(controller, gcmDeleteResultFuture));
            gcmDeleteResultFuture.await();
        } else if (needsPushRegistration()) {
            pushController.registerForPush();
        }
    }

    @Override
    public void onSettingChanged(String preferenceKey, Object value) {
        // All three observed keys lead to the same reschedule. Any other key does nothing.
        switch (preferenceKey) {
            case "Communicate_Enabled":
                verboseLogger.logger.debug("Communications state changed. Scheduling push token job.");
                radar();
                break;
            case "Registration_Properties":
                verboseLogger.logger.debug("Registration state changed. Scheduling push token job.");
                radar();
                break;
            case "Push_Properties":
                verboseLogger.logger.debug("Push properties changed. Scheduling push token job.");
                radar();
                break;
        }
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public long getNextTime() {
        // Returning the current time makes the job due at once while work is pending.
        if (shouldRunJob()) {
            return clock.currentTimeMillis();
        } else {
            // Should not be already placed in the queue if conditions are not met.
            // A far-future time keeps this job from becoming the topmost time window.
            return 4611686018427387903L;
        }
    }

    @Override
    public void radar() {
        // Skips scheduling when shouldRunJob is false, so setting changes that leave nothing to do
        // do not queue the job.
        if (shouldRunJob())
            super.radar();
    }

    public final boolean needsPushRegistration() {
        PushSource source = serviceResolver.detectPushSource();
        if (!PushSource.GIMBAL.equals(source)) {
            // Registration is only needed when Gimbal's listener receives the push messages
            return false;
        }
        boolean needsPushRegistration = false;
        PushProperties props = userSettings.getPushProperties();
        // Example: with communicate and push enabled and both fields null, this returns true. If a
        // registration id is stored but no provisional token, needsTokenUpload handles that case
        // instead.
        if (userSettings.isCommunicateEnabled() && pushController.isPushEnabled()) {
            if (props.getProvisionalToken() == null && props.getPushRegistrationId() == null) {
                needsPushRegistration = true; // never uploaded one, we need to!
            }
        }
        return needsPushRegistration;
    }

    public final boolean needsTokenDeletion() {
        PushProperties props = userSettings.getPushProperties();
        boolean needsTokenDeletion = false;
        // Deletion needs the provisional token to equal the registration id, meaning the current
        // token reached the server. Example: with push disabled and both fields "A", it returns
        // true. With "A" and "B", or with a null provisional token, nothing is deleted.
        if (!userSettings.isCommunicateEnabled() || !pushController.isPushEnabled()) {
            // push or communicate disabled
            String pushRegistrationDetailId = props.getProvisionalToken();
            String pushRegistrationId = props.getPushRegistrationId();
            if (pushRegistrationDetailId != null && pushRegistrationDetailId.equals(pushRegistrationId)) {
                needsTokenDeletion = true; // we have a registered id to remove
            }
        }
        return needsTokenDeletion;
    }

    public final boolean needsTokenUpload() {
        PushProperties props = userSettings.getPushProperties();
        boolean needsTokenUpload = false;
        if (userSettings.isCommunicateEnabled() && pushController.isPushEnabled()) {
            if (props.getProvisionalToken() == null && props.getPushRegistrationId() != null) {
                needsTokenUpload = true; // nothing uploaded yet, but a registration id exists
            }

            // check if we have a firebase provided push registration
            // id plus our uploaded id, they'd better match!
            String provToken = props.getProvisionalToken();
            String pushId = props.getPushRegistrationId();
            // Example: provisional "A" with registration id "B" needs an upload. "A" with "A" does
            // not. Both null falls to needsPushRegistration instead.
            if (provToken != null && !provToken.equals(pushId)) {
                needsTokenUpload = true;
            }
        }
        return needsTokenUpload;
    }

    public final boolean shouldRunJob() {
        if (!userSettings.isRegistered()) {
            return false;
        }
        // A count above zero from getScheduledCount keeps the job eligible even when no token work
        // remains.
        int scheduledEventCount = getScheduledCount();
        boolean scheduledEvent = scheduledEventCount > 0;
        return scheduledEvent || needsTokenUpload() || needsTokenDeletion() || needsPushRegistration();
    }

}
