/*
 * Reports whether Google Play Services can be used by this app. It asks GoogleApiAvailability once
 * and caches the answer in a static field that every instance shares for the life of the process.
 * Missing library classes and a misconfigured setup both count as unavailable instead of being
 * thrown to the caller.
 */
package com.ralrelix.sdk.push;

import android.content.Context;

import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {
	public static final Logger2 standardLogger = new Logger2(PlayServicesChecker.class.getName());
	public static final Logger2 verboseLogger = new Logger2(PlayServicesChecker.class.getName());
	/**
	 * A null value means not yet checked. Once it is set to true or false it is never evaluated
	 * again, so an install or update of Play Services is not seen until the process restarts.
	 */
	public static Boolean playServicesAvailable = null;
	public static Boolean secondaryCache = null;

	public final Context context;
	
	public PlayServicesChecker(Context context){
		// Keeps the application context rather than the caller's, so the checker does not hold on
		// to an activity.
		this.context = context.getApplicationContext();
	}
	
	public boolean isPlayServicesAvailable(){		
		if (playServicesAvailable == null) {
			try {
				GoogleApiAvailability api = GoogleApiAvailability.getInstance();
				int errorCode = api.isGooglePlayServicesAvailable(context);
				// Any result code other than SUCCESS, such as service missing or update required,
				// counts as unavailable.
				if (errorCode != ConnectionResult.SUCCESS) {
					standardLogger.logger.error("Google Play Services not available to Gimbal");
					playServicesAvailable = false;
				} else {
					playServicesAvailable = true;
				}
			} catch (NoClassDefFoundError e) {
				standardLogger.logger.warn("Google Play Services not accessible");
				verboseLogger.logger.debug("Play Services is probably not compiled into app", e);
				playServicesAvailable = false;
			} catch (IllegalStateException e) {
				standardLogger.logger.warn("Google Play Services misconfigured");
				verboseLogger.logger.debug("Google Play Services misconfigured", e);
				playServicesAvailable = false;
			}
		}
				
		return playServicesAvailable; 
	}
}
