package com.ralrelix.sdk.wakelock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralrelix.sdk.alarm.AlarmType;
import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.logging.Logger2;

/**
 * A simple wrapper for the Android Alarm Manager
 */
public class AlarmScheduler {
	public final static Logger2 log = new Logger2(AlarmScheduler.class.getName());
	public final static Logger2 errorLog = new Logger2(AlarmScheduler.class.getName());
	
	public final AlarmManager alarmManager;
	public final Clock config;
	
	public final String packageName;
	
	public AlarmScheduler(Context context, Clock config, ConnectivityServices services) {
		this.context = context;	
		this.config = config;
		
		// The alarm service comes from the services context, while the package name comes from the
		// context passed in.
		this.alarmManager = (AlarmManager)services.context.getSystemService(Context.ALARM_SERVICE);
		packageName = context.getPackageName();
	}

	public final Context context;
	
	// Broadcast intent addressed to this package, one action per alarm type
	public final PendingIntent create(Context context, AlarmType alarmType) {
		Intent intent = new Intent();
		intent.setPackage(packageName);
		// The action is the package name plus the enum name, so renaming an AlarmType constant
		// changes the action receivers must match.
		intent.setAction(packageName + "." + alarmType.name());
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}	
}
