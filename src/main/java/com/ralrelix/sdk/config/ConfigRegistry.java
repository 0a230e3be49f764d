package com.ralrelix.sdk.config;

import com.ralrelix.sdk.bluetooth.BluetoothScanManager;
import com.ralrelix.sdk.rssi.RssiRuleSet;
import com.ralrelix.sdk.sighting.ScanSettings;

/**
 * The beacon-scanning part of the SDK: its scan manager, scan settings and RSSI rules.
 */
public class ConfigRegistry {
    public static ConfigRegistry instance;

    public final RssiRuleSet rssiRuleSet = new RssiRuleSet();
    public final ScanSettings scanSettings = new ScanSettings();
    public BluetoothScanManager scanManager;

    public static synchronized ConfigRegistry getInstance() {
        if (instance == null) {
            instance = new ConfigRegistry();
        }
        return instance;
    }
}
