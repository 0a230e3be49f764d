package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.core.SdkProperties;
import com.ralrelix.sdk.power.PowerProfile;
import com.ralrelix.sdk.location2.SettingsHolder;
import com.ralrelix.sdk.visit.Visit2;

/**
 * Decides whether place events may be reported while WiFi is disabled.
 */
public class PlaceEventGate {

	public final SettingsHolder wifiState;
	public final SdkProperties properties;
	public final Visit2 batteryMonitor;

	public PlaceEventGate(SettingsHolder wifiState, SdkProperties properties, Visit2 batteryMonitor) {
		this.wifiState = wifiState;
		this.properties = properties;
		this.batteryMonitor = batteryMonitor;
	}
	
	/**
	 * Place events are allowed only while WiFi is off, and then only if the developer
	 * enabled liberal place events or the power profile is ultra low battery consumption.
	 * 
	 * @return whether place events may be reported with WiFi off
	 */
	public boolean allowsPlaceEventsWhenWifiOff() {
		
		// With WiFi on this always returns false, whatever the properties or power profile say.
		if (wifiState.settings.getWifiManager().isWifiEnabled()) {
			return false;
		}
		
		// A missing property counts as false; only text Boolean.parseBoolean accepts as true, in
		// any case, enables it.
		String developerUsesLiberalPlaceEventTiming = properties.values.getProperty("allow.liberal.place.events.when.wifi.off", "false");
		boolean registeredForRoamingConfig = Boolean.parseBoolean(developerUsesLiberalPlaceEventTiming) ? true : false;
		boolean isULBC = batteryMonitor.getPowerProfile() == PowerProfile.ULTRA_LOW_BATTERY_CONSUMPTION;

		if (registeredForRoamingConfig || isULBC) {
			return true;
		}
		
		return false;
	}
}
