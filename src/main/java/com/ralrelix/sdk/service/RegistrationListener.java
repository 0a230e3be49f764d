/*
 * Watches the Registration_Properties preference and reacts to its changes. A registered value
 * schedules the SDK's core periodic jobs, once only. An unregistered value removes every entry
 * from the job runner's shared preferences. The listener registers itself as an observer in its
 * constructor, so it receives changes from the moment it is created. The five core jobs come from
 * SdkComponent and are passed to the JobManager one at a time.
 */
package com.ralrelix.sdk.service;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.sdk.jobs.JobManager;
import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.listeners.PreferenceObserver;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;

/** tracks and reacts to registration transitions. */
public class RegistrationListener implements PreferenceObserver {

	public static final Logger2 LOG
		= new Logger2(RegistrationListener.class.getName());

	/**
	 * This flag is set on the first start and never cleared. A wipe followed by re-registration on
	 * the same instance therefore does not schedule the jobs again.
	 */
	public boolean coreJobsStarted;

	public SdkComponent components;

	public JobManager jobScheduler;

	public JobRunner preferenceStore;

	public RegistrationListener(SdkComponent comp, JobManager sched,
								CommunicationQueue communication, JobRunner storage) {

		this.components = comp;
		this.jobScheduler = sched;
		this.preferenceStore = storage;

		((PreferenceHolder) communication.preferences).addObserver(this, new String[]{"Registration_Properties"});
	}

	@Override
	public void onSettingChanged(String key, Object value) {
		if ("Registration_Properties".equals(key)) {
			// Values of any other type are ignored.
			if (value instanceof RegistrationProperties) {
				RegistrationProperties reg = (RegistrationProperties) value;
				LOG.logger.info("Reg changed:\n{}", JsonMapper.toString(reg, 4));
				if (reg.registered()) {
					startCoreJobs();
				} else {
					LOG.logger.info("clearing data");
					// remove every stored preference
					ArrayList<String> keys = new ArrayList<>(preferenceStore.preferences.getAll().keySet());
					SharedPreferences.Editor editor = preferenceStore.preferences.edit();
					for (String storedKey : keys) {
						editor.remove(storedKey);
					}
					// commit writes synchronously, so the data is gone before this callback
					// returns.
					editor.commit();
				}
			}
		}
	}

	public final void startCoreJobs() {
		if (!coreJobsStarted) {
			coreJobsStarted = true;
			LOG.logger.debug("Configuring core jobs");

			jobScheduler.schedule(new PeriodicJob[]{components.locationCache});
			jobScheduler.schedule(new PeriodicJob[]{components.sessionTracker});
			jobScheduler.schedule(new PeriodicJob[]{components.scheduler});
			jobScheduler.schedule(new PeriodicJob[]{components.placeStore});
			jobScheduler.schedule(new PeriodicJob[]{components.eventSender});
		}
	}
}
