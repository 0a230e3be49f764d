package com.ralrelix.sdk.gps;

import android.Manifest;

import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.settings.PreferenceStore;
import com.ralrelix.sdk.util2.PermissionChecker;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

/**
 * Stops every check while the app lacks the fine location permission.
 */
public class ConfigStrategy implements LocationStrategy {
    public final PermissionChecker permissions;
    public final PreferenceStore placeState;

    public ConfigStrategy(PermissionChecker permissions, PreferenceStore placeState) {
        this.permissions = permissions;
        this.placeState = placeState;
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        return permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onEnter(Visit2 visit) {
    }

    @Override
    public void adjustCycle(Visit2 visit) {
    }
}
